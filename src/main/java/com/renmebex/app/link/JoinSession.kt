package com.renmebex.app.link

/** Runs the keeper session. */
internal suspend fun KeeperClient.joinSession() {
    // Suspends for exactly as long as runSession does.
    runSession()
}
