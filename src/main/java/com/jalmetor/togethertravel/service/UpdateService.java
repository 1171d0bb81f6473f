/*
 * Downloads the file at the intent's "url" into the app's private files directory. As an
 * IntentService, it runs the work on a background worker thread, one intent at a time. The file
 * name is the URL's last path segment, or update.apk when there is none.
 */
package com.jalmetor.togethertravel.service;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本：把 "url" 指向的文件下载到应用的 files 目录（文件名取 url 的最后一段）。
 */
public class UpdateService extends IntentService {

    public UpdateService() {
        super("UpdateService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent.getStringExtra("url");
        // e.g. a URL ending in "/dl/app-2.apk" gives "app-2.apk"; a URL with no path gives null,
        // and the fallback name is used.
        String name = Uri.parse(url).getLastPathSegment();
        // A file with the same name is overwritten, because FileOutputStream truncates it.
        File file = new File(getFilesDir(), name == null ? "update.apk" : name);
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            try {
                InputStream in = conn.getInputStream();
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    int n;
                    // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    // Runs even when copying fails, and before the connection is dropped.
                    out.close();
                    in.close();
                }
            } finally {
                conn.disconnect();
            }
        } catch (IOException e) {
            // On any IOException, including an error status thrown by getInputStream, the partial
            // file is deleted so no truncated file stays behind.
            file.delete();
            Logger.d("update download failed: " + e.getMessage());
        }
    }
}
