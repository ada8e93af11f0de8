/*
 * Gives read access to a font scale, a frame time in nanoseconds and a surface icon.
 */
package unnamed;

public interface ScreenMetrics {
   float getFontScale();

   long getFrameNanos();

   LayoutIcon getSurface();
}
