/*
 * play releases any previous player, remembers the wrapper and prepares a fresh MediaPlayer
 * asynchronously. When preparation finishes it seeks, starts, and announces the state change and
 * then the start. release ends playback and tells listeners that the player is closed and hidden.
 */
package playback;

import android.media.MediaPlayer;

import errors.ErrorFormatter;

import java.io.IOException;

import logging.ErrorLog;

import org.rferl.model.entity.MediaShowWrapper;
import org.rferl.model.entity.base.Media;

import player.PlayerCallbacks;
import player.PlayerEvents;

/**
 * Plays one media at a time with MediaPlayer and tells PlayerEvents what happens to the player.
 */
public class PlaybackManager {
    private final PlayerEvents events;
    private MediaPlayer player;
    private MediaShowWrapper current;

    public PlaybackManager(PlayerEvents events) {
        this.events = events;
    }

    public void play(MediaShowWrapper mediaShowWrapper, int position) {
        if (player != null)
            player.release();
        // Set before preparation finishes, so isCurrent and getCurrentMedia already report the new
        // media while it loads, and also if setDataSource fails.
        current = mediaShowWrapper;
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            // seekTo takes milliseconds, so a position of 90000 resumes at 1:30.
            mp.seekTo(position);
            mp.start();
            events.send(PlayerCallbacks::onPlayerStateChanged);
            events.send(PlayerCallbacks::onPlaybackStarted);
        });
        player.setOnCompletionListener(mp -> events.send(PlayerCallbacks::onPlaybackEnded));
        try {
            player.setDataSource(mediaShowWrapper.getMedia().getUrl());
            player.prepareAsync();
        } catch (IOException e) {
            ErrorLog.log(ErrorFormatter.format(e));
        }
    }

    public boolean isCurrent(Media media) {
        // Compares ids only, so a media with the same id in another wrapper still counts as
        // current.
        return current != null && current.getMedia().getId() == media.getId();
    }

    public Media getCurrentMedia() {
        return current == null ? null : current.getMedia();
    }

    public int getPosition() {
        // 0 when nothing has been played or after release; otherwise milliseconds.
        return player == null ? 0 : player.getCurrentPosition();
    }

    public void release() {
        // The early return means listeners hear about closing only once per player.
        if (player == null)
            return;
        player.release();
        player = null;
        current = null;
        events.send(PlayerCallbacks::onPlayerClosed);
        events.send(PlayerCallbacks::onPlayerHidden);
    }
}
