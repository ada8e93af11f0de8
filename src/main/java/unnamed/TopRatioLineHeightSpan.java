/*
 * Line-height span that stretches or shrinks each line's font metrics to a target height,
 * splitting the difference between ascent and descent by topRatio. The first chooseHeight call
 * that needs the metrics computes them and caches them in the instance fields. Every later line
 * then uses those cached values. The first line may keep the font's ascent and the last line the
 * font's descent, depending on alignTop, alignBottom and alignMode.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class TopRatioLineHeightSpan implements LineHeightSpan {

    public final float lineHeight;
    public final int spanEnd;
    public final boolean alignTop;
    public final boolean alignBottom;
    public final float topRatio;
    public final int alignMode;

    public int fixedAscent;
    public int fixedDescent;
    public int adjustedAscent;
    public int adjustedDescent;

    public int extraAscent;
    public int extraDescent;

    public TopRatioLineHeightSpan(float lineHeight, int spanEnd, boolean alignTop, boolean alignBottom, float topRatio, int alignMode) {
        this.lineHeight = lineHeight;
        this.spanEnd = spanEnd;
        this.alignTop = alignTop;
        this.alignBottom = alignBottom;
        this.topRatio = topRatio;
        this.alignMode = alignMode;
        // Integer.MIN_VALUE marks the cached metrics as not yet computed; chooseHeight checks
        // fixedAscent against it.
        fixedAscent = Integer.MIN_VALUE;
        adjustedAscent = Integer.MIN_VALUE;
        adjustedDescent = Integer.MIN_VALUE;
        fixedDescent = Integer.MIN_VALUE;
        boolean validRatio = false;
        if (0 <= topRatio && topRatio <= 1) {
            validRatio = true;
        }
        // Accepts a ratio in 0..1 or exactly -1, which chooseHeight replaces with the font's own
        // ascent share; any other value throws.
        if (validRatio || topRatio == -1) {
            return;
        }
        throw new IllegalArgumentException("topRatio should be in [0..1] range or -1");
    }

    @Override
    public final void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fm) {
        int previousLineHeight = fm.descent - fm.ascent;
        if (previousLineHeight <= 0) {
            return;
        }
        boolean firstLine = false;
        boolean lastLine = false;
        if (start == 0) {
            firstLine = true;
        }
        if (end == spanEnd) {
            lastLine = true;
        }
        // A line that is both first and last, with both alignments set, keeps the font metrics
        // unless alignMode is 2.
        if (firstLine && lastLine && alignTop && alignBottom && alignMode != 2) {
            return;
        }
        if (fixedAscent == Integer.MIN_VALUE) {
            int requiredLineHeight = (int) (float) Math.ceil(lineHeight);
            int heightDiff = requiredLineHeight - previousLineHeight;
            if (alignMode == 1 && heightDiff <= 0) {
                int fontAscent = fm.ascent;
                adjustedAscent = fontAscent;
                int fontDescent = fm.descent;
                adjustedDescent = fontDescent;
                fixedAscent = fontAscent;
                fixedDescent = fontDescent;
                extraAscent = 0;
                extraDescent = 0;
            } else {
                float actualTopRatio = topRatio;
                if (actualTopRatio == -1) {
                    float ascent = Math.abs((float) fm.ascent);
                    float descent = fm.descent - fm.ascent;
                    actualTopRatio = ascent / descent;
                }
                // Example: ascent -8 and descent 2 give a height of 10. With lineHeight 14 and
                // topRatio 0.5, heightDiff is 4, ascentOffset is ceil(0.5*4)=2, adjustedDescent is
                // 4 and adjustedAscent is -10. With topRatio -1 the ratio becomes 0.8 and
                // ascentOffset becomes ceil(0.2*4)=1.
                int ascentOffset = (int) (float) (heightDiff <= 0 ? Math.ceil(heightDiff * actualTopRatio) : Math.ceil((1.0F - actualTopRatio) * heightDiff));
                int fontDescent = fm.descent;
                int adjustedLineHeight = fontDescent + ascentOffset;
                adjustedDescent = adjustedLineHeight;
                adjustedAscent = adjustedLineHeight - requiredLineHeight;
                if (alignMode == 0 || heightDiff >= 0) {
                    // With alignTop the first line keeps the font ascent, and extraAscent records
                    // the gap. With ascent -8 and adjusted ascent -10, extraAscent is 0 when the
                    // font value is kept and 2 when -10 is used.
                    fixedAscent = alignTop ? fm.ascent : adjustedAscent;
                    fixedDescent = alignBottom ? fontDescent : adjustedDescent;
                    extraAscent = fm.ascent - fixedAscent;
                    extraDescent = fixedDescent - fontDescent;
                } else if (alignMode == 2) {
                    int fontAscent = fm.ascent;
                    int currentAscent = adjustedAscent;
                    // For a shrinking line in mode 2, alignTop keeps whichever ascent is nearer
                    // the baseline, and otherwise the farther one. Descents follow the same rule,
                    // and no extra is recorded.
                    fixedAscent = alignTop ? Math.max(fontAscent, currentAscent) : Math.min(fontAscent, currentAscent);
                    int lineDescent = fm.descent;
                    int currentDescent = adjustedDescent;
                    fixedDescent = alignBottom ? Math.min(lineDescent, currentDescent) : Math.max(lineDescent, currentDescent);
                    extraAscent = 0;
                    extraDescent = 0;
                }
            }
        }

        // Middle lines take the adjusted pair; only the first line uses fixedAscent and only the
        // last uses fixedDescent.
        fm.ascent = firstLine ? fixedAscent : adjustedAscent;
        fm.descent = lastLine ? fixedDescent : adjustedDescent;
    }
}
