package com.renmebex.app.domain.stats

/**
 * Whole-number percentages. Each use rounds rather than truncates (`33+33+33` is 99, not 100),
 * and [distribute] splits a set of counts so that the parts add to exactly 100.
 */
object Percentages {

    /**
     * `made` as a whole percent of `of`, rounded to the nearest whole percent. An `of` of zero or
     * less gives `0`, not an error.
     */
    fun percent(made: Int, of: Int): Int = if (of <= 0) 0 else (made * 200L / of + 1).toInt() / 2

    /** `* 10, rounded, / 10` — one decimal place, and a whole number loses its `.0`. */
    fun oneDecimal(value: Double): String {
        // Math.round rounds halves up: 2.25 scales to 22.5, rounds to 23, and gives 2.3.
        val rounded = Math.round(value * 10) / 10.0
        return if (rounded == rounded.toLong().toDouble()) rounded.toLong().toString() else rounded.toString()
    }

    /**
     * Split 100% across these raw counts with the largest remainders rounded up: counts of
     * `33, 33, 33` give `34, 33, 33`, not `33, 33, 33`. Order is kept — the result lines up with
     * the counts given.
     *
     * @throws IllegalArgumentException if any count is negative
     */
    fun distribute(counts: List<Int>): List<Int> {
        require(counts.all { it >= 0 }) { "Call counts cannot be negative: $counts" }
        if (counts.isEmpty()) return emptyList()
        val total = counts.sumOf { it.toLong() }
        // All-zero counts give all zeros, summing to 0 rather than 100, and avoid dividing by
        // zero.
        if (total == 0L) return List(counts.size) { 0 }

        // Long keeps count * 100 from overflowing Int for counts above about 21 million.
        val scaled = counts.map { it.toLong() * 100 }
        // For counts 33, 33, 33, each 3300 / 99 floors to 33, which leaves 1 of 100 to hand out.
        val floors = scaled.map { (it / total).toInt() }.toMutableList()
        // Non-negative throughout: the floors are exact floor divisions, and their shortfall from
        // 100 is less than one per count, so this is at most `counts.size - 1`.
        var seatsToGive = 100 - floors.sum()
        // Hand the spare seats out by descending remainder, ties going to the earlier index.
        val byRemainder = counts.indices.sortedWith(
            compareByDescending<Int> { scaled[it] % total }.thenBy { it },
        )
        var i = 0
        while (seatsToGive > 0 && i < byRemainder.size) {
            floors[byRemainder[i]]++
            seatsToGive--
            i++
        }
        return floors
    }
}
