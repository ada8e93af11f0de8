/*
 * Builds the screen state for browsing and editing a playbook by combining the repository's
 * playbook flow with two local selections, the side of the ball and a requested formation id. Each
 * emission lists that side's formations with their play counts, the plays of one selected
 * formation and that side's tags. Edit methods write through the repository and do not change the
 * state directly; the new values appear once the repository's playbook flow emits again. Several
 * methods read `uiState.value` for lookups and sort orders, so they see the state as of the last
 * emission.
 */
package com.renmebex.app.ui.playmaker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.renmebex.app.data.ServiceLocator
import com.renmebex.app.data.playbook.PlaybookRepository
import com.renmebex.app.domain.model.DiagramPlayer
import com.renmebex.app.domain.model.Formation
import com.renmebex.app.domain.model.PlayCallCategory
import com.renmebex.app.domain.model.PlayDefinition
import com.renmebex.app.domain.model.PlayDiagram
import com.renmebex.app.domain.model.PlayTag
import com.renmebex.app.domain.model.SideOfBall

import java.util.UUID

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * The id and clock functions default to random UUID strings and wall-clock milliseconds, and
 * callers can pass fixed ones instead.
 */
class PlayMakerViewModel(
    private val playbooks: PlaybookRepository,
    private val newId: () -> String = { UUID.randomUUID().toString() },
    private val now: () -> Long = System::currentTimeMillis,
) : ViewModel() {
    private val side = MutableStateFlow(SideOfBall.OFFENSE)
    // Null means no explicit choice, so the first formation of the current side is shown.
    private val requestedFormationId = MutableStateFlow<String?>(null)

    /**
     * Browsing is formation-first: each formation is a folder, and selecting one shows its
     * contents. Falls back to the first formation when the requested one isn't on this side.
     */
    val uiState: StateFlow<PlayMakerUiState> = combine(
        playbooks.playbook,
        side,
        requestedFormationId,
    ) { playbook, currentSide, requested ->
        val formations = playbook.formations(currentSide)
        // Example: with formations [a, c] and requested "b", "a" is selected. With no formations,
        // nothing is selected and the play list is empty.
        val selected = formations.firstOrNull { it.id == requested }
            ?: formations.firstOrNull()
        PlayMakerUiState(
            side = currentSide,
            folders = formations.map { FormationFolder(it, playbook.playCount(it.id)) },
            selectedFormationId = selected?.id,
            plays = selected?.let { playbook.playsIn(it.id) } ?: emptyList(),
            tags = playbook.tags(currentSide),
            playbook = playbook,
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, PlayMakerUiState())

    fun selectSide(newSide: SideOfBall) {
        side.value = newSide
        // Cleared so the new side opens on its own first formation instead of keeping an id from
        // the other side.
        requestedFormationId.value = null
    }

    fun selectFormation(formationId: String) {
        requestedFormationId.value = formationId
    }

    // Blank or whitespace-only names are ignored. The sort order is the current folder count, so
    // with three folders the new one gets 3.
    fun addFormation(name: String) {
        val trimmed = name.trim()
        if (trimmed.isEmpty()) return
        val id = newId()
        // Appended after whatever folders exist.
        playbooks.saveFormation(
            Formation(
                id = id,
                name = trimmed,
                side = side.value,
                sortOrder = uiState.value.folders.size,
                updatedAt = now(),
            ),
        )
        // Until the repository emits the new formation, the fallback keeps the first formation
        // selected.
        requestedFormationId.value = id
    }

    fun renameFormation(formation: Formation, name: String) {
        val trimmed = name.trim()
        if (trimmed.isEmpty()) return
        playbooks.saveFormation(formation.copy(name = trimmed))
    }

    fun archiveFormation(formationId: String) {
        playbooks.archiveFormation(formationId)
        // Only a matching selection is cleared, so the view falls back to the first remaining
        // formation.
        if (requestedFormationId.value == formationId) requestedFormationId.value = null
    }

    /** Creates or edits, depending on whether the draft carries an id. */
    fun savePlay(draft: PlayDraft) {
        // Uses the draft's formation, otherwise the selected one. With neither, nothing is saved.
        val formationId = draft.formationId ?: uiState.value.selectedFormationId ?: return
        if (!draft.canSave) return
        // Searched across the whole playbook, not only the shown plays, so edits find the stored
        // diagram and sort order.
        val existing = draft.id?.let { editId -> uiState.value.playbook.plays.find { it.id == editId } }
        playbooks.savePlay(
            PlayDefinition(
                id = draft.id ?: newId(),
                name = draft.name.trim(),
                family = draft.family.trim().ifEmpty { draft.name.trim() },
                category = draft.category,
                side = side.value,
                defaultGap = draft.defaultGap.takeIf {
                    // The gap is kept only for offensive run plays and is null for every other
                    // combination.
                    draft.category == PlayCallCategory.RUN && side.value == SideOfBall.OFFENSE
                },
                formationId = formationId,
                tagIds = draft.tagIds.toList(),
                notes = draft.notes.trim().ifEmpty { null },
                sortOrder = existing?.sortOrder ?: uiState.value.plays.size,
                updatedAt = now(),
                // Carry the diagram and imported image across an edit so they aren't lost.
                diagram = existing?.diagram,
                importedImagePath = existing?.importedImagePath,
            ),
        )
    }

    fun archivePlay(playId: String) {
        playbooks.archivePlay(playId)
    }

    // Gets a new id and a sort order one past the source, for example 4 becomes 5. All other
    // fields are copied unchanged.
    fun duplicatePlay(play: PlayDefinition) {
        playbooks.savePlay(
            play.copy(
                id = newId(),
                name = "${play.name} (copy)",
                sortOrder = play.sortOrder + 1,
                updatedAt = now(),
            ),
        )
    }

    /** Returns the id of the (possibly pre-existing) tag. */
    fun addTag(name: String): String? {
        val trimmed = name.trim()
        if (trimmed.isEmpty()) return null
        // Matching ignores case and looks only at this side's tags, so "blitz" returns the
        // existing "Blitz" id without saving anything.
        uiState.value.tags.find { it.name.equals(trimmed, ignoreCase = true) }?.let { return it.id }
        val id = newId()
        playbooks.saveTag(
            PlayTag(
                id = id,
                name = trimmed,
                side = side.value,
                sortOrder = uiState.value.tags.size,
                updatedAt = now(),
            ),
        )
        return id
    }

    /** Persists a play's scribbled diagram. */
    fun savePlayDiagram(play: PlayDefinition, diagram: PlayDiagram) {
        // Writes the whole play back with the new diagram and timestamp.
        playbooks.savePlay(play.copy(diagram = diagram, updatedAt = now()))
    }

    /** Persists a formation's drawn default alignment. */
    fun saveFormationAlignment(formationId: String, players: List<DiagramPlayer>) {
        // A formation id that is not in the current playbook is ignored.
        val formation = uiState.value.playbook.formation(formationId) ?: return
        playbooks.saveFormation(formation.copy(alignment = players, updatedAt = now()))
    }

    companion object {
        val Factory = viewModelFactory {
            // Uses the repository from ServiceLocator and the default id and clock functions.
            initializer { PlayMakerViewModel(ServiceLocator.playbookRepository) }
        }
    }
}
