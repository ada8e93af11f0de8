/*
 * Holds one value of screen state in final fields, with value-style equals, hashCode and toString
 * over all seven fields, so two states built from equal parts compare equal. selectedFormation
 * resolves the stored id against the folder list on each call rather than caching a folder, so the
 * id and the list cannot drift apart.
 */
package unnamed;

import com.renmebex.app.domain.model.Playbook;
import com.renmebex.app.domain.model.SideOfBall;

import java.util.Iterator;
import java.util.List;

public final class PlayMakerUiState {
    public final SideOfBall side;
    public final List folders;
    public final String selectedFormationId;
    public final List plays;
    public final List tags;
    public final Playbook playbook;
    public final boolean listView;

    public PlayMakerUiState(SideOfBall side, List folders, String selectedFormationId, List plays, List tags, Playbook playbook, boolean listView) {
        // Every reference except selectedFormationId throws NullPointerException here when null;
        // the id alone may be null.
        side.getClass();
        folders.getClass();
        plays.getClass();
        tags.getClass();
        playbook.getClass();
        this.side = side;
        this.folders = folders;
        this.selectedFormationId = selectedFormationId;
        this.plays = plays;
        this.tags = tags;
        this.playbook = playbook;
        this.listView = listView;
    }

    /**
     * Scans folders in order and returns the first whose formation id matches under Intrinsics.p,
     * or null when the list is empty or nothing matches; later duplicates are ignored.
     */
    public final FormationFolder selectedFormation() {
        Object found;
        Iterator it = this.folders.iterator();
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = it.next();
            if (Intrinsics.p(((FormationFolder) found).formation.getId(), this.selectedFormationId)) {
                break;
            }
        }
        return (FormationFolder) found;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PlayMakerUiState)) return false;
        PlayMakerUiState playMakerUiState = (PlayMakerUiState) obj;
        // side is compared by reference, the other fields through Intrinsics.p.
        if (this.side != playMakerUiState.side) return false;
        if (!Intrinsics.p(this.folders, playMakerUiState.folders)) return false;
        if (!Intrinsics.p(this.selectedFormationId, playMakerUiState.selectedFormationId)) return false;
        if (!Intrinsics.p(this.plays, playMakerUiState.plays)) return false;
        if (!Intrinsics.p(this.tags, playMakerUiState.tags)) return false;
        return Intrinsics.p(this.playbook, playMakerUiState.playbook) && this.listView == playMakerUiState.listView;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, side first, multiplying the running value by 31
        // between steps; a null selectedFormationId contributes 0 and listView is added last
        // through Boolean.hashCode.
        int hash = HashCombiner.combine(this.folders, this.side.hashCode() * 31, 31);
        String str = this.selectedFormationId;
        return Boolean.hashCode(this.listView) + ((this.playbook.hashCode() + HashCombiner.combine(this.tags, HashCombiner.combine(this.plays, (hash + (str == null ? 0 : str.hashCode())) * 31, 31), 31)) * 31);
    }

    @Override
    public final String toString() {
        return "PlayMakerUiState(side=" + this.side + ", folders=" + this.folders + ", selectedFormationId=" + this.selectedFormationId + ", plays=" + this.plays + ", tags=" + this.tags + ", playbook=" + this.playbook + ", listView=" + this.listView + ")";
    }
}
