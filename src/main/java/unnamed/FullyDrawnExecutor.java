/*
 * Defers a runnable until the activity's decor view next draws. execute stores the runnable and
 * triggers a redraw, onDraw runs and clears it, and run removes this object as a draw listener.
 * The listenerAdded flag is shared state: addDrawListener sets it before registering, and onDraw
 * clears it just before posting this object to the decor view for removal. A draw with nothing
 * pending checks the ten-second deadline instead.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Runs a pending runnable on the next draw of the activity's decor view. The draw listener is
 * removed once the reporter has reported, or once ten seconds have passed with nothing pending.
 */
public final class FullyDrawnExecutor implements ReportExecutor, ViewTreeObserver.OnDrawListener, Runnable {
    public final HostActivity activity;
    /**
     * Uptime plus 10000 ms, fixed at construction; for an executor built at uptime 2000, a draw
     * after 12000 with nothing pending retires the listener.
     */
    public final long deadlineMillis;

    /**
     * True while this object is registered as a draw listener, which keeps registration to a
     * single one.
     */
    public boolean listenerAdded;
    public Runnable pendingRunnable;

    public FullyDrawnExecutor(HostActivity activity) {
        this.activity = activity;
        this.deadlineMillis = SystemClock.uptimeMillis() + 10000L;
    }

    public final void addDrawListener(final View view) {
        if (this.listenerAdded) {
            return;
        }
        this.listenerAdded = true;
        view.getViewTreeObserver().addOnDrawListener((ViewTreeObserver.OnDrawListener)this);
    }

    @Override
    public void execute(Runnable runnable) {
        // A later call replaces a runnable that has not yet run.
        this.pendingRunnable = runnable;
        final View decorView = this.activity.getWindow().getDecorView();
        // getClass forces a NullPointerException here if the window returns no decor view.
        decorView.getClass();
        if (this.listenerAdded) {
            // invalidate is called directly only on the main looper's thread; any other thread
            // uses postInvalidate.
            if (ObjectChecks.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                decorView.invalidate();
                return;
            }
            decorView.postInvalidate();
            return;
        } else {
            // With no listener registered, this posts an ActionRunnable built from this executor
            // to the next animation frame instead of requesting a redraw.
            decorView.postOnAnimation((Runnable)new ActionRunnable(5, this));
        }
    }

    @Override
    public void onDraw() {
        Runnable runnable = this.pendingRunnable;
        if (runnable != null) {
            runnable.run();
            // Cleared after running so that the next draw does not run the same runnable again.
            this.pendingRunnable = null;
            DrawnReporter fullyDrawnReporter = this.activity.getFullyDrawnReporter();
            boolean reported;
            // The reported flag is read under the reporter's own lock.
            synchronized (fullyDrawnReporter.lock) {
                reported = fullyDrawnReporter.reported;
            }
            if (reported) {
                this.listenerAdded = false;
                // Removal is posted to run() later rather than done inside this draw callback.
                this.activity.getWindow().getDecorView().post((Runnable)this);
            }
        }
        else if (SystemClock.uptimeMillis() > this.deadlineMillis) {
            this.listenerAdded = false;
            this.activity.getWindow().getDecorView().post((Runnable)this);
        }
    }

    @Override
    public void run() {
        this.activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener((ViewTreeObserver.OnDrawListener)this);
    }
}
