package com.renmebex.app.domain.stats

import com.renmebex.app.domain.model.DriveResult

/**
 * One offensive drive's summary: play count, total yards, start, and the drive's
 * result/negatives/penalties/firstDowns.
 *
 * [result] is null for a drive with no ending result. The trailing counts default to 0.
 */
data class DriveSummary(
    val driveId: String,
    val number: Int,
    val plays: Int,
    val yards: Int,
    val startLabel: String,
    val result: DriveResult? = null,
    val negativePlays: Int = 0,
    val penalties: Int = 0,
    val firstDowns: Int = 0,
)
