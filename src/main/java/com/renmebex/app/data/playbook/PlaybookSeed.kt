/*
 * Builds the fixed starter content from small helpers. It has four offensive and four defensive
 * formations, twelve offensive and six defensive plays, and five tags. Every play points at its
 * formation by id string, and each formation id used here appears in the formation lists.
 * starter() concatenates these lists into one aggregate, and every item, as well as the aggregate
 * itself, carries the same constant stamp.
 */
package com.renmebex.app.data.playbook

import com.renmebex.app.domain.model.Formation
import com.renmebex.app.domain.model.PlayCallCategory
import com.renmebex.app.domain.model.PlayDefinition
import com.renmebex.app.domain.model.PlayTag
import com.renmebex.app.domain.model.Playbook
import com.renmebex.app.domain.model.RunGap
import com.renmebex.app.domain.model.SideOfBall

/**
 * Starter playbook used when nothing has been stored yet. Pure data with
 * fixed ids.
 */
object PlaybookSeed {
    /**
     * Every seeded item and the seeded aggregate share this value, so an item whose updatedAt
     * differs from it has been saved or archived through the repository since seeding.
     */
    const val SEEDED_AT = 1_785_000_000_000L

    /**
     * sortOrder starts at 0 within each side rather than running across the whole formations list.
     * None of these is marked as a default.
     */
    val offensiveFormations: List<Formation> = listOf(
        formation("off-jumbo-left", "Jumbo Left", SideOfBall.OFFENSE, order = 0),
        formation("off-stack-right", "Stack Right", SideOfBall.OFFENSE, order = 1),
        formation("off-trips-right", "Trips Right", SideOfBall.OFFENSE, order = 2),
        formation("off-trips-left", "Trips Left", SideOfBall.OFFENSE, order = 3),
    )

    /**
     * def-4-3 is the only formation in the seed with isDefault set to true.
     */
    val defensiveFormations: List<Formation> = listOf(
        formation("def-4-3", "4-3", SideOfBall.DEFENSE, order = 0, isDefault = true),
        formation("def-4-4", "4-4", SideOfBall.DEFENSE, order = 1),
        formation("def-5-3", "5-3", SideOfBall.DEFENSE, order = 2),
        formation("def-6-2", "6-2", SideOfBall.DEFENSE, order = 3),
    )

    /**
     * sortOrder runs 0 to 11 across the run and pass helpers together. Each of the four offensive
     * formations is used by at least one play; off-trips-right carries five of them.
     */
    val offensivePlays: List<PlayDefinition> = listOf(
        run("power-right", "Power Right", "Power", RunGap.RIGHT_B, "off-trips-right", order = 0),
        run("power-left", "Power Left", "Power", RunGap.LEFT_B, "off-jumbo-left", order = 1),
        run("counter-right", "Counter Right", "Counter", RunGap.RIGHT_C, "off-trips-right", order = 2),
        run("counter-left", "Counter Left", "Counter", RunGap.LEFT_C, "off-trips-left", order = 3),
        run("inside-zone", "Inside Zone", "Zone", RunGap.LEFT_A, "off-stack-right", order = 4),
        run("outside-zone-right", "Outside Zone Right", "Zone", RunGap.RIGHT_D, "off-stack-right", order = 5),
        run("sweep-left", "Sweep Left", "Sweep", RunGap.LEFT_D, "off-trips-left", order = 6),
        run("dive", "Dive", "Dive", RunGap.RIGHT_A, "off-jumbo-left", order = 7),
        pass("slant", "Slant", "Quick Game", "off-trips-right", order = 8),
        pass("quick-out", "Quick Out", "Quick Game", "off-trips-left", order = 9),
        pass("play-action-deep", "Play Action Deep", "Play Action", "off-trips-right", order = 10),
        pass("bootleg", "Bootleg", "Play Action", "off-trips-right", order = 11),
    )

    /**
     * Ids carry a def- prefix and must not clash with offensive play ids, because both lists end
     * up in one plays list where upsert matches on id alone. Each defensive formation is
     * referenced, and two of them carry two plays each.
     */
    val defensivePlays: List<PlayDefinition> = listOf(
        defense("def-cover-2", "Cover 2", "Coverage", PlayCallCategory.PASS, "def-4-3", order = 0),
        defense("def-cover-3", "Cover 3", "Coverage", PlayCallCategory.PASS, "def-4-3", order = 1),
        defense("def-run-blitz", "Run Blitz", "Blitz", PlayCallCategory.BLITZ, "def-4-4", order = 2),
        defense("def-fire-zone", "Fire Zone", "Blitz", PlayCallCategory.BLITZ, "def-5-3", order = 3),
        defense("def-bear-front", "Bear Front", "Front", PlayCallCategory.RUN, "def-5-3", order = 4),
        defense("def-gap-stack", "Gap Stack", "Front", PlayCallCategory.RUN, "def-6-2", order = 5),
    )

    /**
     * "Short Yardage" and "Red Zone" each appear twice and are told apart only by side and id.
     * sortOrder restarts at 0 for the defensive tags.
     */
    val tags: List<PlayTag> = listOf(
        tag("tag-off-short", "Short Yardage", SideOfBall.OFFENSE, order = 0),
        tag("tag-off-redzone", "Red Zone", SideOfBall.OFFENSE, order = 1),
        tag("tag-off-two-minute", "Two Minute", SideOfBall.OFFENSE, order = 2),
        tag("tag-def-short", "Short Yardage", SideOfBall.DEFENSE, order = 0),
        tag("tag-def-redzone", "Red Zone", SideOfBall.DEFENSE, order = 1),
    )

    /** The complete starter aggregate. */
    fun starter(): Playbook = Playbook(
        formations = offensiveFormations + defensiveFormations,
        plays = offensivePlays + defensivePlays,
        tags = tags,
        updatedAt = SEEDED_AT,
    )

    /**
     * isDefault defaults to false, so only a caller that passes it explicitly marks a formation as
     * the default.
     */
    private fun formation(
        id: String,
        name: String,
        side: SideOfBall,
        order: Int,
        isDefault: Boolean = false,
    ) = Formation(
        id = id,
        name = name,
        side = side,
        sortOrder = order,
        isDefault = isDefault,
        updatedAt = SEEDED_AT,
    )

    /**
     * This is the only helper that sets defaultGap. pass and defense leave it at the PlayDefinition
     * default.
     */
    private fun run(
        id: String,
        name: String,
        family: String,
        gap: RunGap,
        formationId: String,
        order: Int,
    ) = PlayDefinition(
        id = id,
        name = name,
        family = family,
        category = PlayCallCategory.RUN,
        side = SideOfBall.OFFENSE,
        defaultGap = gap,
        formationId = formationId,
        sortOrder = order,
        updatedAt = SEEDED_AT,
    )

    /**
     * Category and side are fixed here. No helper sets tagIds, so every seeded play starts with
     * PlayDefinition's default tag list.
     */
    private fun pass(
        id: String,
        name: String,
        family: String,
        formationId: String,
        order: Int,
    ) = PlayDefinition(
        id = id,
        name = name,
        family = family,
        category = PlayCallCategory.PASS,
        side = SideOfBall.OFFENSE,
        formationId = formationId,
        sortOrder = order,
        updatedAt = SEEDED_AT,
    )

    /**
     * This is the only play helper that takes category as a parameter, which lets defensive plays
     * be PASS, BLITZ or RUN while side stays DEFENSE.
     */
    private fun defense(
        id: String,
        name: String,
        family: String,
        category: PlayCallCategory,
        formationId: String,
        order: Int,
    ) = PlayDefinition(
        id = id,
        name = name,
        family = family,
        category = category,
        side = SideOfBall.DEFENSE,
        formationId = formationId,
        sortOrder = order,
        updatedAt = SEEDED_AT,
    )

    /**
     * isArchived is not set here, so seeded tags take PlayTag's default for it, the same as
     * formations and plays.
     */
    private fun tag(id: String, name: String, side: SideOfBall, order: Int) = PlayTag(
        id = id,
        name = name,
        side = side,
        sortOrder = order,
        updatedAt = SEEDED_AT,
    )
}
