/*
 * Reads the source's input stream as UTF-8 lines, parses each into a sync event and hands it to
 * source.c until the stream ends.
 */
package unnamed

import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.CoroutineScope

internal class LineStreamReader(
    private val source: qj2,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        try {
            val reader = BufferedReader(
                InputStreamReader(source.a.getInputStream(), Charsets.UTF_8),
                8192,
            )
            while (true) {
                val line = reader.readLine() ?: break
                // Lines for which parse gives null are skipped, not treated as an end.
                val event = SyncEventCodec.parse(line) ?: continue
                source.c.d(event)
            }
        } catch (_: Throwable) {
        } finally {
            // Any error ends reading silently; the source is closed on every exit.
            source.close()
        }
        return Unit
    }
}
