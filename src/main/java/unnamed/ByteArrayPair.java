/*
 * A parcelable value made of two byte arrays, compared and hashed by array contents. It is written
 * to a Parcel as fields 1 and 2 through og0 helpers and rebuilt by the d93 creator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ByteArrayPair extends o0 {

    public static final Parcelable.Creator<ByteArrayPair> CREATOR = new d93(8);

    public final byte[] first;
    public final byte[] second;

    public ByteArrayPair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ByteArrayPair)) {
            return false;
        }
        ByteArrayPair byteArrayPair = (ByteArrayPair) obj;
        // Arrays.equals compares contents, so two pairs holding distinct but identical arrays are
        // equal.
        return Arrays.equals(this.first, byteArrayPair.first) && Arrays.equals(this.second, byteArrayPair.second);
    }

    @Override
    public final int hashCode() {
        return (Arrays.hashCode(this.first) * 31) + Arrays.hashCode(this.second);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header position returned here must be given back to og0.p0 after the fields are
        // written, so both field writes sit between these two calls.
        int headerPos = og0.o0(parcel, 20293);

        og0.h0(parcel, 1, this.first);

        og0.h0(parcel, 2, this.second);

        og0.p0(parcel, headerPos);
    }
}
