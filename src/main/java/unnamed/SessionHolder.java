/*
 * Holds a dispatcher built from the given source that points back to this holder, a
 * SessionCallback tagged 0 that also points back to it, and a mutable listener that starts null.
 */
package unnamed;

public final class SessionHolder {
    public final SessionDispatcher dispatcher;
    public final SessionCallback eventHandler = new SessionCallback(0, this);
    public Callback0 listener;

    public SessionHolder(SessionSource source) {
        this.dispatcher = new SessionDispatcher(this, source);
    }
}
