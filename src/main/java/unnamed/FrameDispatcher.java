/*
 * Runs queued frame callbacks for a bc scheduler and acts as both a Choreographer frame callback
 * and a Runnable. doFrame swaps lists m and n under lock k and runs the taken list outside the
 * lock, so callbacks queued during the run land in the other list. run removes this frame callback
 * and clears p when m is empty.
 */
package unnamed;

import android.view.Choreographer;

import java.util.ArrayList;

public final class FrameDispatcher implements Choreographer.FrameCallback, Runnable {

    public final bc scheduler;

    public FrameDispatcher(bc scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        this.scheduler.j.removeCallbacks(this);
        this.scheduler.x();
        bc frameScheduler = this.scheduler;
        ArrayList callbacks;
        synchronized (frameScheduler.k) {
            // When p is already false nothing is pending, so the method returns before any swap.
            if (!frameScheduler.p) {
                return;
            }
            frameScheduler.p = false;
            callbacks = frameScheduler.m;
            frameScheduler.m = frameScheduler.n;
            frameScheduler.n = callbacks;
        }
        int size = callbacks.size();
        for (int i = 0; i < size; i++) {
            ((Choreographer.FrameCallback) callbacks.get(i)).doFrame(frameTimeNanos);
        }
        // Clearing the list after the loop leaves it empty for when a later swap brings it back as
        // m.
        callbacks.clear();
    }

    @Override
    public final void run() {
        this.scheduler.x();
        bc frameScheduler = this.scheduler;
        synchronized (frameScheduler.k) {
            if (frameScheduler.m.isEmpty()) {
                frameScheduler.i.removeFrameCallback(this);
                frameScheduler.p = false;
            }
        }
    }
}
