/*
 * Lists the player events as default methods with empty bodies, so a sender can call any event on
 * any implementation and each listener overrides only those it handles.
 */
package player;

/**
 * What happens to the player. Each method does nothing unless a listener overrides it.
 */
public interface PlayerCallbacks {
    default void onPlayerStateChanged() { }

    default void onPlaybackProgress(int position, int buffered, int duration) { }

    default void onVolumeChanged(float progress) { }

    default void onPlaybackPaused() { }

    default void onPlaybackStarted() { }

    default void onPlayerResumed() { }

    default void onPlaybackEnded() { }

    default void onPlayerClosed() { }

    default void onPlayerHidden() { }
}
