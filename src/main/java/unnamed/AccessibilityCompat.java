package unnamed;

import android.view.View;

/**
 * Reads the current accessibility delegate off a [View].
 */
public abstract class AccessibilityCompat {
   /**
    * Nothing is cached, so each call returns whatever delegate is set on the view at that moment.
    */
   public static View.AccessibilityDelegate get(View view) {
      return view.getAccessibilityDelegate();
   }
}
