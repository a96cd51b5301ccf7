// Stand-in for the multi-thread downloader's DownloadTaskBuilder (com.download.multithread), which no registry here serves.
package com.download.multithread.task;

import android.content.Context;

import java.io.File;

public class DownloadTaskBuilder {
    private int threadCount = 1;
    private String fileName;
    private File saveDir;
    private String url;
    private DownloadListener downloadListener;

    public DownloadTaskBuilder setThreadCount(int threadCount) {
        this.threadCount = Math.max(1, threadCount);
        return this;
    }

    public DownloadTaskBuilder setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public DownloadTaskBuilder setSaveDir(File saveDir) {
        this.saveDir = saveDir;
        return this;
    }

    public DownloadTaskBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public DownloadTaskBuilder setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
        return this;
    }

    public DownloadTask build(Context context) {
        return new DownloadTask(url, new File(saveDir, fileName), threadCount, downloadListener);
    }
}
