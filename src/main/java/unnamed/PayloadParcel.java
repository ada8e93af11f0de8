/*
 * Immutable Parcelable value pairing a byte array with three strings, written to an Android Parcel
 * as numbered fields framed by a header. The constructor passes the array and the first and third
 * strings through TypeOps.z before storing them, while optionalText is stored as given. Equality
 * and hashing cover all four fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class PayloadParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PayloadParcel> CREATOR = new PayloadCreator(23);

    public final byte[] bytes;
    public final String text;
    public final String optionalText;
    public final String extraText;

    public PayloadParcel(byte[] bArr, String str, String str2, String str3) {
        TypeOps.z(bArr);
        this.bytes = bArr;
        TypeOps.z(str);
        this.text = str;
        this.optionalText = str2;
        TypeOps.z(str3);
        this.extraText = str3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PayloadParcel) {
            PayloadParcel payloadParcel = (PayloadParcel) obj;
            // The byte array is compared by content, so two instances built from separate arrays
            // holding the same bytes are equal.
            if (Arrays.equals(this.bytes, payloadParcel.bytes) && ParcelComposeHelpers.objectsEqual(this.text, payloadParcel.text) && ParcelComposeHelpers.objectsEqual(this.optionalText, payloadParcel.optionalText) && ParcelComposeHelpers.objectsEqual(this.extraText, payloadParcel.extraText)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.bytes, this.text, this.optionalText, this.extraText});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Fields 2 to 5 are written between the header call and the closing p0 call that takes its
        // result, so new fields belong between them; renumbering changes the written layout.
        int header = SafeParcelWriter.o0(parcel, 20293);
        SafeParcelWriter.h0(parcel, 2, this.bytes);
        SafeParcelWriter.k0(parcel, 3, this.text);
        SafeParcelWriter.k0(parcel, 4, this.optionalText);
        SafeParcelWriter.k0(parcel, 5, this.extraText);
        SafeParcelWriter.p0(parcel, header);
    }
}
