/*
 * Checks whether the system download provider package is enabled and, if not, opens its settings
 * page; getInstance returns a new wrapper on each call.
 */
package com.renvarix.edu.mobile.download;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

/**
 * 系统下载管理器是否可用; 不可用时打开它的应用详情页让用户启用.
 */
public class DownLoadUtils {
    private static final String DOWNLOADS = "com.android.providers.downloads";
    private final Context context;

    private DownLoadUtils(Context context) {
        this.context = context;
    }

    public static DownLoadUtils getInstance(Context context) {
        return new DownLoadUtils(context);
    }

    public boolean canDownload() {
        try {
            // Any state other than the three disabled ones, such as ENABLED or DEFAULT, counts as
            // usable.
            int state = context.getPackageManager().getApplicationEnabledSetting(DOWNLOADS);
            return state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED;
        } catch (IllegalArgumentException e) {
            // getApplicationEnabledSetting throws this when the package is not installed, which is
            // treated as unusable.
            return false;
        }
    }

    public void skipToDownloadManager() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + DOWNLOADS));
        // Needed because the context passed in may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
