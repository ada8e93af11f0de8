package com.renmebex.app.domain.stats

/** One insight ready for a surface to draw. */
data class InsightCard(
    val kind: InsightKind,
    val title: String,
    val subject: String,
    val metric: String,
    val detail: String,
    val attempts: Int,
    val tier: SampleTier? = null,
)
