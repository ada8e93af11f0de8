package com.renmebex.app.domain.stats

/** The groups a stat reports under. */
enum class StatGroup(val label: String) {
    /**
     * Each label is the display text for its group.
     */
    TEAM("Team"),
    OFFENSE("Offense"),
    RUN("Running game"),
    PASS("Passing game"),
    DEFENSE("Defense"),
    SITUATION("Situation")
}
