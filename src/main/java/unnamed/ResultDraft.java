/*
 * Holds an immutable draft of a play result: what happened, how the play was executed, an optional
 * penalty and a starting yard line. The static copy helper builds a new draft from an old one
 * under a bitmask. isValid, getCompletion and getYards derive answers from the fields without
 * changing them. equals, hashCode and toString cover all ten fields.
 */
package unnamed;

import com.renmebex.app.domain.model.PlayCallCategory;
import com.renmebex.app.domain.model.ResultKind;
import com.renmebex.app.domain.model.RunGap;
import com.renmebex.app.domain.model.RunLocation;
import com.renmebex.app.domain.model.TurnoverType;
import com.renmebex.app.ui.gameday.PenaltyEnforcement;

public final class ResultDraft {
    public final ResultKind kind;
    public final Integer yards;
    public final PlayCallCategory executedAs;
    public final RunGap gap;
    public final RunLocation location;
    public final TurnoverType turnoverType;
    public final boolean returnedForTouchdown;
    public final boolean gapWasAssumed;
    public final PenaltyState penalty;
    public final Integer theirStartYardLine;

    /**
     * Always uses kind PLAY and leaves yards, location, turnover, penalty and start line empty.
     * Mask bit 4 drops the category, bit 8 drops the gap, and bit 128 forces gapWasAssumed to
     * false. Example: a mask of 12 keeps only kind PLAY and the assumed flag.
     */
    public ResultDraft(PlayCallCategory playCallCategory, RunGap runGap, boolean z, int i) {
        this(ResultKind.PLAY, null, (i & 4) != 0 ? null : playCallCategory, (i & 8) != 0 ? null : runGap, null, null, false, (i & 128) != 0 ? false : z, null, null);
    }

    /**
     * A set bit in i keeps the old draft's field, and a clear bit takes the argument, in field
     * order from bit 1 (kind) to bit 512 (start line). Example: a mask of 1021 (all bits but 2)
     * replaces only yards.
     */
    public static ResultDraft copy(ResultDraft resultDraft, ResultKind resultKind, Integer num, PlayCallCategory playCallCategory, RunGap runGap, RunLocation runLocation, TurnoverType turnoverType, boolean z, boolean z2, PenaltyState penaltyState, Integer num2, int i) {
        ResultKind resultKind2 = (i & 1) != 0 ? resultDraft.kind : resultKind;
        Integer num3 = (i & 2) != 0 ? resultDraft.yards : num;
        PlayCallCategory playCallCategory2 = (i & 4) != 0 ? resultDraft.executedAs : playCallCategory;
        RunGap runGap2 = (i & 8) != 0 ? resultDraft.gap : runGap;
        RunLocation runLocation2 = (i & 16) != 0 ? resultDraft.location : runLocation;
        TurnoverType turnoverType2 = (i & 32) != 0 ? resultDraft.turnoverType : turnoverType;
        boolean z3 = (i & 64) != 0 ? resultDraft.returnedForTouchdown : z;
        boolean z4 = (i & 128) != 0 ? resultDraft.gapWasAssumed : z2;
        PenaltyState penaltyState2 = (i & 256) != 0 ? resultDraft.penalty : penaltyState;
        Integer num4 = (i & 512) != 0 ? resultDraft.theirStartYardLine : num2;
        // Both getClass calls throw NullPointerException if the source draft or the resulting kind
        // is null.
        resultDraft.getClass();
        resultKind2.getClass();
        return new ResultDraft(resultKind2, num3, playCallCategory2, runGap2, runLocation2, turnoverType2, z3, z4, penaltyState2, num4);
    }

    public final boolean isValid() {
        // When a penalty is accepted, validity depends only on the penalty being complete; the
        // play fields are not checked.
        if (hasAcceptedPenalty()) {
            PenaltyState penaltyState = this.penalty;
            if (penaltyState != null) {
                return penaltyState.isComplete();
            }
            wh.n("Required value was null.");
            return false;
        }
        // The draft needs a category. A run also needs a gap or a location unless the kind is
        // BROKEN, and a turnover needs a turnover type. Example: RUN with kind PLAY and no gap or
        // location gives false.
        if (this.executedAs != null && (!isRun() || this.gap != null || this.location != null || this.kind == ResultKind.BROKEN) && (this.kind != ResultKind.TURNOVER || this.turnoverType != null)) {
            PenaltyState penaltyState2 = this.penalty;
            // Here the penalty, if present, is a declined one, yet it must still be complete.
            if (penaltyState2 != null) {
                return penaltyState2.isComplete();
            }
            return true;
        }
        return false;
    }

    public final Boolean getCompletion() {
        // Non-pass plays and sacks give null, meaning completion does not apply.
        if (this.executedAs != PlayCallCategory.PASS) {
            return null;
        }
        ResultKind resultKind = ResultKind.SACK;
        ResultKind resultKind2 = this.kind;
        if (resultKind2 != resultKind) {
            // Example: a pass with kind TURNOVER and type INTERCEPTION gives false; any other
            // turnover type gives true.
            return Boolean.valueOf(resultKind2 != ResultKind.INCOMPLETE_PASS) && (resultKind2 != ResultKind.TURNOVER || this.turnoverType != TurnoverType.INTERCEPTION);
        }
        return null;
    }

    public final int getYards() {
        // Incomplete passes count as 0 yards even if yards was filled in, and a missing yards
        // value also counts as 0.
        if (this.kind == ResultKind.INCOMPLETE_PASS) {
            return 0;
        }
        Integer num = this.yards;
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }

    public final boolean hasAcceptedPenalty() {
        PenaltyState penaltyState = this.penalty;
        // A penalty counts as accepted when it exists and its enforcement is anything other than
        // DECLINED.
        return (penaltyState == null || penaltyState.enforcement == PenaltyEnforcement.DECLINED) ? false : true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResultDraft)) {
            return false;
        }
        ResultDraft resultDraft = (ResultDraft) obj;
        if (this.kind != resultDraft.kind) {
            return false;
        }
        if (!uz0.p(this.yards, resultDraft.yards)) {
            return false;
        }
        if (this.executedAs != resultDraft.executedAs) {
            return false;
        }
        if (this.gap != resultDraft.gap) {
            return false;
        }
        if (this.location != resultDraft.location) {
            return false;
        }
        if (this.turnoverType != resultDraft.turnoverType) {
            return false;
        }
        if (this.returnedForTouchdown != resultDraft.returnedForTouchdown) {
            return false;
        }
        if (this.gapWasAssumed != resultDraft.gapWasAssumed) {
            return false;
        }
        if (!uz0.p(this.penalty, resultDraft.penalty)) {
            return false;
        }
        return uz0.p(this.theirStartYardLine, resultDraft.theirStartYardLine);
    }

    public final boolean isRun() {
        return this.executedAs == PlayCallCategory.RUN;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals with the usual multiplier of 31; null
        // fields add 0, and the two booleans go through Helpers.combineBoolean.
        int i = this.kind.hashCode() * 31;
        Integer num = this.yards;
        int hashCode = (i + (num == null ? 0 : num.hashCode())) * 31;
        PlayCallCategory playCallCategory = this.executedAs;
        int hashCode2 = (hashCode + (playCallCategory == null ? 0 : playCallCategory.hashCode())) * 31;
        RunGap runGap = this.gap;
        int hashCode3 = (hashCode2 + (runGap == null ? 0 : runGap.hashCode())) * 31;
        RunLocation runLocation = this.location;
        int hashCode4 = (hashCode3 + (runLocation == null ? 0 : runLocation.hashCode())) * 31;
        TurnoverType turnoverType = this.turnoverType;
        int combineBoolean = Helpers.combineBoolean(Helpers.combineBoolean((hashCode4 + (turnoverType == null ? 0 : turnoverType.hashCode())) * 31, this.returnedForTouchdown, 31 ), this.gapWasAssumed, 31);
        PenaltyState penaltyState = this.penalty;
        int hashCode5 = (combineBoolean + (penaltyState == null ? 0 : penaltyState.hashCode())) * 31;
        Integer num2 = this.theirStartYardLine;
        return hashCode5 + (num2 != null ? num2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ResultDraft(kind=" + this.kind + ", yards=" + this.yards + ", executedAs=" + this.executedAs + ", gap=" + this.gap + ", location=" + this.location + ", turnoverType=" + this.turnoverType + ", returnedForTouchdown=" + this.returnedForTouchdown + ", gapWasAssumed=" + this.gapWasAssumed + ", penalty=" + this.penalty + ", theirStartYardLine=" + this.theirStartYardLine + ")";
    }

    public ResultDraft(ResultKind resultKind, Integer num, PlayCallCategory playCallCategory, RunGap runGap, RunLocation runLocation, TurnoverType turnoverType, boolean z, boolean z2, PenaltyState penaltyState, Integer num2) {
        // kind is the only field that must be non-null; getClass throws NullPointerException
        // otherwise.
        resultKind.getClass();
        this.kind = resultKind;
        this.yards = num;
        this.executedAs = playCallCategory;
        this.gap = runGap;
        this.location = runLocation;
        this.turnoverType = turnoverType;
        this.returnedForTouchdown = z;
        this.gapWasAssumed = z2;
        this.penalty = penaltyState;
        this.theirStartYardLine = num2;
    }
}
