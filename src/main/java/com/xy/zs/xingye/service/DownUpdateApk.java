/*
 * Runs the apk download as a started service. onStartCommand starts a background thread, download
 * streams the response into the file and reports progress in one notification, and the download
 * ends in onDownloaded or onFailed, each of which calls finishDownload. The notification manager
 * and builder are created lazily by notificationManager() and shared by every update;
 * onStartCommand's showProgress(0) creates them before the thread starts, which onFailed relies on
 * since it uses mBuilder directly. mDownloading is set and cleared on the main thread and stops a
 * second download from starting.
 */
package com.xy.zs.xingye.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;

import com.xy.zs.xingye.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the new version's apk named by the "url" extra (the update dialog's apk_url), showing
 * the progress in a notification, then opens the installer on it. The file is kept in the app's
 * external files Download folder, which UpdateFileProvider shares with the installer.
 */
public class DownUpdateApk extends Service {
    /**
     * The channel id ties the notification to the channel made on Android 8 and later, and the
     * fixed notification id makes each update replace the same notification rather than add
     * another.
     */
    private static final String CHANNEL_ID = "app_update";
    private static final int NOTIFICATION_ID = 1001;

    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder mBuilder;
    /**
     * Lets the download thread post work to the main thread, for the failure toast and for
     * clearing mDownloading.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private boolean mDownloading;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final String url = intent == null ? null : intent.getStringExtra("url");
        // One download at a time; a second tap while it runs does not start another.
        if (url != null && !mDownloading) {
            mDownloading = true;
            showProgress(0);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    download(url);
                }
            }).start();
        }
        // The system does not restart the service after killing it, so an interrupted download is
        // not resumed.
        return START_NOT_STICKY;
    }

    private void download(String url) {
        File apk = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), apkName(url));
        try {
            Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                response.close();
                throw new IOException("HTTP " + response.code());
            }
            // contentLength is -1 when the server sends no length, and then no percent is computed
            // and the notification stays at 0%.
            long total = body.contentLength();
            apk.getParentFile().mkdirs();
            InputStream in = body.byteStream();
            OutputStream out;
            // If the file cannot be opened, the response is closed here, because the finally below
            // has not been entered yet.
            try {
                out = new FileOutputStream(apk);
            } catch (IOException e) {
                response.close();
                throw e;
            }
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                int lastPercent = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (total > 0) {
                        // For example, 4,200,000 of 8,400,000 bytes gives 50. The notification is
                        // updated only when the whole percent changes, so at most 100 times.
                        int percent = (int) (done * 100 / total);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            showProgress(percent);
                        }
                    }
                }
            } finally {
                out.close();
                in.close();
                response.close();
            }
            onDownloaded(apk);
        } catch (IOException e) {
            apk.delete();
            onFailed();
        }
    }

    /**
     * The last part of the url's path, e.g. ".../xingye_1.6.8.apk" gives "xingye_1.6.8.apk".
     */
    private String apkName(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        // A url whose path has no last segment, or whose last segment does not end in .apk, falls
        // back to update.apk.
        if (name == null || !name.endsWith(".apk")) {
            name = "update.apk";
        }
        return name;
    }

    private NotificationManager notificationManager() {
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= 26) {
                mNotificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "版本更新",
                        NotificationManager.IMPORTANCE_LOW));
            }
            mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(getApplicationInfo().icon != 0 ? getApplicationInfo().icon : android.R.drawable.stat_sys_download)
                    .setContentTitle("正在下载新版本")
                    .setOnlyAlertOnce(true);
        }
        return mNotificationManager;
    }

    private void showProgress(int percent) {
        NotificationManager manager = notificationManager();
        mBuilder.setContentText(percent + "%")
                .setProgress(100, percent, false)
                .setOngoing(true);
        manager.notify(NOTIFICATION_ID, mBuilder.build());
    }

    private void onDownloaded(File apk) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        // From Android 7 the installer is given a content Uri from the FileProvider under the
        // package name plus ".fileprovider", together with a read grant; that authority must match
        // the provider's declared one. Older versions get the plain file Uri.
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        install.setDataAndType(uri, "application/vnd.android.package-archive");
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        // FLAG_IMMUTABLE is added only on API 23 and later, where it exists; the pending intent
        // just reopens the installer and needs nothing filled in.
        if (Build.VERSION.SDK_INT >= 23) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        mBuilder.setContentTitle("新版本下载完成")
                .setContentText("点击安装")
                .setProgress(0, 0, false)
                .setOngoing(false)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(this, 0, install, flags));
        notificationManager().notify(NOTIFICATION_ID, mBuilder.build());
        // The installer also opens right away, while the notification stays so it can be tapped
        // later, and auto-cancel removes it on that tap.
        startActivity(install);
        finishDownload();
    }

    private void onFailed() {
        mBuilder.setContentTitle("新版本下载失败")
                .setContentText("请检查网络后重试")
                .setProgress(0, 0, false)
                .setOngoing(false)
                .setAutoCancel(true);
        notificationManager().notify(NOTIFICATION_ID, mBuilder.build());
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast("新版本下载失败");
            }
        });
        finishDownload();
    }

    private void finishDownload() {
        // Clearing the flag and stopping on the main thread keeps mDownloading read and written
        // only there, the thread onStartCommand runs on.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mDownloading = false;
                stopSelf();
            }
        });
    }
}
