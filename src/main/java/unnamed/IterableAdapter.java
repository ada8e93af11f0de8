/*
 * Wraps one existing iterator as an iterable source. Every iterator() call returns that same
 * object, so a second pass continues from wherever the first one stopped.
 */
package unnamed;

import java.util.Iterator;

public final class IterableAdapter implements IterableSource {

    public final Iterator source;

    public IterableAdapter(Iterator it) {
        this.source = it;
    }

    @Override
    public final Iterator iterator() {
        return this.source;
    }
}
