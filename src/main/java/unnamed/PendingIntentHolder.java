/*
 * Parcelable wrapper around one PendingIntent. The intent is written as field 1 inside an object
 * header, and CREATOR is a HolderCreator built with 2.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class PendingIntentHolder
        extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PendingIntentHolder> CREATOR;
    public final PendingIntent pendingIntent;

    static {
        CREATOR = (Parcelable.Creator)new HolderCreator(2);
    }

    public PendingIntentHolder(final PendingIntent pendingIntent) {
        super();
        Spacers.checkNotNull(pendingIntent);
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final boolean equals(final Object o) {
        if (!(o instanceof PendingIntentHolder)) {
            return false;
        }
        // Two holders are equal when ParcelComposeHelpers.objectsEqual accepts their intents. Any
        // non-holder, null included, is unequal.
        return ParcelComposeHelpers.objectsEqual(this.pendingIntent, ((PendingIntentHolder)o).pendingIntent);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] { this.pendingIntent });
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // The position returned here must reach finishObjectHeader after all fields are written,
        // so any new field belongs between these two calls.
        final int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeParcelable(parcel, 1, (Parcelable)this.pendingIntent, n);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
