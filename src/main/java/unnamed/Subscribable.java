/*
 * A NodeRef that also accepts listeners through registerListener.
 */
package unnamed;

public interface Subscribable extends NodeRef {
    void registerListener(Listener listener);
}
