/*
 * Immutable ReadyState value that pairs a FetchUpdate with a File; equality, hash and text form
 * are all built from both fields.
 */
package unnamed;

import java.io.File;

public final class FetchedUpdate implements ReadyState {
    public final File apk;
    public final FetchUpdate update;

    public FetchedUpdate(FetchUpdate fetchUpdate, File file) {
        // getClass throws NullPointerException on null, so both fields are non-null and hashCode
        // can call them without checks.
        fetchUpdate.getClass();
        file.getClass();
        this.update = fetchUpdate;
        this.apk = file;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FetchedUpdate)) {
            return false;
        }
        FetchedUpdate other = (FetchedUpdate) obj;
        if (!Equality.areEqual(this.update, other.update)) {
            return false;
        }
        return Equality.areEqual(this.apk, other.apk);
    }

    @Override
    public final int hashCode() {
        // Gives 31 times the update's hash plus the apk's hash, matching equals, which compares
        // the same two fields.
        return this.apk.hashCode() + (this.update.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Fetched(update=" + this.update + ", apk=" + this.apk + ")";
    }
}
