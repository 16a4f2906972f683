/*
 * Holds one PlayerCallbacks and applies each event that PlayerEvents passes in, as a Consumer, to
 * it while registered.
 */
package player;

import java.util.function.Consumer;

/**
 * Delivers the player events to its callbacks while registered with PlayerEvents.
 */
public class MiniPlayerListener {
    private final PlayerCallbacks callbacks;

    public MiniPlayerListener(PlayerCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    void deliver(Consumer<PlayerCallbacks> event) {
        event.accept(callbacks);
    }
}
