/*
 * Walks a view tree depth first, parent before children, delivering insets animation prepare,
 * start, progress and end events to the WindowInsetsCallback stored in each view's tag. A callback
 * whose mode is 0 stops the walk below its view. For end events this stop is carried down as a
 * flag instead of a return, so lastInsets is still recorded on deeper callbacks. For progress,
 * each callback may replace the insets that its descendants receive. The shared interpolators and
 * filter are built once when the class loads.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import com.renmebex.app.R;

import java.util.List;

/**
 * Dispatches insets animation events to the views of a hierarchy that carry a
 * {@link WindowInsetsCallback} in their insets animation callback tag.
 */
public final class WindowInsetsDispatcher extends s33 {

    /**
     * Control points (0, 1.1) and (0, 1) make the curve rise above 1 before it settles at 1.
     */
    public static final PathInterpolator overshootInterpolator;
    public static final CallbackFilter callbackFilter;
    public static final DecelerateInterpolator decelerateInterpolator;
    public static final AccelerateInterpolator accelerateInterpolator;

    /**
     * Views without a callback are passed through. A callback in mode 0 handles prepare itself,
     * and its children are not visited.
     */
    public static void dispatchPrepare(InsetsAnimationInfo animationInfo, View v) {
        WindowInsetsCallback callback;
        if ((callback = getCallback(v)) != null) {
            callback.handlePrepare(animationInfo);
            if (callback.mode == 0) {
                return;
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) v;
            for (int i = 0; i < parent.getChildCount(); i++) {
                dispatchPrepare(animationInfo, parent.getChildAt(i));
            }
        }
    }

    public static void dispatchApplyInsets(
            View v, InsetsAnimationInfo animationInfo, o43 insets, boolean stopped) {
        WindowInsetsCallback cb;
        if ((cb = getCallback(v)) != null) {
            // Set on every callback reached, even after an ancestor stopped the event, because
            // stopping only suppresses handleEnd.
            cb.lastInsets = insets;
            if (!stopped) {
                cb.handleEnd(animationInfo);
                // A callback in mode 0 keeps the end event from reaching its children.
                stopped = cb.mode == 0;
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) v;
            for (int i = 0; i < parent.getChildCount(); i++) {
                dispatchApplyInsets(parent.getChildAt(i), animationInfo, insets, stopped);
            }
        }
    }

    /**
     * Forwards the given insets and running animations to the callbacks, if any.
     */
    public static void dispatchProgress(
            View v,
            o43 insets,
            List runningAnimations) {
        WindowInsetsCallback cb;
        if ((cb = getCallback(v)) != null) {
            // Children receive the value this callback returns rather than the insets it was
            // given, so a change made at one level reaches every descendant.
            insets = cb.handleProgress(insets, runningAnimations);
            if (cb.mode == 0) {
                return;
            }
        }

        if (v instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) v;
            for (int i = 0; i < parent.getChildCount(); i++) {
                dispatchProgress(parent.getChildAt(i), insets, runningAnimations);
            }
        }
    }

    /**
     * The cut-off rule is the same as for prepare: a mode 0 callback receives the start and its
     * subtree is skipped.
     */
    public static void dispatchStart(View v, InsetsAnimationInfo animationInfo, zl1 bounds) {
        WindowInsetsCallback callback;
        if ((callback = getCallback(v)) != null) {
            callback.handleStart(animationInfo, bounds);
            if (callback.mode == 0) {
                return;
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) v;
            for (int i = 0; i < parent.getChildCount(); i++) {
                dispatchStart(parent.getChildAt(i), animationInfo, bounds);
            }
        }
    }

    /**
     * Only a WindowInsetsTag under the animation callback tag id yields a callback. Any other tag,
     * or none, gives null, which every dispatch method treats as pass-through.
     */
    public static WindowInsetsCallback getCallback(View v) {
        Object tag;
        if ((tag = v.getTag(R.id.tag_window_insets_animation_callback))
                instanceof WindowInsetsTag) {
            return ((WindowInsetsTag) tag).callback;
        } else {
            return null;
        }
    }

    static {
        overshootInterpolator = new PathInterpolator(0f, 1.1f, 0f, 1f);
        callbackFilter = new CallbackFilter();
        // A factor of 1.5 makes both curves steeper than the default factor of 1.
        decelerateInterpolator = new DecelerateInterpolator(1.5f);
        accelerateInterpolator = new AccelerateInterpolator(1.5f);
    }

    /**
     * The type mask, interpolator and duration go unchanged to s33.
     */
    public WindowInsetsDispatcher(int typeMask, Interpolator interpolator, long durationMillis) {
        super(typeMask, interpolator, durationMillis);
    }
}
