/*
 * Keeps the last text classification result and skips a new request when the text and range match
 * the cached ones. Each call reads the cache under the mutex, then classifies with the mutex
 * released, then writes the new result under the mutex again, so two calls with the same uncached
 * input can both reach the classifier. Request locales come from the locale config when present,
 * otherwise from the first preference of AppContext.current.
 */
package unnamed

import android.content.Context
import android.os.LocaleList
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class CachedTextClassifier(
    val scopeContext: ScopeContext,
    val context: Context,
    val settings: ClassifierConfig,
    val localePrefs: LocaleConfig?
) : TextClassifierService {
    var textClassifier: TextClassifier? = null
    val mutex: Mutex = Mutex()
    val cachedResult: MutableState<CachedResult?> = mutableStateOf(null)
    val lock: Any = Any()

    /**
     * Classifies [text] within [range] unless the same text and range are already cached,
     * and stores the new result.
     */
    suspend fun classifyTextSuspend(text: CharSequence, range: Long, classifier: TextClassifier) {
        // Both the range and the text must match, so a changed range on the same text is
        // classified again.
        mutex.withLock {
            val result = cachedResult.value
            if (result != null
                && TextRanges.equal(range, result.range)
                && text == result.text
            ) {
                return
            }
        }
        val start: Int = TextRanges.start(range)
        val end: Int = TextRanges.end(range)
        val textClassification: TextClassification = classifier.classifyText(
            TextClassification.Request.Builder(text, start, end).setDefaultLocales(buildLocaleList()).build()
        )
        mutex.withLock {
            cachedResult.value = CachedResult(text, range, textClassification)
        }
    }

    fun buildLocaleList(): LocaleList {
        val pref = this.localePrefs
        if (pref != null) {
            val locales = pref.map { it.locale }
            return LocaleList(*locales.toTypedArray())
        }
        return LocaleList(AppContext.current.preferences[0].locale)
    }
}
