/*
 * Cancel listener that reports cancellation to its DialogHost using the host's own dialog, not the
 * passed interface, and does nothing while the host holds no dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogCancelForwarder implements DialogInterface.OnCancelListener {

    public final DialogHost host;

    public DialogCancelForwarder(DialogHost host) {
        this.host = host;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        Dialog dialog = this.host.dialog;
        if (dialog != null) {
            this.host.onCancel(dialog);
        }
    }
}
