/*
 * Gathers activity helpers that share no state: the app language taken from the configured
 * service, enabling ViewPump on a BaseActivity, tinting toolbar icons, and reading network state.
 * Each call looks its values up afresh, so a changed service or network shows up on the next call.
 */
package org.rferl.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import core.BaseActivity;

import data.AppConfig;

import java.util.Locale;

public class ActivityUtils {
    /**
     * The language of the configured service; its locale "fa_AF" becomes fa-AF.
     */
    public static Locale getLocale(Context context) {
        // forLanguageTag expects tags with hyphens, which is why underscores are replaced.
        return Locale.forLanguageTag(AppConfig.get().getLocale().replace('_', '-'));
    }

    public static Context wrapWithLocale(Context context) {
        // Works on a copy so the original context's configuration is left untouched; only the
        // returned context uses the service language, so callers must use that one.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(getLocale(context));
        return context.createConfigurationContext(configuration);
    }

    public static void configureActivity(Activity activity) {
        // Activities that do not extend BaseActivity are left as they are.
        if (activity instanceof BaseActivity)
            ((BaseActivity) activity).installViewPump();
    }

    /**
     * Tints the navigation, overflow and menu icons, and with tintTitle the title as well.
     */
    public static void tintToolbar(Toolbar toolbar, int color, Context context, boolean tintTitle) {
        tint(toolbar.getNavigationIcon(), color);
        tint(toolbar.getOverflowIcon(), color);
        Menu menu = toolbar.getMenu();
        for (int i = 0; i < menu.size(); i++)
            tint(menu.getItem(i).getIcon(), color);
        if (tintTitle)
            toolbar.setTitleTextColor(color);
    }

    private static void tint(Drawable icon, int color) {
        if (icon != null)
            icon.mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        // No active network gives null, which counts as offline.
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        // True only for a connected Wi-Fi network; mobile data or any other type returns false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo activeNetwork(Context context) {
        return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    }
}
