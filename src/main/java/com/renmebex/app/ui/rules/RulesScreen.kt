/*
 * Two composables split the league settings into a stateful route and a stateless screen.
 * RulesRoute collects the view model's rules, sends edits and saves back to it, and sends both
 * system back and the top-bar back through one check that either leaves or opens
 * UnsavedChangesDialog. RulesScreen draws three pill groups: hole numbering, weight limit and
 * quarters. Each pill click passes onChange a function that copies the rules with one field
 * changed, rather than passing a finished value. The view model owns the shared draft, and the
 * screen only reads it and asks for changes.
 */
package com.renmebex.app.ui.rules

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renmebex.app.domain.model.HoleNumbering
import com.renmebex.app.domain.model.LeagueRules
import com.renmebex.app.ui.shared.NotWiredNote
import com.renmebex.app.ui.shared.SaveAction
import com.renmebex.app.ui.shared.SectionHeading
import com.renmebex.app.ui.shared.SettingPill
import com.renmebex.app.ui.shared.TopBar
import com.renmebex.app.ui.shared.UnsavedChangesDialog
import com.renmebex.app.ui.theme.AppDimens

// The league rules screen. Edits are held as a draft: Save commits them, and leaving
// with unsaved changes asks whether to save, discard or keep editing.
@Composable
fun RulesRoute(
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: RulesViewModel = viewModel(factory = RulesViewModel.Factory),
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so the
    // screen shows the latest rules once it is visible again.
    val rules by viewModel.rules.collectAsStateWithLifecycle()
    // This flag controls the dialog. remember keeps it across recompositions but not across a
    // configuration change, so a rotation closes an open prompt.
    var leaving by remember { mutableStateOf(false) }
    // isDirty() is called when back is pressed, not when the lambda is built, so an edit made just
    // before pressing back is still caught.
    val tryLeave = { if (viewModel.isDirty()) leaving = true else onBack() }
    // The handler is always enabled, so system back can't skip the dirty check. It runs the same
    // tryLeave that the top bar gets.
    BackHandler(enabled = true, onBack = tryLeave)

    // isDirty() is read during composition, so the Save action shows the dirty state as of the
    // latest recomposition.
    RulesScreen(
        rules = rules,
        onChange = viewModel::update,
        onBack = tryLeave,
        modifier = modifier,
        isDirty = viewModel.isDirty(),
        onSave = viewModel::save,
    )

    // Save and Discard settle the draft before calling onBack, so nothing is pending when the
    // route leaves. Cancel only clears the flag, and the draft stays as it was.
    if (leaving) {
        UnsavedChangesDialog(
            what = "your league settings",
            onSave = {
                viewModel.save()
                leaving = false
                onBack()
            },
            onDiscard = {
                viewModel.discard()
                leaving = false
                onBack()
            },
            onCancel = { leaving = false },
        )
    }
}

// Stateless: the caller owns the draft and its dirty state.
@Composable
fun RulesScreen(
    rules: LeagueRules,
    onChange: (((LeagueRules) -> LeagueRules) -> Unit),
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    isDirty: Boolean = false,
    onSave: () -> Unit = {},
) {
    val colors = MaterialTheme.colorScheme
    Column(
        modifier
            .fillMaxSize()
            .background(colors.background)
            .safeDrawingPadding(),
    ) {
        // The trailing lambda fills the top bar's action slot with the Save action.
        TopBar("League Settings", onBack) { SaveAction(isDirty, onSave) }

        // verticalScroll is applied before padding, so the padding scrolls with the content.
        // widthIn then caps the content at 900dp on wide screens.
        Column(
            Modifier
                .verticalScroll(rememberScrollState())
                .padding(AppDimens.screenPadding)
                .widthIn(max = 900.dp),
        ) {
            SectionHeading("Hole numbering")
            Text(
                "How your own front is numbered. The run placement on Offensive Analytics and every hole label on a play follow this — change it and the whole app re-labels.",
                color = colors.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(12.dp))
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // There is one pill per HoleNumbering entry, selected when it equals the draft's
                // value. The transform's own rules parameter hides the captured one. The copy is
                // therefore built from whatever draft onChange passes in, not from this
                // composition's snapshot, so other fields edited in the meantime are kept.
                HoleNumbering.entries.forEach {
                    SettingPill(it.label, rules.holeNumbering == it, onClick = {
                        onChange { rules -> rules.copy(holeNumbering = it) }
                    })
                }
            }

            Spacer(Modifier.height(32.dp))
            SectionHeading("Weight limit")
            Text(
                "The striking-weight limit for ball carriers, where your league has one.",
                color = colors.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(12.dp))
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // A null option stands for no limit. It is labelled "No limit" and sets
                // weightLimitLbs to null, while 180 would show as "180 lbs" and store 180.
                LeagueRules.WEIGHT_LIMIT_OPTIONS.forEach {
                    SettingPill(it?.let { "$it lbs" } ?: "No limit", rules.weightLimitLbs == it, onClick = {
                        onChange { rules -> rules.copy(weightLimitLbs = it) }
                    })
                }
            }
            Spacer(Modifier.height(10.dp))
            NotWiredNote(
                "Recorded, not enforced. The app holds no player weights, so nothing here can stop an ineligible carrier being entered — it keeps the number with the team instead of in somebody's head.",
            )

            Spacer(Modifier.height(32.dp))
            SectionHeading("Quarters")
            Spacer(Modifier.height(12.dp))
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Only 2 and 4 are offered. A stored value other than these leaves no pill
                // selected.
                listOf(2, 4).forEach {
                    SettingPill(it.toString(), rules.quartersPerGame == it, onClick = {
                        onChange { rules -> rules.copy(quartersPerGame = it) }
                    })
                }
            }
            Spacer(Modifier.height(10.dp))
            NotWiredNote(
                "Recorded, not enforced yet. The game bar still runs to four and treats anything past that as overtime.",
            )

            // Closing note, marked as a heading for accessibility services.
            Spacer(Modifier.height(32.dp))
            // The text keeps normal weight, so it looks like body text while accessibility
            // services treat it as a heading.
            Text(
                "Anything else your league does differently — mercy rules, play counts, eligibility — is not modelled yet. It will appear here when it changes something the app actually does.",
                Modifier.semantics { heading() },
                color = colors.onSurfaceVariant,
                fontWeight = FontWeight.Normal,
                style = MaterialTheme.typography.bodyMedium,
            )
            // This spacer leaves room after the last text at the end of the scroll.
            Spacer(Modifier.height(32.dp))
        }
    }
}
