package unnamed;

import java.util.Map;

/**
 * Map that also exposes its values through getValues, typed as Object.
 */
public interface ExtendedMap extends Map, ClosedRangeMarker {
    Object getValues();
}
