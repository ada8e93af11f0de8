/*
 * Mutable holder of paired start and end values: a boolean, a visibility int and a parent
 * ViewGroup for each side.
 */
package unnamed;

import android.view.ViewGroup;

public final class TransitionHolder {
    public boolean hasEnd;
    public boolean hasStart;
    public int endVisibility;
    public int startVisibility;
    public ViewGroup endParent;
    public ViewGroup startParent;
}
