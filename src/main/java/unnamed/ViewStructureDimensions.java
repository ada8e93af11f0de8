/*
 * Adapts four boxed numbers into a ViewStructure's dimensions, taking them as left, top, right and
 * bottom. For example, 10, 20, 110, 70 gives position 10, 20, zero scroll and size 100 by 50.
 */
package unnamed;

import android.view.ViewStructure;

public final class ViewStructureDimensions extends LambdaBase implements FunctionFour {
    public final ViewStructure structure;

    public ViewStructureDimensions(ViewStructure viewStructure) {
        super(4);
        this.structure = viewStructure;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2, Object obj3, Object obj4) {
        int left = ((Number) obj1).intValue();
        int top = ((Number) obj2).intValue();
        int right = ((Number) obj3).intValue();
        int bottom = ((Number) obj4).intValue();
        this.structure.setDimens(left, top, 0, 0, right - left, bottom - top);
        return Unit.INSTANCE;
    }
}
