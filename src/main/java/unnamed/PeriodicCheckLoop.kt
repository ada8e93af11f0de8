package unnamed

import kotlinx.coroutines.delay

/** Refreshes [refresher] every six seconds, twenty times. */
internal suspend fun repeatRefresh(refresher: StatusRefresher) {
    // The first refresh comes after six seconds, not at once; twenty rounds span two minutes.
    repeat(20) {
        delay(6000L)
        refresher.refresh()
    }
}
