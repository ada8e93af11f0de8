/*
 * Produces an updated copy of a Playbook. The constructor picks the path: mode 0 archives a
 * formation and its active plays, and mode 1 archives a single play. invoke rebuilds the
 * formations and plays lists and copies only the matching entries. It returns oldPlaybook.copy
 * with the new lists and keeps every other field. Timestamps come from the editor's clock.
 */
package unnamed

import com.renmebex.app.domain.model.Playbook

class PlaybookUpdater private constructor(
    @JvmField val mode: Int,
    @JvmField val source: PlaybookEditor,
    @JvmField val targetId: String,
) : OneArgFunction {

    /** Archives the formation [targetId] and every active play that uses it. */
    constructor(source: PlaybookEditor, targetId: String) : this(0, source, targetId)

    /** Archives the play [targetId]. */
    constructor(targetId: String, source: PlaybookEditor) : this(1, source, targetId)

    override fun invoke(cache: Any?): Any {
        val oldPlaybook = cache as Playbook
        // The constructor is private, so mode is only ever 0 or 1; any value other than 0 takes
        // the single-play path.
        when (mode) {
            0 -> {
                // The clock is read once, so the formation and all of its archived plays share one
                // timestamp.
                val stampedAt = (source.clock.invoke() as Number).toLong()
                val updatedFormations =
                    oldPlaybook.formations.map { formation ->
                        if (formation.id == targetId) {
                            formation.copy(
                                isDeleted = true,
                                deletedAt = stampedAt,
                            )
                        } else {
                            formation
                        }
                    }
                val updatedPlays =
                    oldPlaybook.plays.map { play ->
                        if (play.formationId == targetId && !play.isArchived) {
                            play.copy(
                                isArchived = true,
                                archivedAt = stampedAt,
                            )
                        } else {
                            play
                        }
                    }
                return oldPlaybook.copy(
                    formations = updatedFormations,
                    plays = updatedPlays,
                )
            }
            else -> {
                // Unlike mode 0, this path does not check isArchived. A play that is already
                // archived is stamped again, and the clock is read once for each matching play.
                val updatedPlays =
                    oldPlaybook.plays.map { play ->
                        if (play.id == targetId) {
                            play.copy(
                                isArchived = true,
                                archivedAt = (source.clock.invoke() as Number).toLong(),
                            )
                        } else {
                            play
                        }
                    }
                return oldPlaybook.copy(
                    plays = updatedPlays,
                )
            }
        }
    }
}
