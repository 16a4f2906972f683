/*
 * Checks the network whenever a broadcast arrives and calls onNetworkDisconnected only when no
 * connected network remains; a switch to another connected network is ignored. Without a listener,
 * broadcasts are dropped.
 */
package org.rferl.misc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.rferl.utils.ActivityUtils;

/**
 * Registered for ConnectivityManager.CONNECTIVITY_ACTION; tells its listener when a change leaves
 * no network.
 */
public class ConnectivityReceiver extends BroadcastReceiver {
    public interface ConnectivityListener {
        void onNetworkDisconnected();

        /**
         * A screen shows that the app is offline.
         */
        void onOfflineShown();
    }

    /**
     * Null until setListener is called; only one listener is held, so a later call replaces the
     * earlier one.
     */
    private ConnectivityListener listener;

    public void setListener(ConnectivityListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null && !ActivityUtils.isNetworkAvailable(context))
            listener.onNetworkDisconnected();
    }
}
