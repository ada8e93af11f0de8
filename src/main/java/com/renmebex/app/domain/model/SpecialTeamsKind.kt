package com.renmebex.app.domain.model

/** The kinds of special-teams plays. */
enum class SpecialTeamsKind(val label: String, val side: SideOfBall) {
    PUNT("Punt", SideOfBall.OFFENSE),
    FIELD_GOAL("Field goal", SideOfBall.OFFENSE),
    FAKE("Fake", SideOfBall.OFFENSE),
    /**
     * This is the only defensive kind, and the only one with needsResult false.
     */
    PUNT_RETURN("Punt return", SideOfBall.DEFENSE);

    /** Punt returns don't record a result. */
    val needsResult: Boolean get() = this != PUNT_RETURN

    /** Ours is snapped on our own drive; theirs belongs to no drive of ours. */
    val ownsDrive: Boolean get() = side == SideOfBall.OFFENSE

    /** Every kind here is called from a side's playbook. */
    val fromPlaybook: Boolean get() = true
}
