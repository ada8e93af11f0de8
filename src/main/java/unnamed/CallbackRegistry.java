/*
 * Keeps one callback beside a listener list and a listener-to-entry map. Clearing the null key
 * takes that entry's observer off its registry, and the callback runs whether or not such an entry
 * existed.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CallbackRegistry {

    public final Callback callback;
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public final HashMap entries = new HashMap();

    public CallbackRegistry(Callback callback) {
        this.callback = callback;
    }

    // Drops the null listener and its entry, then runs the callback.
    public final void removeNullEntry() {
        this.listeners.remove(null);
        ListenerEntry listenerEntry = (ListenerEntry) this.entries.remove(null);
        if (listenerEntry != null) {
            listenerEntry.registry.removeObserver(listenerEntry.observer);
            // Clearing the field stops the removed entry from still pointing at the observer.
            listenerEntry.observer = null;
        }
        this.callback.run();
    }
}
