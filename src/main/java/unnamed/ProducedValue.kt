package unnamed

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Builds the value for [text] at [size] off the main thread and publishes it to this state. */
internal suspend fun ProduceStateScope<Any?>.loadFor(text: String, size: Int) {
    // Rendering runs on the IO pool; the result is assigned back on the producer's dispatcher.
    value = withContext(Dispatchers.IO) { QrImage.render(text, size) }
}
