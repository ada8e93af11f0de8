/*
 * Finds text ranges spanning about one node width of lines for accessibility movement, taking line
 * geometry from layoutResult and the width from node. getLineEndOffsets moves forward from an
 * offset and getLineStartOffsets moves backward; both turn a line index into an offset with
 * getLineEdge and return the pair through toRange. Both return null for empty text, an offset
 * already at the matching end, or an IllegalStateException while reading the node's bounds.
 */
package unnamed;

public final class TextAccessibilityProvider extends AppConfig {
    public static final TextDirection DEFAULT_LTR = TextDirection.Ltr;
    public static final TextDirection DEFAULT_RTL = TextDirection.Rtl;
    public static TextAccessibilityProvider instance;
    public TextLayoutResult layoutResult;
    public LayoutNode node;

    @Override
    public final int[] getLineEndOffsets(int i) {
        if (getText().length() <= 0 || i >= getText().length()) {
            return null;
        }
        int nodeExtent;
        // Only the node lookup is inside the try, so an uninitialized layoutResult below still
        // throws.
        try {
            LayoutNode layoutNode = this.node;
            if (layoutNode == null) {
                Equality.throwUninitialized("node");
                // If throwUninitialized returns, throw null raises a NullPointerException, so
                // execution never continues with a null field.
                throw null;
            }
            BoundsRect bounds = layoutNode.getBounds();
            // The node's width, rounded to whole pixels, is the horizontal step for the search.
            nodeExtent = Math.round(bounds.right - bounds.left);
        } catch (IllegalStateException e) {
            return null;
        }
        if (i <= 0) {
            i = 0;
        }
        TextLayoutResult textLayoutResult = this.layoutResult;
        if (textLayoutResult == null) {
            Equality.throwUninitialized("layoutResult");
            throw null;
        }
        int lineForOffset = textLayoutResult.lines.getLineForOffset(i);
        TextLayoutResult textLayoutResult2 = this.layoutResult;
        if (textLayoutResult2 == null) {
            Equality.throwUninitialized("layoutResult");
            throw null;
        }
        // The forward target is one node width right of the current line's right edge; when it is
        // not left of the last line's right edge, the range runs to the final line.
        float lineRight = textLayoutResult2.lines.getLineRight(lineForOffset) + nodeExtent;
        TextLayoutResult textLayoutResult3 = this.layoutResult;
        if (textLayoutResult3 == null) {
            Equality.throwUninitialized("layoutResult");
            throw null;
        }
        TextLines textLayouts = textLayoutResult3.lines;
        int lastLine;
        if (lineRight < textLayouts.getLineRight(textLayouts.lineCount - 1)) {
            TextLayoutResult textLayoutResult4 = this.layoutResult;
            if (textLayoutResult4 == null) {
                Equality.throwUninitialized("layoutResult");
                throw null;
            }
            lastLine = textLayoutResult4.lines.getLineForX(lineRight);
        } else {
            TextLayoutResult textLayoutResult5 = this.layoutResult;
            if (textLayoutResult5 == null) {
                Equality.throwUninitialized("layoutResult");
                throw null;
            }
            lastLine = textLayoutResult5.lines.lineCount;
        }
        int line = lastLine - 1;
        return toRange(i, getLineEdge(line, DEFAULT_LTR) + 1);
    }

    @Override
    public final int[] getLineStartOffsets(int i) {
        int lineForX;
        if (getText().length() <= 0 || i <= 0) {
            return null;
        }
        int nodeExtent;
        try {
            LayoutNode layoutNode = this.node;
            if (layoutNode == null) {
                Equality.throwUninitialized("node");
                throw null;
            }
            BoundsRect bounds = layoutNode.getBounds();
            nodeExtent = Math.round(bounds.right - bounds.left);
        } catch (IllegalStateException e) {
            return null;
        }
        int length = getText().length();
        if (length <= i) {
            i = length;
        }
        TextLayoutResult textLayoutResult = this.layoutResult;
        if (textLayoutResult == null) {
            Equality.throwUninitialized("layoutResult");
            throw null;
        }
        int lineForOffset = textLayoutResult.lines.getLineForOffset(i);
        TextLayoutResult textLayoutResult2 = this.layoutResult;
        if (textLayoutResult2 == null) {
            Equality.throwUninitialized("layoutResult");
            throw null;
        }
        float lineRight = textLayoutResult2.lines.getLineRight(lineForOffset) - nodeExtent;
        if (lineRight > 0.0f) {
            TextLayoutResult textLayoutResult3 = this.layoutResult;
            if (textLayoutResult3 == null) {
                Equality.throwUninitialized("layoutResult");
                throw null;
            }
            lineForX = textLayoutResult3.lines.getLineForX(lineRight);
        } else {
            lineForX = 0;
        }
        // At the very end of the text, a found line before the offset's own line is moved one line
        // down.
        if (i == getText().length() && lineForX < lineForOffset) {
            lineForX++;
        }
        return toRange(getLineEdge(lineForX, DEFAULT_RTL), i);
    }

    /**
     * For line i, a direction different from the paragraph direction gives where line i begins
     * (the end of line i-1, or 0 for the first line); a matching direction gives the last offset
     * on line i.
     */
    public final int getLineEdge(int i, TextDirection textDirection) {
        TextLayoutResult textLayoutResult = this.layoutResult;
        if (textLayoutResult == null) {
            Equality.throwUninitialized("layoutResult");
            throw null;
        }
        int lineForOffset = textLayoutResult.getLineForOffset(i);
        TextLayoutResult textLayoutResult2 = this.layoutResult;
        if (textLayoutResult2 == null) {
            Equality.throwUninitialized("layoutResult");
            throw null;
        }
        TextDirection paragraphDirection = textLayoutResult2.getParagraphDirection(lineForOffset);
        TextLayoutResult textLayoutResult3 = this.layoutResult;
        if (textDirection != paragraphDirection) {
            if (textLayoutResult3 != null) {
                return i == 0 ? 0 : textLayoutResult3.lines.getLineEnd(i - 1, false);
            }
            Equality.throwUninitialized("layoutResult");
            throw null;
        }
        if (textLayoutResult3 != null) {
            return textLayoutResult3.lines.getLineEnd(i, false) - 1;
        }
        Equality.throwUninitialized("layoutResult");
        throw null;
    }
}
