/*
 * Bundles six captured values with a kind selector into one callback whose invoke runs one of two
 * actions. Kind 0 places layout children; any other kind reports a two-point try attempt for a
 * play and then resets three mutable values. The meaning and type of each captured field depend on
 * kind, so the constructor arguments must match the selected action.
 */
package unnamed;

import com.renmebex.app.domain.model.PlayDefinition;
import com.renmebex.app.domain.model.TryKind;

import java.util.List;

public final class DeferredPlayAction implements ActionCallback2 {
    /**
     * Chooses the branch in invoke: 0 selects placement, and every other value selects the try
     * report.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    public DeferredPlayAction(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.sixth = obj6;
    }

    @Override
    public final Object invoke(Object m0) {
        switch (this.kind) {
            case 0: {
                PlaceableChild[] children = (PlaceableChild[]) this.first;
                List list = (List) this.second;
                LayoutDirectionProvider measureScope = (MeasureContext) this.third;
                IndexCursor row = (IndexCursor) this.fourth;
                IndexCursor column = (IndexCursor) this.fifth;
                PlacementPolicy crossAxisDisabledSize = (PlacementPolicy) this.sixth;
                PlacementContext placementContext = (PlacementContext) m0;
                // Children are paired with list entries by position, so the list needs at least as
                // many entries as there are children.
                int index = 0;
                for (PlaceableChild child : children) {
                    // Every child is placed with the same layout direction, row and column
                    // positions, and cross-axis size, read once per child.
                    ColumnMeasurePolicy.place(placementContext, child, (ChildLayoutData) list.get(index), measureScope.getLayoutDirection(), row.position, column.position, crossAxisDisabledSize.crossAxisSize);
                    index++;
                }
                return Unit.INSTANCE;
            }

            default: {
                TryAttemptHandler handler = (TryAttemptHandler) this.first;
                PlayDefinition playDefinition = (PlayDefinition) this.second;
                String str = (String) this.third;
                MutableValue peekConversion = (MutableValue) this.fourth;
                MutableValue numberComponents = (MutableValue) this.fifth;
                MutableValue creatorsFile = (MutableValue) this.sixth;
                // The argument must be a Boolean here; it is passed on as the outcome of the
                // attempt.
                boolean booleanValue = ((Boolean) m0).booleanValue();
                TryKind tryKind = TryKind.TWO_POINT;
                String mirroredTo = playDefinition.getId();
                String legendary = playDefinition.getCategory();
                // The attempt is always reported as TWO_POINT, with the play's id and category
                // around the captured string.
                handler.onTryAttempt(tryKind, booleanValue, mirroredTo, str, legendary);
                // The three values are reset only after the handler has been called, the first to
                // null and the other two to false.
                peekConversion.setValue(null);
                numberComponents.setValue(Boolean.FALSE);
                creatorsFile.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}
