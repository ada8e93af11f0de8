/*
 * Mutable holder that groups a view, its window id, animator, listener, name and transition values
 * for one transition.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

public final class ViewTransitionInfo {
    public Animator animator;
    public yv2 listener;
    public String name;
    public ViewValues transition;
    public View view;
    public WindowId windowId;
}
