/*
 * Runs one of two completion steps for a sliding panel, chosen by the mode code. Mode 0 finishes a
 * hide: it resets translations, hides the container and ends its transition, delivers any deferred
 * callback and asks the overlay to reapply insets. Any other mode only clears the current
 * animation and requests a new layout.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class SlideHideEndAction extends GameDayUtil {
    public final int mode;
    public final SlidingPanel host;

    public SlideHideEndAction(final SlidingPanel host, final int mode) {
        super();
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default: {
                this.host.currentAnimation = null;
                this.host.containerView.requestLayout();
                return;
            }
            case 0: {
                final SlidingPanel host = this.host;
                // Translations are reset only when content animation is on and a content view
                // exists; otherwise the container keeps its offset.
                if (host.animateContent) {
                    final View contentView = host.contentView;
                    if (contentView != null) {
                        contentView.setTranslationY(0.0f);
                        host.containerView.setTranslationY(0.0f);
                    }
                }
                // The value 8 is View.GONE, so the hidden container takes no layout space.
                host.containerView.setVisibility(8);
                host.containerView.setTransitioning(false);
                host.currentAnimation = null;
                final CacheEntry callback = host.deferredCallback;
                if (callback != null) {
                    callback.finish(host.deferredMode);
                    // Clearing the deferred mode and callback after finish keeps a later run from
                    // delivering them a second time.
                    host.deferredMode = null;
                    host.deferredCallback = null;
                }
                final View overlay = host.overlayView;
                if (overlay != null) {
                    // reading the map makes sure ViewHelpers is initialised before insets are requested
                    final WeakHashMap views = ViewHelpers.views;
                    overlay.requestApplyInsets();
                }
            }
        }
    }
}
