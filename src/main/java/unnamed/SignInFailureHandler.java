/*
 * Routes sign-in connection failures for one client key. notifyFailure posts a FailureDispatch
 * onto the owner's handler, and logSignInFailure looks the key up in the owner's client map, logs
 * the error through that session's sink and fails the session.
 */
package unnamed;

import java.util.Set;

public final class SignInFailureHandler implements FailureListener {
    public final ClientKeyType clientKey;
    public final CallbackSink callbacks;
    public final OwnerHost owner;
    public ApiClient currentApi = null;
    public Set scopes = null;
    public boolean signingIn = false;

    public SignInFailureHandler(OwnerHost ownerHost, CallbackSink lifecycleCallbacks, ClientKeyType clientKey) {
        this.owner = ownerHost;
        this.callbacks = lifecycleCallbacks;
        this.clientKey = clientKey;
    }

    public final void logSignInFailure(ConnectionError connectionError) {
        // A key with no session in owner.clients makes the whole call a no-op.
        ClientSession clientSession = (ClientSession) this.owner.clients.get(this.clientKey);
        if (clientSession != null) {
            TypeOps.requireNonNull(clientSession.config.options);
            CallbackSink clientCallbacks = clientSession.sink;
            clientCallbacks.log(new StringBuilder().append("onSignInFailed for ").append(clientCallbacks.getClass().getName()).append(" with ").append(String.valueOf(connectionError)).toString());
            clientSession.fail(connectionError, null);
        }
    }

    @Override
    public void notifyFailure(ConnectionError connectionError) {
        // Does no work itself; the error is handed to a FailureDispatch posted on owner.handler.
        owner.handler.post(new FailureDispatch(10, this, connectionError));
    }

}
