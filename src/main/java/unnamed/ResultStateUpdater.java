/*
 * Serves as the callback for picking a result kind. invoke takes a ResultKind and replaces the
 * ResultDraft in draftState with one copy. The copy's kind, yards, category, gap, location and
 * flags are derived from the old draft and the four stored settings. Every value is read from the
 * current draft before the single setValue, so all derivations see the same old state.
 */
package unnamed;

import com.renmebex.app.domain.model.PlayCallCategory;
import com.renmebex.app.domain.model.ResultKind;
import com.renmebex.app.domain.model.RunGap;
import com.renmebex.app.domain.model.RunLocation;

public final class ResultStateUpdater implements tn0
{
    public final wk1 draftState;
    public final boolean assumeGap;
    public final Integer profile;
    public final RunGap hasGap;
    public final int direction;
    
    public ResultStateUpdater(final Integer profile, final int direction, final RunGap hasGap, final boolean assumeGap, final wk1 draftState) {
        this.profile = profile;
        this.direction = direction;
        this.hasGap = hasGap;
        this.assumeGap = assumeGap;
        this.draftState = draftState;
    }
    
    @Override
    public Object invoke(final Object kindArg) {
        final ResultKind selected = (ResultKind) kindArg;
        final wk1 state = this.draftState;
        // Tapping the already selected kind resets it to a plain play
        final ResultKind play = ((ResultDraft) state.getValue()).ordinal == selected ? ResultKind.PLAY : selected;
        // An implied category from the new kind wins; otherwise the draft's executedAs is kept.
        final PlayCallCategory implicitTerminal = play.getImpliedCategory();
        PlayCallCategory executedAs = implicitTerminal;
        if (implicitTerminal == null) {
            executedAs = ((ResultDraft) state.getValue()).executedAs;
        }
        Integer profile = this.profile;
        if (profile == null) {
            profile = ((ResultDraft) state.getValue()).theirStartYardLine;
        }
        final ResultDraft resultDraft = (ResultDraft) state.getValue();
        Integer yards;
        // When profile is non-null it replaces the draft's theirStartYardLine. A touchdown from 35
        // gives (100 - 35) * 1 = 65 yards with direction 1, and (0 - 35) * -1 = 35 with direction
        // -1.
        if (play == ResultKind.TOUCHDOWN && profile != null) {
            final int direction = this.direction;
            // Distance from the start line to the goal line in the offense's direction
            yards = ((direction >= 0 ? 100 : 0) - profile.intValue()) * direction;
        } else {
            // Leaving a touchdown clears yards, so tapping TOUCHDOWN twice ends at PLAY with null
            // yards; otherwise the draft's yards carry over.
            yards = ((ResultDraft) state.getValue()).ordinal == ResultKind.TOUCHDOWN && play != ResultKind.TOUCHDOWN
                    ? null
                    : ((ResultDraft) state.getValue()).yards;
        }
        final boolean returnedForTouchdown = ((ResultDraft) state.getValue()).returnedForTouchdown && play == ResultKind.TURNOVER;
        final RunGap hasGap = this.hasGap;
        final boolean assumeGap = this.assumeGap;
        RunGap gap;
        // A missing gap is filled from hasGap only when assumeGap is set and the play ran as RUN;
        // BROKEN always clears it.
        if (play != ResultKind.BROKEN) {
            gap = ((ResultDraft) state.getValue()).gap;
            if (gap == null) {
                if (assumeGap && executedAs == PlayCallCategory.RUN) {
                    gap = hasGap;
                } else {
                    gap = null;
                }
            }
        } else {
            gap = null;
        }
        // Once set, the flag stays set unless the kind becomes BROKEN. It turns on when this
        // update fills an empty gap from a non-null hasGap.
        final boolean gapWasAssumed = play != ResultKind.BROKEN && (((ResultDraft) state.getValue()).gapWasAssumed
                || ((ResultDraft) state.getValue()).gap == null && hasGap != null && assumeGap && executedAs == PlayCallCategory.RUN);
        final RunLocation location = ((ResultDraft) state.getValue()).location;
        // Sacks and broken plays drop the location, and returnedForTouchdown survives only for a
        // turnover.
        state.setValue(ResultDraft.copy$default(resultDraft, play, yards, executedAs, gap,
                play != ResultKind.SACK && play != ResultKind.BROKEN ? location : null,
                null, returnedForTouchdown, gapWasAssumed, null, null, 544));
        return cy2.a;
    }
}
