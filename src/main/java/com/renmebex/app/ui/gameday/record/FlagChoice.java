package com.renmebex.app.ui.gameday.record;

/**
 * Which side a flag was on.
 */
enum FlagChoice {
    /**
     * FlagRecordScreen offers only ON_US and ON_THEM and never lists NONE.
     */
    NONE("None"),
    ON_US("Us"),
    ON_THEM("Them");

    private final String label;

    FlagChoice(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }
}
