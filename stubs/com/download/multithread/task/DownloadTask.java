// Stand-in for the multi-thread downloader's DownloadTask (com.download.multithread), which no registry here serves.
package com.download.multithread.task;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Downloads the url into the file over HTTP on background threads: in threadCount byte ranges when the server
 * answers ranges and tells the length, else in one stream. Listeners are called on the main thread.
 */
public class DownloadTask {
    private static final long PROGRESS_INTERVAL_MS = 100;

    private final String url;
    private final File file;
    private final int threadCount;
    private final DownloadListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AtomicInteger downloaded = new AtomicInteger();
    private volatile DownloadSizeListener sizeListener;
    private boolean started;
    private long startTime;
    private long lastProgressTime;

    DownloadTask(String url, File file, int threadCount, DownloadListener listener) {
        this.url = url;
        this.file = file;
        this.threadCount = threadCount;
        this.listener = listener;
    }

    public void setSizeListener(DownloadSizeListener sizeListener) {
        this.sizeListener = sizeListener;
    }

    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        }, "DownloadTask").start();
    }

    private void download() {
        try {
            File dir = file.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            startTime = System.nanoTime() / 1000000L;
            HttpURLConnection first = open("bytes=0-");
            int code = first.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                first.disconnect();
                throw new IOException("HTTP " + code + " for " + url);
            }
            final int total = totalLength(first, code);
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onDownloadTotalSize(total);
                    }
                }
            });
            try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                out.setLength(Math.max(total, 0));
            }
            if (code == HttpURLConnection.HTTP_PARTIAL && total > 0 && threadCount > 1) {
                first.disconnect();
                downloadRanges(total);
            } else {
                copy(first, 0, total);
            }
            if (total > 0 && downloaded.get() != total) {
                throw new IOException("got " + downloaded.get() + " of " + total + " bytes");
            }
            progress(total, true);
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onDownloadSuccess(file.getAbsolutePath());
                    }
                }
            });
        } catch (IOException | RuntimeException e) {
            file.delete();
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onDownloadFailed();
                    }
                }
            });
        }
    }

    private HttpURLConnection open(String range) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        connection.setRequestProperty("Range", range);
        connection.setRequestProperty("Accept-Encoding", "identity");
        return connection;
    }

    private static int totalLength(HttpURLConnection connection, int code) {
        String contentRange = connection.getHeaderField("Content-Range");
        if (code == HttpURLConnection.HTTP_PARTIAL && contentRange != null && contentRange.contains("/")) {
            try {
                return Integer.parseInt(contentRange.substring(contentRange.lastIndexOf('/') + 1).trim());
            } catch (NumberFormatException e) {
                return -1;
            }
        }
        return connection.getContentLength();
    }

    private void downloadRanges(int total) throws IOException {
        int part = total / threadCount;
        Thread[] threads = new Thread[threadCount];
        final IOException[] failure = new IOException[1];
        for (int i = 0; i < threadCount; i++) {
            final int from = i * part;
            final int to = i == threadCount - 1 ? total - 1 : from + part - 1;
            threads[i] = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        HttpURLConnection connection = open("bytes=" + from + "-" + to);
                        if (connection.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                            connection.disconnect();
                            throw new IOException("range " + from + "-" + to + " not served");
                        }
                        copy(connection, from, total);
                    } catch (IOException e) {
                        synchronized (failure) {
                            failure[0] = e;
                        }
                    }
                }
            }, "DownloadTask-" + i);
            threads[i].start();
        }
        for (Thread thread : threads) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IOException("interrupted", e);
            }
        }
        if (failure[0] != null) {
            throw failure[0];
        }
    }

    private void copy(HttpURLConnection connection, long from, int total) throws IOException {
        try (InputStream in = connection.getInputStream(); RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.seek(from);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                downloaded.addAndGet(n);
                progress(total, false);
            }
        } finally {
            connection.disconnect();
        }
    }

    private void progress(final int total, boolean force) {
        final long now = System.nanoTime() / 1000000L;
        synchronized (this) {
            if (!force && now - lastProgressTime < PROGRESS_INTERVAL_MS) {
                return;
            }
            lastProgressTime = now;
        }
        final int done = downloaded.get();
        final float percent = total > 0 ? done * 100f / total : 0f;
        final float speed = done / 1024f / (Math.max(now - startTime, 1) / 1000f);
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.updateDownloadProgress(done, percent, speed);
                }
                DownloadSizeListener sizes = sizeListener;
                if (sizes != null) {
                    sizes.onSizeChanged(done, total);
                }
            }
        });
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
