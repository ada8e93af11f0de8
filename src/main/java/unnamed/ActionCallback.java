/*
 * Hides its DialogHost by calling setShowing(false) and returns the shared VoidResult. The kind
 * value is stored but every value takes the same path, so it never changes the outcome.
 */
package unnamed;

public final class ActionCallback implements Thunk {

    public final int kind;
    public final DialogHost host;

    public ActionCallback(DialogHost host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override // unnamed.Thunk
    public final Object invoke() {
        VoidResult result = VoidResult.INSTANCE;
        DialogHost host = this.host;
        switch (kind) {
            case 0: {
                HostRegistry registry = DialogHost.registry;
                host.setShowing(false);
                return result;
            }
            default: {
                HostRegistry registry = DialogHost.registry;
                host.setShowing(false);
                return result;
            }
        }
    }
}
