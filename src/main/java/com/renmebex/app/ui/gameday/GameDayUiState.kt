package com.renmebex.app.ui.gameday

import com.renmebex.app.data.SyncStatus
import com.renmebex.app.domain.model.Game
import com.renmebex.app.domain.model.GameIdentity
import com.renmebex.app.domain.model.Playbook
import com.renmebex.app.domain.model.SideOfBall
import com.renmebex.app.domain.stats.CallablePlay
import com.renmebex.app.domain.stats.DashboardLayout
import com.renmebex.app.domain.stats.DefenseDashboard
import com.renmebex.app.domain.stats.HoleAnalyticsData
import com.renmebex.app.domain.stats.LiveGameState
import com.renmebex.app.domain.stats.OffenseDashboard
import com.renmebex.app.domain.stats.QuickStats
import com.renmebex.app.domain.stats.StatContext
import com.renmebex.app.link.CoachSession
import com.renmebex.app.link.LinkQuality
import com.renmebex.app.link.PeerRole
import com.renmebex.app.link.p2p.CoachP2pHost
import com.renmebex.app.ui.gameday.playbook.PlaybookUiState
import com.renmebex.app.ui.gameday.playbook.playbookUiState

/**
 * Everything the Game Day dashboard needs: the layout + stats, the identity / sync chrome, the game, the
 * pending join request, the keeper seat and callers, the link and P2P host state, the playbook and live state,
 * and each side's playbook, call sheet and analytics.
 */
data class GameDayUiState(
    val layout: DashboardLayout = DashboardLayout.default,
    val stats: StatContext = StatContext(),
    val quickStats: QuickStats = QuickStats.empty,
    val syncStatus: SyncStatus = SyncStatus.LOCAL_ONLY,
    val identity: GameIdentity = GameIdentity("Our team", "Opponent"),
    val game: Game? = null,
    /** The coach requesting to join this session, or null when none is pending. */
    val joinRequestName: String? = null,
    val joinRequestRole: PeerRole? = null,
    val keeperSeat: CoachSession.KeeperSeat? = null,
    val callers: List<String> = emptyList(),
    /** Measured quality of the keeper link, or null when there is none. */
    val keeperLink: LinkQuality? = null,
    /** The phone-as-server P2P host state; Off when not hosting. */
    val p2pHost: CoachP2pHost.HostState = CoachP2pHost.HostState.Off,
    /** The playbook being run; empty by default. */
    val playbook: Playbook = Playbook.empty,
    /** Live state of the game. */
    val live: LiveGameState = LiveGameState(),
    /** Each side's playbook view-model. */
    val offense: PlaybookUiState = playbookUiState(emptyList(), SideOfBall.OFFENSE, emptyList()),
    val defense: PlaybookUiState = playbookUiState(emptyList(), SideOfBall.DEFENSE, emptyList()),
    val offenseCallSheet: Map<String, List<CallablePlay>> = emptyMap(),
    val defenseCallSheet: Map<String, List<CallablePlay>> = emptyMap(),
    /** Per-side analytics dashboards and the hole analytics. */
    val offenseAnalytics: OffenseDashboard = OffenseDashboard(),
    val defenseAnalytics: DefenseDashboard = DefenseDashboard(),
    val holes: HoleAnalyticsData = HoleAnalyticsData(),
) {
    /**
     * Returns the call sheet for one side so callers can stay side-agnostic. This is an
     * expression-bodied when with no else branch, so it must cover every SideOfBall value; adding
     * a new side stops this from compiling until it gets its own branch here.
     */
    fun callSheet(side: SideOfBall) = when (side) {
        // Both maps default to empty, so a side shows no callable plays until the state is copied
        // with its call sheet filled in.
        SideOfBall.OFFENSE -> offenseCallSheet
        SideOfBall.DEFENSE -> defenseCallSheet
    }
}
