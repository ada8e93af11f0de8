/*
 * Fills the ordinal table once, during class initialisation. Roles that are not listed keep 0, and
 * the listed ones get 1 to 5 in the order shown.
 */
package unnamed;

import com.renmebex.app.domain.model.PlayerRole;

/**
 * Maps {@link PlayerRole} ordinals to the case labels used when switching on a role.
 */
public abstract class PlayerRoleSwitchMap {
    public static final int[] $SwitchMap$com$renmebex$app$domain$model$PlayerRole;

    static {
        int[] ordinals = new int[PlayerRole.values().length];
        try {
            ordinals[PlayerRole.LINE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PlayerRole.BACKFIELD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PlayerRole.RECEIVER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PlayerRole.QUARTERBACK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PlayerRole.DEFENDER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$renmebex$app$domain$model$PlayerRole = ordinals;
    }
}
