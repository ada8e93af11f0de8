package com.renmebex.app.ui.roster

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.renmebex.app.data.ChartRepository
import com.renmebex.app.data.ChartStore
import com.renmebex.app.data.InMemoryLogoRepository
import com.renmebex.app.data.LocalChartRepository
import com.renmebex.app.data.LocalRosterRepository
import com.renmebex.app.data.LogoRepository
import com.renmebex.app.data.RosterRepository
import com.renmebex.app.data.RosterStore
import com.renmebex.app.data.ServiceLocator
import com.renmebex.app.domain.model.Chart
import com.renmebex.app.domain.model.ChartUnit
import com.renmebex.app.domain.model.DepthCharts
import com.renmebex.app.domain.model.Player
import kotlinx.coroutines.flow.StateFlow
import java.time.LocalDate
import java.util.UUID

/**
 * ViewModel for the depth chart editor.
 *
 * It edits a working copy held in in-memory [LocalRosterRepository] / [LocalChartRepository]
 * instances that nothing persists until [save]. Each write is addressed by an explicit [ChartUnit].
 */
class DepthChartViewModel(
    private val roster: RosterRepository,
    private val chartRepository: ChartRepository,
    logos: LogoRepository = InMemoryLogoRepository(),
) : ViewModel() {

    val logo: StateFlow<Bitmap?> = logos.logo

    private val playerDraft = LocalRosterRepository(
        // Scratch store: holds the working copy in memory only.
        object : RosterStore {
            // Seeded once from the saved roster as it stood when this ViewModel was built; later
            // saves reach it only through [discard].
            private var held: List<Player> = roster.players.value

            override fun load(): List<Player> = held

            override fun save(players: List<Player>) {
                held = players
            }
        },
        newId = { UUID.randomUUID().toString() },
    )
    private val chartDraft = LocalChartRepository(
        // Scratch store: holds the working copy in memory only.
        object : ChartStore {
            // Seeded once from the saved charts as it stood when this ViewModel was built.
            private var held: DepthCharts = chartRepository.charts.value

            override fun load(): DepthCharts = held

            override fun save(charts: DepthCharts) {
                held = charts
            }
        },
        newId = { UUID.randomUUID().toString() },
    )

    /**
     * These expose the working copy; the UI edits against them, not the saved repositories.
     */
    val players = playerDraft.players
    val charts = chartDraft.charts

    /** Live saved copies. */
    val savedPlayers: StateFlow<List<Player>> get() = roster.players
    val savedCharts: StateFlow<DepthCharts> get() = chartRepository.charts

    /** True when the working copy has unsaved changes to the roster or the charts. */
    val isDirty: Boolean get() = playerDraft.players.value != roster.players.value ||
        chartDraft.charts.value != chartRepository.charts.value

    fun addPlayer(number: Int, firstName: String, lastName: String, dateOfBirth: LocalDate? = null, playerId: String? = null): String? =
        playerDraft.add(number, firstName, lastName, dateOfBirth, playerId)

    fun updatePlayer(player: Player) {
        playerDraft.update(player)
    }

    /** Folds player [from] into [into] on every chart, then drops [from] from the roster. */
    fun merge(from: String, into: String) {
        // Merging a player into itself would end by removing that player, so it is skipped, as is
        // an id not on the working roster.
        if (from == into || playerDraft.players.value.none { it.id == from }) return
        // Charts are folded before the roster drops [from], so no chart still points at a removed
        // player afterwards.
        chartDraft.replaceAll(chartDraft.charts.value.mergePlayer(from, into))
        playerDraft.remove(from)
    }

    fun removePlayer(playerId: String) {
        playerDraft.remove(playerId)
        // A removed player must not linger on any chart.
        charts.value.all.forEach { chart ->
            if (playerId in chart.placed) chartDraft.replace(chart.copy(slots = chart.slots.map { it.without(playerId) }))
        }
    }

    /** The live working copy of [unit], for observation. */
    fun chart(unit: ChartUnit): Chart = chartDraft.charts.value.chart(unit)

    fun assign(unit: ChartUnit, slotId: String, playerId: String) = edit(unit) { it.assign(slotId, playerId) }
    fun unassign(unit: ChartUnit, slotId: String, playerId: String) = edit(unit) { it.unassign(slotId, playerId) }
    fun movePlayer(unit: ChartUnit, slotId: String, playerId: String, by: Int) =
        edit(unit) { it.movePlayer(slotId, playerId, by) }
    fun renameSlot(unit: ChartUnit, slotId: String, label: String) = edit(unit) { it.rename(slotId, label) }
    fun moveSlot(unit: ChartUnit, slotId: String, by: Int) = edit(unit) { it.moveSlot(slotId, by) }
    fun addSlot(unit: ChartUnit, label: String, row: Int) =
        edit(unit) { it.addSlot(label, row) { chartDraft.nextId() } }
    fun removeSlot(unit: ChartUnit, slotId: String) = edit(unit) { it.removeSlot(slotId) }

    /** Reads the current chart, derives its next state, and puts it back. Pure chart math lives on [Chart]. */
    private fun edit(unit: ChartUnit, transform: (Chart) -> Chart) {
        // The transform always sees the current working chart of [unit], so successive edits build
        // on each other.
        chartDraft.replace(transform(chartDraft.charts.value.chart(unit)))
    }

    /** Commits the whole working copy — players and every chart — to the saved repositories. */
    fun save() {
        // Both repositories receive the full working state, so [isDirty] reads false right after.
        roster.replaceAll(playerDraft.players.value)
        chartRepository.replaceAll(chartDraft.charts.value)
    }

    fun discard() {
        // Resets both working copies to the saved state, dropping every unsaved edit.
        playerDraft.replaceAll(roster.players.value)
        chartDraft.replaceAll(chartRepository.charts.value)
    }

    companion object {
        /**
         * Builds the ViewModel from the shared [ServiceLocator] repositories.
         */
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                DepthChartViewModel(
                    ServiceLocator.rosterRepository,
                    ServiceLocator.chartRepository,
                    ServiceLocator.logoRepository,
                )
            }
        }
    }
}
