/*
 * Forwards a session to its owner's callback once a permission result arrives as granted.
 */
package unnamed;

public final class PermissionResultCallback {
    public final Session request;
    public final PendingPermissionRequest this$0;

    public PermissionResultCallback(PendingPermissionRequest owner, Session session) {
        this.this$0 = owner;
        this.request = session;
    }

    public final void onPermissionResult(boolean granted) {
        PendingPermissionRequest owner = this.this$0;
        Session session = this.request;
        Logging.log(4, UsbDeviceMonitor.logger, "permission result {}", granted);
        if (granted) {
            synchronized (owner.monitor) {
                // Checked under the monitor lock: if another request has replaced this owner as
                // pending, the session is dropped; a denial is only logged.
                if (owner.monitor.pendingRequest == owner) {
                    owner.callback.invoke(session);
                }
            }
        }
    }
}
