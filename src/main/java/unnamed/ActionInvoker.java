/*
 * Dispatches one of three actions on a BackDispatcherOwner, chosen by mode, and returns the unit
 * value in every case. Mode 0 hands the owner the parent of the incoming layout coordinates. Mode
 * 1 stores a new popup content size and then repositions. Any other mode runs an Action0 on the
 * owner's handler thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class ActionInvoker extends LambdaBase implements ActionCallback2 {
    public final int mode;
    public final BackDispatcherOwner target;

    public ActionInvoker(BackDispatcherOwner target, int mode) {
        super(1);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitValue unit = UnitValue.INSTANCE;
        BackDispatcherOwner backDispatcherOwner = this.target;
        switch (this.mode) {
            case 0:
                LayoutCoords parent = ((LayoutCoords) obj).parentLayoutCoordinates();
                backDispatcherOwner.setParentCoordinates(parent);
                return unit;
            case 1:
                PackedIntVector size = (PackedIntVector) obj;
                long packedSize = size.packed;
                backDispatcherOwner.setPopupContentSize_fhxjrPA(size);
                backDispatcherOwner.updatePosition();
                return unit;
            default:
                Action0 runnable = (Action0) obj;
                Handler handler = backDispatcherOwner.getHandler();
                // Runs the action inline when the current thread's looper is the handler's looper.
                // With no handler, this also holds on a thread without a looper, because both
                // sides are then null. Otherwise the action is posted, or dropped when there is no
                // handler.
                if ((handler != null ? handler.getLooper() : null) == Looper.myLooper()) {
                    runnable.invoke();
                } else {
                    Handler postHandler = backDispatcherOwner.getHandler();
                    if (postHandler != null) {
                        postHandler.post(new ActionRunnable(runnable, 3));
                    }
                }
                return unit;
        }
    }
}
