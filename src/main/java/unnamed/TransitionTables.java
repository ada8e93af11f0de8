/*
 * Builds, when the class loads, a map of color-space connectors keyed by a pair of space ids: an
 * identity connector from sRGB to itself, and a connector each way between sRGB and Oklab.
 */
package unnamed;

public abstract class TransitionTables {

    public static final IntKeyedMap connectors;

    static {
        ColorSpace srgb = ColorSpaces.Srgb;
        int i = srgb.id;
        IdentityConnector identityConnector = new IdentityConnector(srgb, srgb, 1);
        int i2 = srgb.id;
        ColorSpace oklab = ColorSpaces.Oklab;
        // Keys are the destination id shifted left by 6, ORed with the source id, so ids must stay
        // below 64 for keys to be distinct; source 3 and destination 5 would give 5 * 64 + 3 =
        // 323.
        int i3 = (oklab.id << 6) | i2;
        ColorConnector forwardConnector = new ColorConnector(srgb, oklab, 0);
        int i4 = (i2 << 6) | oklab.id;
        ColorConnector backwardConnector = new ColorConnector(oklab, srgb, 0);
        // Reading the field makes sure IntMaps is initialized first.
        IntKeyedMap emptyMap = IntMaps.EMPTY;
        IntKeyedMap map = new IntKeyedMap();
        // The identity key packs the sRGB id into both fields.
        map.put(i | (i << 6), identityConnector);
        map.put(i3, forwardConnector);
        map.put(i4, backwardConnector);
        connectors = map;
    }
}
