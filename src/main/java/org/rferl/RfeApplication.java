/*
 * Keeps the single application instance in a static field, so that code without a Context, such as
 * PrefsUtils and ColorUtils, can reach it. It creates the player objects once for the whole app.
 * PlaybackManager gets the same PlayerEvents that getPlayerEvents returns, so listeners registered
 * there hear the manager's events.
 */
package org.rferl;

import android.app.Application;

import io.github.inflationx.viewpump.ViewPump;

import playback.PlaybackManager;
import player.PlayerEvents;
import proxy.ProxyManager;

public class RfeApplication extends Application {
    private static RfeApplication instance;

    private PlayerEvents playerEvents;
    private PlaybackManager playbackManager;
    private ProxyManager proxyManager;

    public static RfeApplication get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so get() returns this instance to everything that runs from here on.
        instance = this;
        // Before any activity wraps its context with ViewPumpContextWrapper.
        ViewPump.init(ViewPump.builder().build());
        playerEvents = new PlayerEvents();
        playbackManager = new PlaybackManager(playerEvents);
        proxyManager = new ProxyManager(this);
    }

    public PlayerEvents getPlayerEvents() {
        return playerEvents;
    }

    public PlaybackManager getPlaybackManager() {
        return playbackManager;
    }

    public ProxyManager getProxyManager() {
        return proxyManager;
    }
}
