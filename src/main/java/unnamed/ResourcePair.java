/*
 * Holds one primary and one secondary resource. The constructor takes secondary first and rejects
 * null for either one.
 */
package unnamed;

public final class ResourcePair {

    public final PrimaryResource primary;
    public final SecondaryResource secondary;

    public ResourcePair(SecondaryResource secondary, PrimaryResource primary) {
        super();
        // getClass() throws NullPointerException on null; primary is checked before secondary.
        primary.getClass();
        secondary.getClass();
        this.primary = primary;
        this.secondary = secondary;
    }
}
