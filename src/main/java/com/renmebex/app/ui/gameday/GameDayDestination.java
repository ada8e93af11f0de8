package com.renmebex.app.ui.gameday;

/**
 * A destination of the Game Day screen, with its label and whether it is
 * implemented.
 */
public enum GameDayDestination {
    /**
     * Every destination is currently declared with isImplemented true. getEntries is built from
     * values(), so it lists destinations in this declaration order.
     */
    HOME("Home", true),
    OFFENSE_PLAYBOOK("Offense Playbook", true),
    OFFENSIVE_ANALYTICS("Offensive Analytics", true),
    DEFENSE_PLAYBOOK("Defense Playbook", true),
    DEFENSE_ANALYTICS("Defense Analytics", true),
    WHITE_BOARD("White Board", true);

    private final String label;
    private final boolean isImplemented;

    GameDayDestination(String label, boolean isImplemented) {
        this.label = label;
        this.isImplemented = isImplemented;
    }

    public final String getLabel() {
        return label;
    }

    public final boolean isImplemented() {
        return isImplemented;
    }
}
