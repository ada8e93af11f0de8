/*
 * Immutable pair of integer width and height, set once in the constructor.
 */
package unnamed;

public final class Size3 {
    public final int width;
    public final int height;

    public Size3(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
