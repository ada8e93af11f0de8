package unnamed

/**
 * Sends the press event, or a release or cancel event wrapping it, to the host's sink
 * if the host has one.
 */
internal suspend fun emit(kind: Int, host: InteractionHost, source: PressEvent) {
    val sink = host.sink ?: return
    // Kind 2 sends the press itself; any other unlisted kind sends a cancel.
    val payload = when (kind) {
        0 -> PressRelease(source)
        1 -> PressRelease(source)
        2 -> source
        else -> PressCancel(source)
    }
    sink.send(payload)
}
