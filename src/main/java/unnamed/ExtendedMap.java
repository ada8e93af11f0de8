/*
 * A Map that Kotlin treats as its own mapped Map type, adding a getValues accessor.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.internal.markers.KMappedMarker;

public interface ExtendedMap extends Map, KMappedMarker {
    Object getValues();
}
