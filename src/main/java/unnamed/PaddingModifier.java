/*
 * Describes start, top, end and bottom padding and rejects negative values at construction. It
 * creates or updates a PaddedLayoutModifier node that receives the values as left, top, right and
 * bottom, with rtlAware set to true.
 */
package unnamed;

final class PaddingModifier extends NodeElement {
   public final float start;
   public final float top;
   public final float end;
   public final float bottom;

   public PaddingModifier(float start, float top, float end, float bottom) {
      this.start = start;
      this.top = top;
      this.end = end;
      this.bottom = bottom;
      // NaN counts as valid, only negative values are rejected.
      if (((!(start >= 0.0F) && !Float.isNaN(start) ? 0 : 1) & (!(top >= 0.0F) && !Float.isNaN(top) ? 0 : 1)
            & (!(end >= 0.0F) && !Float.isNaN(end) ? 0 : 1) & (!(bottom >= 0.0F) && !Float.isNaN(bottom) ? 0 : 1)) == 0) {
         // Each term is 1 for a value that is zero, positive or NaN. The AND becomes 0 as soon as
         // one value is negative; for example, a start of -1 with the other three at 0 throws.
         ArgumentChecks.throwIllegalArgument("Padding must be non-negative");
      }
   }

   @Override
   public final boolean equals(Object o) {
      PaddingModifier other;
      if (o instanceof PaddingModifier) {
         other = (PaddingModifier) o;
      } else {
         other = null;
      }
      return other != null && DpValues.areEqual(start, other.start) && DpValues.areEqual(top, other.top)
            && DpValues.areEqual(end, other.end) && DpValues.areEqual(bottom, other.bottom);
   }

   @Override
   public final NodeInstance f() {
      PaddedLayoutModifier node = new PaddedLayoutModifier();
      node.paddingLeft = start;
      node.paddingTop = top;
      node.paddingRight = end;
      node.paddingBottom = bottom;
      node.rtlAware = true;
      return node;
   }

   /**
    * This must set the same fields as f(), so that a reused node ends up identical to a freshly
    * created one.
    */
   @Override
   public final void g(NodeInstance instance) {
      PaddedLayoutModifier node = (PaddedLayoutModifier) instance;
      node.paddingLeft = start;
      node.paddingTop = top;
      node.paddingRight = end;
      node.paddingBottom = bottom;
      node.rtlAware = true;
   }

   /**
    * Uses the same four values that equals compares. The added Boolean.hashCode(true) stands for
    * the rtlAware flag, which is always true.
    */
   @Override
   public final int hashCode() {
      int hash = Float.hashCode(this.start) * 31;
      int withTop = HashSteps.mix(top, hash, 31);
      int withEnd = HashSteps.mix(end, withTop, 31);
      int withBottom = HashSteps.mix(bottom, withEnd, 31);
      return Boolean.hashCode(true) + withBottom;
   }
}
