/*
 * Shared no-op draw step: draw just moves the scan state to its group end. EMPTY is built with
 * arguments 0, 0 and 3.
 */
package unnamed;

public final class EmptyDrawStep extends BaseAction {
    public static final EmptyDrawStep EMPTY = new EmptyDrawStep(0, 0, 3);

    @Override // unnamed.BaseAction
    public final void draw(Pipeline pipeline, Source source, ScanState scanState, Buffer2 buffer2, Reporter reporter) {
        scanState.skipToGroupEnd();
    }

    public EmptyDrawStep(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
