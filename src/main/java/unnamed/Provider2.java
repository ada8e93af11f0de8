/*
 * Supplies a Function each time provide is called.
 */
package unnamed;

import kotlin.Function;

public interface Provider2 {
    Function provide();
}
