package com.renmebex.app.ui.playmaker.importer

import android.app.Application
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.renmebex.app.data.PlayImageStore
import com.renmebex.app.data.ServiceLocator
import com.renmebex.app.data.playbook.PlaybookRepository
import com.renmebex.app.domain.model.PlayCallCategory
import com.renmebex.app.domain.model.PlayDefinition
import com.renmebex.app.domain.model.RunGap
import com.renmebex.app.domain.model.SideOfBall
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Pages through an imported playbook PDF one page at a time, saving accepted pages as plays.
 *
 * The [PdfRenderer] is opened once over the URI and kept open for the whole screen.
 */
class PlayImportViewModel(
    application: Application,
    private val playbooks: PlaybookRepository,
    private val images: PlayImageStore,
    private val newId: () -> String = { UUID.randomUUID().toString() },
    private val now: () -> Long = System::currentTimeMillis,
) : AndroidViewModel(application) {

    private val state = MutableStateFlow(PlayImportUiState())
    val uiState: StateFlow<PlayImportUiState> = state.asStateFlow()

    private var descriptor: ParcelFileDescriptor? = null
    private var renderer: PdfRenderer? = null
    /** Side of the ball applied to every play imported from the current source. */
    private var side: SideOfBall = SideOfBall.OFFENSE
    /** Page bitmap whose save is in progress, so the same page is not saved twice. */
    private var savingPage: Bitmap? = null

    /**
     * Open [uri] as a PDF and show its first page. [side] is applied to every play imported
     * afterwards; a PDF that is already open is not opened again.
     */
    fun begin(uri: Uri, side: SideOfBall) {
        this.side = side
        // The side is stored before this check, so calling again while a PDF is open changes the
        // side for later imports without reopening the file.
        if (renderer != null) return
        viewModelScope.launch {
            val opened = withContext(Dispatchers.IO) {
                runCatching {
                    val pfd = getApplication<Application>().contentResolver
                        .openFileDescriptor(uri, "r")
                        ?: error("No file descriptor for $uri")
                    // The descriptor is kept with the renderer so both can be closed in onCleared.
                    pfd to PdfRenderer(pfd)
                }.onFailure { Log.w(TAG, "Could not open $uri", it) }.getOrNull()
            }
            if (opened == null) {
                state.value = state.value.copy(loading = false, failed = true)
                return@launch
            }
            descriptor = opened.first
            renderer = opened.second
            val count = opened.second.pageCount
            // This replaces the whole state, so importedCount starts at zero. A PDF with no pages
            // counts as a failure.
            state.value = PlayImportUiState(pageCount = count, loading = false, failed = count == 0)
            showPage(0)
        }
    }

    /** Moves to the next page without saving the current one. */
    fun skipPage() = showPage(state.value.pageIndex + 1)

    /**
     * Save the current page as a [PlayDefinition] and advance to the next one. The run gap is only
     * kept for offensive run plays.
     */
    fun acceptPage(
        name: String,
        formationId: String,
        category: PlayCallCategory,
        defaultGap: RunGap?,
        tagIds: Set<String>,
    ) {
        // Nothing is saved when no page is showing (at the end or after a failed render), or when
        // the name is blank.
        val bitmap = state.value.page ?: return
        val cleanName = name.trim()
        if (cleanName.isEmpty()) return
        if (bitmap === savingPage) return
        savingPage = bitmap
        val index = state.value.pageIndex

        viewModelScope.launch {
            val id = newId()
            // Save the bytes first, so the stored path (and therefore the play) is only written
            // once there is an image to point at.
            val path = withContext(Dispatchers.IO) { images.save(id, bitmap) }
            // The playbook is read after the image save, so sortOrder is the number of plays in
            // the formation at that point, putting the new play last.
            val current = playbooks.playbook.value
            val play = PlayDefinition(
                id = id,
                name = cleanName,
                family = cleanName,
                category = category,
                side = side,
                defaultGap = defaultGap.takeIf { category == PlayCallCategory.RUN && side == SideOfBall.OFFENSE },
                formationId = formationId,
                tagIds = tagIds.toList(),
                sortOrder = current.playsIn(formationId).size,
                updatedAt = now(),
                importedImagePath = path,
            )
            playbooks.savePlay(play)
            if (savingPage === bitmap) savingPage = null
            state.value = state.value.copy(importedCount = state.value.importedCount + 1)
            // The next page follows the saved one, unless the user has already moved on.
            if (state.value.pageIndex == index) showPage(index + 1)
        }
    }

    private fun showPage(index: Int) {
        val count = state.value.pageCount
        // Past the last page, a null page with pageIndex >= pageCount marks the end of the import.
        // With zero pages this happens at once for index 0.
        if (index >= count) {
            state.value = state.value.copy(pageIndex = index, page = null)
            return
        }
        // Keep the previous page on screen until the next one is ready.
        state.value = state.value.copy(loading = true)
        viewModelScope.launch {
            val bitmap = withContext(Dispatchers.IO) {
                // PdfRenderer allows only one page open at a time, so renders from quick skips or
                // accepts take turns here.
                rendererLock.withLock {
                    runCatching { renderPage(index) }
                        .onFailure { Log.w(TAG, "Could not render page $index", it) }
                        .getOrNull()
                }
            }
            // A null bitmap, including when no renderer is open, shows as failed.
            state.value = state.value.copy(
                pageIndex = index,
                page = bitmap,
                loading = false,
                failed = bitmap == null,
            )
        }
    }

    /**
     * Render [index] to a bitmap about [TARGET_WIDTH] pixels across, scaled by between 1x and 3x
     * of the page's own size.
     */
    internal fun renderPage(index: Int): Bitmap? {
        val pdf = renderer ?: return null
        return pdf.openPage(index).use { page ->
            val scale = (TARGET_WIDTH.toFloat() / page.width).coerceIn(1f, 3f)
            val bitmap = Bitmap.createBitmap(
                (page.width * scale).toInt(),
                (page.height * scale).toInt(),
                Bitmap.Config.ARGB_8888,
            )
            // Pages with no background of their own would otherwise render transparent.
            bitmap.eraseColor(android.graphics.Color.WHITE)
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            bitmap
        }
    }

    override fun onCleared() {
        // Each close is wrapped on its own, so a failure closing the renderer still lets the
        // descriptor close.
        runCatching { renderer?.close() }
        runCatching { descriptor?.close() }
    }

    /** Serializes page renders on the shared [PdfRenderer]. */
    private val rendererLock = Mutex()

    companion object {
        private const val TAG = "PlayImport"

        /** Width, in pixels, that pages are rendered at. */
        private const val TARGET_WIDTH = 1400

        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                // The application must be in the creation extras; checkNotNull throws if it is
                // missing.
                val app = checkNotNull(this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
                PlayImportViewModel(
                    application = app,
                    playbooks = ServiceLocator.playbookRepository,
                    images = ServiceLocator.playImageStore,
                )
            }
        }
    }
}
