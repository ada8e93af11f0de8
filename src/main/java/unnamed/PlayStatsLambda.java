/*
 * Holds one of three composable callbacks, chosen by the variant code, and runs it when invoked
 * with a scope, a composer and a changed-flags integer. Variant 0 draws offense stat rows for a
 * play-type summary, variant 1 draws a toggle row from two actions, and any other variant builds
 * and returns a modifier step from an oriented size and a brush. The state and data fields are
 * untyped and are cast according to the variant, so the variant given to the constructor must
 * match the objects passed with it.
 */
package unnamed;

import java.util.Arrays;
import java.util.Locale;

public final class PlayStatsLambda implements ActionFunction {
    public final int variant;

    public final Object state;

    public final Object data;
    public final boolean compact;

    /**
     * Fixes the variant at 2, which falls to the default branch of invoke.
     */
    public PlayStatsLambda(final OrientedSize state, final boolean compact, final Brush data) {
        this.variant = 2;
        this.state = state;
        this.compact = compact;
        this.data = data;
    }

    public PlayStatsLambda(final int variant, final Object state, final Object data, final boolean compact) {
        this.variant = variant;
        this.state = state;
        this.data = data;
        this.compact = compact;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        switch (this.variant) {
            case 1: {
                final RowArea rowScope2 = (RowArea)o;
                final Composer composer2 = (Composer)o2;
                final int intValue = (int)o3;
                rowScope2.getClass();
                int n = intValue;
                // When bits 1 and 2 of the flags are both zero, the composer is asked whether the
                // row scope changed, and 4 (changed) or 2 (unchanged) is ORed in.
                if ((intValue & 0x6) == 0x0) {
                    n = (intValue | (composer2.changed(rowScope2) ? 4 : 2));
                }
                // The second argument is false only when bits 0, 1 and 4 read exactly 0x12; for
                // example n = 0x12 makes it false and n = 0x14 makes it true.
                if (composer2.shouldExecute(n & 0x1, (n & 0x13) != 0x12)) {
                    // Shifting left by 12 and masking with 0xE000 moves flag bits 1 to 3 of the
                    // scope into bits 13 to 15 of the flags passed on.
                    Locals.toggleRow((Action0)this.state, (Action0)this.data, this.compact, null, rowScope2, composer2, n << 12 & 0xE000);
                }
                else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 0: {
                final PlayTypeStats playTypeStats = (PlayTypeStats)this.state;
                final OffenseTotals offenseTotals = (OffenseTotals)this.data;
                final PlayStatsItem playStatsItem = (PlayStatsItem)o;
                final Composer composer3 = (Composer)o2;
                final int intValue2 = (int)o3;
                playStatsItem.getClass();
                int n2 = intValue2;
                if ((intValue2 & 0x6) == 0x0) {
                    n2 = (intValue2 | (composer3.changed(playStatsItem) ? 4 : 2));
                }
                if (!composer3.shouldExecute(n2 & 0x1, (n2 & 0x13) != 0x12)) {
                    composer3.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The run/pass split row is drawn whether or not totals exist; n2 & 0xE keeps the
                // item's flag bits and the fixed value 0xD80 is ORed in.
                StatRows.splitRow(playStatsItem, playTypeStats.runPassSplit, "Run plays", "Pass plays", composer3, n2 & 0xE | 0xD80);
                // A null totals still opens a replace group, with its own key, so the end call
                // after the if/else stays balanced on both paths.
                if (offenseTotals == null) {
                    composer3.startReplaceGroup(109032749);
                }
                else {
                    final boolean compact = this.compact;
                    final Number successRate = offenseTotals.successRate;
                    composer3.startReplaceGroup(109032750);
                    // Formatting with the US locale always gives a dot separator and one decimal,
                    // so 4.25 shows as 4.3.
                    StatRows.statRow("Yards / play", String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[] { offenseTotals.yardsPerPlay }, 1)), (String)null, composer3, 6, 4);
                    // Success rate and first downs appear only when not compact; either branch
                    // opens a group that the following end call closes.
                    if (!compact) {
                        composer3.startReplaceGroup(756238672);
                        String string;
                        if (successRate != null) {
                            final StringBuilder sb = new StringBuilder();
                            // The fraction is multiplied by 100 before roundToInt, so 0.437
                            // becomes 43.7 ahead of the appended percent sign.
                            sb.append(Locals.roundToInt(successRate.doubleValue() * 100.0));
                            sb.append('%');
                            string = sb.toString();
                        }
                        else {
                            string = "—";
                        }
                        String s;
                        // Without a success rate the value is a dash and the note says down and
                        // distance is needed; otherwise the note counts judged plays, e.g. "12
                        // plays judged".
                        if (successRate == null) {
                            s = "needs down & distance";
                        }
                        else {
                            final StringBuilder sb2 = new StringBuilder();
                            sb2.append(offenseTotals.judgedPlays);
                            sb2.append(" plays judged");
                            s = sb2.toString();
                        }
                        StatRows.statRow("Success rate", string, s, composer3, 6, 0);
                        StatRows.statRow("First downs", String.valueOf(offenseTotals.firstDowns), (String)null, composer3, 6, 4);
                    }
                    else {
                        composer3.startReplaceGroup(750811285);
                    }
                    composer3.end(false);
                    StatRows.statRow("Turnovers", String.valueOf(offenseTotals.turnovers), (String)null, composer3, 6, 4);
                    StatRows.statRow("Explosive plays", String.valueOf(offenseTotals.explosivePlays), (String)null, composer3, 6, 4);
                    StatRows.statRow("Negative plays", String.valueOf(offenseTotals.negativePlays), (String)null, composer3, 6, 4);
                }
                composer3.end(false);
                return Unit.INSTANCE;
            }
            default: {
                // Unlike the other branches, this one returns a modifier step rather than Unit;
                // each remembered slot below reuses its stored value unless an input changed or
                // the slot is still empty.
                final OrientedSize state3 = (OrientedSize)this.state;
                final ValueHolder orientation = state3.orientation;
                final Brush brush = (Brush)this.data;
                final ChainableStep chainableStep = (ChainableStep)o;
                final Composer composer4 = (Composer)o2;
                ((Number)o3).intValue();
                composer4.startReplaceGroup(-2137546592);
                final Object direction2 = composer4.consume(CompositionLocalsKt.LocalLayoutDirection);
                final boolean b5 = direction2 == Direction.Rtl;
                // b4 is false only when the orientation is not vertical and the layout direction
                // is right-to-left.
                final boolean b4 = (NodeType)orientation.getValue() == NodeType.Vertical || !b5;
                final boolean changed2 = composer4.changed(state3);
                Object m4 = composer4.rememberedValue();
                final EmptyMarker empty = ComposerCompanion.empty;
                if (changed2 || m4 == empty) {
                    m4 = new StateLambda(12, state3);
                    composer4.updateRememberedValue(m4);
                }
                // The derived wrapper is computed from a StateLambda that is rebuilt whenever the
                // state object changes.
                final OrientedWrapper orientedWrapper2 = DiagramStatsKt.rememberDerived((Producer)m4, composer4);
                Object m5 = composer4.rememberedValue();
                // The lazy value is stored only when its slot is still empty and is reused on
                // every later composition.
                if (m5 == empty) {
                    final WrapperLambda wrapperLambda = new WrapperLambda(orientedWrapper2, 25);
                    final LazyValue lazyValue = new LazyValue(wrapperLambda);
                    composer4.updateRememberedValue(lazyValue);
                    m5 = lazyValue;
                }
                final ValueSource source = (ValueSource)m5;
                final boolean b6 = composer4.changed(source) | composer4.changed(state3);
                Object m6 = composer4.rememberedValue();
                // Rebuilding when either the lazy source or the state changes keeps the controller
                // paired with the current source and state.
                if (b6 || m6 == empty) {
                    m6 = new SizeController(source, state3);
                    composer4.updateRememberedValue(m6);
                }
                // Compact takes effect only when the state's extent is non-zero; with zero extent
                // the third argument is false whatever compact is.
                final ChainableStep a2 = FlingSupport.attach((SizeController)m6, (NodeType)orientation.getValue(), this.compact && state3.extent.floatValue() != 0.0f, b4, brush);
                composer4.end(false);
                return a2;
            }
        }
    }
}
