package com.renmebex.app.domain.model;

import java.util.List;

import unnamed.IndexedList;
import unnamed.SafeParcelWriter;
import unnamed.UiHelpers;
import unnamed.DefaultConstructorMarker;

/**
 * entries follows declaration order; everyOutcome keeps its own order.
 */
public enum ResultKind {

    PLAY,
    TOUCHDOWN,
    INCOMPLETE_PASS,
    TURNOVER,
    SACK,
    BROKEN;

    private static final IndexedList entries;
    public static final Companion Companion;
    private static final List<ResultKind> everyOutcome;

    static {
        entries = SafeParcelWriter.entriesOf(values());
        Companion = new Companion(null);
        // Leaves out PLAY and lists the others in a different order from the declarations.
        everyOutcome = UiHelpers.listOfVarargs(new ResultKind[] { INCOMPLETE_PASS, SACK, BROKEN, TOUCHDOWN, TURNOVER });
    }

    public static IndexedList getEntries() {
        return entries;
    }

    /**
     * Returns null for PLAY, TOUCHDOWN and TURNOVER, so callers must handle no category.
     */
    public final PlayCallCategory getImpliedCategory() {
        switch (this) {
            case SACK, INCOMPLETE_PASS:
                return PlayCallCategory.PASS;
            case BROKEN:
                return PlayCallCategory.RUN;
            default:
                return null;
        }
    }

    public static final class Companion {
        /**
         * The marker is ignored; this only forwards to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final List<ResultKind> getEveryOutcome() {
            return ResultKind.everyOutcome;
        }

        private Companion() {}
    }
}
