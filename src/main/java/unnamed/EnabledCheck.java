/*
 * Single-method contract for asking whether something is enabled.
 */
package unnamed;

public interface EnabledCheck {
    boolean isEnabled();
}
