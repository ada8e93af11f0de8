/*
 * Holds mutable measurement state for a chain of layout widgets along one axis. Only anchorWidget,
 * axis and reversed are fixed at construction. The widget references, list, counts, flags and
 * totalWeight start as null, zero or false, and are public so they can be written.
 */
package unnamed;

import java.util.ArrayList;

public final class LayoutMeasure {
   public LayoutWidget startWidget;
   public LayoutWidget startVisibleWidget;
   public LayoutWidget endWidget;
   public LayoutWidget endVisibleWidget;
   public LayoutWidget headWidget;
   public LayoutWidget tailWidget;
   public ArrayList weightedWidgets;
   public int widgetCount;
   public int matchCount;
   public boolean resolved;
   public boolean measured;
   public boolean constrained;
   public boolean optimized;
   public float totalWeight = 0.0F;
   public final LayoutWidget anchorWidget;
   public final int axis;
   public final boolean reversed;

   public LayoutMeasure(LayoutWidget anchorWidget, int axis, boolean reversed) {
      this.anchorWidget = anchorWidget;
      this.axis = axis;
      this.reversed = reversed;
   }
}
