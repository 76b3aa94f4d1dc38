/*
 * Builds a download in steps. Companion.of fixes the address and file name, withDescription sets
 * the text and returns the same object, and start hands one DownloadManager request to the system.
 * The file name serves both as the notification title and as the name under Downloads.
 */
package com.dalvirel.sikhyax;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/**
 * Downloads a file with Android's DownloadManager into the public Downloads folder, called as
 * SkyPdfDownloader.Companion.of(url, fileName).withDescription(text).start(context).
 */
public class SkyPdfDownloader {
    public static final Companion Companion = new Companion();

    private final String url;
    private final String fileName;
    private String description;

    private SkyPdfDownloader(String url, String fileName) {
        this.url = url;
        this.fileName = fileName;
    }

    public static final class Companion {
        public SkyPdfDownloader of(String url, String fileName) {
            return new SkyPdfDownloader(url, fileName);
        }
    }

    public SkyPdfDownloader withDescription(String description) {
        // Returns this so the calls can be chained; if this step is skipped, the description is
        // still null when start runs.
        this.description = description;
        return this;
    }

    /**
     * Enqueues the download and returns its DownloadManager id.
     */
    public long start(Context context) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(fileName)
                .setDescription(description)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        // Each call enqueues a new download, so calling start twice fetches the file twice.
        return ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
