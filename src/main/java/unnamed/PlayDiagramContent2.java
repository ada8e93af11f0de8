/*
 * Captures every argument of PlayDefinitionCardKt.renderPlayCard so the call can be replayed later
 * with a composer supplied at invoke time.
 */
package unnamed;

import com.renmebex.app.domain.model.PlayDefinition;
import com.renmebex.app.domain.model.PlayDiagram;

import java.util.ArrayList;

public final class PlayDiagramContent2 implements ho0 {
    public final int changed1;
    public final int changed;
    public final PlayDefinition play;
    public final PlayDiagram diagram;
    public final String title;
    public final ArrayList items;
    public final Callback0 topContent;
    public final Callback0 centerContent;
    public final Callback0 bottomContent;
    public final Callback0 sideContent;
    public final Callback0 overlay;
    public final ii1 modifier;
    public final boolean enabled;
    /**
     * changed and changed1 are the two flag words passed on to renderPlayCard. They are stored
     * exactly as given.
     */
    public PlayDiagramContent2(PlayDefinition playDefinition, PlayDiagram playDiagram, String str, ArrayList arrayList, Callback0 callback0, Callback0 callback02, Callback0
            callback03, Callback0 callback04, Callback0 callback05, ii1 modifier, boolean z, int i, int i2) {
        this.play = playDefinition;
        this.diagram = playDiagram;
        this.title = str;
        this.items = arrayList;
        this.topContent = callback0;
        this.centerContent = callback02;
        this.bottomContent = callback03;
        this.sideContent = callback04;
        this.overlay = callback05;
        this.modifier = modifier;
        this.enabled = z;
        this.changed = i;
        this.changed1 = i2;
    }

    /**
     * Casts the first argument to fr0 and uses it as the composer. getClass on the second argument
     * throws if it is null; its value is otherwise unused.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        fr0 composer = (fr0) obj;
        ((Integer) obj2).getClass();
        // The first flag word gets bit 1 set before ne0.updateFlags runs, while the second goes to
        // it unchanged. The call then returns cy2.INSTANCE.
        int r0 = ne0.updateFlags(this.changed | 1);
        int r12 = ne0.updateFlags(this.changed1);
        PlayDefinitionCardKt.renderPlayCard(this.play, this.diagram, this.title, this.items, this.topContent, this.centerContent, this.bottomContent, this.sideContent, this.overlay, this.modifier, this.enabled, composer, r0, r12);
        return cy2.INSTANCE;
    }
}
