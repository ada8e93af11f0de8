/*
 * Runs one of two steps on a shared PopupState, chosen by mode. Mode 0 applies pending flag work
 * and then resets transitioning and pendingFlags. Any other mode shows the popup window against
 * the anchor view and cancels any earlier animation. It then fades the anchor from alpha 0 to 1,
 * or sets it opaque and visible at once when animation is off or the content view is missing or
 * not laid out.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;

import java.util.WeakHashMap;

public final class PopupRevealTask implements Runnable
{
    public final int               mode;
    public final PopupState        owner;



    public PopupRevealTask(PopupState owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }


    @Override
    public final void run()
    {
        switch (mode)
        {
            case 0:  // apply the pending flag updates, then clear them
                PopupState ow = owner;
                if ((ow.pendingFlags & 1) != 0)
                {
                    // Both bits are tested before pendingFlags is cleared, so both applyFlags
                    // calls can run in one pass. The second test reads the live field, so a change
                    // made by applyFlags(0) is seen there.
                    ow.applyFlags(0);
                }
                if ((ow.pendingFlags & 0x1000) != 0)
                {
                    ow.applyFlags(108);
                }
                ow.transitioning = false;
                ow.pendingFlags = 0;
                return;


            default:  // show the popup, fading the anchor in when it can animate
                ow = owner;
                ow.popupWindow.showAtLocation(ow.anchorView, Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
                ViewAnimation prev = ow.animator;
                if (prev != null)
                {
                    prev.cancel();
                }
                if (ow.shouldAnimate)
                {
                    View v = ow.contentView;
                    if (v != null)
                    {
                        WeakHashMap tracked = ViewHelpers.weakViews;
                        if (v.isLaidOut())
                        {
                            // Alpha drops to 0 first so the fade starts from invisible. The new
                            // animator is stored so a later run can cancel it, and a FadeListener
                            // built with this task is attached; this path does not call
                            // setVisibility.
                            ow.anchorView.setAlpha(0f);
                            ViewAnimation animation = ViewHelpers.animate(ow.anchorView);
                            animation.alpha(1f);
                            ow.animator = animation;
                            animation.setListener(new FadeListener(0, this));
                            return;
                        }
                    }
                }
                ow.anchorView.setAlpha(1f);
                ow.anchorView.setVisibility(View.VISIBLE);
        }
    }
}
