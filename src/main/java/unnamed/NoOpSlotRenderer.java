/*
 * Shared singleton renderer whose render call ignores the formatter and always returns null.
 */
package unnamed;

public final class NoOpSlotRenderer extends Holder {
    public static final NoOpSlotRenderer INSTANCE;

    static {
        INSTANCE = new NoOpSlotRenderer();
    }

    @Override
    public final Object render(final CborValueFormatter cborValueFormatter) {
        return null;
    }
}
