/*
 * Drives a page-by-page import of plays from a PDF. PlayImportRoute starts the view model on the
 * URI and side, collects its ui state and hands that state to a stateless screen whose skip and
 * accept callbacks go back into the view model. From the state, the screen shows either a read
 * failure, a summary, an opening notice, or the page preview paired with an assignment pane,
 * placed side by side or stacked depending on width. The pane keeps a local draft for each page
 * index, seeded from the last accepted draft, and enables import only once a name and a formation
 * are set.
 */
package com.renmebex.app.ui.playmaker.importer

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renmebex.app.domain.model.HoleNumbering
import com.renmebex.app.domain.model.PlayCallCategory
import com.renmebex.app.domain.model.PlayTag
import com.renmebex.app.domain.model.RunGap
import com.renmebex.app.domain.model.SideOfBall
import com.renmebex.app.domain.model.FootballKt.getCallCategories
import com.renmebex.app.ui.playmaker.ChoiceChip
import com.renmebex.app.ui.playmaker.FormationFolder
import com.renmebex.app.ui.shared.SegmentedToggle
import com.renmebex.app.ui.theme.AppButton
import com.renmebex.app.ui.theme.AppDimens
import com.renmebex.app.ui.theme.AppTextButton

/**
 * Imports plays out of a PDF: each page is shown beside (or above) an assignment
 * pane where the play is named, filed under a formation, and given its call type,
 * tags and — for offensive runs — a default designed hole before it's saved.
 */
@Composable
fun PlayImportRoute(
    pdfUri: Uri,
    side: SideOfBall,
    folders: List<FormationFolder>,
    tags: List<PlayTag>,
    defaultFormationId: String?,
    onCreateTag: (String) -> String?,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: PlayImportViewModel = viewModel(
        key = "play-import-$pdfUri",
        factory = PlayImportViewModel.Factory,
    ),
) {
    // Keyed on both the URI and the side, so begin runs again whenever either one changes. The
    // view model itself is keyed by the URI, so a different PDF gets a fresh instance.
    LaunchedEffect(pdfUri, side) { viewModel.begin(pdfUri, side) }
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // The accept lambda calls acceptPage only when the draft has a formation id; a draft without
    // one is dropped silently. The pane's import button stays disabled in that case anyway.
    PlayImportScreen(
        state = state,
        side = side,
        folders = folders,
        tags = tags,
        defaultFormationId = defaultFormationId,
        onCreateTag = onCreateTag,
        onSkip = viewModel::skipPage,
        onAccept = { draft -> draft.formationId?.let { viewModel.acceptPage(draft.name, it, draft.category, draft.defaultGap, draft.tagIds) } },
        onClose = onClose,
        modifier = modifier,
    )
}

/**
 * Chooses what fills the screen below a fixed header. The header holds a close button, a title
 * naming the side and, while pages remain, a progress line.
 */
@Composable
private fun PlayImportScreen(
    state: PlayImportUiState,
    side: SideOfBall,
    folders: List<FormationFolder>,
    tags: List<PlayTag>,
    defaultFormationId: String?,
    onCreateTag: (String) -> String?,
    onSkip: () -> Unit,
    onAccept: (PageDraft) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = MaterialTheme.colorScheme
    BoxWithConstraints(
        modifier = modifier
            .fillMaxSize()
            .background(colors.background)
            .safeDrawingPadding(),
    ) {
        // Compares the space left after safe-drawing padding against the two-pane breakpoint. That
        // width alone decides between the side-by-side and the stacked layout.
        val wide = maxWidth >= AppDimens.twoPaneBreakpoint
        Column(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AppTextButton(onClick = onClose) { Text("Close") }
                Spacer(Modifier.width(12.dp))
                Column {
                    Text(
                        "Import plays — ${side.label}",
                        style = MaterialTheme.typography.headlineSmall,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.semantics { heading() },
                    )
                    // The progress line is hidden before any page count is known and after the
                    // import finishes. pageIndex is zero-based, so pageIndex 0 with pageCount 5
                    // and importedCount 2 reads "Page 1 of 5 · 2 added".
                    if (state.pageCount > 0 && !state.finished) {
                        Text(
                            "Page ${state.pageIndex + 1} of ${state.pageCount}" +
                                if (state.importedCount > 0) " · ${state.importedCount} added" else "",
                            style = MaterialTheme.typography.labelLarge,
                            color = colors.onSurfaceVariant,
                        )
                    }
                }
            }
            HorizontalDivider(thickness = 2.dp, color = colors.outlineVariant)

            // Order matters here. A read failure outranks the finished summary, and both outrank
            // the loading notice. While loading with a page already shown, the preview and pane
            // stay up, and the pane disables its buttons.
            when {
                state.failed -> Notice("That file could not be read as a PDF. Export the plays to PDF and try again.")
                state.finished -> Column(modifier = Modifier.padding(AppDimens.screenPadding)) {
                    Text(
                        when (state.importedCount) {
                            0 -> "Nothing was imported."
                            1 -> "1 play imported. It is in its formation now, picture and all."
                            else -> "${state.importedCount} plays imported. They are in their formations now, pictures and all."
                        },
                        style = MaterialTheme.typography.bodyLarge,
                    )
                    Spacer(Modifier.height(16.dp))
                    AppButton(onClick = onClose) { Text("Done") }
                }
                // This notice appears only before the first page bitmap exists. Later loads keep
                // the previous page on screen.
                state.loading && state.page == null ->
                    Notice("Opening the PDF…")
                // In the wide layout the pane has a fixed width of 380dp and the preview takes
                // whatever width is left.
                wide -> Row(modifier = Modifier.fillMaxSize()) {
                    PagePreview(state, Modifier.weight(1f).fillMaxHeight())
                    VerticalDivider(thickness = 2.dp, color = colors.outlineVariant)
                    AssignmentPane(
                        state, side, folders, tags, defaultFormationId, onCreateTag, onSkip, onAccept,
                        Modifier.width(380.dp).fillMaxHeight(),
                    )
                }
                else -> Column(modifier = Modifier.fillMaxSize()) {
                    PagePreview(state, Modifier.weight(1f).fillMaxWidth())
                    HorizontalDivider(color = colors.outlineVariant)
                    AssignmentPane(
                        state, side, folders, tags, defaultFormationId, onCreateTag, onSkip, onAccept,
                        Modifier.weight(1f).fillMaxWidth(),
                    )
                }
            }
        }
    }
}

/**
 * Shared padded message text used for the failure, opening and empty-side states.
 */
@Composable
private fun Notice(text: String) {
    Text(
        text,
        style = MaterialTheme.typography.bodyLarge,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        modifier = Modifier.padding(AppDimens.screenPadding),
    )
}

/**
 * Shows the current page bitmap scaled to fit the box without cropping, or a placeholder while the
 * page is still null.
 */
@Composable
private fun PagePreview(state: PlayImportUiState, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.padding(16.dp),
        contentAlignment = Alignment.Center,
    ) {
        val page = state.page
        if (page == null) {
            Text(
                "Rendering the page…",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        } else {
            Image(
                bitmap = page.asImageBitmap(),
                contentDescription = "Page ${state.pageIndex + 1} of the PDF",
                contentScale = ContentScale.Fit,
                // A white sheet behind the rendered page.
                modifier = Modifier.fillMaxSize().background(Color.White),
            )
        }
    }
}

@Composable
private fun AssignmentPane(
    state: PlayImportUiState,
    side: SideOfBall,
    folders: List<FormationFolder>,
    tags: List<PlayTag>,
    defaultFormationId: String?,
    onCreateTag: (String) -> String?,
    onSkip: () -> Unit,
    onAccept: (PageDraft) -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = MaterialTheme.colorScheme
    // The last accepted play's choices carry forward to the next page; only the
    // name and the designed hole start over.
    var carried by remember { mutableStateOf(PageDraft(formationId = defaultFormationId)) }
    // Keyed on pageIndex, so each new page rebuilds the draft from carried. Only the name and the
    // designed hole are cleared. Edits made on a page that is then skipped never reach carried.
    var draft by remember(state.pageIndex) {
        mutableStateOf(carried.copy(name = "", defaultGap = null))
    }

    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(AppDimens.screenPadding),
    ) {
        OutlinedTextField(
            value = draft.name,
            onValueChange = { draft = draft.copy(name = it) },
            label = { Text("What is this play called?") },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )

        Spacer(Modifier.height(14.dp))
        PaneLabel("Formation")
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // A chip is marked selected by id equality with the draft's formation id. Tapping one
            // replaces the choice; tapping the selected chip again does not clear it.
            for (folder in folders) {
                ChoiceChip(
                    label = folder.formation.name,
                    selected = folder.formation.id == draft.formationId,
                    onClick = { draft = draft.copy(formationId = folder.formation.id) },
                )
            }
        }
        if (folders.isEmpty()) {
            Text(
                "No formations on this side yet — add one in Play Maker first.",
                style = MaterialTheme.typography.labelMedium,
                color = colors.onSurfaceVariant,
            )
        }

        Spacer(Modifier.height(14.dp))
        PaneLabel("Type")
        // The category options come from getCallCategories for the current side. Selecting one
        // only updates the draft.
        SegmentedToggle(
            options = getCallCategories(side),
            selected = draft.category,
            labelOf = { it.label },
            onSelect = { draft = draft.copy(category = it) },
        )

        // The hole picker appears only for offensive runs. Hiding it does not clear a gap already
        // stored in the draft.
        if (draft.category == PlayCallCategory.RUN && side == SideOfBall.OFFENSE) {
            Spacer(Modifier.height(14.dp))
            PaneLabel("Designed hole")
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // Chips follow RunGap.inFieldOrder and use the default hole numbering for their
                // labels. Tapping the selected gap again clears it back to null.
                for (gap in RunGap.inFieldOrder) {
                    ChoiceChip(
                        label = gap.holeLabel(HoleNumbering.Default),
                        selected = draft.defaultGap == gap,
                        onClick = {
                            draft = draft.copy(defaultGap = if (draft.defaultGap == gap) null else gap)
                        },
                    )
                }
            }
        }

        Spacer(Modifier.height(14.dp))
        PaneLabel("Tags")
        TagPicker(
            tags = tags,
            selected = draft.tagIds,
            onToggle = { id ->
                val next = draft.tagIds.toMutableSet()
                if (!next.add(id)) next.remove(id)
                draft = draft.copy(tagIds = next)
            },
            onCreateTag = { name ->
                onCreateTag(name)?.let { draft = draft.copy(tagIds = draft.tagIds + it) }
            },
        )

        Spacer(Modifier.height(20.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
            AppTextButton(onClick = onSkip, enabled = !state.loading) { Text("Skip this page") }
            AppButton(
                onClick = { carried = draft; onAccept(draft) },
                enabled = !state.loading && draft.name.isNotBlank() && draft.formationId != null,
            ) { Text("Import this play") }
        }
    }
}

/**
 * Section heading followed by a fixed 6dp gap, so every section in the pane starts the same
 * distance below its label.
 */
@Composable
private fun PaneLabel(text: String) {
    Text(
        text,
        style = MaterialTheme.typography.labelLarge,
        fontWeight = FontWeight.SemiBold,
        color = MaterialTheme.colorScheme.onSurface,
    )
    Spacer(Modifier.height(6.dp))
}

/**
 * Shows the given tags as toggle chips, followed by a "+ New tag" chip that opens an inline name
 * field. Selection state belongs to the caller, while the add field's visibility and text are
 * local.
 */
@Composable
internal fun TagPicker(
    tags: List<PlayTag>,
    selected: Set<String>,
    onToggle: (String) -> Unit,
    onCreateTag: (String) -> Unit,
) {
    var adding by remember { mutableStateOf(false) }
    var name by remember { mutableStateOf("") }
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        for (tag in tags) {
            ChoiceChip(label = tag.name, selected = tag.id in selected, onClick = { onToggle(tag.id) })
        }
        // This chip is never shown as selected. Tapping it only opens the name field, and tapping
        // it while the field is open changes nothing.
        ChoiceChip(label = "+ New tag", selected = false, onClick = { adding = true })
    }
    if (adding) {
        Spacer(Modifier.height(8.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(
                value = name,
                onValueChange = { name = it },
                label = { Text("Tag name") },
                singleLine = true,
                modifier = Modifier.weight(1f),
            )
            AppTextButton(
                onClick = { onCreateTag(name); name = ""; adding = false },
                enabled = name.isNotBlank(),
            ) { Text("Add") }
        }
    }
}
