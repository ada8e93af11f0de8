package com.renmebex.app.ui.playmaker.importer

import android.graphics.Bitmap

/** UI state of the import flow. */
data class PlayImportUiState(
    val pageCount: Int = 0,
    val pageIndex: Int = 0,
    val page: Bitmap? = null,
    val loading: Boolean = true,
    val failed: Boolean = false,
    val importedCount: Int = 0,
) {
    /** True when neither loading nor failed and the page index has reached the page count. */
    val finished: Boolean get() = !loading && !failed && pageIndex >= pageCount
}
