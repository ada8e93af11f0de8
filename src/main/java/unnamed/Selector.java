/*
 * Base for item filters, with accept and reject tests, a copy operation and a mutable children
 * list.
 */
package unnamed;

import java.util.ArrayList;

public abstract class Selector {
    public ArrayList children;

    public abstract boolean accepts(Item item);

    public abstract Selector copy();

    public abstract boolean rejects(Item item);
}
