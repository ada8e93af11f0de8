/*
 * Builds one shared AnimatorConfig when the class loads; its value is set only when
 * ViewModelSource.isEnabled() is true.
 */
package unnamed;

public final class ViewDefaults {
    public static final AnimatorConfig defaultAnimator;

    static {
        AnimatorConfig animator = new AnimatorConfig(5, false);
        // When the check is false, value stays null and createValue is not called.
        animator.value = ViewModelSource.isEnabled() ? animator.createValue() : null;
        defaultAnimator = animator;
    }
}
