/*
 * Places a dropdown popup next to its anchor inside the window. The constructor unpacks the packed
 * content offset into pixel x and y, then builds candidate rules for each axis. For x these are
 * start and end alignment anchors plus a window-side rule; for y they are top, bottom and center
 * anchors plus a margin-aware side rule. calculatePosition tries the candidates for each axis in
 * order, reports the chosen rect through onPositionCalculated, and returns the position packed
 * into a long. equals and hashCode cover only the offset, density, margin and callback, since the
 * rules are derived from them.
 */
package unnamed;

import java.util.List;

public final class DropdownMenuPositionProvider implements PopupPositioner {
    public final BiasAnchorY bottomYAnchor;
    public final SideProvider bottomSideProvider;
    public final BiasAnchorX firstAnchor;
    public final int verticalMargin;
    public final SideProvider topSideProvider;
    public final BiasAnchorX secondAnchor;
    public final BiasAnchorY centerYAnchor;
    public final OffsetProvider leftXProvider;
    public final OffsetProvider rightXProvider;
    public final long offset;
    public final BiasAnchorY topYAnchor;
    public final DensityBase density;
    public final PositionCallback onPositionCalculated;

    public DropdownMenuPositionProvider(long contentOffset, DensityBase density, PositionCallback onPositionCalculated) {
        // The margin is rounded to pixels through density and used both by the side providers and
        // by the y fit test.
        int dropdownMenuVerticalMargin = density.roundToPx(48.0f);
        this.offset = contentOffset;
        this.density = density;
        this.verticalMargin = dropdownMenuVerticalMargin;
        this.onPositionCalculated = onPositionCalculated;
        // The high 32 bits of contentOffset hold the raw float bits of x; they are reinterpreted
        // as a float and rounded to pixels.
        int x = density.roundToPx(Float.intBitsToFloat((int) (contentOffset >> 32)));
        HorizontalAlignment start = AlignmentStatics.START;
        this.firstAnchor = new BiasAnchorX(start, start, x);
        HorizontalAlignment end = AlignmentStatics.END;
        this.secondAnchor = new BiasAnchorX(end, end, x);
        this.leftXProvider = new OffsetProvider(WindowAlignments.LEFT);
        this.rightXProvider = new OffsetProvider(WindowAlignments.RIGHT);
        // The low 32 bits hold y in the same float-bits form.
        int y = density.roundToPx(Float.intBitsToFloat((int) (contentOffset & 4294967295L)));
        VerticalAlignment top = AlignmentStatics.TOP;
        VerticalAlignment bottom = AlignmentStatics.BOTTOM;
        this.topYAnchor = new BiasAnchorY(top, bottom, y);
        this.bottomYAnchor = new BiasAnchorY(bottom, top, y);
        this.centerYAnchor = new BiasAnchorY(AlignmentStatics.CENTER_VERTICALLY, top, y);
        this.topSideProvider = new SideProvider(top, this.verticalMargin);
        this.bottomSideProvider = new SideProvider(bottom, this.verticalMargin);
    }

    @Override
    public final long calculatePosition(AnchorBounds anchorBounds, long windowSize, LayoutDir layoutDirection, long popupContentSize) {
        // center() is packed the same way, with x in the high half and y in the low half, but read
        // here as ints.
        int anchorCenterX = (int) (anchorBounds.center() >> 32);
        int windowWidth = (int) (windowSize >> 32);
        // An anchor centre left of the window's middle picks the left-edge rule, otherwise the
        // right; with width 1080, a centre at 500 picks left.
        OffsetProvider xOffset = anchorCenterX < windowWidth / 2 ? this.leftXProvider : this.rightXProvider;
        List xPositionsToTry = UiHelpers.listOfVarargs(new XPositionRule[]{this.firstAnchor, this.secondAnchor, xOffset});
        int xCount = xPositionsToTry.size();
        int index = 0;
        int x;
        // Take the first candidate that fits, or the last one
        while (true) {
            // Reached only for an empty list; with three candidates, the last one always breaks
            // out first.
            if (index >= xCount) {
                x = 0;
                break;
            }
            XPositionRule xRule = (XPositionRule) xPositionsToTry.get(index);
            int popupWidth = (int) (popupContentSize >> 32);
            x = xRule.position(anchorBounds, windowSize, popupWidth, layoutDirection);
            // A candidate fits when [x, x + width] lies inside [0, windowWidth]. With a 300-wide
            // popup in 1080, x = 900 fails (1200 > 1080), so the next rule is tried.
            if (index == xPositionsToTry.size() - 1 || x >= 0 && popupWidth + x <= windowWidth) {
                break;
            }
            index++;
        }
        int anchorCenterY = (int) (anchorBounds.center() & 4294967295L);
        int windowHeight = (int) (windowSize & 4294967295L);
        SideProvider yOffset = anchorCenterY < windowHeight / 2 ? this.topSideProvider : this.bottomSideProvider;
        List yPositionsToTry = UiHelpers.listOfVarargs(new YPositionRule[]{this.topYAnchor, this.bottomYAnchor, this.centerYAnchor, yOffset});
        int yCount = yPositionsToTry.size();
        int index2 = 0;
        int y;
        while (true) {
            if (index2 >= yCount) {
                y = 0;
                break;
            }
            YPositionRule yRule = (YPositionRule) yPositionsToTry.get(index2);
            int popupHeight = (int) (popupContentSize & 4294967295L);
            y = yRule.position(anchorBounds, windowSize, popupHeight);
            // The final candidate is taken without any fit check.
            if (index2 == yPositionsToTry.size() - 1) {
                break;
            }
            int margin = this.verticalMargin;
            // y must leave verticalMargin clear at both edges: with margin 48, window height 2000
            // and popup 400, any y in [48, 1552] is accepted.
            if (y >= margin && popupHeight + y <= windowHeight - margin) {
                break;
            }
            index2++;
        }
        // x goes into the high half and y is masked into the low half, so a negative y cannot
        // spill sign bits into x.
        long position = (long) x << 32 | y & 4294967295L;
        // The callback receives the final rect, built from the position and popup size, before the
        // position is returned.
        this.onPositionCalculated.invoke(anchorBounds, RectUtils.fromOffsetAndSize(position, popupContentSize));
        return position;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The callback is compared by reference and density by areEqual.
        if ((obj instanceof DropdownMenuPositionProvider) && this.offset == ((DropdownMenuPositionProvider) obj).offset && CoreUtils.areEqual(this.density, ((DropdownMenuPositionProvider) obj).density) && this.verticalMargin == ((DropdownMenuPositionProvider) obj).verticalMargin && this.onPositionCalculated == ((DropdownMenuPositionProvider) obj).onPositionCalculated) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.onPositionCalculated.hashCode() + HashHelpers.combine(this.verticalMargin, ((Long.hashCode(this.offset) * 31) + this.density.hashCode()) * 31, 31);
    }

    @Override
    public final String toString() {
        return "DropdownMenuPositionProvider(contentOffset=" + OffsetFormat.format(this.offset) + ", density=" + this.density + ", verticalMargin=" + this.verticalMargin + ", onPositionCalculated=" + this.onPositionCalculated + ')';
    }
}
