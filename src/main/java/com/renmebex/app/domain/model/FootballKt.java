/*
 * Static helpers that map a side of the ball to the choices offered for it. One returns a fixed
 * pair of call categories. The other filters the full list of special teams kinds by side and by
 * playbook flag.
 */
package com.renmebex.app.domain.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public abstract class FootballKt {
    /** The call categories for one side of the ball. */
    public static final List<PlayCallCategory> getCallCategories(SideOfBall side) {
        // Each side gets exactly two categories. A side without a case reaches the default and
        // throws.
        switch (side) {
            case OFFENSE:
                return CollectionsKt.listOf(PlayCallCategory.RUN, PlayCallCategory.PASS);
            case DEFENSE:
                return CollectionsKt.listOf(PlayCallCategory.BASE, PlayCallCategory.BLITZ);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /** The special teams kinds for this side that come from the playbook. */
    public static final List<SpecialTeamsKind> getSpecialTeamsKinds(SideOfBall side) {
        // Keeps only kinds that match the side and are also flagged as playbook kinds, in
        // declaration order. The result is an empty list when none qualify.
        Iterable kinds = SpecialTeamsKind.getEntries();
        Collection result = new ArrayList();
        for (Object element : kinds) {
            SpecialTeamsKind it = (SpecialTeamsKind) element;
            if (((it.getSide() == side) && it.getFromPlaybook())) {
                result.add(element);
            }
        }
        return (List) result;
    }
}
