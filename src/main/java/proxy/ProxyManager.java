/*
 * Caches whether the proxy should be used, meaning the proxy setting is on and a network is
 * available, and broadcasts the result locally each time it is recomputed.
 */
package proxy;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.rferl.utils.ActivityUtils;
import org.rferl.utils.PrefsUtils;

/**
 * Knows whether the proxy is in use: enabled in the settings while a network is up.
 */
public class ProxyManager {
    private final Context context;
    private boolean active;

    public ProxyManager(Context context) {
        this.context = context;
        // Construction already computes the flag and sends the broadcast, so isActive is
        // meaningful at once.
        refresh();
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Checks the proxy again and then sends "proxy-connecting-finished" with "proxy-enabled".
     */
    public void refresh() {
        // With no network the flag is false even when the setting is on.
        active = PrefsUtils.isProxyEnabled() && ActivityUtils.isNetworkAvailable(context);
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("proxy-connecting-finished").putExtra("proxy-enabled", active));
    }
}
