/*
 * Pointer input handler that runs a GestureLoop over the pointer scope, the shared gestureState
 * and the onGesture callback through ColorUtils.w.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerGestureHandler implements PointerInputEventHandler {

    public final Scheduler gestureState;

    public final Handler2 onGesture;

    public PointerGestureHandler(Scheduler gestureState, Handler2 onGesture) {
        this.gestureState = gestureState;
        this.onGesture = onGesture;
    }

    @Override
    public final Object invoke(PointerScope pointerScope, Continuation continuation) {
        Object result = ColorUtils.w(new GestureLoop(pointerScope, this.gestureState, this.onGesture, null, 0), continuation);
        // A suspended result is passed through as COROUTINE_SUSPENDED; any other result is
        // reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.a;
    }
}
