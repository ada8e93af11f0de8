/*
 * Sets a description on the given ContentHolder for a yard line. With isGain it is the yard line
 * label followed by the yard count, for example the label plus ", 5" and " yards". Otherwise the
 * label is followed by ", saves as no gain unless moved".
 */
package unnamed;

import com.renmebex.app.domain.model.GameSituation;

public final class YardLineDescription implements ActionCallback2 {

    public final boolean isGain;
    public final int yardLine;
    public final int yards;

    public YardLineDescription(int yardLine, boolean isGain, int yards) {
        this.isGain = isGain;
        this.yardLine = yardLine;
        this.yards = yards;
    }

    @Override
    public final Object invoke(Object obj) {
        ContentHolder cf = (ContentHolder) obj;
        // getClass throws a NullPointerException on a null holder before any text is built.
        cf.getClass();
        boolean z = this.isGain;
        int yardLine = this.yardLine;
        Notifier.describe(cf,
                z ? GameSituation.Companion_2.yardLineLabel(yardLine) + ", " + yards + " yards" : Helpers.concat2(GameSituation.Companion_2.yardLineLabel(yardLine), ", saves as no gain unless moved"));
        return cy2.a;
    }
}
