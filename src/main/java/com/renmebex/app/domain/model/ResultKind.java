package com.renmebex.app.domain.model;

import java.util.List;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * entries follows declaration order; everyOutcome keeps its own order.
 */
public enum ResultKind {

    GAIN,
    NO_GAIN,
    LOSS,
    TOUCHDOWN,
    INCOMPLETE_PASS,
    TURNOVER,
    SACK,
    BROKEN;

    private static final EnumEntries<ResultKind> entries;
    public static final Companion Companion;
    private static final List<ResultKind> everyOutcome;

    static {
        entries = EnumEntriesKt.enumEntries(values());
        Companion = new Companion(null);
        // Leaves out GAIN, NO_GAIN and LOSS and lists the others in a different order from the declarations.
        everyOutcome = CollectionsKt.listOf(new ResultKind[] { INCOMPLETE_PASS, SACK, BROKEN, TOUCHDOWN, TURNOVER });
    }

    public static EnumEntries<ResultKind> getEntries() {
        return entries;
    }

    /**
     * Returns null for GAIN, NO_GAIN, LOSS, TOUCHDOWN and TURNOVER, so callers must handle no category.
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
