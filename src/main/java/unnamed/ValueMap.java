/*
 * A final AbstractStore whose public values field is an insertion-ordered LinkedHashMap.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class ValueMap extends AbstractStore {
  public ValueMap() {
    values = new LinkedHashMap<>();
  }

  public final LinkedHashMap values;
}
