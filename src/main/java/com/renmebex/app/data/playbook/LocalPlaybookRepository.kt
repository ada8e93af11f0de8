/*
 * Seeds the in-memory playbook from the store once, at construction, and then changes it only
 * through mutate, which swaps in a whole new aggregate. Each public method supplies a pure
 * transform of the current snapshot. mutate stamps the aggregate, publishes it to the flow and
 * only then saves it, so observers can see a value before it is persisted. Archiving only sets
 * flags and never removes items, so ids stay resolvable.
 */
package com.renmebex.app.data.playbook

import com.renmebex.app.domain.model.Formation
import com.renmebex.app.domain.model.PlayDefinition
import com.renmebex.app.domain.model.PlayTag
import com.renmebex.app.domain.model.Playbook
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Local-first [PlaybookRepository]. The playbook lives in a [StateFlow] loaded
 * from [PlaybookStore], falling back to (and persisting) the seed when the store
 * is empty; every mutation rewrites the aggregate and persists it. Archiving
 * cascades so archived formations never leave callable plays behind.
 */
class LocalPlaybookRepository(
    private val store: PlaybookStore,
    private val now: () -> Long = { System.currentTimeMillis() },
    seed: () -> Playbook = { PlaybookSeed.starter() },
) : PlaybookRepository {

    // load runs synchronously in the constructor, and the seed is built and saved only when load
    // returns null. If load or save throws, construction fails.
    private val state = MutableStateFlow(store.load() ?: seed().also(store::save))

    override val playbook: StateFlow<Playbook> = state.asStateFlow()

    override fun saveFormation(formation: Formation) {
        mutate { current ->
            current.copy(
                formations = current.formations.upsert(formation.copy(updatedAt = now()), Formation::id),
            )
        }
    }

    override fun archiveFormation(formationId: String) {
        mutate { current ->
            val at = now()
            current.copy(
                formations = current.formations.map { formation ->
                    if (formation.id == formationId) formation.copy(isArchived = true, updatedAt = at) else formation
                },
                // Orphaned plays come along so they never surface as callable.
                plays = current.plays.map { play ->
                    if (play.formationId == formationId && !play.isArchived) {
                        play.copy(isArchived = true, updatedAt = at)
                    } else {
                        play
                    }
                },
            )
        }
    }

    override fun savePlay(play: PlayDefinition) {
        mutate { current ->
            current.copy(plays = current.plays.upsert(play.copy(updatedAt = now()), PlayDefinition::id))
        }
    }

    override fun archivePlay(playId: String) {
        mutate { current ->
            current.copy(
                plays = current.plays.map { play ->
                    if (play.id == playId) play.copy(isArchived = true, updatedAt = now()) else play
                },
            )
        }
    }

    override fun saveTag(tag: PlayTag) {
        mutate { current ->
            current.copy(tags = current.tags.upsert(tag.copy(updatedAt = now()), PlayTag::id))
        }
    }

    override fun archiveTag(tagId: String) {
        mutate { current ->
            val at = now()
            current.copy(
                tags = current.tags.map { tag ->
                    if (tag.id == tagId) tag.copy(isArchived = true, updatedAt = at) else tag
                },
                // Detach the tag from every play so no dangling references remain.
                plays = current.plays.map { play ->
                    if (tagId in play.tagIds) {
                        play.copy(tagIds = play.tagIds - tagId, updatedAt = at)
                    } else {
                        play
                    }
                },
            )
        }
    }

    // The incoming aggregate's own updatedAt is discarded, because mutate overwrites it with
    // now().
    override fun replaceAll(playbook: Playbook) = mutate { playbook }

    private fun mutate(transform: (Playbook) -> Playbook) {
        val next = transform(state.value).copy(updatedAt = now())
        // Publishing comes before saving, so if save throws, the flow holds a value the store
        // never received.
        state.value = next
        store.save(next)
    }

    private fun <T> List<T>.upsert(item: T, idOf: (T) -> String): List<T> {
        val id = idOf(item)
        // Only the first element with a matching id is replaced. For example, with ids [a, b, c],
        // upserting b' gives [a, b', c] at index 1, and upserting d appends to give [a, b, c, d].
        val index = indexOfFirst { idOf(it) == id }
        // The receiver list is copied rather than changed in place, so the previous snapshot stays
        // intact.
        return if (index >= 0) toMutableList().also { it[index] = item } else this + item
    }
}
