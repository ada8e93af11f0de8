/*
 * Coordinate conversion contract over positions packed into longs. It maps positions between this
 * object, other p41 instances, the window and local space, and it fills or applies float matrices.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;

public interface p41 {

    void C(float[] matrix);

    long D(p41 sourceCoordinates, long relativeToSource);

    void F(p41 sourceCoordinates, float[] matrix);

    Rect I(p41 sourceCoordinates, boolean clipBounds);

    long K();

    long M(long relativeToWindow);

    boolean Y();

    long b(long relativeToLocal);

    long g(long relativeToLocal);

    long i(long relativeToWindow);

    p41 k();

    long s(p41 sourceCoordinates, long relativeToSource);

    long v(long relativeToLocal);
}
