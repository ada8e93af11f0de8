/*
 * Shows a two-step dialog: the user first picks a drive goal from every SuggestionGoal entry, each
 * labelled with the yards PlaySuggestions works out for the current situation, then sees the calls
 * that the caller's suggest function returns for that goal. The chosen goal sits in remembered
 * state, and null means the goal list is on screen. Back sets it to null again, which returns to
 * that list. Tapping a suggestion hands its formation id and play to onCall, and the dialog does
 * not close itself. Only Done calls onDismiss.
 */
package com.renmebex.app.ui.gameday.record

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renmebex.app.domain.model.GameSituation
import com.renmebex.app.domain.model.PlayDefinition
import com.renmebex.app.domain.stats.PlaySuggestion
import com.renmebex.app.domain.stats.PlaySuggestions
import com.renmebex.app.domain.stats.SampleTier
import com.renmebex.app.domain.stats.SuggestedPlays
import com.renmebex.app.domain.stats.SuggestionConfidence
import com.renmebex.app.domain.stats.SuggestionGoal
import com.renmebex.app.ui.gameday.SampleTierChip
import com.renmebex.app.ui.theme.AppAlertDialog
import com.renmebex.app.ui.theme.AppTextButton

/**
 * Suggests plays for the current situation.
 *
 * Two steps: pick the goal for the drive, then pick one of the suggested calls for it.
 */
@Composable
fun SuggestPlayDialog(
    situation: GameSituation?,
    suggest: (SuggestionGoal) -> SuggestedPlays,
    onCall: (formationId: String, play: PlayDefinition) -> Unit,
    onDismiss: () -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    // Null means step one, the goal list. The value is remembered across recompositions but starts
    // from null again whenever the dialog leaves composition and is shown anew.
    var goal by remember { mutableStateOf<SuggestionGoal?>(null) }
    // Copied into a local val because a delegated var cannot be smart-cast; this lets
    // suggest(chosen) below receive a non-null SuggestionGoal.
    val chosen = goal

    AppAlertDialog(
        onDismissRequest = onDismiss,
        title = { DialogTitle("Suggest a play", situation) },
        text = {
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                if (chosen == null) {
                    Text(
                        "What do you need?",
                        style = MaterialTheme.typography.titleMedium,
                        color = colors.onSurface,
                        fontWeight = FontWeight.SemiBold,
                    )
                    Spacer(Modifier.height(10.dp))
                    // Every goal gets a button, in declaration order, whatever the situation is.
                    SuggestionGoal.entries.forEach { option ->
                        val needed = PlaySuggestions.yardsNeeded(situation, option)
                        GoalButton(
                            label = "${option.label} · $needed yards",
                            onClick = { goal = option },
                        )
                        Spacer(Modifier.height(8.dp))
                    }
                } else {
                    // Called again on every recomposition of this branch, so suggest is expected
                    // to be cheap or cached on its own side.
                    val result = suggest(chosen)
                    Text(
                        text = result.caption,
                        style = MaterialTheme.typography.labelMedium,
                        color = colors.onSurfaceVariant,
                    )
                    Spacer(Modifier.height(12.dp))
                    // Confidence belongs to the whole result, so every row in one result uses the
                    // same detail format, either all ranked or all unranked.
                    result.suggestions.forEach { suggestion ->
                        SuggestionRow(
                            suggestion = suggestion,
                            yardsNeeded = result.yardsNeeded,
                            ranked = result.confidence == SuggestionConfidence.RANKED,
                            onCall = { onCall(suggestion.formationId, suggestion.play) },
                        )
                        Spacer(Modifier.height(8.dp))
                    }
                    // With no suggestions, only this hint and the footnote appear under the
                    // caption.
                    if (result.suggestions.isEmpty()) {
                        Text(
                            "Call a few plays and this fills in.",
                            style = MaterialTheme.typography.bodyMedium,
                            color = colors.onSurfaceVariant,
                        )
                    }
                    Spacer(Modifier.height(6.dp))
                    Text(
                        // There is no cross-game history yet.
                        "Only today's game is behind these numbers — games are not kept between fixtures yet, so treat a small sample as a small sample.",
                        style = MaterialTheme.typography.labelSmall,
                        color = colors.onSurfaceVariant,
                    )
                }
            }
        },
        // Once a goal is picked, this leads back to the goal list.
        confirmButton = {
            if (chosen != null) {
                // Clearing the goal brings back the goal list; the confirm slot stays empty while
                // that list shows.
                AppTextButton(onClick = { goal = null }) { Text("Back") }
            }
        },
        dismissButton = {
            AppTextButton(onClick = onDismiss) { Text("Done") }
        },
    )
}

/**
 * A full-width tappable goal option. The 56 dp minimum height keeps the tap target tall even for a
 * short label.
 */
@Composable
private fun GoalButton(label: String, onClick: () -> Unit) {
    val colors = MaterialTheme.colorScheme
    val shape = RoundedCornerShape(12.dp)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp)
            .clip(shape)
            .background(colors.surfaceContainerHighest, shape)
            .border(1.dp, colors.outline, shape)
            .clickable(role = Role.Button, onClick = onClick)
            .padding(horizontal = 18.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            style = MaterialTheme.typography.titleMedium,
            color = colors.onSurface,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * Maps one suggestion onto CallRow. For example, an unranked suggestion with 5 attempts shows "5
 * called · usually " followed by its medianLabel, while a ranked one shows the text that evidence
 * builds from the yards needed.
 */
@Composable
private fun SuggestionRow(
    suggestion: PlaySuggestion,
    yardsNeeded: Int,
    ranked: Boolean,
    onCall: () -> Unit,
) = CallRow(
    title = "${suggestion.formationName} · ${suggestion.play.name}",
    // Unranked rows show the attempt count and the usual gain instead of the evidence.
    detail = if (ranked) suggestion.evidence(yardsNeeded) else "${suggestion.attempts} called · usually ${suggestion.medianLabel}",
    tier = suggestion.tier,
    onCall = onCall,
)

/** A tappable play row: [title] over [detail], the [tier] chip when there is one, and "Call". The call sheet's rows too. */
@Composable
internal fun CallRow(title: String, detail: String, tier: SampleTier?, onCall: () -> Unit) {
    val colors = MaterialTheme.colorScheme
    val shape = RoundedCornerShape(12.dp)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(colors.surfaceContainerHigh, shape)
            .border(1.dp, colors.outlineVariant, shape)
            .clickable(role = Role.Button, onClick = onCall)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 gives the text column all leftover width, which pushes the chip and "Call" to
        // the end of the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                style = MaterialTheme.typography.titleMedium,
                color = colors.onSurface,
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = detail,
                style = MaterialTheme.typography.labelMedium,
                color = colors.onSurfaceVariant,
            )
        }
        // A null tier draws nothing, so rows without a tier go straight from text to "Call".
        tier?.let { SampleTierChip(it) }
        Spacer(Modifier.height(0.dp))
        // The two leading spaces keep "Call" from touching the chip or the text column.
        Text(
            text = "  Call",
            style = MaterialTheme.typography.titleMedium,
            color = colors.primary,
            fontWeight = FontWeight.Bold,
        )
    }
}
