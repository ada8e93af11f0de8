/*
 * Composable text for a prompt about revoking a coach invite's code. Kind 0 shows a title naming
 * the coach. Any other kind shows body text that depends on whether the invite has been used. Both
 * branches compose only when the composer allows it, and otherwise call S.
 */
package unnamed;

public final class RevokeCodeContent implements ho0 {

    public final int kind;
    public final CoachInvite invite;

    public RevokeCodeContent(CoachInvite coachInvite, int kind) {
        this.kind = kind;
        this.invite = coachInvite;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        boolean z = false;
        CoachInvite coachInvite = this.invite;
        switch (kind) {
            case 0:
                fr0 composer = (fr0) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.P(changed & 1, (changed & 3) != 2)) {
                    // A coachName of "A" gives the title "Revoke A's code?".
                    String title = Helpers.concat3("Revoke ", coachInvite.coachName, "'s code?");
                    TextComposable.show(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.S();
                }
                return cy2.a;
            default:
                fr0 composer2 = (fr0) obj;
                int changed2 = ((Integer) obj2).intValue();
                if ((changed2 & 3) != 2) {
                    z = true;
                }
                if (composer2.P(changed2 & 1, z)) {
                    String text;
                    // For a used code the text begins with the coach's name. For an unused code it
                    // is fixed text with no name in it.
                    if (coachInvite.used) {
                        text = coachInvite.coachName.concat(" loses the season: their tablet locks out of it the next time it talks to the cloud. Nothing they viewed is yours to lose — the season stays exactly as it is. You can invite them again with a fresh code.");
                    } else {
                        text = "The code stops working at sign-up. Nobody has used it, so nobody loses anything — make a new one whenever you like.";
                    }
                    // The body takes bodyStyle from the TextConfig read through ConfigKey.local,
                    // while the title keeps the default style.
                    TextComposable.show(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((TextConfig) composer2.j(ConfigKey.local)).bodyStyle, composer2, 0, 0, 131070);
                    return cy2.a;
                }
                composer2.S();
                return cy2.a;
        }
    }
}
