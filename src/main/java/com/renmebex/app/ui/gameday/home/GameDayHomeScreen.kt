/*
 * Draws the coach's in-game home page as one vertically scrolling column, built only from the
 * parameters passed in; it holds no state of its own. Sections appear top to bottom in this order:
 * title, game details, join code, hosting problems, keeper and callers, the optional "Yours" slot,
 * a live status sentence, the current drive's tiles and the day's totals. Each section past the
 * title is gated on its input being present or non-empty. The callbacks are not called here; they
 * are handed to the child cards, which decide when to fire them.
 */
package com.renmebex.app.ui.gameday.home

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renmebex.app.domain.model.Game
import com.renmebex.app.domain.model.GameIdentity
import com.renmebex.app.domain.stats.DriveSummary
import com.renmebex.app.domain.stats.LiveGameState
import com.renmebex.app.domain.stats.OffenseTotals
import com.renmebex.app.link.CoachSession
import com.renmebex.app.link.LinkQuality
import com.renmebex.app.link.p2p.CoachP2pHost
import com.renmebex.app.ui.gameday.CallersCard
import com.renmebex.app.ui.gameday.HostStateCard
import com.renmebex.app.ui.gameday.KeeperSeatCard
import com.renmebex.app.ui.gameday.analytics.AnalyticsSectionHeader
import com.renmebex.app.ui.gameday.analytics.MetricTile
import com.renmebex.app.ui.theme.AppDimens
import com.renmebex.app.ui.theme.AppTextButton
import java.util.Locale

/**
 * The coach's landing page during a game: join code, link status, the current drive and
 * the game's running totals.
 *
 * [slotContent] is shown under its own "Yours" header when given.
 */
@Composable
fun GameDayHomeScreen(
    identity: GameIdentity,
    live: LiveGameState,
    totals: com.renmebex.app.domain.stats.OffenseTotals,
    currentDrive: DriveSummary?,
    modifier: Modifier = Modifier,
    game: Game? = null,
    /** Optional extra content for this screen — null hides the "Yours" section. */
    slotContent: (@Composable () -> Unit)? = null,
    onRegenerateJoinCode: () -> Unit = {},
    /** The keeper's seat; null hides the card. */
    keeper: CoachSession.KeeperSeat? = null,
    keeperLink: com.renmebex.app.link.LinkQuality? = null,
    /** People relaying calls so far. */
    callers: List<String> = emptyList(),
    /** This tablet's own host state — decides whether to surface why hosting isn't running. */
    hostState: com.renmebex.app.link.p2p.CoachP2pHost.HostState = com.renmebex.app.link.p2p.CoachP2pHost.HostState.Off,
    onNearbyPermissionGranted: () -> Unit = {},
    onRetryHosting: () -> Unit = {},
) {
    // The vertical scroll modifier is applied before the padding, so the padding scrolls along
    // with the content rather than staying fixed at the edges.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = AppDimens.screenPadding, vertical = AppDimens.screenPadding),
    ) {
        // The title falls back to "vs" plus the identity's opponent name when there is no game or
        // it has no opponent label; for example, "Hawks" with no game and opponent "Owls" gives
        // "Hawks vs Owls".
        Text(
            text = "${identity.ourTeamName} ${game?.opponentLabel ?: "vs ${identity.opponentName}"}",
            style = MaterialTheme.typography.headlineLarge,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.semantics { heading() },
        )
        // The type, home/away and mode labels are joined with " · ", so this line only appears
        // once a game is known.
        if (game != null) {
            Text(
                text = listOf(game.typeLabel, game.homeAway.label, game.mode.label).joinToString(" · "),
                style = MaterialTheme.typography.labelLarge,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        // The join code card appears only when both the game and its formatted join code are
        // non-null.
        game?.formattedJoinCode?.let { code ->
            Spacer(Modifier.height(16.dp))
            JoinCodeCard(code, onRegenerateJoinCode)
        }

        // This tablet's own hosting, shown only when it needs attention.
        if (hostState == com.renmebex.app.link.p2p.CoachP2pHost.HostState.NeedsPermission ||
            hostState == com.renmebex.app.link.p2p.CoachP2pHost.HostState.Unsupported ||
            hostState is com.renmebex.app.link.p2p.CoachP2pHost.HostState.Failed
        ) {
            // Three host states bring up the card: NeedsPermission, Unsupported, and any Failed,
            // which is matched by type rather than equality. Every other state keeps the card
            // hidden.
            Spacer(Modifier.height(12.dp))
            HostStateCard(
                state = hostState,
                onPermissionGranted = onNearbyPermissionGranted,
                onRetry = onRetryHosting,
            )
        }

        // The keeper's seat and link quality.
        if (keeper != null) {
            Spacer(Modifier.height(12.dp))
            KeeperSeatCard(keeper, keeperLink)
        }
        // With no callers the card is left out entirely, rather than drawn empty.
        if (callers.isNotEmpty()) {
            Spacer(Modifier.height(12.dp))
            CallersCard(callers)
        }

        // The "Yours" header and its spacer come and go together with the slot, so no empty header
        // is ever shown.
        if (slotContent != null) {
            Spacer(Modifier.height(AppDimens.sectionSpacing))
            AnalyticsSectionHeader("Yours")
            slotContent()
        }

        Spacer(Modifier.height(AppDimens.sectionSpacing))
        AnalyticsSectionHeader("Right now")
        Spacer(Modifier.height(12.dp))
        // The branches are checked in order. A pending call that is waiting for a result takes
        // priority over an active drive, and the between-drives text applies only when neither is
        // true.
        val status = when {
            live.isAwaitingResult ->
                "${live.pendingCall?.label} is called and waiting on a result."
            live.hasDrive ->
                "Drive ${live.drive?.number} is under way. Tap a formation on a playbook to call the next play."
            else -> "Between drives. Start the next possession from the bar above."
        }
        Text(
            text = status,
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )

        // The drive tiles come from the currentDrive parameter, not from live.drive, so this
        // section can show or hide independently of the status text above.
        if (currentDrive != null) {
            Spacer(Modifier.height(AppDimens.sectionSpacing))
            AnalyticsSectionHeader("This drive")
            FlowRow(
                modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                MetricTile("Drive", "#${currentDrive.number}", caption = "from ${currentDrive.startLabel}")
                MetricTile("Plays", currentDrive.plays.toString())
                MetricTile("Yards", currentDrive.yards.toString())
                MetricTile("First downs", currentDrive.firstDowns.toString())
            }
        }

        Spacer(Modifier.height(AppDimens.sectionSpacing))
        AnalyticsSectionHeader("Today")
        FlowRow(
            modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The play tile's caption carries the total yards, which is the numerator behind the
            // yards-per-play tile next to it.
            MetricTile("Offensive plays", totals.plays.toString(), caption = "${totals.yards} yds")
            // This is the one accented tile. Its value goes through oneDecimal, so 4.666 shows as
            // "4.7".
            MetricTile("Yards / play", oneDecimal(totals.yardsPerPlay), accent = true)
            MetricTile("First downs", totals.firstDowns.toString())
            MetricTile("Turnovers", totals.turnovers.toString())
            MetricTile("Penalties", totals.penalties.toString(), caption = "${totals.penaltyYards} yds marched off")
        }
    }
}

/**
 * The game's join code, shown large for staff to read and enter, with a way to regenerate it.
 * Screen readers spell the code out character by character.
 */
@Composable
private fun JoinCodeCard(code: String, onRegenerate: () -> Unit) {
    val colors = MaterialTheme.colorScheme
    val shape = RoundedCornerShape(16.dp)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.primaryContainer, shape)
            .border(1.dp, colors.primary, shape)
            .padding(20.dp),
    ) {
        Text("Join code", style = MaterialTheme.typography.labelLarge, color = colors.onPrimaryContainer)
        Spacer(Modifier.height(4.dp))
        // The content description puts a space between every character of the code and trims the
        // ends, so "AB12" becomes "A B 1 2" and is read character by character instead of as one
        // word.
        Text(
            text = code,
            style = MaterialTheme.typography.displaySmall,
            fontWeight = FontWeight.Bold,
            color = colors.onPrimaryContainer,
            modifier = Modifier.semantics { contentDescription = "Join code ${code.replace("", " ").trim()}" },
        )
        Spacer(Modifier.height(6.dp))
        Text(
            text = "Staff enter this on their tablet. It stops working when the game ends.",
            style = MaterialTheme.typography.bodyMedium,
            color = colors.onPrimaryContainer,
        )
        Spacer(Modifier.height(8.dp))
        // The button only passes onRegenerate along; any new code arrives through the game
        // parameter on a later recomposition.
        AppTextButton(
            onClick = onRegenerate,
        ) {
            Text("Regenerate")
        }
    }
}

/**
 * Locale.US keeps the decimal point as "." whatever the device locale is, and "%.1f" rounds to one
 * place, so 3.0 becomes "3.0" and 12.349 becomes "12.3".
 */
private fun oneDecimal(value: Double) = String.format(Locale.US, "%.1f", value)
