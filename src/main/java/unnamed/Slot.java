/*
 * Holds a key and value for a SlotOwner; owner, key and value are fixed, while index and link can
 * change.
 */
package unnamed;

public final class Slot {
    public SlotLink link;
    public final SlotOwner owner;
    public final Object key;
    public final Object value;
    public int index;

    public Slot(SlotOwner owner, int index, Object key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
        this.index = index;
    }
}
