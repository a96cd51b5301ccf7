// Stand-in for the multi-thread downloader's DownloadSizeListener (com.download.multithread), which no registry here serves.
package com.download.multithread.task;

/** Called on the main thread. */
public interface DownloadSizeListener {
    void onSizeChanged(int downloadedSize, int totalSize);
}
