/*
 * Builds short identification strings for the app, OS and device, plus version text for display.
 */
package com.lorroza.android.analytics.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.lorroza.android.analytics.R;

import java.util.Locale;

public class AndroidUtils {

    public static String getAppHeader(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            ApplicationInfo appInfo = context.getApplicationInfo();

            final char slash = '/';
            // Slashes in the label become spaces so the result has a single slash separator: label
            // "Shop/Admin" with version "2.1" yields "Shop Admin/2.1".
            return appInfo.loadLabel(packageManager).toString().replace(slash, ' ')
                    + slash
                    + packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            // Rethrows the checked lookup failure unchecked, keeping the cause, so callers need no
            // throws clause.
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    public static String getOsHeader() {
        // For example, an SDK level of 33 gives "android/33".
        return "android/" + Build.VERSION.SDK_INT;
    }

    public static String getHardwareHeader() {
        return Build.PRODUCT + "," + Build.MODEL;
    }

    public static String getVersionText() {
        // Locale.US fixes digit formatting, and with the fixed values this gives "v1.0 (1)".
        return String.format(Locale.US, "v%1$s (%2$d)", getVersionName(), 1);
    }

    public static String getAppLabel(Context context) {
        return context.getString(R.string.app_name);
    }

    public static String getVersionName() {
        return "1.0";
    }
}
