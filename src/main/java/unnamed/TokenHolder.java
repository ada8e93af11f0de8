/*
 * Parcelable holder for one String token. The token is written as field 1 inside an object header,
 * compared by string content, and CREATOR is a HolderCreator built with 13.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class TokenHolder
        extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TokenHolder> CREATOR;
    public final String token;

    static {
        CREATOR = (Parcelable.Creator)new HolderCreator(13);
    }

    public TokenHolder(final String token) {
        super();
        Spacers.checkNotNull(token);
        this.token = token;
    }

    @Override
    public final boolean equals(final Object o) {
        if (!(o instanceof TokenHolder)) {
            return false;
        }
        // Equality is exact, case-sensitive String.equals. hashCode hashes that same single token,
        // so equal tokens give equal hashes.
        return this.token.equals(((TokenHolder)o).token);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] { this.token });
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        final int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        // Written between the two header calls so that finishObjectHeader covers it.
        SafeParcelWriter.writeString(parcel, 1, this.token);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
