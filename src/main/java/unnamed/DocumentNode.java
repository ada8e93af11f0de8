/*
 * Extends ComposeDelegate with a single mutable root reference field.
 */
package unnamed;

public final class DocumentNode extends ComposeDelegate {
    public NodeRef root;
}
