/*
 * Shows a join form until the link's client holds a game, then gives the whole screen to the Game
 * Day route, backed by an assistant view model. The game and status flows are collected with
 * lifecycle awareness, so the screen switches as soon as the client receives a game. From either
 * view, leaving tells the link to leave and then closes the route. The typed name and code survive
 * configuration changes, and the status drives the line of text under the join button.
 */
package com.renmebex.app.ui.gameday.assist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renmebex.app.data.ServiceLocator
import com.renmebex.app.link.AssistantLink
import com.renmebex.app.link.LinkStatus
import com.renmebex.app.ui.gameday.GameDayRoute
import com.renmebex.app.ui.gameday.GameDayViewModel
import com.renmebex.app.ui.theme.AppButton
import com.renmebex.app.ui.theme.AppDimens
import com.renmebex.app.ui.theme.AppTextButton

/**
 * A play caller's tablet in a head coach's game: join it with the coach's join code, then call
 * plays on the same Game Day screens, through the [AssistantLink].
 */
@Composable
fun AssistantRoute(
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    link: AssistantLink = ServiceLocator.assistantLink,
) {
    val game by link.client.game.collectAsStateWithLifecycle()
    val status by link.client.status.collectAsStateWithLifecycle()
    // One lambda serves both views, so the home button and Game Day's leave both drop the link
    // before navigating away.
    val leave = {
        link.leave()
        onClose()
    }
    // This check runs again on every game emission, so if the game goes back to null the join form
    // returns.
    if (game != null) {
        // Its own key, so the coach's Game Day model in the same store is not handed back here.
        GameDayRoute(
            modifier = modifier,
            onLeave = leave,
            viewModel = viewModel(key = "assistant", factory = GameDayViewModel.AssistantFactory),
        )
        return
    }
    // rememberSaveable keeps the typed name and join code across rotation.
    var name by rememberSaveable { mutableStateOf("") }
    var code by rememberSaveable { mutableStateOf("") }
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(AppDimens.screenPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The home button uses the same leave action, so backing out also calls link.leave on any
        // join in progress.
        AppTextButton(onClick = leave) { Text("< Home") }
        Spacer(Modifier.height(12.dp))
        Text(
            "Join as a play caller",
            style = MaterialTheme.typography.displaySmall,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.semantics { heading() },
        )
        Spacer(Modifier.height(6.dp))
        Text(
            "Type the join code from the head coach's tablet. Once they allow you in, you call plays in their game.",
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        Spacer(Modifier.height(24.dp))
        OutlinedTextField(name, { name = it }, label = { Text("Your name") }, singleLine = true, modifier = Modifier.widthIn(min = 320.dp))
        Spacer(Modifier.height(12.dp))
        OutlinedTextField(code, { code = it }, label = { Text("Join code") }, singleLine = true, modifier = Modifier.widthIn(min = 320.dp))
        Spacer(Modifier.height(16.dp))
        // The name is trimmed but the code is passed as typed. The button stays disabled until
        // both fields hold non-blank text.
        AppButton(onClick = { link.join(name.trim(), code) }, enabled = name.isNotBlank() && code.isNotBlank()) {
            Text("Ask to join")
        }
        Spacer(Modifier.height(12.dp))
        // Every LinkStatus case is covered without an else, so a new status fails compilation here
        // until it gets a message. Idle and Connected show an empty line, and the two failure
        // states show their reason word for word.
        val shown = when (val it = status) {
            LinkStatus.Idle, LinkStatus.Connected -> ""
            LinkStatus.Searching -> "Looking for the head coach's tablet…"
            LinkStatus.Joining -> "Waiting for the head coach to let you in…"
            LinkStatus.Reconnecting -> "Reconnecting…"
            is LinkStatus.TurnedAway -> it.reason
            is LinkStatus.Revoked -> it.reason
        }
        Text(shown, style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
