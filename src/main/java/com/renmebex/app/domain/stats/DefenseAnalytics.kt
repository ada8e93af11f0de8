package com.renmebex.app.domain.stats

import kotlin.math.roundToInt

/** A ratio as a whole-percent label, e.g. 0.62 -> "62%". */
fun percentLabel(value: Double): String = "${(value * 100).roundToInt()}%"
