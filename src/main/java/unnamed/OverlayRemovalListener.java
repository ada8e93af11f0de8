/*
 * Keeps a view in a scene root's overlay while an animation or transition runs, and removes it
 * afterwards. While the overlay is shown, the start view is tagged with the overlay view. Pausing
 * removes the overlay, and resuming puts it back if the view was detached; if the view has some
 * other parent, the transition callbacks are cancelled instead. overlayAdded ensures a transition
 * end removes the overlay only if it has not already been removed.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.renmebex.app.R;

public final class OverlayRemovalListener extends AnimatorListenerAdapter implements TransitionListener {
    public final TransitionCallbacks transitionCallbacks;
    public final ViewGroup sceneRoot;
    public final View overlayView;
    public final View startView;
    /**
     * Starts as true because the overlay is assumed to be attached when the listener is created.
     * hideOverlay and a reversed start update it.
     */
    public boolean overlayAdded = true;

    public OverlayRemovalListener(TransitionCallbacks transitionCallbacks, ViewGroup viewGroup, View view, View view2) {
        this.transitionCallbacks = transitionCallbacks;
        this.sceneRoot = viewGroup;
        this.overlayView = view;
        this.startView = view2;
    }

    /**
     * Clears the start view's tag, detaches the overlay and records that it is gone.
     */
    public final void hideOverlay() {
        this.startView.setTag(R.id.save_overlay_view, null);
        this.sceneRoot.getOverlay().remove(this.overlayView);
        this.overlayAdded = false;
    }

    @Override
    public final void onAnimationEnd(Animator animation, boolean z) {
        // z is the animation's reverse flag. Only a forward end hides the overlay, while a
        // reversed end keeps it.
        if (!z) {
            hideOverlay();
        }
    }

    @Override
    public final void onAnimationPause(Animator animation) {
        this.sceneRoot.getOverlay().remove(this.overlayView);
    }

    @Override
    public final void onAnimationResume(Animator animation) {
        View view = this.overlayView;
        // A null parent means the view was removed, for example by a pause, so it is re-added. A
        // non-null parent means the view belongs elsewhere, and the transition is cancelled.
        if (view.getParent() == null) {
            ViewCompat.addOverlay(this.sceneRoot, view);
        } else {
            this.transitionCallbacks.cancel();
        }
    }

    @Override
    public final void onAnimationStart(Animator animation, boolean z) {
        // A reversed start re-attaches and re-tags the overlay that an earlier forward end
        // removed.
        if (z) {
            this.startView.setTag(R.id.save_overlay_view, this.overlayView);
            ViewCompat.addOverlay(this.sceneRoot, this.overlayView);
            this.overlayAdded = true;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        hideOverlay();
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        // Skips the removal if an animation end already hid the overlay.
        if (this.overlayAdded) {
            hideOverlay();
        }
    }

    @Override
    public final void onTransitionPause() {
    }

    @Override
    public final void onTransitionResume() {
    }

    @Override
    public final void addListenerTo(Transition transition) {
        transition.addListener(this);
    }
}
