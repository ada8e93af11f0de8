/*
 * Adapts a one-argument callback in two ways chosen by kind: kind 0 wraps each request in a
 * Registration with a fresh id, and other kinds divide a number by 1,000,000 before forwarding it.
 */
package unnamed;

public final class InvokerAdapter implements ActionCallback2 {
    public final int kind;
    public final ActionCallback2 target;

    public InvokerAdapter(ActionCallback2 actionCallback2, int i) {
        this.kind = i;
        this.target = actionCallback2;
    }

    @Override // unnamed.ActionCallback2
    public final Object invoke(Object obj) {
        int i = this.kind;
        ActionCallback2 actionCallback2 = this.target;
        switch (i) {
            case 0:
                Request request = (Request) obj;
                long id;
                // The id is read and incremented under IdCounter.lock, so calls here take and
                // advance it as one step.
                synchronized (IdCounter.lock) {
                    id = IdCounter.nextId++;
                }
                return new Registration(id, request, actionCallback2);
            default:
                // Long division truncates, so 2,500,000 becomes 2.
                return actionCallback2.invoke(Long.valueOf(((Number) obj).longValue() / 1000000));
        }
    }
}
