/*
 * LayoutEntry that reports itself active in every case, whatever its source or observer.
 */
package unnamed;

public final class SimpleLayoutEntry extends LayoutEntry {
    @Override
    public final boolean shouldBeActive() {
        return true;
    }

    public SimpleLayoutEntry(LiveSource source, ValueObserver observer) {
        super(source, observer);
    }
}
