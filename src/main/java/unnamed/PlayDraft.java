/*
 * Immutable record of a play being edited: nine fields, a copy method that builds a changed draft
 * from an existing one, and value equality, hashing and text over all nine fields. copy always
 * keeps the source's id and family. For each of the other seven fields, a bit in its mask chooses
 * between the source's value and the passed argument. It then null-checks the required fields
 * before building the result. equals and hashCode visit the fields in the order of the
 * constructor's parameter list.
 */
package unnamed;

import com.renmebex.app.domain.model.PlayCallCategory;
import com.renmebex.app.domain.model.RunGap;
import com.renmebex.app.domain.model.RunLocation;

import java.util.Set;

public final class PlayDraft {
    public final PlayCallCategory category;
    public final RunLocation blitzSide;
    /**
     * copy never replaces the id, since it always passes the source's id, so a draft keeps its
     * identity across edits. The id may be null, which hashCode maps to 0.
     */
    public final String id;
    public final String name;
    /**
     * copy has no parameter for family, so it can only be set through the constructor.
     */
    public final String family;
    public final RunGap defaultGap;
    public final String formationId;
    /**
     * Stored as given. copy with bit 0x80 set hands the new draft the very same Set object as the
     * source.
     */
    public final Set tagIds;
    public final String notes;

    public PlayDraft(final String id, final String name, final String family, final PlayCallCategory category, final RunGap defaultGap, final RunLocation blitzSide, final String formationId, final Set tagIds, final String notes) {
        this.name = name;
        this.family = family;
        this.category = category;
        this.defaultGap = defaultGap;
        this.blitzSide = blitzSide;
        this.formationId = formationId;
        this.tagIds = tagIds;
        this.notes = notes;
        this.id = id;
    }

    // Each set bit in n keeps the source draft's value for that field.
    public static PlayDraft copy(final PlayDraft playDraft, final String name, final PlayCallCategory playCallCategory, final RunGap runGap, final RunLocation runLocation, final String formationId, Set tagIds, final String s, final int n) {
        String name2;
        // Bit 0x2 keeps the source name. Example: n = 0x1F8 sets every bit from 0x8 to 0x100 but
        // not 0x2, so only the name comes from the argument and every other chosen field comes
        // from playDraft.
        if ((n & 0x2) != 0x0) {
            name2 = playDraft.name;
        }
        else {
            name2 = name;
        }
        // Bits 0x1 and 0x4 are never read, and family is always copied from the source.
        String family = playDraft.family;
        PlayCallCategory category;
        if ((n & 0x8) != 0x0) {
            category = playDraft.category;
        }
        else {
            category = playCallCategory;
        }
        RunGap defaultGap;
        if ((n & 0x10) != 0x0) {
            defaultGap = playDraft.defaultGap;
        }
        else {
            defaultGap = runGap;
        }
        RunLocation blitzSide;
        if ((n & 0x20) != 0x0) {
            blitzSide = playDraft.blitzSide;
        }
        else {
            blitzSide = runLocation;
        }
        String formationId2;
        if ((n & 0x40) != 0x0) {
            formationId2 = playDraft.formationId;
        }
        else {
            formationId2 = formationId;
        }
        // tagIds is the parameter itself. With bit 0x80 clear the argument is used as it is; with
        // the bit set, the parameter is overwritten by the source's set.
        if ((n & 0x80) != 0x0) {
            tagIds = playDraft.tagIds;
        }
        String notes;
        if ((n & 0x100) != 0x0) {
            notes = playDraft.notes;
        }
        else {
            notes = s;
        }
        // The getClass calls throw NullPointerException when the source, the resolved name,
        // family, category or tag set is null, so the copy fails here instead of producing a
        // draft. defaultGap, blitzSide, formationId and notes are not checked.
        playDraft.getClass();
        name2.getClass();
        family.getClass();
        category.getClass();
        tagIds.getClass();
        return new PlayDraft(playDraft.id, name2, family, category, defaultGap, blitzSide, formationId2, tagIds, notes);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof PlayDraft) {
                final PlayDraft playDraft = (PlayDraft)o;
                // Fields are compared in order, and the first mismatch returns false. category,
                // defaultGap and blitzSide are compared by reference with ==.
                if (Equality.isEqual(this.id, playDraft.id)) {
                    if (Equality.isEqual(this.name, playDraft.name)) {
                        if (Equality.isEqual(this.family, playDraft.family)) {
                            if (this.category == playDraft.category) {
                                if (this.defaultGap == playDraft.defaultGap) {
                                    if (this.blitzSide == playDraft.blitzSide) {
                                        if (Equality.isEqual(this.formationId, playDraft.formationId)) {
                                            if (Equality.isEqual(this.tagIds, playDraft.tagIds)) {
                                                if (this.notes.equals(playDraft.notes)) {
                                                    return true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final String id = this.id;
        int hashCode;
        // A null id hashes to 0. defaultGap, blitzSide and formationId get the same treatment
        // below, while category, tagIds and notes are called directly.
        if (id == null) {
            hashCode = 0;
        }
        else {
            hashCode = id.hashCode();
        }
        final int n = hashCode * 31;
        final int n2 = StringUtils.hashStep(this.name, n, 31);
        final int hashCode2 = this.category.hashCode();
        final RunGap defaultGap = this.defaultGap;
        int hashCode3;
        if (defaultGap == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = defaultGap.hashCode();
        }
        final RunLocation blitzSide = this.blitzSide;
        int hashCode4;
        if (blitzSide == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = blitzSide.hashCode();
        }
        final String formationId = this.formationId;
        // Unrolled 31-multiplier chain over id, name, family, category, defaultGap, blitzSide,
        // formationId, tagIds and notes in that order. name and family go through
        // StringUtils.hashStep, and int overflow simply wraps.
        return this.notes.hashCode() + (this.tagIds.hashCode() + ((((hashCode3 + (StringUtils.hashStep(this.family, n2, 31) + hashCode2) * 31) * 31 + hashCode4) * 31 + ((formationId != null) ? formationId.hashCode() : 0)) * 31)) * 31;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("PlayDraft(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", family=");
        sb.append(this.family);
        sb.append(", category=");
        sb.append(this.category);
        sb.append(", defaultGap=");
        sb.append(this.defaultGap);
        sb.append(", blitzSide=");
        sb.append(this.blitzSide);
        sb.append(", formationId=");
        sb.append(this.formationId);
        sb.append(", tagIds=");
        sb.append(this.tagIds);
        sb.append(", notes=");
        // notes and the closing parenthesis are appended through BitUtils.appendStrings,
        // completing the PlayDraft(...) text that the earlier appends begin.
        return BitUtils.appendStrings(sb, this.notes, ")");
    }
}
