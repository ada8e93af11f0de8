/*
 * Forwards one Scheduler call per instance: tag 0 calls start, every other tag calls onCancel, and
 * invoke always returns Unit.INSTANCE.
 */
package unnamed;

public final class CallbackAction implements Action0 {
    public final int tag;
    public final Scheduler callback;

    public CallbackAction(Scheduler scheduler, int tag) {
        this.tag = tag;
        this.callback = scheduler;
    }

    @Override
    public final Object invoke() {
        switch (this.tag) {
            case 0:
                this.callback.start();
                return Unit.INSTANCE;
            default:
                this.callback.onCancel();
                return Unit.INSTANCE;
        }
    }
}
