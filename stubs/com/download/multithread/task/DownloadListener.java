// Stand-in for the multi-thread downloader's DownloadListener (com.download.multithread), which no registry here serves.
package com.download.multithread.task;

/** Called on the main thread. */
public interface DownloadListener {
    void onDownloadFailed();

    void onDownloadCanceled();

    void onDownloadPaused();

    /** The file's length in bytes, -1 when the server does not tell it. */
    void onDownloadTotalSize(int totalSize);

    /** Bytes so far, percent done (0-100) and speed in KB/s. */
    void updateDownloadProgress(int downloaded, float progress, float speed);

    /** The absolute path of the downloaded file. */
    void onDownloadSuccess(String filePath);
}
