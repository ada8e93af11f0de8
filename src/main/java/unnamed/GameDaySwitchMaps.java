/*
 * Builds three lookup tables, one per enum, that turn a constant's ordinal into a case number
 * starting at 1. Each array is sized to its enum's values().length, so every ordinal is a valid
 * index, and ordinals not listed keep 0. The tables are filled once in the static initializer and
 * read through the public fields.
 */
package unnamed;

import com.renmebex.app.domain.model.SideOfBall;
import com.renmebex.app.domain.model.TeamRef;
import com.renmebex.app.ui.gameday.GameDayDestination;

public abstract class GameDaySwitchMaps {
    public static final int[] $SwitchMap$com$renmebex$app$ui$gameday$GameDayDestination;
    public static final int[] $SwitchMap$com$renmebex$app$domain$model$SideOfBall;
    public static final int[] $SwitchMap$com$renmebex$app$domain$model$TeamRef;

    static {
        int[] destinations = new int[GameDayDestination.values().length];
        // A NoSuchFieldError here only leaves that slot at 0, so a constant missing from the enum
        // at run time does not stop class initialization.
        try {
            destinations[GameDayDestination.DEFENSE_PLAYBOOK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            destinations[GameDayDestination.OFFENSE_PLAYBOOK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            destinations[GameDayDestination.OFFENSIVE_ANALYTICS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            destinations[GameDayDestination.DEFENSE_ANALYTICS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            destinations[GameDayDestination.WHITE_BOARD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            destinations[GameDayDestination.HOME.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$renmebex$app$ui$gameday$GameDayDestination = destinations;
        // The same scheme is used for sides: OFFENSE maps to 1 and DEFENSE to 2, whatever their
        // ordinals are.
        int[] sides = new int[SideOfBall.values().length];
        try {
            sides[SideOfBall.OFFENSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sides[SideOfBall.DEFENSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$renmebex$app$domain$model$SideOfBall = sides;
        int[] teams = new int[TeamRef.values().length];
        try {
            teams[TeamRef.OURS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            teams[TeamRef.OPPONENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$renmebex$app$domain$model$TeamRef = teams;
    }
}
