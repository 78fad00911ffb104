/*
 * Downloads an update APK to one fixed app-specific file through DownloadManager and launches the
 * installer when that download completes. downloadApk saves the enqueued id in SharedPreferences.
 * Each screen that called registerBroadcast gets an Installer, which matches completion broadcasts
 * against that id. A screen must pair registerBroadcast with unregisterBroadcast on the same
 * context.
 */
package com.renvarix.edu.mobile.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 通过系统下载管理器下载新版本安装包, 下载完成后打开安装界面.
 */
public class DownloadApk {
    private static final String APK_TYPE = "application/vnd.android.package-archive";

    /** 每个注册的界面一个接收器; 先收到下载完成的那个打开安装界面. */
    private static final Map<Context, BroadcastReceiver> receivers = new HashMap<>();

    private static class Installer extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            SharedPreferences prefs = prefs(context);
            // Completions of other downloads, and broadcasts without an id (read as -1), are
            // ignored.
            if (id == -1 || id != prefs.getLong("downloadId", -1)) {
                return;
            }
            // Removing the id before installing means later receivers of the same broadcast find
            // no match.
            prefs.edit().remove("downloadId").apply();
            Uri uri = ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).getUriForDownloadedFile(id);
            // getUriForDownloadedFile gives null when the download did not succeed; then nothing
            // is launched, and the id is already cleared.
            if (uri != null) {
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(uri, APK_TYPE);
                // The read grant lets the installer open the file URI, and NEW_TASK is required
                // when starting from a receiver context.
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(install);
            }
        }
    }

    public static void registerBroadcast(Context context) {
        BroadcastReceiver receiver = new Installer();
        // A second call for the same context replaces the stored receiver, so call it once per
        // context.
        receivers.put(context, receiver);
        context.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    public static void unregisterBroadcast(Context context) {
        context.unregisterReceiver(receivers.remove(context));
    }

    /** 删除上次下载的安装包 (正在下载时保留). */
    public static void removeFile(Context context) {
        if (!prefs(context).contains("downloadId")) {
            apk(context).delete();
        }
    }

    public static void downloadApk(Context context, String url, String title, String desc) {
        // Clears any earlier file at the destination before enqueuing.
        apk(context).delete();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        request.setDescription(desc);
        request.setMimeType(APK_TYPE);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationUri(Uri.fromFile(apk(context)));
        long id = ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        // Overwrites any earlier stored id, so only the newest download triggers installation;
        // removeFile reads the same key to tell that a download is pending.
        prefs(context).edit().putLong("downloadId", id).apply();
    }

    private static File apk(Context context) {
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("downloadApk", Context.MODE_PRIVATE);
    }
}
