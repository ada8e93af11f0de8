/*
 * Filters a playbook by side of the ball: one method maps a game's play-call events to the
 * playbook's formations for analytics, and the other returns that side's plays in playbook order.
 */
package unnamed;

import com.renmebex.app.domain.model.GameEvent;
import com.renmebex.app.domain.model.PlayDefinition;
import com.renmebex.app.domain.model.Playbook;
import com.renmebex.app.domain.model.SideOfBall;

import java.util.ArrayList;
import java.util.List;

public abstract class PlayCallFilter {
    /**
     * Works in three passes: keep PlayCallMade events, keep those for the requested side, then
     * collect their formation ids.
     */
    public static List playCallFormations(Playbook playbook, SideOfBall sideOfBall, List events) {
        ArrayList playCalls = new ArrayList();
        for (Object event : events) {
            if (event instanceof GameEvent.PlayCallMade) {
                playCalls.add(event);
            }
        }
        ArrayList sideCalls = new ArrayList();
        int callCount = playCalls.size();
        for (int i = 0; i < callCount; i++) {
            Object next = playCalls.get(i);
            if (((GameEvent.PlayCallMade) next).getSide() == sideOfBall) {
                sideCalls.add(next);
            }
        }
        ArrayList formationIds = new ArrayList(sideCalls.size());
        int sideCallCount = sideCalls.size();
        for (int i = 0; i < sideCallCount; i++) {
            formationIds.add(((GameEvent.PlayCallMade) sideCalls.get(i)).getFormationId());
        }
        // The LinkedHashSet drops repeated ids but keeps first-seen order, so ids [a, b, a] become
        // {a, b}; with no matching events, an empty set is passed.
        return playbook.formationsForAnalytics(sideOfBall, new java.util.LinkedHashSet(formationIds));
    }

    public static ArrayList playsForSide(Playbook playbook, SideOfBall sideOfBall) {
        Iterable plays = playbook.getPlays();
        ArrayList sidePlays = new ArrayList();
        for (Object next : plays) {
            if (((PlayDefinition) next).getSide() == sideOfBall) {
                sidePlays.add(next);
            }
        }
        return sidePlays;
    }
}
