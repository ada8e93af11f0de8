/*
 * Forwards a stored Formation to a stored ActionCallback2 when invoked with no arguments, and
 * skips the call when the formation is null. Each branch of the switch, whatever the kind, runs
 * this same null check and callback, and every path returns cy2.a.
 */
package unnamed;

import com.renmebex.app.domain.model.Formation;

public final class FormationAction implements rn0 {
    public final int kind;
    public final Formation $selectedFormation;
    public final ActionCallback2 $onFormationSelected;

    /**
     * Neither the formation nor the callback is checked here. A null formation is handled in
     * invoke, but a null callback throws NullPointerException there once the formation is
     * non-null.
     */
    public FormationAction(Formation formation, ActionCallback2 actionCallback2, int i) {
        this.kind = i;
        this.$selectedFormation = formation;
        this.$onFormationSelected = actionCallback2;
    }

    @Override // unnamed.rn0
    public final Object invoke() {
        int i = this.kind;
        cy2 unit = cy2.a;
        ActionCallback2 actionCallback2 = this.$onFormationSelected;
        Formation formation = this.$selectedFormation;
        switch (i) {
            case 0:
                // The null check keeps the callback from ever receiving a null formation.
                if (formation != null) {
                    actionCallback2.invoke(formation);
                }
                break;
            case 1:
                if (formation != null) {
                    actionCallback2.invoke(formation);
                }
                break;
            default:
                if (formation != null) {
                    actionCallback2.invoke(formation);
                }
                break;
        }
        return unit;
    }
}
