/*
 * The play maker screen, which shows one of three full-screen views. The play editor shows when a
 * play id is set, the PDF import when a document Uri is set, and otherwise the formation folders
 * and their plays. Data comes from the view model's uiState, and every change goes through view
 * model calls. The open view is kept in rememberSaveable and so lasts through activity recreation.
 * The naming, archiving and play-draft dialogs use plain remember and close on recreation. The
 * dialogs hold only requests or drafts until they are confirmed.
 */
package com.renmebex.app.ui.playmaker

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.rememberViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renmebex.app.domain.model.HoleNumbering
import com.renmebex.app.domain.model.PlayCallCategory
import com.renmebex.app.domain.model.PlayDefinition
import com.renmebex.app.domain.model.RunGap
import com.renmebex.app.domain.model.SideOfBall
import com.renmebex.app.ui.playmaker.editor.PlayDiagramCanvas
import com.renmebex.app.ui.playmaker.editor.PlayEditorScreen
import com.renmebex.app.ui.playmaker.importer.PlayImportRoute
import com.renmebex.app.ui.playmaker.importer.TagPicker
import com.renmebex.app.ui.shared.SectionHeading
import com.renmebex.app.ui.shared.SegmentedToggle
import com.renmebex.app.ui.shared.TopBar
import com.renmebex.app.ui.theme.AppAlertDialog
import com.renmebex.app.ui.theme.AppButton
import com.renmebex.app.ui.theme.AppDimens
import com.renmebex.app.ui.theme.AppTextButton

/**
 * Play Maker: a side's formations as folders and the selected folder's plays. A play opens in
 * [PlayEditorScreen] to draw its diagram (and save its formation's alignment); a picked PDF opens
 * in [PlayImportRoute]. Each takes the whole screen until closed.
 */
@Composable
fun PlayMakerRoute(
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: PlayMakerViewModel = viewModel(factory = PlayMakerViewModel.Factory),
) {
    // collectAsStateWithLifecycle stops collecting while the screen's lifecycle is below STARTED
    // and resumes with the latest state.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Only the play's id is saved, so after recreation the play is looked up again in the current
    // playbook.
    var drawingPlayId by rememberSaveable { mutableStateOf<String?>(null) }
    var importUri by rememberSaveable { mutableStateOf<Uri?>(null) }
    // A FormationNaming with a null formation asks for a new formation. One with a formation
    // renames it.
    var naming by remember { mutableStateOf<FormationNaming?>(null) }
    var archiving by remember { mutableStateOf<FormationFolder?>(null) }
    var draft by remember { mutableStateOf<PlayDraft?>(null) }
    // A cancelled pick returns null and leaves the list showing.
    val pickPdf = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { importUri = it }

    // An id that names no play shows the list again.
    val drawing = drawingPlayId?.let { state.playbook.play(it) }
    // The editor is checked first, so if a play id and a PDF Uri are both set, the editor shows
    // and the import waits until the editor closes.
    if (drawing != null) {
        // A play with no formation, or with a formation the playbook lacks, gets an empty name.
        // For such a play, saving an alignment calls nothing because the let skips it.
        PlayEditorScreen(
            play = drawing,
            formationName = drawing.formationId?.let { state.playbook.formation(it)?.name }.orEmpty(),
            initialDiagram = state.diagramFor(drawing),
            onClose = { drawingPlayId = null },
            onSave = { viewModel.savePlayDiagram(drawing, it) },
            onSaveAlignment = { players -> drawing.formationId?.let { viewModel.saveFormationAlignment(it, players) } },
            modifier = modifier,
        )
        // The early return skips the list and the dialogs. Any open dialog request stays set and
        // shows again once the editor closes.
        return
    }
    importUri?.let { uri ->
        // Each pick gets a fresh import, cleared (its renderer closed) when the import closes.
        CompositionLocalProvider(LocalViewModelStoreOwner provides rememberViewModelStoreOwner()) {
            // The selected folder is passed as the default formation for imported plays. Tags
            // created during the import go through the same addTag as the draft dialog.
            PlayImportRoute(
                pdfUri = uri,
                side = state.side,
                folders = state.folders,
                tags = state.tags,
                defaultFormationId = state.selectedFormationId,
                onCreateTag = viewModel::addTag,
                onClose = { importUri = null },
                modifier = modifier,
            )
        }
        return
    }

    val colors = MaterialTheme.colorScheme
    Column(modifier = modifier.fillMaxSize().background(colors.background).safeDrawingPadding()) {
        TopBar(title = "Play Maker", onBack = onClose) {
            // OpenDocument takes an array of MIME types, and only PDFs are offered here.
            AppTextButton(onClick = { pickPdf.launch(arrayOf("application/pdf")) }) { Text("Import from PDF") }
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(AppDimens.screenPadding),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The toggle only reports the side to the view model. The folders, plays and tags
            // below are all read back from state.
            SegmentedToggle(
                options = SideOfBall.entries,
                selected = state.side,
                labelOf = { it.label },
                onSelect = viewModel::selectSide,
            )
            SectionHeading("Formations")
            FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                // Each folder chip shows the name and play count, as in "Trips (4)". The chip
                // whose id matches selectedFormationId is marked.
                for (folder in state.folders) {
                    ChoiceChip(
                        label = "${folder.formation.name} (${folder.playCount})",
                        selected = folder.formation.id == state.selectedFormationId,
                        onClick = { viewModel.selectFormation(folder.formation.id) },
                    )
                }
                // This chip is never marked. It opens the name dialog with no formation and an
                // empty name.
                ChoiceChip(label = "+ New formation", selected = false, onClick = { naming = FormationNaming(null, "") })
            }
            val folder = state.selectedFolder
            // return@Column leaves only the scrolling Column's lambda, so the dialogs further down
            // are still composed.
            if (folder == null) {
                Text("No formations on this side yet.", color = colors.onSurfaceVariant)
                return@Column
            }
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(folder.formation.name, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
                AppTextButton(onClick = { naming = FormationNaming(folder.formation, folder.formation.name) }) { Text("Rename") }
                AppTextButton(onClick = { archiving = folder }) { Text("Archive") }
                // A new play's draft carries only this folder's formation id; every other field
                // starts from PlayDraft's defaults.
                AppButton(onClick = { draft = PlayDraft(formationId = folder.formation.id) }) { Text("New play") }
            }
            if (state.plays.isEmpty()) Text("No plays in this formation yet.", color = colors.onSurfaceVariant)
            // Edit copies the stored play into a draft for the dialog. Draw stores only the play's
            // id, which sends the next composition into the editor branch above.
            for (play in state.plays) {
                PlayRow(
                    play = play,
                    state = state,
                    onEdit = { draft = play.toDraft() },
                    onDraw = { drawingPlayId = play.id },
                    onDuplicate = { viewModel.duplicatePlay(play) },
                    onArchive = { viewModel.archivePlay(play.id) },
                )
                HorizontalDivider(color = colors.outlineVariant)
            }
        }
    }

    // If the request names a formation, confirming renames it; otherwise a formation is added.
    // Either way the request is cleared, which closes the dialog.
    naming?.let { request ->
        FormationNameDialog(
            title = if (request.formation == null) "New formation" else "Rename formation",
            initial = request.initial,
            onDismiss = { naming = null },
            onConfirm = { name ->
                request.formation?.let { viewModel.renameFormation(it, name) } ?: viewModel.addFormation(name)
                naming = null
            },
        )
    }
    // Only the confirm button archives. Dismissing and Cancel just clear the request.
    archiving?.let { folder ->
        AppAlertDialog(
            onDismissRequest = { archiving = null },
            title = { Text("Archive ${folder.formation.name}?") },
            text = { Text("Its plays go with it. Anything already called from this formation stays in the game log and in the analytics.") },
            confirmButton = {
                AppTextButton(onClick = { viewModel.archiveFormation(folder.formation.id); archiving = null }) { Text("Archive") }
            },
            dismissButton = { AppTextButton(onClick = { archiving = null }) { Text("Cancel") } },
        )
    }
    // Every edit replaces draft and recomposes, so the current captured by onSave is the latest
    // draft when Save is tapped.
    draft?.let { current ->
        PlayDraftDialog(
            draft = current,
            state = state,
            onChange = { draft = it },
            onCreateTag = viewModel::addTag,
            onDismiss = { draft = null },
            onSave = { viewModel.savePlay(current); draft = null },
        )
    }
}

/** One play: its picture (the imported page, else the diagram), name, type and tags, and actions. */
@Composable
private fun PlayRow(
    play: PlayDefinition,
    state: PlayMakerUiState,
    onEdit: () -> Unit,
    onDraw: () -> Unit,
    onDuplicate: () -> Unit,
    onArchive: () -> Unit,
) {
    Row(horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
        val picture = Modifier.size(width = 96.dp, height = 128.dp)
        // The decoded bitmap is remembered per image path, so decoding runs again only when the
        // path changes. A play with no imported image draws its diagram at the same 96 by 128
        // size.
        val imported = remember(play.importedImagePath) { play.importedImagePath?.let(::decodeImportedPlayBitmap) }
        if (imported != null) {
            Image(imported, contentDescription = "Imported page of ${play.name}", modifier = picture, contentScale = ContentScale.Fit)
        } else {
            PlayDiagramCanvas(diagram = state.diagramFor(play), modifier = picture, compact = true)
        }
        Column(modifier = Modifier.weight(1f)) {
            Text(play.name, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
            // Tag names follow state.tags order. Ids in play.tagIds with no matching tag are left
            // out.
            val tagNames = state.tags.filter { it.id in play.tagIds }.map { it.name }
            // The type label comes first and the tag names follow, joined by a middle dot with two
            // spaces on each side, as in "Run  ·  Inside  ·  Short".
            Text(
                (listOf(play.category.label) + tagNames).joinToString("  \u00B7  "),
                style = MaterialTheme.typography.labelLarge,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            FlowRow {
                AppTextButton(onClick = onEdit) { Text("Edit") }
                AppTextButton(onClick = onDraw) { Text("Draw") }
                AppTextButton(onClick = onDuplicate) { Text("Duplicate") }
                AppTextButton(onClick = onArchive) { Text("Archive") }
            }
        }
    }
}

/** Name, type, designed hole (offensive runs only), tags and notes of a new or edited play. */
@Composable
private fun PlayDraftDialog(
    draft: PlayDraft,
    state: PlayMakerUiState,
    onChange: (PlayDraft) -> Unit,
    onCreateTag: (String) -> String?,
    onDismiss: () -> Unit,
    onSave: () -> Unit,
) {
    // The dialog keeps no state of its own. Each field edit builds a copy of the draft and hands
    // it to onChange, and the caller passes it back in.
    AppAlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(if (draft.isNew) "New play" else "Edit play") },
        text = {
            Column(modifier = Modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                OutlinedTextField(
                    value = draft.name,
                    onValueChange = { onChange(draft.copy(name = it)) },
                    label = { Text("Play name") },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                )
                Text("Type", style = MaterialTheme.typography.labelLarge)
                FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    for (category in state.categories) {
                        ChoiceChip(category.label, draft.category == category) { onChange(draft.copy(category = category)) }
                    }
                }
                // The hole picker shows only for runs on offense. Changing the type copies only
                // the category, so any chosen hole stays in the draft while the picker is hidden.
                if (draft.category == PlayCallCategory.RUN && state.side == SideOfBall.OFFENSE) {
                    Text("Designed hole", style = MaterialTheme.typography.labelLarge)
                    FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                        // Holes are listed in RunGap.inFieldOrder and labelled with the default
                        // hole numbering.
                        for (gap in RunGap.inFieldOrder) {
                            // Tapping the selected hole again clears it.
                            ChoiceChip(gap.holeLabel(HoleNumbering.Default), draft.defaultGap == gap) {
                                onChange(draft.copy(defaultGap = if (draft.defaultGap == gap) null else gap))
                            }
                        }
                    }
                }
                Text("Tags", style = MaterialTheme.typography.labelLarge)
                TagPicker(
                    tags = state.tags,
                    selected = draft.tagIds,
                    onToggle = { id -> onChange(draft.copy(tagIds = if (id in draft.tagIds) draft.tagIds - id else draft.tagIds + id)) },
                    onCreateTag = { name -> onCreateTag(name)?.let { onChange(draft.copy(tagIds = draft.tagIds + it)) } },
                )
                OutlinedTextField(
                    value = draft.notes,
                    onValueChange = { onChange(draft.copy(notes = it)) },
                    label = { Text("Notes") },
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        },
        confirmButton = { AppTextButton(onClick = onSave, enabled = draft.canSave) { Text("Save") } },
        dismissButton = { AppTextButton(onClick = onDismiss) { Text("Cancel") } },
    )
}

/** Asks for a formation's name, starting from [initial]; a blank name can't be confirmed. */
@Composable
private fun FormationNameDialog(
    title: String,
    initial: String,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit,
) {
    // name is taken from initial only when the dialog first enters composition. The caller clears
    // its request on both confirm and dismiss, so the next opening starts again from the new
    // initial.
    var name by remember { mutableStateOf(initial) }
    AppAlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = {
            OutlinedTextField(value = name, onValueChange = { name = it }, label = { Text("Formation name") }, singleLine = true)
        },
        confirmButton = { AppTextButton(onClick = { onConfirm(name) }, enabled = name.isNotBlank()) { Text("Save") } },
        dismissButton = { AppTextButton(onClick = onDismiss) { Text("Cancel") } },
    )
}

/** An editable draft of a stored play; null notes become empty. */
private fun PlayDefinition.toDraft() = PlayDraft(
    id = id,
    name = name,
    family = family,
    category = category,
    defaultGap = defaultGap,
    formationId = formationId,
    tagIds = tagIds.toSet(),
    notes = notes.orEmpty(),
)
