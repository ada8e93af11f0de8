/*
 * Compose building blocks for the game tablet's side of a staff link: an approval dialog for a
 * device asking to join, and cards for connected callers, Wi-Fi Direct hosting blockers and the
 * play keeper's seat. Each one only reads the values it is given and reports taps through callback
 * lambdas, so the session and host state stay with the caller. The one piece of state kept here is
 * HostStateCard's permission launcher, whose result is checked again through P2pCompat before the
 * caller hears about it. The cards share one look: a full-width column with a 16dp rounded
 * background, a 1dp border and 20dp padding, and tertiary colors flag a problem.
 */
package com.renmebex.app.ui.gameday

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renmebex.app.link.CoachSession
import com.renmebex.app.link.LinkQuality
import com.renmebex.app.link.PeerRole
import com.renmebex.app.link.p2p.CoachP2pHost
import com.renmebex.app.link.p2p.P2pCompat
import com.renmebex.app.ui.theme.AppAlertDialog
import com.renmebex.app.ui.theme.AppButton
import com.renmebex.app.ui.theme.AppTextButton

// Approval prompt shown on the game tablet when a play keeper or a play caller
// asks to join; the copy differs per role so the request is clear at a glance.
@Composable
internal fun KeeperJoinDialog(
    name: String,
    role: PeerRole,
    onAllow: () -> Unit,
    onDeny: () -> Unit,
) {
    // Neither when here has an else branch, so this compiles only while KEEPER and CALLER cover
    // every PeerRole, and adding a role means writing new copy in both places. For example, name
    // "Lee" with CALLER gives "Let Lee call plays in this game?".
    val who = "Let $name ${when (role) { PeerRole.KEEPER -> "record this game?"; PeerRole.CALLER -> "call plays in this game?" }}"
    val explainer = when (role) {
        PeerRole.CALLER -> "They typed the join code from their own GameDay Huddle. " +
            "They'll get your playbooks and the live game on the same screens as yours — " +
            "most staffs put one coach on offense and one on defense. Coaches stack; " +
            "nobody is replaced."
        PeerRole.KEEPER -> "They typed the join code from the Play Keeper app. They'll " +
            "see each call on their own tablet and enter every result. Approving a " +
            "different helper later hands recording over to them."
    }
    // onDismissRequest is also onDeny, so back or a tap outside counts as a denial. The dialog
    // keeps no visibility flag of its own and stays up until the caller stops composing it.
    AppAlertDialog(
        onDismissRequest = onDeny,
        title = { Text(who) },
        text = { Text(explainer) },
        confirmButton = {
            AppButton(onClick = onAllow) { Text("Allow") }
        },
        dismissButton = {
            AppTextButton(onClick = onDeny) { Text("Deny") }
        },
    )
}

// Lists the coaches currently calling plays from their own tablets.
@Composable
internal fun CallersCard(
    callers: List<String>,
    modifier: Modifier = Modifier,
) {
    val colors = MaterialTheme.colorScheme
    // One shape object serves both the background and the border, so their corners line up.
    val shape = RoundedCornerShape(16.dp)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colors.surfaceContainer, shape)
            .border(1.dp, colors.outlineVariant, shape)
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only exactly one name gives the singular. An empty list reads "Coaches connected" over a
        // blank name line, so the caller should hide the card when nobody is connected.
        Text(
            if (callers.size == 1) "Coach connected" else "Coaches connected",
            style = MaterialTheme.typography.labelLarge,
            color = colors.onSurface,
        )
        Spacer(Modifier.height(4.dp))
        // Names are joined with a middle dot, so ["Lee", "Sam"] shows as "Lee · Sam".
        Text(
            callers.joinToString(" · "),
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.Bold,
            color = colors.onSurface,
        )
        Spacer(Modifier.height(6.dp))
        Text(
            "Calling plays from their own tablets, in this game. Every call and " +
                "result lands here, whoever entered it.",
            style = MaterialTheme.typography.bodyMedium,
            color = colors.onSurface,
        )
    }
}

// Explains why this tablet can't host staff tablets over Wi-Fi Direct and,
// where a blocker has a fix, offers it as a button. Renders nothing otherwise.
@Composable
internal fun HostStateCard(
    state: CoachP2pHost.HostState,
    onPermissionGranted: () -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = MaterialTheme.colorScheme
    val context = LocalContext.current
    // The launcher is registered before the state check, so it exists whatever the state is; the
    // early return below comes only after it.
    val prompt = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions(),
        onResult = {
            // Re-check the permission rather than trusting the result map.
            if (P2pCompat.hasPermission(context)) onPermissionGranted()
        },
    )
    // Any HostState other than these three, such as a healthy host, returns before anything is
    // laid out, so the card takes no space. Failed shows its reason string as the body, unchanged.
    val (title, body) = when (state) {
        CoachP2pHost.HostState.NeedsPermission ->
            "Allow nearby devices" to
                "Staff tablets connect straight to this one over Wi-Fi Direct. " +
                "Android needs a one-time permission before this tablet can be found."
        CoachP2pHost.HostState.Unsupported ->
            "This tablet can't host staff" to
                "It doesn't support Wi-Fi Direct, which is how staff tablets " +
                "connect. The game still works in full from this screen — " +
                "results are entered here."
        is CoachP2pHost.HostState.Failed ->
            "Staff connection trouble" to state.reason
        else -> return
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colors.tertiaryContainer, RoundedCornerShape(16.dp))
            .border(1.dp, colors.tertiary, RoundedCornerShape(16.dp))
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            title,
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.Bold,
            color = colors.onTertiaryContainer,
        )
        Spacer(Modifier.height(6.dp))
        Text(
            body,
            style = MaterialTheme.typography.bodyMedium,
            color = colors.onTertiaryContainer,
        )
        // Only the blockers with a fix get a button. Unsupported has none, because missing Wi-Fi
        // Direct can't be solved from here. Allow asks for P2pCompat.requiredPermissions() through
        // the launcher, and its result goes to the onResult check above rather than straight to
        // the caller.
        when (state) {
            CoachP2pHost.HostState.NeedsPermission -> {
                Spacer(Modifier.height(8.dp))
                AppButton(
                    onClick = { prompt.launch(P2pCompat.requiredPermissions()) },
                ) { Text("Allow") }
            }
            is CoachP2pHost.HostState.Failed -> {
                Spacer(Modifier.height(8.dp))
                AppButton(onClick = onRetry) { Text("Try again") }
            }
            else -> Unit
        }
    }
}

// Shows who is recording results, the signal to their tablet, and what
// happens when that link is lost.
@Composable
internal fun KeeperSeatCard(
    seat: CoachSession.KeeperSeat,
    quality: LinkQuality?,
    modifier: Modifier = Modifier,
) {
    val colors = MaterialTheme.colorScheme
    // Only the Away seat counts as lost; any other KeeperSeat is drawn with the calm colors and
    // the "is recording" line.
    val lost = seat is CoachSession.KeeperSeat.Away
    // A lost keeper link uses the tertiary (amber) colors; otherwise the calm surface.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                if (lost) colors.tertiaryContainer else colors.surfaceContainer,
                RoundedCornerShape(16.dp),
            )
            .border(
                1.dp,
                if (lost) colors.tertiary else colors.outlineVariant,
                RoundedCornerShape(16.dp),
            )
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight makes the label take the spare width, which pushes the signal bars to the
            // end of the row.
            Text(
                "Play Keeper",
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.labelLarge,
                color = if (lost) colors.onTertiaryContainer else colors.onSurface,
            )
            // The bars are hidden while the link is lost. quality may be null and is handed to
            // LinkSignalBars as it is.
            if (!lost) LinkSignalBars(quality = quality)
        }
        Spacer(Modifier.height(4.dp))
        // The else branch reads name on the base KeeperSeat type, so every seat kind carries a
        // name; only Away changes the wording.
        Text(
            when (seat) {
                is CoachSession.KeeperSeat.Away -> "${seat.name} — connection lost"
                else -> "${seat.name} is recording"
            },
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.Bold,
            color = if (lost) colors.onTertiaryContainer else colors.onSurface,
        )
        Spacer(Modifier.height(6.dp))
        // The lost text tells the coach that results may lag a play behind and that the game bar
        // can record everything on this tablet. The connected text points to the same buttons as a
        // fallback.
        Text(
            if (lost) {
                "Their entries are held on their tablet and land when it finds " +
                    "its way back. Until then the numbers here may be a play " +
                    "behind — the game bar's buttons record everything yourself."
            } else {
                "Results, penalties and the follow-up questions go to their " +
                    "tablet. The game bar's buttons stay available here as a " +
                    "fail-safe."
            },
            style = MaterialTheme.typography.bodyMedium,
            color = if (lost) colors.onTertiaryContainer else colors.onSurface,
        )
    }
}
