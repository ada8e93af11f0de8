/*
 * Parcelable wrapper for one boolean, with equality by value; writeToParcel stores the flag as an
 * int inside an object header, 1 for true and 0 for false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class BooleanParcelable extends ParcelableBase {
    public static final Parcelable.Creator<BooleanParcelable> CREATOR = new ByteArrayCreator(20);
    public final boolean value;

    public BooleanParcelable(boolean z) {
        this.value = Boolean.valueOf(z).booleanValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BooleanParcelable)) {
            return false;
        }
        BooleanParcelable other = (BooleanParcelable) obj;
        return this.value == other.value;
    }

    @Override
    public final int hashCode() {
        boolean z = this.value;
        // Hashes a one-element array, so equal values get equal hashes and true and false hash
        // differently.
        return Arrays.hashCode(new Object[]{Boolean.valueOf(z)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerPosition = RuntimeHelpers.beginObjectHeader(parcel, 20293);
        RuntimeHelpers.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.value ? 1 : 0);
        // Closing the object needs the header position returned at the start, after the value has
        // been written.
        RuntimeHelpers.finishObjectHeader(parcel, headerPosition);
    }
}
