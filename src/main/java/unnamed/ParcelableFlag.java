/*
 * Parcelable value that holds one boolean, writes it in the SafeParcelable header layout and
 * compares instances by that boolean alone.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ParcelableFlag extends SafeParcelableBase {
    public static final Parcelable.Creator<ParcelableFlag> CREATOR = new ParcelCreators(11);
    public final boolean checked;

    public ParcelableFlag(boolean checked) {
        this.checked = Boolean.valueOf(checked);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ParcelableFlag)) {
            return false;
        }
        ParcelableFlag parcelableFlag = (ParcelableFlag) obj;
        return checked == parcelableFlag.checked;
    }

    @Override
    public final int hashCode() {
        // Equal flags box to the same Boolean, so equal objects always get the same hash.
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.checked)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        // Field id 1 with a 4-byte payload, which matches the single writeInt below: true is
        // written as 1, false as 0.
        SafeParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(checked ? 1 : 0);
        // Back-fills the total size into the header opened above; it must come after every field
        // is written.
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
