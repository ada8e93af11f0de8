/*
 * Parcelable pair of a name and a version, in which a version of -1 falls back to a separate int.
 * Equality, hashing, text output and parceling all use the resolved value from getVersion, so two
 * objects that resolve to the same number compare equal.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class NamedVersion extends SafeParcelBase {

    public static final Parcelable.Creator<NamedVersion> CREATOR = new ByteArrayCreator(5);
    public final int fallbackVersion;
    public final String name;
    public final long version;

    public NamedVersion(String name, long version) {
        this.name = name;
        this.version = version;
        // The two-argument constructor sets the fallback to -1, so an unset version still resolves
        // to -1.
        this.fallbackVersion = -1;
    }

    public final long getVersion() {
        long j = this.version;
        // For example, version -1 with fallbackVersion 7 yields 7; any other version is returned
        // as is.
        return j == -1 ? (long) this.fallbackVersion : j;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof NamedVersion) {
            NamedVersion namedVersion = (NamedVersion) object;
            if ((this.name != null && this.name.equals(namedVersion.name)) || (this.name == null && namedVersion.name == null)) {
                if (getVersion() == namedVersion.getVersion()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object[] objArr = new Object[2];
        objArr[0] = this.name;
        objArr[1] = Long.valueOf(getVersion());
        return Arrays.hashCode(objArr);
    }

    @Override
    public final String toString() {
        DebugStringBuilder toStringHelper = new DebugStringBuilder(this);
        toStringHelper.add(this.name, "name");
        toStringHelper.add(Long.valueOf(getVersion()), "version");
        return toStringHelper.toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int beginObjectHeader = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeString(dest, 1, this.name);
        // Each field follows a header giving its field number and byte size, 4 for the int and 8
        // for the long.
        ParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(this.fallbackVersion);
        // The resolved version is written, not the raw field, so (-1, 7) puts 7 in field 3.
        long version = getVersion();
        ParcelWriter.writeHeader(dest, 3, 8);
        dest.writeLong(version);
        ParcelWriter.finishObjectHeader(dest, beginObjectHeader);
    }

    public NamedVersion(String name, long version, int fallbackVersion) {
        this.name = name;
        this.fallbackVersion = fallbackVersion;
        this.version = version;
    }
}
