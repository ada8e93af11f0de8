package com.renmebex.app.ui.stats

import com.renmebex.app.domain.stats.ComparisonRow

/** One line of the comparison table: a heading or a row of values. */
sealed interface TableLine {
    data class Heading(val text: String) : TableLine
    /**
     * The shaded flag is carried per row, so the caller decides the banding.
     */
    data class Values(val row: ComparisonRow, val shaded: Boolean) : TableLine
}
