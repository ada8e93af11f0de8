/*
 * Class initialization sets value to 0 and calls Bootstrap.instance.initialize().
 */
package unnamed;

public abstract class DefaultsHolder2 {
    public static final int value;

    static {
        value = 0;
        Bootstrap.instance.initialize();
    }
}
