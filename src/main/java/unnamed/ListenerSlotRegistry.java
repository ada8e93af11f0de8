/*
 * On clear, tears down every loader held in listeners and then empties the slot array. For each
 * loader, the code cancels it, detaches its observer, checks its registered listener against the
 * entry, removes that listener and resets its flags.
 */
package unnamed;

public class ListenerSlotRegistry extends AbstractStore {
  public static final IndexedFactory SLOT_POOL = new IndexedFactory(2);
  public final SparseSlots listeners = new SparseSlots(0);
  public boolean unregistering = false;

  @Override
  public final void onCleared() {
    SparseSlots slots = this.listeners;
    int size = slots.size;
    for (int i = 0; i < size; i++) {
      LoaderEntry entry = (LoaderEntry) slots.valueAt(i);
      AsyncLoader loader = entry.loader;
      loader.cancelLoad();
      loader.abandoned = true;
      LoaderObserver observer = entry.observer;
      if (observer != null) {
        entry.removeObserver(observer);
      }
      LoaderEntry registered = loader.listener;
      // A missing or different registered listener is reported through Check2 and ends onCleared
      // at once, leaving later entries and the slot array as they are.
      if (registered == null) {
        Check2.failState("No listener register");
        return;
      }
      if (registered != entry) {
        Check2.failArgument("Attempting to unregister the wrong listener");
        return;
      }
      loader.listener = null;
      if (observer != null && observer.delivered) {
      }
      loader.reset = true;
      loader.started = false;
      loader.abandoned = false;
      loader.contentChanged = false;
    }
    int size2 = slots.size;
    Object[] values = slots.values;
    for (int i2 = 0; i2 < size2; i2++) {
      // Nulling each value drops the references to the old entries; setting size to 0 afterwards
      // marks the registry empty.
      values[i2] = null;
    }
    slots.size = 0;
  }
}
