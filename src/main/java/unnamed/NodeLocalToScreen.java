/*
 * Lets a function-reference object write the screen transform of a text input node's layout
 * coordinates into a caller's float matrix. The reference metadata passed to super names a static
 * localToScreen on ComposeUtils that takes one argument.
 */
package unnamed;

public final class NodeLocalToScreen extends FunctionReferenceImpl implements OneArgFunction {
    public final TextInputNode node;

    public NodeLocalToScreen(TextInputNode textInputNode) {
        super(1, ComposeUtils.class, "localToScreen", "startInput$localToScreen(Landroidx/compose/foundation/text/input/internal/LegacyPlatformTextInputServiceAdapter$LegacyPlatformTextInputNode;[F)V", 0);
        this.node = textInputNode;
    }

    @Override
    public final Object invoke(Object obj) {
        float[] matrix = ((CoordinateHolder) obj).values;
        LayoutCoordinates layoutCoordinates = (LayoutCoordinates) this.node.coordinatesState.getValue();
        // The matrix is filled in place only when the node has coordinates and they are attached;
        // otherwise it stays exactly as the caller passed it.
        if (layoutCoordinates != null) {
            if (!layoutCoordinates.isAttached()) {
                layoutCoordinates = null;
            }
            if (layoutCoordinates != null) {
                layoutCoordinates.transformToScreen(matrix);
            }
        }
        return UnitValue.INSTANCE;
    }
}
