/*
 * Builds two lookup tables that turn P2pGroup$Holding and P2pGroup$Release constants into fixed
 * case numbers, indexed by each constant's ordinal(). The static initializer fills both tables
 * once. A lookup therefore gives the same number whatever order the enum constants are declared
 * in.
 */
package unnamed;

import com.renmebex.app.link.p2p.P2pGroup$Holding;
import com.renmebex.app.link.p2p.P2pGroup$Release;

public abstract class HoldingReleaseSwitchMap {
    public static final int[] $SwitchMap$com$renmebex$app$link$p2p$P2pGroup$Holding;
    public static final int[] $SwitchMap$com$renmebex$app$link$p2p$P2pGroup$Release;

    static {
        // Sized from values() so every constant has a slot; any Holding constant not named below
        // keeps the default 0 rather than a case number.
        int[] holdingOrdinals = new int[P2pGroup$Holding.values().length];
        // Each assignment sits in its own try, so a constant absent at run time raises
        // NoSuchFieldError and leaves only its own slot at 0 while the rest still fill in.
        try {
            holdingOrdinals[P2pGroup$Holding.LEFTOVER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            holdingOrdinals[P2pGroup$Holding.OUR_GAME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            holdingOrdinals[P2pGroup$Holding.OTHER_APP_GAME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            holdingOrdinals[P2pGroup$Holding.FINISHED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            holdingOrdinals[P2pGroup$Holding.HELD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            holdingOrdinals[P2pGroup$Holding.NONE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            holdingOrdinals[P2pGroup$Holding.UNKNOWN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$renmebex$app$link$p2p$P2pGroup$Holding = holdingOrdinals;
        int[] releaseOrdinals = new int[P2pGroup$Release.values().length];
        try {
            releaseOrdinals[P2pGroup$Release.CLEARED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            releaseOrdinals[P2pGroup$Release.GAME_RUNNING_HERE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            releaseOrdinals[P2pGroup$Release.UNCERTAIN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            releaseOrdinals[P2pGroup$Release.NOTHING_HELD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            releaseOrdinals[P2pGroup$Release.RADIO_SILENT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            releaseOrdinals[P2pGroup$Release.FAILED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$renmebex$app$link$p2p$P2pGroup$Release = releaseOrdinals;
    }
}
