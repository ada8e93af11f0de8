/*
 * Four Compose screens and a dialog for starting a game, each laid out in a scrolling column that
 * reports the user's choice upward through callbacks. They do not call one another and share no
 * state. The caller decides the order, passing the picked SideOfBall into ConfirmSideDialog and
 * the yard line on to the next step. Only StartingSpotScreen holds mutable state, a nullable yard
 * line that gates its Continue button. JoinCodeScreen derives a spelled-out accessibility label
 * from the code and caches it per code value.
 */
package com.renmebex.app.ui.gamesetup

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.renmebex.app.domain.model.SideOfBall
import com.renmebex.app.ui.gameday.record.OUR_SPOT_PRESETS
import com.renmebex.app.ui.gameday.record.SpotField
import com.renmebex.app.ui.theme.AppAlertDialog
import com.renmebex.app.ui.theme.AppButton
import com.renmebex.app.ui.theme.AppDimens
import com.renmebex.app.ui.theme.AppTextButton

/**
 * Screens for starting a game: which side has the ball first, the join code for staff, the
 * confirmation of the starting side, and the field spot for the first snap.
 */

@Composable
fun StartingSideScreen(opponentLabel: String, onPick: (SideOfBall) -> Unit, onBack: () -> Unit, modifier: Modifier = Modifier) {
    // Modifier order matters here: background comes before safeDrawingPadding so the colour fills
    // behind the system bars. The screen padding is then added inside the insets, and
    // verticalScroll comes last so only the padded content scrolls.
    Column(
        modifier = modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).safeDrawingPadding()
            .padding(AppDimens.screenPadding).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start,
    ) {
        // Back only invokes onBack. Nothing on this screen is reset, because the screen keeps no
        // state.
        AppTextButton(onClick = onBack) { Text("Back") }
        Spacer(Modifier.height(12.dp))
        // The heading() semantics lets screen readers jump straight to this question.
        Text(
            "Do you start on offense or defense?", style = MaterialTheme.typography.displaySmall,
            fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.primary, modifier = Modifier.semantics { heading() },
        )
        Spacer(Modifier.height(6.dp))
        Text("$opponentLabel · Game Day opens on that playbook.", style = MaterialTheme.typography.bodyLarge, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Spacer(Modifier.height(32.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.Top) {
            // One tile is built per SideOfBall constant, in declaration order. The when below is
            // an expression over the enum, so a new constant will not compile until it gets its
            // own detail text.
            SideOfBall.entries.forEach { side ->
                val detail = when (side) {
                    SideOfBall.OFFENSE -> "We have the ball first."
                    SideOfBall.DEFENSE -> "They have the ball first."
                }
                // weight(1f) on each tile splits the row equally, and SideTile then caps each tile
                // at 420 dp. The tap passes the side straight to onPick, and any confirmation is
                // left to the caller.
                SideTile(label = side.label, detail = detail, onClick = { onPick(side) }, modifier = Modifier.weight(1f))
            }
        }
    }
}

/**
 * A rounded, bordered tile that acts as a button. clip comes before clickable so the ripple stays
 * inside the rounded shape. padding comes after clickable so the whole tile, padding included,
 * takes the tap.
 */
@Composable
private fun SideTile(label: String, detail: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val shape = RoundedCornerShape(20.dp)
    Column(
        modifier = modifier.widthIn(max = 420.dp).heightIn(min = 180.dp).clip(shape)
            .background(MaterialTheme.colorScheme.surfaceContainer, shape).border(1.dp, MaterialTheme.colorScheme.outlineVariant, shape)
            .clickable(role = Role.Button, onClick = onClick).padding(28.dp),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start,
    ) {
        Text(label, style = MaterialTheme.typography.displaySmall, fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.onSurface)
        Spacer(Modifier.height(10.dp))
        Text(detail, style = MaterialTheme.typography.bodyLarge, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/**
 * Shows the game's join code large with the two joining apps' roles, then lets the user continue.
 * Continue just calls onContinue, and the screen has no way back.
 */
@Composable
fun JoinCodeScreen(code: String, opponentLabel: String, onContinue: () -> Unit, modifier: Modifier = Modifier) {
    // Spoken character by character so screen readers spell the code out
    val cd = remember(code) { "Join code ${code.replace(" ", "").toCharArray().joinToString(" ")}" }
    Column(
        modifier = modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).safeDrawingPadding()
            .padding(AppDimens.screenPadding).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start,
    ) {
        Text(
            "The game is on", style = MaterialTheme.typography.displaySmall, fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.onSurface, modifier = Modifier.semantics { heading() },
        )
        Spacer(Modifier.height(6.dp))
        Text("$opponentLabel · staff join with this code.", style = MaterialTheme.typography.bodyLarge, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Spacer(Modifier.height(28.dp))
        Column(
            modifier = Modifier.fillMaxWidth().widthIn(max = 720.dp)
                .background(MaterialTheme.colorScheme.primaryContainer, RoundedCornerShape(24.dp))
                .border(1.dp, MaterialTheme.colorScheme.primary, RoundedCornerShape(24.dp))
                .padding(horizontal = 32.dp, vertical = 28.dp),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start,
        ) {
            Text("Join code", color = MaterialTheme.colorScheme.onPrimaryContainer, style = MaterialTheme.typography.labelLarge)
            Spacer(Modifier.height(4.dp))
            // The visible code is replaced for accessibility by the precomputed label. For
            // example, code "AB 12" drops its spaces to "AB12" and is spoken as "Join code A B 1
            // 2". Because of remember(code), the label is rebuilt only when the code changes.
            Text(
                code, style = MaterialTheme.typography.displayLarge, fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                modifier = Modifier.semantics { contentDescription = cd },
            )
            Spacer(Modifier.height(10.dp))
            Text(
                "Play Keeper app · joins as the recorder — results, penalties, and the follow-up questions.\n" +
                    "GameDay Huddle app · joins as a play caller, on the same screens as yours.",
                style = MaterialTheme.typography.bodyLarge, color = MaterialTheme.colorScheme.onPrimaryContainer,
            )
        }
        // This note only describes join behaviour to the user, and none of that behaviour happens
        // on this screen.
        Spacer(Modifier.height(14.dp))
        Text(
            "The code stays on Game Day's home screen if somebody joins later. It stops working when the game ends. " +
                "Each joiner needs your okay on this tablet before they are in.",
            style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        Spacer(Modifier.height(28.dp))
        // fillMaxWidth(0.4f) sizes the button to 40% of the column width. heightIn(min = 56.dp)
        // keeps it a large touch target, though it may grow taller.
        AppButton(onClick = onContinue, modifier = Modifier.fillMaxWidth(0.4f).heightIn(min = 56.dp)) { Text("Continue") }
        Spacer(Modifier.height(24.dp))
    }
}

/** Asks before the starting side is taken; the side decides which playbook Game Day opens on. */
@Composable
fun ConfirmSideDialog(side: SideOfBall, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // Both the dismiss request and Cancel route to onDismiss, while only the confirm button calls
    // onConfirm. The caller must hide the dialog in either case.
    AppAlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            AppButton(onClick = onConfirm) { Text("Yes, ${side.label.lowercase()}") }
        },
        dismissButton = {
            AppTextButton(onClick = onDismiss) { Text("Cancel") }
        },
        title = { Text("Starting on ${side.label.lowercase()}?") },
        text = {
            Text(
                when (side) {
                    // The body text is chosen by side. For offence it says a spot is placed next.
                    // For defence it says our drive's start is asked for later, when possession
                    // changes.
                    SideOfBall.OFFENSE -> "We take the first snap. Next you will place the ball, and the game opens with that possession under way."
                    SideOfBall.DEFENSE -> "They take the first snap. Game Day opens on the defense playbook, and you will be asked where our drive starts when we get the ball."
                },
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        },
    )
}

/** Continue stays disabled until a yard line has been picked on the slider. */
@Composable
fun StartingSpotScreen(onBack: () -> Unit, onNext: (fieldPosition: Int) -> Unit, modifier: Modifier = Modifier) {
    // null means no spot picked yet. It is held with remember, so it survives recomposition but
    // resets if the screen leaves composition or the activity is recreated.
    var yardLine by remember { mutableStateOf<Int?>(null) }
    Column(
        modifier = modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).safeDrawingPadding()
            .padding(AppDimens.screenPadding).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start,
    ) {
        AppTextButton(onClick = onBack) { Text("Back") }
        Spacer(Modifier.height(12.dp))
        Text(
            "Field starting position", style = MaterialTheme.typography.displaySmall, fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.onSurface, modifier = Modifier.semantics { heading() },
        )
        Spacer(Modifier.height(6.dp))
        Text(
            "Where the ball is for our first snap. Kickoffs are not recorded, so this is the only part of one that matters.",
            style = MaterialTheme.typography.bodyLarge, color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        Spacer(Modifier.height(28.dp))
        // The field picker is capped at 720 dp wide so it does not stretch on wide tablets.
        Column(modifier = Modifier.widthIn(max = 720.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // SpotField reports each pick through onChange. Writing yardLine recomposes the
            // screen, which enables Continue and hides the hint. The starting choices come from
            // OUR_SPOT_PRESETS.
            SpotField(yardLine = yardLine, presets = OUR_SPOT_PRESETS, onChange = { yardLine = it })
        }
        Spacer(Modifier.height(32.dp))
        // Continue is guarded twice: enabled is false while yardLine is null, and the let inside
        // onClick means onNext is never called without a value. The chosen yard line is passed on
        // unchanged as fieldPosition.
        AppButton(
            onClick = { yardLine?.let { onNext(it) } }, modifier = Modifier.fillMaxWidth(0.4f).heightIn(min = 56.dp),
            enabled = yardLine != null,
        ) { Text("Continue") }
        // The hint appears only while nothing is picked, explaining why Continue is disabled, and
        // disappears once a spot is chosen.
        if (yardLine == null) {
            Spacer(Modifier.height(8.dp))
            Text("Pick a spot to carry on.", style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        // The trailing space keeps the last element clear of the bottom edge when the content
        // scrolls.
        Spacer(Modifier.height(24.dp))
    }
}
