/*
 * While updates are started, polls PlaybackManager once a second for the current media and
 * position, and also refreshes at once on the player callbacks it receives. The view itself is the
 * callback object that getMediaPlayerBroadcastListener hands out. The owner supplies what a tap
 * does.
 */
package org.rferl.misc;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import org.rferl.RfeApplication;
import org.rferl.model.entity.base.Media;

import playback.PlaybackManager;
import player.PlayerCallbacks;

/**
 * Shows the current media's title and position; a tap opens the full player.
 */
public class MiniMediaPlayerView extends TextView implements PlayerCallbacks {
    /**
     * Reschedules itself after every refresh, so it keeps running every 1000 ms until stopUpdates
     * removes it.
     */
    private final Runnable updater = new Runnable() {
        @Override
        public void run() {
            refresh();
            postDelayed(this, 1000);
        }
    };

    public MiniMediaPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnOpenListener(Runnable listener) {
        setOnClickListener(v -> listener.run());
    }

    public PlayerCallbacks getMediaPlayerBroadcastListener() {
        return this;
    }

    public void startUpdates() {
        // Removing first means a second startUpdates call does not start a second loop that would
        // refresh twice a second.
        removeCallbacks(updater);
        post(updater);
    }

    public void stopUpdates() {
        removeCallbacks(updater);
    }

    private void refresh() {
        PlaybackManager playbackManager = RfeApplication.get().getPlaybackManager();
        Media media = playbackManager.getCurrentMedia();
        int seconds = playbackManager.getPosition() / 1000;
        // Shows minutes and zero-padded seconds, so 125500 ms becomes 125 s and displays as 2:05;
        // with no media the text is cleared.
        setText(media == null ? "" : String.format("%s  %d:%02d", media.getTitle(), seconds / 60, seconds % 60));
    }

    @Override
    public void onPlayerStateChanged() {
        refresh();
    }

    @Override
    public void onPlaybackStarted() {
        refresh();
    }
}
