/*
 * Immutable description of an available update: version name and code, file, sha256 and sizeMb,
 * with equality, hashing and a text form over all five fields.
 */
package unnamed;

public final class UpdateManifest {
    public final String file;
    public final String sha256;
    public final String sizeMb;
    public final long versionCode;
    public final String versionName;

    public UpdateManifest(String versionName, long versionCode, String file, String sha256, String sizeMb) {
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.file = file;
        this.sha256 = sha256;
        this.sizeMb = sizeMb;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateManifest)) {
            return false;
        }
        UpdateManifest updateManifest = (UpdateManifest) obj;
        // This instance's versionName, file and sha256 are dereferenced directly, so they must be
        // non-null here and in hashCode; sizeMb alone may be null, compared through Objects.equals
        // and hashed as 0.
        return this.versionName.equals(updateManifest.versionName) && this.versionCode == updateManifest.versionCode && this.file.equals(updateManifest.file) && this.sha256.equals(updateManifest.sha256) && java.util.Objects.equals(this.sizeMb, updateManifest.sizeMb);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds the fields in the same order as equals with multiplier 31, so equal manifests hash
        // alike.
        int result = (this.versionName.hashCode() * 31 + Long.hashCode(this.versionCode)) * 31;
        int fieldsHash = ((result + this.file.hashCode()) * 31 + this.sha256.hashCode()) * 31;
        return fieldsHash + (this.sizeMb == null ? 0 : this.sizeMb.hashCode());
    }

    @Override // java.lang.Object
    public final String toString() {
        // Produces UpdateManifest(versionName=…, versionCode=…, file=…, sha256=…, sizeMb=…), with
        // a null sizeMb printed as null.
        StringBuilder sb = new StringBuilder("UpdateManifest(versionName=");
        sb.append(this.versionName);
        sb.append(", versionCode=");
        sb.append(this.versionCode);
        sb.append(", file=").append(this.file).append(", sha256=").append(this.sha256);
        return sb.append(", sizeMb=").append(this.sizeMb).append(")").toString();
    }
}
