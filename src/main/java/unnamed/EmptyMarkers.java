/*
 * Sentinel compared by identity with rememberedValue() to detect an unfilled slot.
 */
package unnamed;

public final class EmptyMarkers {
    public static final EmptyMarker2 empty = new EmptyMarker2(28);
}
