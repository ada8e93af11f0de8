package unnamed;

import com.renmebex.app.domain.model.GameEvent;
import com.renmebex.app.domain.model.PlayDefinition;
import com.renmebex.app.domain.model.Playbook;
import com.renmebex.app.domain.model.SideOfBall;

import java.util.ArrayList;
import java.util.List;

public abstract class PlayCallFilter {
    /**
     * Keeps the play-call events for the given side and collects their formation ids into a set,
     * so a repeated formation counts once. Other events are ignored, and an empty list passes an
     * empty set.
     */
    public static List playCallFormations(Playbook playbook, SideOfBall sideOfBall, List list) {
        ArrayList playCalls = new ArrayList();
        for (Object event : list) {
            if (event instanceof GameEvent.PlayCallMade) {
                playCalls.add(event);
            }
        }
        ArrayList arrayList = new ArrayList();
        int size = playCalls.size();
        for (int i = 0; i < size; i++) {
            Object next = playCalls.get(i);
            if (((GameEvent.PlayCallMade) next).getSide() == sideOfBall) {
                arrayList.add(next);
            }
        }
        ArrayList arrayList2 = new ArrayList(arrayList.size());
        int size2 = arrayList.size();
        for (int i = 0; i < size2; i++) {
            arrayList2.add(((GameEvent.PlayCallMade) arrayList.get(i)).getFormationId());
        }
        return playbook.formationsForAnalytics(sideOfBall, new java.util.LinkedHashSet(arrayList2));
    }

    /**
     * Returns a new list of the playbook's plays for the side, in playbook order.
     */
    public static ArrayList playsForSide(Playbook playbook, SideOfBall sideOfBall) {
        Iterable plays = playbook.getPlays();
        ArrayList arrayList = new ArrayList();
        for (Object next : plays) {
            if (((PlayDefinition) next).getSide() == sideOfBall) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }
}
