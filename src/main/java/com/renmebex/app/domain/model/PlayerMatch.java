/*
 * Flags likely duplicate players on a roster. duplicateOf walks the roster in order, skips any
 * entry whose id equals the candidate's, and returns the first entry that isSameBoy accepts, or
 * null when none does.
 */
package com.renmebex.app.domain.model;

import java.time.LocalDate;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PlayerMatch {

    public static final PlayerMatch INSTANCE = new PlayerMatch();

    private PlayerMatch() {}

    // First other roster entry that looks like the same player as the candidate.
    public final Player duplicateOf(Player candidate, List<Player> roster) {
        for (Object element : roster) {
            Player player = (Player) element;
            if (!Intrinsics.areEqual(player.getId(), candidate.getId()) && INSTANCE.isSameBoy(candidate, player)) {
                return player;
            }
        }
        return null;
    }

    /**
     * A pair matches only when both dates of birth are present and equal and both first and last
     * names agree.
     */
    public final boolean isSameBoy(Player a, Player b) {
        LocalDate dobA = a.getDateOfBirth();
        // If either player lacks a date of birth the pair never matches, since equals against null
        // is false.
        if (dobA == null) {
            return false;
        }
        if (!dobA.equals(b.getDateOfBirth()) || !same(a.getFirstName(), b.getFirstName())) {
            return false;
        }
        return same(a.getLastName(), b.getLastName());
    }

    private final boolean same(String a, String b) {
        // Names are trimmed and compared ignoring case, so " Smith " and "smith" match.
        return StringsKt.equals(StringsKt.trim(a).toString(), StringsKt.trim(b).toString(), true);
    }
}
