/*
 * Immutable style description for one stat line, combining text, icons, sizing, line limits and
 * border values. equals and hashCode both cover all fourteen fields, in different orders. Floats
 * are compared exactly, and lists are compared through their own equals.
 */
package unnamed;

import java.util.List;

public final class StatLineStyle extends BaseStatLineStyle {

    /**
     * Must be non-null, because equals and hashCode call methods on label without a check.
     */
    public final String label;
    public final List entries;
    public final int columns;
    /**
     * Either icon may be null; equality treats two nulls as equal, and hashing counts null as 0.
     */
    public final LayoutIcon startIcon;
    public final float startIconSize;
    public final LayoutIcon endIcon;
    public final float endIconSize;
    public final float paddingStart;
    public final int minLines;
    public final int maxLines;
    public final float lineSpacing;
    public final float textSize;
    public final float cornerRadius;
    public final float strokeWidth;

    public StatLineStyle(
            String label,
            List entries,
            int columns,
            LayoutIcon startIcon,
            float startIconSize,
            LayoutIcon endIcon,
            float endIconSize,
            float paddingStart,
            int minLines,
            int maxLines,
            float lineSpacing,
            float textSize,
            float cornerRadius,
            float strokeWidth) {
        super();
        this.label = label;
        this.entries = entries;
        this.columns = columns;
        this.startIcon = startIcon;
        this.startIconSize = startIconSize;
        this.endIcon = endIcon;
        this.endIconSize = endIconSize;
        this.paddingStart = paddingStart;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.lineSpacing = lineSpacing;
        this.textSize = textSize;
        this.cornerRadius = cornerRadius;
        this.strokeWidth = strokeWidth;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // An exact class match is required, so an instance of another BaseStatLineStyle subclass
        // is never equal to this one.
        if (object == null || StatLineStyle.class != object.getClass()) {
            return false;
        }
        final StatLineStyle other = (StatLineStyle) object;
        // Floats are compared with ==, so a NaN value makes a distinct copy unequal; only the same
        // reference still matches.
        return label.equals(other.label)
                && NullSafe.areEqual(startIcon, other.startIcon)
                && startIconSize == other.startIconSize
                && NullSafe.areEqual(endIcon, other.endIcon)
                && endIconSize == other.endIconSize
                && paddingStart == other.paddingStart
                && minLines == other.minLines
                && maxLines == other.maxLines
                && lineSpacing == other.lineSpacing
                && textSize == other.textSize
                && cornerRadius == other.cornerRadius
                && strokeWidth == other.strokeWidth
                && columns == other.columns
                && NullSafe.areEqual(entries, other.entries);
    }

    @Override
    public final int hashCode() {
        // The inline icon steps show the pattern the chain follows: add the field's hash, using 0
        // for null, then multiply by 31.
        int result = label.hashCode() * 31;
        result = ListHashes.mix(entries, result, 31);
        final LayoutIcon layoutIcon = startIcon;
        result = (result + (layoutIcon != null ? layoutIcon.hashCode() : 0)) * 31;
        result = InlineHelpers.mixFloat(startIconSize, result, 31);
        final LayoutIcon endLayoutIcon = endIcon;
        result = (result + (endLayoutIcon != null ? endLayoutIcon.hashCode() : 0)) * 31;
        result = InlineHelpers.mixFloat(endIconSize, result, 31);
        result = InlineHelpers.mixFloat(paddingStart, result, 31);
        result = IntHashes.mix(minLines, result, 31);
        result = IntHashes.mix(maxLines, result, 31);
        result = InlineHelpers.mixFloat(lineSpacing, result, 31);
        result = InlineHelpers.mixFloat(textSize, result, 31);
        result = InlineHelpers.mixFloat(cornerRadius, result, 31);
        result = InlineHelpers.mixFloat(strokeWidth, result, 31);
        // columns is added last, without a further multiplication.
        return Integer.hashCode(columns) + result;
    }
}
