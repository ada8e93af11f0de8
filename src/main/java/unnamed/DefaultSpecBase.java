/*
 * Abstract base that passes null to AbstractSpec and shares one SpecFactory built with 2.
 */
package unnamed;

public abstract class DefaultSpecBase extends AbstractSpec {
    public static final SpecFactory defaultSpec = new SpecFactory(2);

    protected DefaultSpecBase() {
        super(null);
    }
}
