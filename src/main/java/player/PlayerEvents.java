/*
 * Keeps MiniPlayerListener objects in registration order and, on send, hands the event to each of
 * them in that order through its deliver method.
 */
package player;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * The app's player events, sent by PlaybackManager to the registered listeners.
 */
public class PlayerEvents {
    private final List<MiniPlayerListener> listeners = new ArrayList<>();

    /**
     * Duplicates are kept, so a listener registered twice gets each event twice, and unregister
     * removes one occurrence per call.
     */
    public void register(MiniPlayerListener listener) {
        listeners.add(listener);
    }

    public void unregister(MiniPlayerListener listener) {
        listeners.remove(listener);
    }

    public void send(Consumer<PlayerCallbacks> event) {
        // A copy, as a listener may unregister itself or another while the event is delivered.
        for (MiniPlayerListener listener : new ArrayList<>(listeners))
            listener.deliver(event);
    }
}
