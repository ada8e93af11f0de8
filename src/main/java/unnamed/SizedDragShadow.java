/*
 * Drag shadow of a fixed size whose pixels come from a drawing callback. onDrawShadow points a
 * fresh DrawScope2's context at the platform canvas, the stored density, left-to-right layout and
 * the stored size. It then runs drawBlock between begin and end on the wrapped canvas and puts the
 * previous context values back.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

public final class SizedDragShadow extends View.DragShadowBuilder {
    public final Density density;
    public final ActionCallback2 drawBlock;
    /**
     * Two floats packed into one long: width in the high 32 bits, height in the low 32 bits.
     */
    public final long size;

    public SizedDragShadow(Density density, long size, ActionCallback2 drawBlock) {
        this.density = density;
        this.size = size;
        this.drawBlock = drawBlock;
    }

    @Override // android.view.View.DragShadowBuilder
    public final void onDrawShadow(android.graphics.Canvas canvas) {
        DrawScope2 drawScope = new DrawScope2();
        Canvas canvasBefore = CanvasProvider.canvas;
        WrappedCanvas wrappedCanvas = new WrappedCanvas();
        wrappedCanvas.canvas = canvas;
        DrawContext context = drawScope.context;
        DensityBase densityBefore = context.density;
        LayoutDirection layoutDirectionBefore = context.layoutDirection;
        DrawCanvas drawCanvasBefore = context.canvas;
        long sizeBefore = context.size;
        context.density = this.density;
        context.layoutDirection = LayoutDirection.Ltr;
        context.canvas = wrappedCanvas;
        context.size = this.size;
        wrappedCanvas.begin();
        this.drawBlock.invoke(drawScope);
        wrappedCanvas.end();
        context.density = densityBefore;
        context.layoutDirection = layoutDirectionBefore;
        context.canvas = drawCanvasBefore;
        context.size = sizeBefore;
    }

    @Override // android.view.View.DragShadowBuilder
    public final void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
        long size = this.size;
        float width = Float.intBitsToFloat((int) (size >> 32));
        Density density = this.density;
        // Each side is divided by the density's scale before roundToPx, e.g. width 300f at density
        // 3 gives roundToPx(100f); the touch point is the shadow's center, found by integer
        // division.
        outShadowSize.set(density.roundToPx(width / density.getDensity()), density.roundToPx(Float.intBitsToFloat((int) (size & 4294967295L)) / density.getDensity()));
        outShadowTouchPoint.set(outShadowSize.x / 2, outShadowSize.y / 2);
    }
}
