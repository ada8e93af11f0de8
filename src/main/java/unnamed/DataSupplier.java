/*
 * Action0 with three variants over one SelectionActionModeController and PositionSource. Variant 0
 * registers a "dataBuilder" under dataKey and returns the DataResult it produced. Variant 1
 * registers a "positioner" under positionKey, uses a variant-2 DataSupplier as the builder, and
 * returns a BoundsRect. Variant 2 computes those bounds directly from the root coordinates.
 */
package unnamed;

public final class DataSupplier implements Action0 {
    public final int variant;
    public final PositionSource getDrawPadding;
    public final SelectionActionModeController getIsErrorState;

    public DataSupplier(SelectionActionModeController selectionActionModeController, PositionSource positionSource, int variant) {
        this.variant = variant;
        this.getIsErrorState = selectionActionModeController;
        this.getDrawPadding = positionSource;
    }

    @Override // unnamed.Action0
    public final Object invoke() {
        int variant = this.variant;
        PositionSource positionSource = this.getDrawPadding;
        SelectionActionModeController selectionActionModeController = this.getIsErrorState;
        switch (variant) {
            case 0:
                StateKey stateKey = selectionActionModeController.dataKey;
                RestartCallback restartCallback = new RestartCallback(1, positionSource);
                MutableRef mutableRef = new MutableRef();
                selectionActionModeController.stateHost.registerBuilder("dataBuilder", stateKey, new ActionLambda(1, mutableRef, restartCallback));
                // The ref is read right after registerBuilder returns, so it is non-null only if
                // registration filled it synchronously. A null ends in
                // throwUninitialized("result"), and the throw null after it is reached only if
                // that call returns.
                Object result = mutableRef.value;
                if (result != null) {
                    return (DataResult) result;
                }
                Equality.throwUninitialized("result");
                throw null;
            case 1:
                StateKey stateKey2 = selectionActionModeController.positionKey;
                DataSupplier dataSupplier = new DataSupplier(selectionActionModeController, positionSource, 2);
                MutableRef mutableRef2 = new MutableRef();
                selectionActionModeController.stateHost.registerBuilder("positioner", stateKey2, new ActionLambda(1, mutableRef2, dataSupplier));
                Object result2 = mutableRef2.value;
                if (result2 != null) {
                    return (BoundsRect) result2;
                }
                Equality.throwUninitialized("result");
                throw null;
            default:
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) selectionActionModeController.rootProvider.invoke();
                // Detached coordinates count as no coordinates, and the variant returns
                // BoundsRect.ZERO.
                LayoutCoordinates layoutCoordinates2 = (LayoutCoordinates) (layoutCoordinates.isAttached() ? layoutCoordinates : null);
                if (layoutCoordinates2 == null) {
                    return BoundsRect.ZERO;
                }
                // The resolved bounds are shifted by rootToLocal(0L), which is the root's origin
                // mapped into these local coordinates.
                return positionSource.resolve(layoutCoordinates2).translate(layoutCoordinates2.rootToLocal(0L));
        }
    }
}
