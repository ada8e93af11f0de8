/*
 * Places an ex1 on a dx1 scope. Kind 0 and the default branch place it at left, top; kind 1
 * centres it, reading left and top as the available width and height.
 */
package unnamed;

public final class PositionedDrawAction implements tn0 {
    public final int kind;
    public final int left;
    public final ex1 bitmap;
    public final int top;

    public PositionedDrawAction(int i, int i2, ex1 placeable) {
        // This constructor always selects kind 1, the centring branch.
        this.kind = 1;
        this.left = i;
        this.bitmap = placeable;
        this.top = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                dx1 scope = (dx1) obj;
                dx1.g(scope, this.bitmap, this.left, this.top);
                return cy2.a;
            case 1:
                // Example: a width of 100 and a placeable with d = 40 give (100 - 40) / 2 = 30 for
                // x. A placeable wider than the space gives a negative offset.
                dx1 scope2 = (dx1) obj;
                // Center the placeable within the given width and height
                dx1.g(scope2, this.bitmap, g63.J(((float) (this.left - this.bitmap.d)) / 2.0f), g63.J(((float) (this.top - this.bitmap.e)) / 2.0f));
                return cy2.a;
            default:
                dx1 scope3 = (dx1) obj;
                dx1.g(scope3, this.bitmap, this.left, this.top);
                return cy2.a;
        }
    }

    public PositionedDrawAction(ex1 placeable, int i, int i2, int i3) {
        this.kind = i3;
        this.bitmap = placeable;
        this.left = i;
        this.top = i2;
    }
}
