/*
 * Holds a shared DebugStringBuilder; class loading also constructs Colors.
 */
package unnamed;

public abstract class DefaultsHolder {
    public static final DebugStringBuilder helper = new DebugStringBuilder(12);

    static {
        new Colors();
    }
}
