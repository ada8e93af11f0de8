/*
 * HandlerResult wrapper that answers every map, size, iterator and count query from
 * mappingHandler. Its one action, evictStaleEntries, writes eventId into the shared LinkedTable as
 * a limit, runs placingHandler's eviction, then prunes the table. Kind 0 sets lookaheadCapacity
 * and scans the slot map, dropping each entry whose key is missing from slotIds or sits at or past
 * that limit, then trims from capacity. Other kinds set capacity instead and trim only when the
 * table's host has no head.
 */
package unnamed;

import java.util.Map;

public final class SwitchingView implements HandlerResult {
    public final int kind;
    public final LinkedTable table;
    public final int eventId;
    public final HandlerResult placingHandler;
    public final HandlerResult mappingHandler;

    /**
     * Argument order differs from field order: the first handler becomes mappingHandler, the
     * fourth becomes placingHandler, i is eventId and the last int is kind.
     */
    public SwitchingView(HandlerResult handlerResult, LinkedTable dailyIdea, int i, HandlerResult handlerResult2, int i2) {
        this.kind = i2;
        this.table = dailyIdea;
        this.eventId = i;
        this.placingHandler = handlerResult2;
        this.mappingHandler = handlerResult;
    }

    /**
     * getMap and the three other query methods forward to mappingHandler; both switch branches
     * make the same call, so kind has no effect on them.
     */
    @Override
    public Map getMap() {
        switch (this.kind) {
            case 0:
                return this.mappingHandler.getMap();
            default:
                return this.mappingHandler.getMap();
        }
    }

    @Override
    public void evictStaleEntries() {
        LinkedTable table = this.table;
        switch (this.kind) {
            case 0:
                {
                    // The limit is stored before placingHandler runs and before the scan below,
                    // which compares slot positions against it.
                    table.lookaheadCapacity = eventId;
                    this.placingHandler.evictStaleEntries();
                    SlotList slotIds = table.slotIds;
                    SlotMap slots = table.slots;
                    long[] metadata = slots.metadata;
                    // The final metadata word is not scanned: with 3 words, lastGroup is 1.
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            // Skip groups whose slots are all empty or deleted
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                // Gives 8 slots for every group before lastGroup and 7 for
                                // lastGroup. With lastGroup 1, group 0 gives ~(-1)>>>31 = 0, so 8,
                                // and group 1 gives ~0>>>31 = 1, so 7.
                                int slotsInGroup = 8 - (~(group - lastGroup) >>> 31);
                                for (int offset = 0; offset < slotsInGroup; offset++) {
                                    // Only occupied slots have a control byte below 0x80
                                    if ((0xffL & word) < 128L) {
                                        // Each word holds 8 control bytes, so offset 3 in group 2
                                        // is slot 19.
                                        int slotIndex = (group << 3) + offset;
                                        Object key = slots.keys[slotIndex];
                                        SlotHandle handle = (SlotHandle) slots.values[slotIndex];
                                        int position = slotIds.indexOf(key);
                                        // Evicts entries whose key is absent from slotIds or sits
                                        // at or beyond lookaheadCapacity: with capacity 4, keys at
                                        // positions 0 to 3 stay.
                                        if (position < 0 || position >= table.lookaheadCapacity) {
                                            if (position >= 0) {
                                                // The key's position in slotIds is overwritten with
                                                // PLACEHOLDER rather than removed, so other
                                                // positions do not shift.
                                                Object marker = SlotMarkers.PLACEHOLDER;
                                                Object[] content = slotIds.content;
                                                Object previous = content[position];
                                                content[position] = marker;
                                            }
                                            // The handle is released only if remove reports the
                                            // key was present in activeSlots.
                                            if (table.activeSlots.remove(key)) {
                                                handle.release();
                                            }
                                            slots.removeValueAt(slotIndex);
                                        }
                                    }
                                    // The arithmetic shift brings the next slot's control byte
                                    // into the low 8 bits.
                                    word >>= 8;
                                }
                                // Only lastGroup is short, so this ends the scan after it.
                                if (slotsInGroup != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    table.trimFrom(table.capacity);
                    return;
                }
            default:
                // Sets capacity instead of lookaheadCapacity and skips the slot scan; trimming
                // happens only while table.host.head is null.
                table.capacity = eventId;
                this.placingHandler.evictStaleEntries();

                if (table.host.head == null) {
                    table.trimFrom(table.capacity);
                }

                return;
        }
    }

    @Override
    public int getSizeValue() {
        switch (this.kind) {
            case 0:
                return this.mappingHandler.getSizeValue();
            default:
                return this.mappingHandler.getSizeValue();
        }
    }

    @Override
    public ResultExtras getIterator() {
        switch (this.kind) {
            case 0:
                return this.mappingHandler.getIterator();
            default:
                return this.mappingHandler.getIterator();
        }
    }

    @Override
    public int getCountValue() {
        switch (this.kind) {
            case 0:
                return this.mappingHandler.getCountValue();
            default:
                return this.mappingHandler.getCountValue();
        }
    }
}
