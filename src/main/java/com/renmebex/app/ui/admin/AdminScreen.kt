/*
 * Builds the Admin settings screen in Jetpack Compose. AdminRoute collects the view model's season
 * state, logo bitmap and logo error flag, registers a photo picker, and hands plain values and
 * callbacks to AdminScreen. AdminScreen lays out sections for screen mode, team logo, season,
 * scoring values, coach invites and roles. It keeps only UI-local state: the invite email text and
 * two dialog flags. The season actions reach the view model only after the user confirms the
 * matching dialog.
 */
package com.renmebex.app.ui.admin

import android.graphics.Bitmap
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renmebex.app.domain.model.ScoringPlay
import com.renmebex.app.ui.shared.NotWiredNote
import com.renmebex.app.ui.shared.SectionHeading
import com.renmebex.app.ui.shared.SettingPill
import com.renmebex.app.ui.shared.TopBar
import com.renmebex.app.ui.theme.AppAlertDialog
import com.renmebex.app.ui.theme.AppButton
import com.renmebex.app.ui.theme.AppDimens
import com.renmebex.app.ui.theme.AppTextButton
import java.time.LocalDate

/**
 * Connects the screen to SeasonAdminViewModel, which is built through its Factory unless a caller
 * passes one in. Every callback is a method reference or a launcher call, so AdminScreen never
 * touches the view model itself.
 */
@Composable
fun AdminRoute(
    onBack: () -> Unit,
    onArrangeScreens: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: SeasonAdminViewModel = viewModel(factory = SeasonAdminViewModel.Factory),
) {
    // Collection pauses while the lifecycle is below STARTED and resumes with the latest value
    // when the screen comes back.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val logo by viewModel.logo.collectAsStateWithLifecycle()
    val logoTrouble by viewModel.logoTrouble.collectAsStateWithLifecycle()
    // The context is read during composition because the launcher callback runs outside it and
    // still needs a ContentResolver to open the picked image.
    val context = LocalContext.current
    // The picker returns null when the user backs out without choosing, and that case is ignored,
    // so the current logo stays. Otherwise the view model gets a lambda that opens the URI's input
    // stream through the ContentResolver, not a stream that is already open.
    val pickLogo = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) viewModel.setLogo { context.contentResolver.openInputStream(uri) }
    }

    AdminScreen(
        currentSeason = state.currentSeasonName,
        gamesPlayed = state.gamesPlayed,
        customScreens = state.customScreens,
        logo = logo,
        logoTrouble = logoTrouble,
        onUploadLogo = {
            pickLogo.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        },
        onRemoveLogo = viewModel::clearLogo,
        onCustomScreens = viewModel::setCustomScreens,
        onArrangeScreens = onArrangeScreens,
        onStartSeason = viewModel::startNewSeason,
        onLoadTestSeason = viewModel::loadTestSeason,
        onBack = onBack,
        modifier = modifier,
    )
}

/**
 * Every value shown arrives as a parameter and every change leaves through a callback.
 * currentSeason is null before any season exists, and a gamesPlayed of zero hides the game count.
 */
@Composable
fun AdminScreen(
    currentSeason: String?,
    gamesPlayed: Int,
    customScreens: Boolean,
    logo: Bitmap?,
    logoTrouble: Boolean,
    onUploadLogo: () -> Unit,
    onRemoveLogo: () -> Unit,
    onCustomScreens: (Boolean) -> Unit,
    onArrangeScreens: () -> Unit,
    onStartSeason: (name: String) -> Unit,
    onLoadTestSeason: () -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val c = MaterialTheme.colorScheme
    // rememberSaveable keeps the typed email and both dialog flags across rotation and process
    // recreation, so a confirmation dialog that was open comes back open.
    var coachEmail by rememberSaveable { mutableStateOf("") }
    var startingSeason by rememberSaveable { mutableStateOf(false) }
    var loadingTestData by rememberSaveable { mutableStateOf(false) }

    // safeDrawingPadding comes after the background, so the colour fills behind system bars and
    // cutouts while the content stays clear of them.
    Column(modifier.fillMaxSize().background(c.background).safeDrawingPadding()) {
        TopBar("Admin", onBack)

        // Scrolling is applied before padding, so the padding scrolls with the content. widthIn
        // caps the column at 900 dp on wide tablets, and the column stays at the start edge.
        Column(
            Modifier
                .verticalScroll(rememberScrollState())
                .padding(AppDimens.screenPadding)
                .widthIn(max = 900.dp),
        ) {
            SectionHeading("Screens")
            Text(
                "Off, every screen shows what it always has. On, each place stats " +
                    "appear — Game Day's home and panel, both Analytics screens, Hole " +
                    "Analytics and Stats — gets a + so you can put the numbers you " +
                    "actually read where you want them, and take off the ones you do not.",
                color = c.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(4.dp))
            Text(
                "Turning it off again puts every screen back exactly as it was. " +
                    "Nothing you arranged is lost.",
                color = c.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(12.dp))
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The two pills form a radio pair. Both read the same customScreens flag with
                // opposite senses, so exactly one is selected. Each sends a fixed value rather
                // than toggling, so repeated taps on one pill keep asking for the same mode.
                SettingPill("Standard screens", !customScreens, { onCustomScreens(false) })
                SettingPill("Custom screens", customScreens, { onCustomScreens(true) })
            }
            Spacer(Modifier.height(14.dp))
            // The arrange button is shown in both modes; nothing here disables it when standard
            // screens are selected.
            AppButton(
                onArrangeScreens,
                Modifier.heightIn(min = 56.dp),
            ) { Text("Arrange screens") }
            // Each section ends with the same pattern: a 32 dp gap, a divider, then another 32 dp
            // gap, written on one line.
            Spacer(Modifier.height(32.dp)); HorizontalDivider(color = c.outlineVariant); Spacer(Modifier.height(32.dp))

            SectionHeading("Team logo")
            Text(
                "Optional. Put one on and it is painted at midfield on the depth " +
                    "chart, the way a crest sits on a real field. Take it off and " +
                    "the field goes back to plain grass.",
                color = c.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(14.dp))
            // Modifier order sets the look: clip, then the green fill, then inner padding. The
            // image gets a 12 dp green margin inside the 110 dp rounded square, which leaves an 86
            // dp area for ContentScale.Fit to scale into.
            if (logo != null) {
                Image(
                    logo.asImageBitmap(), "Team logo",
                    Modifier.size(110.dp).clip(RoundedCornerShape(12.dp))
                        .background(LogoPreviewGreen).padding(12.dp),
                    contentScale = ContentScale.Fit,
                )
                Spacer(Modifier.height(14.dp))
            }
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
                // One button both uploads and replaces, and only its label depends on whether a
                // logo is present. The remove button appears beside it only when there is a logo
                // to remove.
                AppButton(
                    onUploadLogo, Modifier.heightIn(min = 56.dp),
                ) { Text(if (logo == null) "Upload a logo" else "Replace it") }
                if (logo != null) {
                    AppTextButton(onRemoveLogo,
                        Modifier.heightIn(min = 56.dp)) { Text("Remove logo") }
                }
            }
            // Shown when the picked file could not be decoded as an image.
            if (logoTrouble) {
                Spacer(Modifier.height(8.dp))
                Text(
                    "That file could not be read as a picture. Try a PNG or JPG.",
                    color = c.tertiary, style = MaterialTheme.typography.labelLarge,
                )
            }
            Spacer(Modifier.height(32.dp)); HorizontalDivider(color = c.outlineVariant); Spacer(Modifier.height(32.dp))

            SectionHeading("Season")
            Text(
                buildString {
                    // The status line has two independent parts. A season named Spring with one
                    // game reads "You are in Spring. 1 game played." With three games the count
                    // uses "games". With zero games the count is left out entirely.
                    if (currentSeason != null) append("You are in $currentSeason.")
                    else append("No season started yet.")
                    if (gamesPlayed > 0) append(" $gamesPlayed game${if (gamesPlayed == 1) "" else "s"} played.")
                },
                color = c.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(4.dp))
            Text(
                "Starting a new one gives you a fresh, empty schedule. Nothing is " +
                    "deleted — every past season and every game in it stays readable " +
                    "from Stats.",
                color = c.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(14.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
                // Neither button acts directly. Each only raises its dialog flag, and the view
                // model is called from that dialog's confirm button.
                AppButton({ startingSeason = true }, Modifier.heightIn(min = 56.dp)) { Text("New season") }
                AppTextButton({ loadingTestData = true },
                    Modifier.heightIn(min = 56.dp)) { Text("Load test season") }
            }
            Spacer(Modifier.height(32.dp)); HorizontalDivider(color = c.outlineVariant); Spacer(Modifier.height(32.dp))

            // Read-only list of what each scoring play is worth.
            SectionHeading("Scoring")
            Spacer(Modifier.height(6.dp))
            Text(
                "What every score on the board is worth. These are read straight from " +
                    "the same place the app adds them up, so what you see here is " +
                    "exactly what your scoreboard is counting.",
                color = c.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(12.dp))
            // ScoringPlay.entries follows the enum's declaration order, so the rows appear in that
            // order. Every row, including the last, gets a divider below it. Only a value of
            // exactly 1 reads "point"; 0 or 6 read "points".
            ScoringPlay.entries.forEach { play ->
                Row(Modifier.fillMaxWidth().padding(vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f) gives the label all the width the points text leaves, which
                    // pushes the value to the right edge.
                    Text(play.label, Modifier.weight(1f),
                        color = c.onSurface, style = MaterialTheme.typography.titleMedium)
                    Text(
                        if (play.points == 1) "1 point" else "${play.points} points",
                        color = c.primary, fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium,
                    )
                }
                HorizontalDivider(color = c.outlineVariant)
            }
            Spacer(Modifier.height(12.dp))
            Text(
                "These are not adjustable. Every number in the app is derived from " +
                    "the play-by-play, so changing what a touchdown is worth would " +
                    "rewrite the score of every game already played. If your league " +
                    "scores differently, it belongs on the game rather than on a " +
                    "switch — say the word.",
                color = c.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(32.dp)); HorizontalDivider(color = c.outlineVariant); Spacer(Modifier.height(32.dp))

            NotWiredNote(
                "No invitations can be sent yet. GameDay Huddle has no server — " +
                    "everything lives on this tablet — so the box below is the shape " +
                    "of the feature, not a working one. Nothing typed here reaches " +
                    "anybody.",
            )

            Spacer(Modifier.height(32.dp))
            SectionHeading("Coaches")
            Text(
                "A coach you invite gets their own tablet, their own copy of the " +
                    "playbook, and can call and record plays on game day. The join " +
                    "code on the game-setup screen already does this for a single game.",
                color = c.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(14.dp))
            // The typed email lives in this screen's saveable state and returns through the change
            // callback, since InviteRow holds no state of its own.
            InviteRow(coachEmail, { coachEmail = it },
                "Coach's email",
                "Invite coach")

            Spacer(Modifier.height(32.dp)); HorizontalDivider(color = c.outlineVariant); Spacer(Modifier.height(32.dp))
            // The role card takes no parameters, so it shows the same two entries whatever the
            // screen state.
            RoleSummary()
            Spacer(Modifier.height(32.dp))
        }
    }

    // The dialogs are emitted outside the scrolling column, so scrolling does not move them.
    // Tapping outside, pressing back or pressing Cancel each clear the flag without loading
    // anything.
    if (loadingTestData) {
        AppAlertDialog(
            onDismissRequest = { loadingTestData = false },
            confirmButton = {
                AppButton({
                    // The load call and the flag reset run in the same click, so the dialog closes
                    // on the next recomposition after the request is sent.
                    onLoadTestSeason()
                    loadingTestData = false
                }) { Text("Load test season") }
            },
            dismissButton = { AppTextButton({ loadingTestData = false }) { Text("Cancel") } },
            title = { Text("Load a test season?") },
            text = {
                Column {
                    Text(
                        "Twelve made-up games appear in this season, with full " +
                            "play-by-play behind each one, so Stats and the schedule have " +
                            "something real to look at.",
                        color = c.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium,
                    )
                    Spacer(Modifier.height(12.dp))
                    NotWiredNote(
                        "This replaces the fixtures in the season you are in. Your " +
                            "playbook, depth chart and league rules are not touched, and " +
                            "games from other seasons are left alone.",
                    )
                }
            },
        )
    }

    // onStart forwards whatever text the name field holds, including an empty or blank one, and
    // then closes the dialog by clearing startingSeason.
    if (startingSeason) {
        NewSeasonDialog(
            gamesPlayed = gamesPlayed,
            onDismiss = { startingSeason = false },
            onStart = { name ->
                onStartSeason(name)
                startingSeason = false
            },
        )
    }
}

/** Asks for the new season's name before starting it. */
@Composable
private fun NewSeasonDialog(
    gamesPlayed: Int,
    onDismiss: () -> Unit,
    onStart: (String) -> Unit,
) {
    val c = MaterialTheme.colorScheme
    // Defaults to the current calendar year.
    var name by rememberSaveable { mutableStateOf(LocalDate.now().year.toString()) }

    // Confirming passes the current field text to onStart. The dialog does not close itself; the
    // caller decides when to drop it from composition.
    AppAlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { AppButton({ onStart(name) }) { Text("Start season") } },
        dismissButton = { AppTextButton(onDismiss) { Text("Cancel") } },
        title = { Text("New season") },
        text = {
            Column {
                // The message changes with the game count. One game gives "The 1 game already
                // played…", five give "The 5 games…", and zero switches to the shorter text.
                Text(
                    if (gamesPlayed > 0) {
                        "The $gamesPlayed game${if (gamesPlayed == 1) "" else "s"} already " +
                            "played stay exactly where they are, and Stats can still open any " +
                            "of them. You start with an empty schedule."
                    } else {
                        "You start with an empty schedule. Nothing is deleted."
                    },
                    color = c.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Spacer(Modifier.height(16.dp))
                // singleLine keeps the Enter key from adding line breaks to the season name.
                OutlinedTextField(
                    value = name,
                    onValueChange = { name = it },
                    label = { Text("Season name") },
                    singleLine = true,
                )
            }
        },
    )
}

/**
 * Lays out a one-line text field beside a button of at least 56 dp. The field's weight(1f) takes
 * the width the button leaves. The text is hoisted, so the caller owns value and applies each
 * change.
 */
@Composable
private fun InviteRow(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    action: String,
) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically) {
        OutlinedTextField(value, onValueChange, label = { Text(label) },
            singleLine = true, modifier = Modifier.weight(1f))
        // Invitations are not wired up; the button does nothing.
        AppButton({ }, Modifier.heightIn(min = 56.dp)) { Text(action) }
    }
}

/**
 * Draws a fixed card listing each role and what it may use.
 */
@Composable
private fun RoleSummary() {
    val c = MaterialTheme.colorScheme
    val card = RoundedCornerShape(12.dp)
    // Clip, background and border share one shape, so the fill and the 1 dp outline follow the
    // same rounded corners. Padding comes last, so the text sits 18 dp inside the border.
    Column(
        Modifier.fillMaxWidth().clip(card).background(c.surfaceContainer, card)
            .border(1.dp, c.outlineVariant, card).padding(18.dp),
    ) {
        // The spacer is added only for the second and later entries, so there is no gap above the
        // first role.
        listOf(
            "Head coach" to "Everything, including Admin, Rules and Subscription.",
            "Coach" to "Game Day, Play Maker and Stats.",
        ).forEachIndexed { i, (role, does) ->
            if (i > 0) Spacer(Modifier.height(12.dp))
            Text(role, color = c.onSurface, fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium)
            Text(does, color = c.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
        }
    }
}

// Fixed backdrop behind the logo preview, independent of the theme.
private val LogoPreviewGreen = Color(0xFF12331E)
