/*
 * An immutable pair of team names with value equality.
 */
package com.renmebex.app.domain.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Who's playing: our team's name and the opponent's name.
 */
public final class GameIdentity {
    public static final int $stable = 0;

    private final String ourTeamName;
    private final String opponentName;

    public GameIdentity(String ourTeamName, String opponentName) {
        this.ourTeamName = ourTeamName;
        this.opponentName = opponentName;
    }

    /**
     * Order matters: ("A", "B") is not equal to ("B", "A"). areEqual also lets equals handle null
     * names.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GameIdentity)) {
            return false;
        }
        GameIdentity gameIdentity = (GameIdentity)obj;
        if (!Intrinsics.areEqual(this.ourTeamName, gameIdentity.ourTeamName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.opponentName, gameIdentity.opponentName)) {
            return false;
        }
        return true;
    }
    public final String getOpponentName() {
        return this.opponentName;
    }
    public final String getOurTeamName() {
        return this.ourTeamName;
    }

    public int hashCode() {
        // Computes ourTeamName's hash times 31 plus opponentName's hash. It calls hashCode on both
        // names, so they need to be non-null whenever the object is hashed.
        return this.opponentName.hashCode() + (this.ourTeamName.hashCode() * 31);
    }

    public String toString() {
        return "GameIdentity(ourTeamName=" + this.ourTeamName + ", opponentName=" + this.opponentName + ")";
    }
}
