package com.renmebex.app.ui.gamesetup;

/**
 * The steps of the New Game flow.
 */
public enum NewGameStep {
    /**
     * Kotlin's entries follow this declaration order.
     */
    SHEET,
    SIDE,
    SPOT,
    CODE;

}
