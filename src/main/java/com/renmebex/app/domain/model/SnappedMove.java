/*
 * Immutable value that pairs a diagram position with the alignment guides found for it. Equality,
 * hashing and text all use both fields.
 */
package com.renmebex.app.domain.model;

import kotlin.jvm.internal.Intrinsics;

public final class SnappedMove {

    private final DiagramPoint position;
    private final AlignmentGuides guides;

    public SnappedMove(DiagramPoint position, AlignmentGuides guides) {
        this.position = position;
        this.guides = guides;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SnappedMove)) {
            return false;
        }
        SnappedMove move = (SnappedMove) o;
        // Positions are compared first; guides are checked only when the positions already match.
        if (!Intrinsics.areEqual(this.position, move.position)) {
            return false;
        }
        return Intrinsics.areEqual(this.guides, move.guides);
    }

    public final AlignmentGuides getGuides() {
        return this.guides;
    }

    public final DiagramPoint getPosition() {
        return this.position;
    }

    @Override
    public int hashCode() {
        // Equal moves get equal hashes, because this method and equals use the same two fields:
        // position times 31 plus guides.
        return this.guides.hashCode() + this.position.hashCode() * 31;
    }

    @Override
    public String toString() {
        return "SnappedMove(position=" + this.position + ", guides=" + this.guides + ")";
    }
}
