/*
 * Looks the preferences up through RfeApplication on every call, so nothing may call these methods
 * before the application has been created. Each getter has a default for a key that is not set.
 * The setters save with apply, so a getter sees the new value at once while the disk write
 * finishes later.
 */
package org.rferl.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.rferl.RfeApplication;

/**
 * The app's settings, in the SharedPreferences file "rfe".
 */
public class PrefsUtils {
    private static SharedPreferences prefs() {
        return RfeApplication.get().getSharedPreferences("rfe", Context.MODE_PRIVATE);
    }

    public static int getServiceId(int defaultId) {
        return prefs().getInt("service_id", defaultId);
    }

    public static String getApiUrl(String defaultUrl) {
        return prefs().getString("api_url", defaultUrl);
    }

    public static boolean isAutoDownloadAsked() {
        return prefs().getBoolean("auto_download_asked", false);
    }

    public static void setAutoDownloadAsked() {
        prefs().edit().putBoolean("auto_download_asked", true).apply();
    }

    public static boolean isAutoDownloadEnabled() {
        return prefs().getBoolean("auto_download_enabled", false);
    }

    public static void setAutoDownloadEnabled(boolean enabled) {
        prefs().edit().putBoolean("auto_download_enabled", enabled).apply();
    }

    public static boolean isProxyEnabled() {
        return prefs().getBoolean("proxy_enabled", false);
    }

    /**
     * One key per showcase, for example showcase_TOOLBAR_LOGO for ShowcaseQueue's TOOLBAR_LOGO.
     */
    public static boolean isShowcaseShown(String showcase) {
        return prefs().getBoolean("showcase_" + showcase, false);
    }

    public static void setShowcaseShown(String showcase) {
        prefs().edit().putBoolean("showcase_" + showcase, true).apply();
    }
}
