/*
 * Success listener that hands the received object, together with the stored callback, to one of
 * five static handlers chosen by kind. Kind 0 goes to CredentialProviderPlayServicesImpl. Kinds 1
 * to 3, and any other value, go to HiddenActivity.
 */
package unnamed;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.HiddenActivity;

public final class ResultDispatcher implements sp1 {

    /**
     * Set at construction. Values above 3 and all negative values reach the default handler.
     */
    public final int kind;
    public final ActionCallback2 callback;

    public ResultDispatcher(ActionCallback2 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = this.kind;
        ActionCallback2 function1 = this.callback;
        switch (i) {
            case 0:
                CredentialProviderPlayServicesImpl.$r8$lambda$KkkjfkO_ppPgKkxx_IfBnKmqAeg(function1, obj);
                break;
            case 1:
                HiddenActivity.$r8$lambda$bAsCQGcUULbIQqCqmx80zDQYFhE(function1, obj);
                break;
            case 2:
                HiddenActivity.$r8$lambda$8029HvfIkyuQLdhX5BYT4HccZOc(function1, obj);
                break;
            case 3:
                HiddenActivity.$r8$lambda$XnByCOhdw6M3NUVrPdK9IYFdcaQ(function1, obj);
                break;
            default:
                HiddenActivity.$r8$lambda$xk6z1pBgwfylIivjcQlijI8e3RM(function1, obj);
                break;
        }
    }
}
