/*
 * Back-gesture callback whose behaviour depends on tag: tag 0 runs the payload as an optional
 * Action0 and does nothing when it is null, while any other tag casts the payload to
 * BackDispatcher and calls dispatchBack.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallback implements OnBackInvokedCallback {
    public final Object payload;
    public final int tag;

    public BackCallback(int tag, Object payload) {
        this.tag = tag;
        this.payload = payload;
    }

    public final void onBackInvoked() {
        int tag = this.tag;
        Object payload = this.payload;
        switch (tag) {
            case 0:
                Action0 action0 = (Action0) payload;
                if (action0 != null) {
                    action0.invoke();
                    return;
                }
                return;
            default:
                ((BackDispatcher) payload).dispatchBack();
                return;
        }
    }
}
