package com.renmebex.app.ui.shared

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.renmebex.app.ui.theme.AppAlertDialog
import com.renmebex.app.ui.theme.AppTextButton

/** Asks whether to save, discard or keep editing [what] before leaving. */
@Composable
fun UnsavedChangesDialog(
    what: String,
    onSave: () -> Unit,
    onDiscard: () -> Unit,
    onCancel: () -> Unit,
) {
    // Dismissing by back press or an outside tap maps to onCancel, so it keeps the edits instead
    // of discarding them.
    AppAlertDialog(
        onDismissRequest = onCancel,
        title = { Text("Unsaved changes") },
        text = {
            Text("You have changed $what and not saved it yet. Leaving without saving puts it back the way it was.")
        },
        confirmButton = { AppTextButton(onClick = onSave) { Text("Save") } },
        dismissButton = { AppTextButton(onClick = onDiscard) { Text("Discard") } },
    )
}

/** Save button for an Edit screen; disabled and shown as "Saved" while there is nothing to save. */
@Composable
fun SaveAction(isDirty: Boolean, onSave: () -> Unit) {
    AppTextButton(
        onClick = onSave,
        enabled = isDirty,
    ) {
        // The label follows the enabled state, so a disabled button reads as "Saved" rather than
        // an inactive "Save".
        Text(if (isDirty) "Save" else "Saved")
    }
}
