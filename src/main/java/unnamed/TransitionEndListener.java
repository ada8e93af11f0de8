/*
 * Animator listener that, once an animation ends, tells the scene root the view's transition is
 * over, clears the overlay target when the view was shown as an overlay, and then signals the
 * callback.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class TransitionEndListener extends AnimatorListenerAdapter {
    public final TransitionCallback callback;
    public final boolean isOverlay;
    public final ViewGroup sceneRoot;
    public final TransitionHolder transition;
    public final View view;

    public TransitionEndListener(ViewGroup viewGroup, View view, boolean z, TransitionHolder transitionHolder, TransitionCallback transitionCallback) {
        this.sceneRoot = viewGroup;
        this.view = view;
        this.isOverlay = z;
        this.transition = transitionHolder;
        this.callback = transitionCallback;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.sceneRoot.endViewTransition(view);
        if (isOverlay) {
            Hashes.clearOverlayTarget(view, transition.target);
        }
        // Runs last in both cases, after the view and overlay cleanup.
        callback.complete();
    }
}
