package com.renmebex.app.ui.gameday

import com.renmebex.app.domain.model.PlayCallCategory
import com.renmebex.app.domain.model.ResultKind
import com.renmebex.app.domain.model.RunGap
import com.renmebex.app.domain.model.RunLocation
import com.renmebex.app.domain.model.TurnoverType

/** What the results chooser offers for a pass or a run call. */
fun resultKindsFor(isPass: Boolean): List<ResultKind> = if (isPass)
    /**
     * Passes offer incomplete and sack but not no-gain; runs offer no-gain instead.
     */
    listOf(
        ResultKind.GAIN, ResultKind.INCOMPLETE_PASS,
        ResultKind.SACK,
        ResultKind.LOSS, ResultKind.TOUCHDOWN, ResultKind.TURNOVER,
    )
else
    listOf(ResultKind.GAIN, ResultKind.NO_GAIN, ResultKind.LOSS, ResultKind.TOUCHDOWN, ResultKind.TURNOVER)

data class ResultDraft(
    val kind: ResultKind = ResultKind.GAIN,
    val yards: Int = 0,
    val executedAs: PlayCallCategory? = null,
    val gap: RunGap? = null,
    val location: RunLocation? = null,
    val turnoverType: TurnoverType? = null,
    /** Set when the gap was assumed rather than picked. */
    val gapWasAssumed: Boolean = false,
    val penalty: PenaltyDraft? = null,
) {
    val isRun get() = executedAs == PlayCallCategory.RUN
    val isPass get() = executedAs == PlayCallCategory.PASS

    /** PASS-only: whether a completion is inferred from the result kind. Null for runs and sacks. */
    val completed: Boolean?
        get() = when {
            // The sack check comes first so a sack never reads as a completion, even though the
            // play was a pass.
            !isPass || kind == ResultKind.SACK -> null
            kind == ResultKind.INCOMPLETE_PASS -> false
            // A pass turnover other than an interception, such as a fumble, still counts as a
            // completion.
            kind == ResultKind.TURNOVER && turnoverType == TurnoverType.INTERCEPTION -> false
            else -> true
        }

    /** An incomplete pass is a defined zero-yard play — enforced here, not left to the user. */
    val effectiveYards: Int get() = if (kind == ResultKind.INCOMPLETE_PASS) 0 else yards

    // Either a gap or a location alone is enough placement for a run to save.
    val hasRunPlacement get() = gap != null || location != null

    /**
     * Needs a category; a run additionally needs some gap/location, a turnover its type,
     * and a penalty positive yardage.
     */
    val canSave: Boolean
        get() = executedAs != null
            && (!isRun || hasRunPlacement)
            && (kind != ResultKind.TURNOVER || turnoverType != null)
            && (penalty == null || penalty.yards > 0)
}
