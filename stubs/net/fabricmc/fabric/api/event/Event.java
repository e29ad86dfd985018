// Stand-in of Fabric API's Event (Fabric API is not served here): it keeps its listeners in order.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;

public final class Event<T> {
    private final List<T> listeners = new ArrayList<>();

    public void register(T listener) {
        listeners.add(listener);
    }

    /** The listeners in the order registered, for the game to call. */
    public List<T> listeners() {
        return listeners;
    }
}
