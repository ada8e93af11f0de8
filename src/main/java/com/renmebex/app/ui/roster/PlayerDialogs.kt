package com.renmebex.app.ui.roster

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.renmebex.app.domain.model.Player
import com.renmebex.app.ui.theme.AppAlertDialog
import com.renmebex.app.ui.theme.AppButton
import com.renmebex.app.ui.theme.AppTextButton
import java.time.LocalDate

/** Asks for a new player. What the roster would refuse (no name, no number, a taken number) is refused here first. */
@Composable
fun AddPlayerDialog(
    existing: List<Player>,
    onDismiss: () -> Unit,
    onConfirm: (Int, String, String, LocalDate?, String?) -> Unit,
) {
    var form by remember { mutableStateOf(PlayerForm()) }
    val problem = form.problem(existing, selfId = null)
    AppAlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            AppButton(
                onClick = { onConfirm(form.number.trim().toInt(), form.first, form.last, form.born(), form.playerId) },
                enabled = problem == null,
            ) { Text("Add") }
        },
        dismissButton = { AppTextButton(onDismiss) { Text("Cancel") } },
        title = { Text("Add a player") },
        text = { PlayerFields(form, problem) { form = it } },
    )
}

/** One player's card: edit the details, merge a duplicate entry into another, or take him off the roster. */
@Composable
fun PlayerCardDialog(
    player: Player,
    at: List<Player>,
    onDismiss: () -> Unit,
    onUpdate: (Player) -> Unit,
    onMerge: (String, String) -> Unit,
    onRemove: () -> Unit,
) {
    var form by remember(player.id) { mutableStateOf(PlayerForm.of(player)) }
    val problem = form.problem(at, selfId = player.id)
    // The same name under another number is the usual duplicate: the one boy entered twice.
    val duplicates = at.filter { it.id != player.id && it.name.equals(player.name, ignoreCase = true) }
    AppAlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            AppButton(
                onClick = {
                    onUpdate(
                        player.copy(
                            number = form.number.trim().toInt(),
                            firstName = form.first,
                            lastName = form.last,
                            dateOfBirth = form.born(),
                            playerId = form.playerId,
                        ),
                    )
                    onDismiss()
                },
                enabled = problem == null,
            ) { Text("Save player") }
        },
        dismissButton = { AppTextButton(onDismiss) { Text("Cancel") } },
        title = { Text("${player.jersey} ${player.name}") },
        text = {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                PlayerFields(form, problem) { form = it }
                Spacer(Modifier.height(12.dp))
                // Merging keeps the other entry and moves this one's chart spots onto it.
                duplicates.forEach { other ->
                    AppTextButton({ onMerge(player.id, other.id); onDismiss() }) {
                        Text("Merge into ${other.jersey} ${other.name}")
                    }
                }
                AppTextButton(onRemove) { Text("Remove from roster") }
            }
        },
    )
}

/** The dialog fields as typed. */
private data class PlayerForm(
    val number: String = "",
    val first: String = "",
    val last: String = "",
    val dateOfBirth: String = "",
    val playerId: String = "",
) {
    fun born(): LocalDate? = runCatching { LocalDate.parse(dateOfBirth.trim()) }.getOrNull()

    /** Why the form can't be kept as it stands, or null; the same rules the roster itself enforces. */
    fun problem(roster: List<Player>, selfId: String?): String? {
        val n = number.trim().toIntOrNull() ?: return "A player needs a number."
        roster.firstOrNull { it.number == n && it.id != selfId }?.let { return "#$n is already ${it.name}." }
        if (first.isBlank() && last.isBlank()) return "A player needs a name."
        if (dateOfBirth.isNotBlank() && born() == null) return "Write the date of birth as YYYY-MM-DD."
        return null
    }

    companion object {
        fun of(p: Player) = PlayerForm(p.number.toString(), p.firstName, p.lastName, p.dateOfBirth?.toString().orEmpty(), p.playerId.orEmpty())
    }
}

@Composable
private fun PlayerFields(form: PlayerForm, problem: String?, onChange: (PlayerForm) -> Unit) {
    Column {
        OutlinedTextField(
            form.number, { onChange(form.copy(number = it)) }, label = { Text("Number") }, singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        )
        OutlinedTextField(form.first, { onChange(form.copy(first = it)) }, label = { Text("First name") }, singleLine = true)
        OutlinedTextField(form.last, { onChange(form.copy(last = it)) }, label = { Text("Last name") }, singleLine = true)
        OutlinedTextField(
            form.dateOfBirth, { onChange(form.copy(dateOfBirth = it)) },
            label = { Text("Date of birth (YYYY-MM-DD)") }, singleLine = true,
        )
        OutlinedTextField(form.playerId, { onChange(form.copy(playerId = it)) }, label = { Text("Player ID") }, singleLine = true)
        problem?.let {
            Spacer(Modifier.height(8.dp))
            Text(it, color = MaterialTheme.colorScheme.tertiary, style = MaterialTheme.typography.labelLarge)
        }
    }
}
