/*
 * Records float values keyed by ValueKey in the owner's ValueList, which is created on first
 * write. The list keeps keys, values and state bytes in parallel arrays that share one index.
 * getMinValue and getMaxValue pass straight through to the owner.
 */
package unnamed;

import java.util.Arrays;

public final class FloatValueStore implements DensityBase {
    public boolean dirty;
    public final IntrinsicScope owner;
    // Integer.MAX_VALUE packed into both 32-bit halves
    public long lastMin = 9223372034707292159L;
    public long lastMax = 0;

    public FloatValueStore(IntrinsicScope owner) {
        this.owner = owner;
    }

    public final void putValue(final ValueKey modifierLocal, final float f) {
        IntrinsicScope owner = this.owner;
        ValueList valueList = owner.valueList;
        // The list is created lazily and stored on the owner, so later calls and other readers of
        // owner.valueList see the same instance.
        if (valueList == null) {
            valueList = new ValueList();
            owner.valueList = valueList;
        }
        // A negative index means the key is absent and takes the append path.
        int index = ArrayLookup.indexOf((ValueKey[]) valueList.keys, modifierLocal);
        if (index < 0) {
            int size = valueList.size;
            ValueKey[] keys = (ValueKey[]) valueList.keys;
            // When full, all three arrays are doubled together so a key, its value and its state
            // stay at the same index.
            if (size == keys.length) {
                int newSize = size * 2;
                valueList.keys = Arrays.copyOf(keys, newSize);
                valueList.values = Arrays.copyOf((float[]) valueList.values, newSize);
                valueList.states = Arrays.copyOf((byte[]) valueList.states, newSize);
            }
            ((ValueKey[]) valueList.keys)[size] = modifierLocal;
            // state 3 marks a newly added entry, 1 a changed value
            ((byte[]) valueList.states)[size] = (byte) 3;
            ((float[]) valueList.values)[size] = f;
            valueList.size++;
        } else {
            // Writing an unchanged value leaves the entry as it is, except that state 2 drops to
            // 0. For example, an entry holding 1.5f with state 2 becomes state 0 when 1.5f is
            // written again.
            if (((float[]) valueList.values)[index] == f) {
                if (((byte[]) valueList.states)[index] == 2) {
                    ((byte[]) valueList.states)[index] = (byte) 0;
                    return;
                }
                return;
            }
            ((float[]) valueList.values)[index] = f;
            ((byte[]) valueList.states)[index] = (byte) 1;
        }
    }

    @Override // unnamed.DensityBase
    public final float getMinValue() {
        return owner.getMinValue();
    }

    @Override // unnamed.DensityBase
    public final float getMaxValue() {
        return owner.getMaxValue();
    }
}
