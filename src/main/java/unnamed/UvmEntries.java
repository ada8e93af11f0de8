/*
 * Parcelable holder of a possibly null list of UvmEntry values, each with a user verification
 * method, key protection type and matcher protection type. toJson turns the list into a JSON array
 * of three-element arrays in list order. equals and hashCode treat the list as a set, ignoring
 * order and repeated entries, and writeToParcel stores the list as field 1 inside a safe-parcel
 * object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class UvmEntries extends SafeParcelableBase {
    public static final Parcelable.Creator<UvmEntries> CREATOR = new ParcelCreator(29);
    public final List entries;

    public UvmEntries(ArrayList arrayList) {
        this.entries = arrayList;
    }

    public final JSONArray toJson() {
        try {
            JSONArray jSONArray = new JSONArray();
            List<UvmEntry> list = this.entries;
            if (list == null) {
                // A null list gives an empty array, not null; null is returned only when JSON
                // encoding throws.
                return jSONArray;
            }
            for (int i = 0; i < list.size(); i++) {
                UvmEntry entry = list.get(i);
                JSONArray jSONArray2 = new JSONArray();
                // Each inner array keeps the order method, key protection, matcher protection.
                jSONArray2.put(entry.userVerificationMethod);
                jSONArray2.put(entry.keyProtectionType);
                jSONArray2.put(entry.matcherProtectionType);
                // Putting at index i keeps each entry at its list position in the output.
                jSONArray.put(i, jSONArray2);
            }
            return jSONArray;
        } catch (JSONException e) {
            Diagnostics.logError("Error encoding UvmEntries to JSON object", e);
            return null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof UvmEntries)) {
            return false;
        }
        List list = ((UvmEntries) obj).entries;
        List list2 = this.entries;
        // Two null lists are equal, and one null with one non-null are not. Mutual containsAll
        // ignores order and how often an entry repeats, so [a, a, b] equals [b, a].
        return (list2 == null && list == null) || (list2 != null && list != null && list2.containsAll(list) && list.containsAll(list2));
    }

    @Override
    public final int hashCode() {
        // Hashing a HashSet copy keeps hashCode in step with the order- and count-insensitive
        // equals; a null list hashes as a single null element.
        return Arrays.hashCode(new Object[]{this.entries == null ? null : new HashSet(this.entries)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here is needed to close the header once the list is written.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeTypedList(parcel, 1, this.entries);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
