package com.renmebex.app.ui.gameday

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.renmebex.app.data.GameEvent
import com.renmebex.app.data.SyncStatus

/**
 * Surface paints the theme background behind the screen, so the preview does not render on a
 * transparent canvas.
 */
@Composable
private fun previewAtSurface(
    events: List<GameEvent>?,
    syncStatus: SyncStatus?,
    destination: GameDayDestination,
) {
    Surface(
        color = MaterialTheme.colorScheme.background,
    ) {
        previewAtContent(events, syncStatus, destination)
    }
}

@Composable
private fun previewAtContent(
    events: List<GameEvent>?,
    syncStatus: SyncStatus?,
    destination: GameDayDestination,
) {
    val state = previewState(events, syncStatus)
    // Destination changes are ignored in previews.
    GameDayScreen(state, destination, { })
}

@Composable
@Preview(widthDp = 1280, heightDp = 800)
private fun OffensePlaybookTabletPreview() {
    PreviewAt(GameDayDestination.OFFENSE_PLAYBOOK)
}

@Composable
@Preview(widthDp = 392, heightDp = 851)
private fun OffensePlaybookPhonePreview() {
    PreviewAt(GameDayDestination.OFFENSE_PLAYBOOK)
}

@Composable
@Preview(widthDp = 1280, heightDp = 800)
private fun DefensePlaybookTabletPreview() {
    PreviewAt(GameDayDestination.DEFENSE_PLAYBOOK)
}

@Composable
@Preview(widthDp = 1280, heightDp = 800)
private fun OffenseAnalyticsTabletPreview() {
    PreviewAt(GameDayDestination.OFFENSIVE_ANALYTICS)
}

@Composable
@Preview(widthDp = 392, heightDp = 851)
private fun OffenseAnalyticsPhonePreview() {
    PreviewAt(GameDayDestination.OFFENSIVE_ANALYTICS)
}

@Composable
@Preview(widthDp = 1280, heightDp = 800)
private fun DefenseAnalyticsTabletPreview() {
    PreviewAt(GameDayDestination.DEFENSE_ANALYTICS)
}

@Composable
@Preview(widthDp = 1280, heightDp = 800)
private fun HomeSyncedPreview() {
    PreviewAt(GameDayDestination.HOME, syncStatus = SyncStatus.SYNCED)
}

@Composable
@Preview(widthDp = 1280, heightDp = 800)
private fun EmptyGamePreview() {
    // An empty list, not null, is passed here, so this preview shows a game that has no events.
    PreviewAt(GameDayDestination.OFFENSE_PLAYBOOK, events = emptyList())
}
