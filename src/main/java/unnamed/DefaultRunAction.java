/*
 * A BaseAction whose run step moves one stored object into the builder.
 */
package unnamed;

public final class DefaultRunAction extends BaseAction {
    /**
     * The shared instance is built with counts 0 and 1 and kind 1, which matches run reading the
     * single slot objectAt(0).
     */
    public static final DefaultRunAction DEFAULT = new DefaultRunAction(0, 1, 1);

    @Override
    public final void run(Pipeline pipeline, Source src, ScanState sc, Buffer2 builder, Reporter reporter) {
        // The cast throws ClassCastException if slot 0 holds anything other than an Action0.
        Action0 action = (Action0) pipeline.objectAt(0);
        builder.box.add(action);
    }

    public DefaultRunAction(int intCount, int objectCount, int kind) {
        super(intCount, objectCount, kind);
    }
}
