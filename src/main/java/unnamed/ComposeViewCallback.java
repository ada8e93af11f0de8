/*
 * Adapts one owner view to three one-argument callbacks, with classId choosing the callback when
 * the object is built. The callbacks move focus in a given direction, run an action on the view's
 * looper thread, or build a ViewScopeHolder for a coroutine scope. invoke casts its argument to
 * the type its case expects, so the wrong argument type for the chosen id throws
 * ClassCastException.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class ComposeViewCallback extends LambdaBase implements ActionCallback2 {

    public final int classId;
    public final OwnerView view;

    public ComposeViewCallback(OwnerView ownerView, int i) {
        super(1);
        this.classId = i;
        this.view = ownerView;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                FocusDirectionHolder focusDirectionHolder = (FocusDirectionHolder) obj;
                ((FocusManager) this.view.getFocusOwner()).requestFocus(focusDirectionHolder.direction, false);
                return Unit.INSTANCE;
            case 1:
                Action0 action0 = (Action0) obj;
                this.view.getUncaughtExceptionHandler$ui();
                // With no handler, the check below compares null with Looper.myLooper(). The
                // action then runs inline only on a thread that has no looper; on any other thread
                // it runs nowhere.
                Handler handler = this.view.getHandler();
                // Runs inline on the view's looper thread, otherwise posts to the view's handler.
                if ((handler != null ? handler.getLooper() : null) == Looper.myLooper()) {
                    action0.invoke();
                } else {
                    Handler handler2 = this.view.getHandler();
                    if (handler2 != null) {
                        handler2.post(new PostAction(action0, 1));
                    }
                }
                return Unit.INSTANCE;
            default:
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                OwnerView ownerView = this.view;
                return new ViewScopeHolder(ownerView, ownerView.getTextInputService(), coroutineScope);
        }
    }
}
