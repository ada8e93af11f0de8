/*
 * Draws a ring-shaped progress indicator: the sweepPc state sets how many degrees the coloured arc
 * covers, the canvas is rotated by the sum of the tail and head offset states, and a track arc in
 * another colour fills the rest of the circle, leaving a gap on each side of the progress arc.
 * Each gap is a length turned into degrees from the width of the draw area.
 */
package unnamed;

public final class SweepArcDrawer implements OneArgFunction {
    public final float $fraction;
    public final ValueState $sweepPc;
    public final float gapAngle;
    public final ValueState headOffset;
    public final long $arcColor;
    public final StrokeStyle $stroke;
    public final ValueState $tailOffset;
    public final int $trackBehindArc;
    public final long $trackColor;

    public SweepArcDrawer(StateHolder sweepPc, int trackBehindArc, float fraction, float gapAngle, StateHolder tailOffset, StateHolder headOffset, long trackColor, StrokeStyle stroke, long arcColor) {
        this.$sweepPc = sweepPc;
        this.$trackBehindArc = trackBehindArc;
        this.$fraction = fraction;
        this.gapAngle = gapAngle;
        this.$tailOffset = tailOffset;
        this.headOffset = headOffset;
        this.$trackColor = trackColor;
        this.$stroke = stroke;
        this.$arcColor = arcColor;
    }

    @Override
    public final Object invoke(Object obj) {
        invoke((ArcDrawScope) obj);
        return UnitValue.INSTANCE;
    }

    public final void invoke(ArcDrawScope drawScope) {
        long trackColor = this.$trackColor;
        StrokeStyle stroke = this.$stroke;
        long arcColor = this.$arcColor;
        ArcDrawScope drawSweeps = drawScope;
        // Example: a sweepPc value of 0.25 gives a 90-degree progress arc.
        float frac = ((Number) this.$sweepPc.getValue()).floatValue() * 360.0f;
        // The progress arc starts at 0 degrees before rotation. trackSweep below turns a length
        // into degrees by dividing it by pi times toPx of the width and multiplying by 360, adding
        // gapAngle to the length only when trackBehindArc is nonzero and the height is not greater
        // than the width; length 10 over a width of 100 gives about 11.5 degrees.
        float gapPc = 0.0f;
        // The packed size holds the width in its high 32 bits and the height in its low 32 bits.
        float trackSweep = (this.$trackBehindArc != 0
                && !(Float.intBitsToFloat((int) (drawSweeps.size() & 0xffffffffL)) > Float.intBitsToFloat((int) (drawSweeps.size() >> 32)))
                ? this.$fraction + this.gapAngle : this.$fraction)
                / (float) (drawSweeps.toPx(Float.intBitsToFloat((int) (drawSweeps.size() >> 32))) * 3.141592653589793) * 360.0f;
        // Tail and head offsets together rotate both arcs about the centre.
        float offset = ((Number) this.$tailOffset.getValue()).floatValue() + ((Number) this.headOffset.getValue()).floatValue();
        long center = drawScope.center();
        DrawContextState drawContext = drawScope.drawContext();
        long previousSize = drawContext.size();
        // The canvas is saved before rotating, and the finally block passes the saved size to
        // BitUtils.restore even when drawing throws.
        drawContext.canvas().save();
        try {
            ((TransformHandle) drawContext.transform).rotate(offset, center);
            // Each gap is frac or trackSweep, whichever is smaller: with frac 90 and trackSweep 10
            // the track starts at 100 and spans 250 degrees, and at frac 5 both gaps shrink to 5,
            // so the track starts at 10 and spans 345.
            float gapPc2 = Math.min(frac, trackSweep);
            float trackStart = frac + gapPc2;
            float trackPc = gapPc2 * 2.0f;
            ArcRenderer.drawArc(drawSweeps, trackStart, (360.0f - frac) - trackPc, trackColor, stroke);
            ArcRenderer.drawArc(drawSweeps, gapPc, frac, arcColor, stroke);
        } finally {
            BitUtils.restore(drawContext, previousSize);
        }
    }
}
