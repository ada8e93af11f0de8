package com.renmebex.app.ui.gameday;

/**
 * What happened to the play after the flag.
 *
 * Declined needs no follow-up data because the play stands — the user
 * enters the snap as usual. Accepted walks the ball off from where the
 * snap started; Manual lets the user say where the ball is.
 */
public enum PenaltyEnforcement {
    /**
     * The enforcement chooser in FlagRecordScreen takes getEntries as its options, so this
     * declaration order is the order of the choices.
     */
    ACCEPTED("Accept"),
    DECLINED("Decline"),
    MANUAL("Manual");

    private final String label;

    PenaltyEnforcement(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }
}
