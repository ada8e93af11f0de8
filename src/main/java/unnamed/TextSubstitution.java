/*
 * Pairs an original string with a replacement, plus a mutable flag for whether the replacement is
 * displayed and an optional layout cache. equals and hashCode use all four fields, and toString
 * prints only the cache and the flag.
 */
package unnamed;

public final class TextSubstitution {
    public final String original;
    public String substituted;
    public boolean isShowingSubstitution;
    /**
     * Starts as null and contributes 0 to the hash while it stays unset.
     */
    public TextLayoutCache layoutCache;

    public TextSubstitution(String original, String substituted) {
        this.original = original;
        this.substituted = substituted;
        this.isShowingSubstitution = false;
        this.layoutCache = null;
    }

    @Override
    public final boolean equals(Object o) {
        TextSubstitution substitution;
        if (this == o) {
            return true;
        }
        if (!(o instanceof TextSubstitution)) {
            return false;
        }

        substitution = (TextSubstitution) o;
        if(!Equality.areEqual(this.original, substitution.original)) return false;
        if(!Equality.areEqual(this.substituted, substitution.substituted)) return false;
        if(this.isShowingSubstitution != substitution.isShowingSubstitution) return false;
        else if(!Equality.areEqual(this.layoutCache, substitution.layoutCache)) return false;
        return true;
    }

    /**
     * Because substituted, the flag and the cache can be changed, an instance's hash changes with
     * them, so it must not be mutated while stored in a hashed collection.
     */
    @Override
    public final int hashCode() {
        int result;
        // original is dereferenced directly, so a null original fails here.
        result = this.original.hashCode() * 31;
        result = BitUtils.mixBoolean(StringUtils.hashString(this.substituted, result, 31), this.isShowingSubstitution, 31);

        var cache = this.layoutCache;
        return result + (cache == null ? 0 : cache.hashCode());
    }

    @Override
    public final String toString() {
        return "TextSubstitution(layoutCache=" + this.layoutCache + ", isShowingSubstitution=" + this.isShowingSubstitution + ")";
    }
}
