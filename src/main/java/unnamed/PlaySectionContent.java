/*
 * Renders one item of a play list. Kind 0 shows a play card with its diagram, and any other kind
 * shows a play row with its tag names. Both branches first work out whether the item scope and
 * index changed and let the composer skip the item when allowed. Otherwise they look up the play
 * by index, remember a PlaySelectionCallback for it and emit the card or row. The plays list, UI
 * state and callback are shared by every item.
 */
package unnamed;

import com.renmebex.app.domain.model.PlayDefinition;
import com.renmebex.app.domain.model.PlayDiagram;
import com.renmebex.app.domain.model.PlayTag;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class PlaySectionContent implements jo0 {
    public final int kind;
    public final tn0 onPlaySelected;
    public final PlayMakerUiState state;
    public final List plays;

    public PlaySectionContent(List list, PlayMakerUiState playMakerUiState, tn0 callback, int i) {
        this.kind = i;
        this.plays = list;
        this.state = playMakerUiState;
        this.onPlaySelected = callback;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3, Object obj4) {
        int i;
        int i2;
        switch (this.kind) {
            case 0:
                h61 itemScope = (h61) obj;
                int intValue = ((Number) obj2).intValue();
                fr0 composer = (fr0) obj3;
                int intValue2 = ((Number) obj4).intValue();
                // Bit flags record argument changes. When bits 6 are clear the composer is asked
                // about itemScope (4 means changed, 2 means the same); bits 48 work the same way
                // for the index (32 or 16).
                if ((intValue2 & 6) == 0) {
                    i = intValue2 | (composer.f(itemScope) ? 4 : 2);
                } else {
                    i = intValue2;
                }
                if ((intValue2 & 48) == 0) {
                    i |= composer.d(intValue) ? 32 : 16;
                }
                // P's second argument is false only when bit 1 is clear and bits 128, 16 and 2 are
                // set, so that i & 147 == 146. Example: i = 18 gives 18, so the argument is true.
                // When P returns false, S() runs and nothing is emitted.
                if (!composer.P(i & 1, (i & 147) != 146)) {
                    composer.S();
                    break;
                } else {
                    PlayDefinition playDefinition = (PlayDefinition) this.plays.get(intValue);
                    composer.X(-1675651167);
                    playDefinition.getClass();
                    // The card receives the playbook's diagram for the play, while the routes flag
                    // below comes from the play's own diagram.
                    PlayDiagram diagramFor = this.state.playbook.diagramFor(playDefinition);
                    PlayDiagram diagram = playDefinition.getDiagram();
                    boolean z = false;
                    if (diagram != null) {
                        Collection routes = diagram.getRoutes();
                        // True only when the play has a diagram whose route list is non-null and
                        // non-empty.
                        if (routes != null && !routes.isEmpty()) {
                            z = true;
                        }
                    }
                    boolean f2 = composer.f(this.onPlaySelected) | composer.h(playDefinition);
                    tn0 callback = this.onPlaySelected;
                    Object M = composer.M();
                    // A new callback is created and stored with g0 when the callback or the play
                    // changed, or when nothing has been remembered yet (rz.a). Otherwise the
                    // stored callback is reused.
                    if (f2 || M == rz.a) {
                        M = new PlaySelectionCallback(callback, playDefinition, 0);
                        composer.g0(M);
                    }
                    // The second parameter's flag is shifted left by 3 so that it sits beside the
                    // first parameter's flag.
                    PlaybookUiKt.showPlayCard(playDefinition, diagramFor, z, (rn0) M, composer, PlayDefinition.$stable | (PlayDiagram.$stable << 3));
                    composer.p(false);
                    break;
                }
            default:
                h61 itemScope2 = (h61) obj;
                int intValue3 = ((Number) obj2).intValue();
                fr0 composer2 = (fr0) obj3;
                int intValue4 = ((Number) obj4).intValue();
                if ((intValue4 & 6) == 0) {
                    i2 = intValue4 | (composer2.f(itemScope2) ? 4 : 2);
                } else {
                    i2 = intValue4;
                }
                if ((intValue4 & 48) == 0) {
                    i2 |= composer2.d(intValue3) ? 32 : 16;
                }
                if (!composer2.P(i2 & 1, (i2 & 147) != 146)) {
                    composer2.S();
                    break;
                } else {
                    PlayDefinition playDefinition2 = (PlayDefinition) this.plays.get(intValue3);
                    composer2.X(-1265037350);
                    Iterable iterable = this.state.tags;
                    Collection arrayList = new ArrayList();
                    for (Object next : iterable) {
                        // Tag names follow state.tags order, not the play's tag id order. Example:
                        // tags A(1), B(2), C(3) with tag ids {3, 1} give the names [A, C].
                        if (playDefinition2.getTagIds().contains(((PlayTag) next).getId())) {
                            arrayList.add(next);
                        }
                    }
                    Iterable iterable2 = (List) arrayList;
                    Collection arrayList2 = new ArrayList(ov.H(iterable2));
                    Iterator it2 = iterable2.iterator();
                    while (it2.hasNext()) {
                        arrayList2.add(((PlayTag) it2.next()).getName());
                    }
                    List list = (List) arrayList2;
                    boolean f3 = composer2.f(this.onPlaySelected) | composer2.h(playDefinition2);
                    tn0 callback2 = this.onPlaySelected;
                    Object M2 = composer2.M();
                    if (f3 || M2 == rz.a) {
                        M2 = new PlaySelectionCallback(callback2, playDefinition2, 1);
                        composer2.g0(M2);
                    }
                    PlaybookUiKt.showPlayRow(playDefinition2, list, (rn0) M2, composer2, PlayDefinition.$stable);
                    composer2.p(false);
                    break;
                }
        }
        return cy2.a;
    }
}
