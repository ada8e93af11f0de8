/*
 * Builds run-gap statistics and draws them as a chart. The static block turns fixed carry and yard
 * totals per gap into RunGapStat rows through buildStat, both per gap and summed per RunLocation.
 * RunSummarySection is the entry point. It picks offense or defense wording and shows an empty
 * note when there are no carries. Otherwise it hands one HoleGroup per HoleView to HoleSection,
 * which adds an optional title and delegates to HoleBarChart. CarryRow draws a single tile, shaded
 * by its average against the group's best. Every drawing method brackets its work in a restart
 * group and stores its arguments so it can be re-run with the same inputs.
 */
package unnamed;

import com.renmebex.app.domain.model.HoleNumbering;
import com.renmebex.app.domain.model.RunGap;
import com.renmebex.app.domain.model.RunLocation;
import com.renmebex.app.domain.model.SideOfBall;
import com.renmebex.app.domain.stats.HoleView;
import com.renmebex.app.domain.stats.SampleTier;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Holds only static data and static drawing functions; nothing is instantiated, and all shared
 * state is set once in the static initializer.
 */
public abstract class RunGapChartKt {
  /**
   * Seven front positions, with a tight end at both ends, so the list is symmetric around the
   * center at index 3.
   */
  public static final List positionLabels = CommonKt.listOfVarargs(new String[]{"TE", "LT", "LG", "C", "RG", "RT", "TE"});
  /**
   * Fixed at 900 in the static block rather than at the declaration; nothing in this class reads
   * it.
   */
  public static final float chartWidth;
  public static final float holeSpacing;
  /**
   * Maps each RunGap to a pair of (carries, total yards), both boxed numbers read back with
   * intValue.
   */
  public static final Map gapTotals;

  static {
    chartWidth = 900.0F;
    holeSpacing = 16.0F;
    // Carries and total yards for each gap.
    ValuePair[] pairs = new ValuePair[]{
            new ValuePair(RunGap.LEFT_D, new ValuePair(2, 6)),
            new ValuePair(RunGap.LEFT_C, new ValuePair(4, 21)),
            new ValuePair(RunGap.LEFT_B, new ValuePair(0, 0)),
            new ValuePair(RunGap.LEFT_A, new ValuePair(3, 7)),
            new ValuePair(RunGap.RIGHT_A, new ValuePair(5, 18)),
            new ValuePair(RunGap.RIGHT_B, new ValuePair(9, 64)),
            new ValuePair(RunGap.RIGHT_C, new ValuePair(2, 3)),
            new ValuePair(RunGap.RIGHT_D, new ValuePair(0, 0))
    };
    // The pairs are listed from the far left gap to the far right gap, with zero-carry gaps still
    // present so every gap has an entry.
    gapTotals = MapHelpers.mapOfPairs(pairs);
    // Rows are built in the order given by getInFieldOrder, not in the map's order, so the order
    // of the literal above does not decide row order.
    Iterable gapsInFieldOrder = RunGap.Companion.getInFieldOrder();
    ArrayList gapRows = new ArrayList<>(CommonKt.collectionSizeOrDefault(gapsInFieldOrder));
    for (RunGap gap : (Iterable<RunGap>) gapsInFieldOrder) {
      // Looks the totals up by gap; each gap in field order is expected to have an entry in
      // gapTotals, since the result is cast and unboxed with no null check.
      ValuePair totals = (ValuePair) MapHelpers.valueFor(gap, gapTotals);
      int carries = ((Number) totals.first).intValue();
      int yards = ((Number) totals.second).intValue();
      // Each gap row gets the default hole numbering label; gaps with 0 carries, such as LEFT_B,
      // come out of buildStat with no averages.
      gapRows.add(buildStat(gap.name(), gap.holeLabel(HoleNumbering.Companion.getDefault()), gap, carries, yards));
    }
    Map totalsByGap = gapTotals;
    Iterable locations = RunLocation.getEntries();
    ArrayList locationRows = new ArrayList<>(CommonKt.collectionSizeOrDefault(locations));
    // One row per RunLocation, summing every gap whose getSide matches it. For example, a location
    // whose gaps were RIGHT_A and RIGHT_B would get 5+9 = 14 carries and 18+64 = 82 yards.
    for (RunLocation location : (Iterable<RunLocation>) locations) {
      // LinkedHashMap keeps the gap order of gapTotals within each side.
      LinkedHashMap onSide = new LinkedHashMap<>();
      for (Map.Entry entry : (Set<Map.Entry>) totalsByGap.entrySet()) {
        if (((RunGap) entry.getKey()).getSide() == location) {
          onSide.put(entry.getKey(), entry.getValue());
        }
      }
      Collection sideTotals = onSide.values();
      String key = location.name();
      String label = location.getLabel();
      Iterable sideIterable = (Iterable) sideTotals;
      int carries = 0;
      // Carries and yards are summed in two separate passes over the same values; if a side has no
      // gaps, both sums stay 0 and buildStat yields an empty row.
      for (ValuePair totals : (Iterable<ValuePair>) sideIterable) {
        carries += ((Number) totals.first).intValue();
      }
      int yards = 0;
      for (ValuePair totals : (Iterable<ValuePair>) sideIterable) {
        yards += ((Number) totals.second).intValue();
      }
      // Location rows pass a null gap, because they stand for a whole side rather than one hole.
      locationRows.add(buildStat(key, label, null, carries, yards));
    }
    for (ValuePair totals : (Collection<ValuePair>) gapTotals.values()) {
      ((Number) totals.first).intValue();
    }
    for (ValuePair totals : (Collection<ValuePair>) gapTotals.values()) {
      ((Number) totals.second).intValue();
    }
    CommonKt.listOfVarargs(new RunGapStat[]{buildStat("LEFT", "Left", null, 7, 21), buildStat("MIDDLE", "Middle", null, 4, 9),
            buildStat("RIGHT", "Right", null, 10, 58)});
  }

  /**
   * Draws a centered "Ball" chip spanning the full width. It has no inputs but the flags, so it
   * only re-runs when the composer asks it to.
   */
  public static final void BallHeader(SlotComposer composer, int changed) {
    composer.startRestartGroup(117334608);
    // Bit 0 of changed, or any nonzero flag, forces execution; otherwise the composer may skip the
    // body and keep the previous output.
    if (composer.shouldExecute(changed & 1, changed != 0)) {
      // Theme colors come from the composition local, so the chip follows the current theme
      // without parameters.
      ScoreboardState colors = (ScoreboardState) composer.consume(LocalThemeColors.key);
      CornerShape rounded = CornerShapes.rounded(18.0F);
      BaseModifier companion = BaseModifier.INSTANCE;
      UiModifier fillWidth = SizeModifiers.fillWidth(companion, 1.0F);
      LayoutPolicy headerPolicy = BoxPolicies.measurePolicy(AlignmentStatics.center, false);
      int hashCode = Long.hashCode(composer.compositeKeyHash);
      LocalValueMap localMap = composer.currentCompositionContext();
      UiModifier materializeModifier = ComposedModifierChain.materialize(composer, fillWidth);
      ComposeNodeCompanion.defaults.getClass();
      NodeFactory factory = NodeSetters.constructor;
      // Standard node pattern used throughout this file: on first composition a node is created,
      // on recomposition the existing one is reused, and each setter below only runs when its
      // value differs from the stored one.
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(factory);
      } else {
        composer.useNode();
      }
      NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
      Composables.updateIfChanged(setMeasurePolicy, composer, headerPolicy);
      NodeSetter setLocalMap = NodeSetters.setLocalMap;
      Composables.updateIfChanged(setLocalMap, composer, localMap);
      Integer keyHash = hashCode;
      NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
      Composables.updateIfChanged(setKeyHash, composer, keyHash);
      NodeUpdate onAttach = NodeSetters.applyOnAttach;
      Composables.attachSideEffect(composer, onAttach);
      NodeSetter setModifier = NodeSetters.setModifier;
      Composables.updateIfChanged(setModifier, composer, materializeModifier);
      BoxAlignment center = AlignmentStatics.center;
      // The chip is inset, clipped to an 18-unit rounded shape, filled with chipFill, outlined by
      // a 1-unit border in the same shape, then padded 14 units horizontally; clipping before the
      // background keeps the fill inside the rounded corners.
      UiModifier chip = CommonKt.applyPaddingXYDefaults(BorderModifiers.border(BackgroundModifiers.background(BackgroundModifiers.clip(SizeModifiers.inset(companion, 36.0F, 0.0F, 2), rounded), colors.chipFill, BackgroundModifiers.rectangle), 1.0F, colors.outline, rounded), 14.0F, 0.0F, 2);
      LayoutPolicy boxPolicy = BoxPolicies.measurePolicy(center, false);
      int hashCode2 = Long.hashCode(composer.compositeKeyHash);
      LocalValueMap localMap2 = composer.currentCompositionContext();
      UiModifier materializeModifier2 = ComposedModifierChain.materialize(composer, chip);
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(factory);
      } else {
        composer.useNode();
      }
      Composables.updateIfChanged(setMeasurePolicy, composer, boxPolicy);
      Composables.updateIfChanged(setLocalMap, composer, localMap2);
      Helpers.setKeyHashAndAttach(hashCode2, composer, setKeyHash, composer, onAttach);
      Composables.updateIfChanged(setModifier, composer, materializeModifier2);
      TextStyleSpec labelStyle = ((TextStyles) composer.consume(LocalTextStyles.key)).labelSmall;
      TextComposable.text("Ball", null, colors.secondaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 6, 0, 131066);
      // Two endGroup(true) calls close the inner chip node and then the outer full-width box, in
      // reverse order of opening.
      composer.endGroup(true);
      composer.endGroup(true);
    } else {
      composer.skipToGroupEnd();
    }
    // endRestartGroup returns null when nothing needs re-running; when it returns a scope, the
    // stored block re-invokes this function with the same flags.
    RestartScope scopeUpdateScope = composer.endRestartGroup();
    if (scopeUpdateScope != null) {
      scopeUpdateScope.block = new FlagsRestart(changed, 17);
    }
  }

  /**
   * Lays out a column with an optional title, then the bar chart for one HoleGroup, where subtitle
   * becomes the chart's own title.
   */
  public static final void HoleSection(String title, HoleGroup holeGroup, String subtitle, UiModifier modifier, SlotComposer composer, int changed) {
    composer.startRestartGroup(-194888962);
    // Each argument sets one of two bits: 4 or 2 for title, 32 or 16 for holeGroup, and 256 or 128
    // for subtitle. The higher bit marks a change. 0xc00 is always added for the modifier slot.
    int flags = ((changed & 6) == 0 ? changed | (composer.changed(title) ? 4 : 2) : changed) | (composer.changedInstance(holeGroup) ? 32 : 16) | (composer.changed(subtitle) ? 256 : 128) | 0xc00;
    UiModifier modifier2;
    // The body is skipped only when the masked bits equal 0x492: bit 0 clear and every "unchanged"
    // bit set. So a change to any one argument forces a redraw.
    if (composer.shouldExecute(flags & 1, (flags & 0x493) != 1170)) {
      BaseModifier companion = BaseModifier.INSTANCE;
      UiModifier fillWidth = SizeModifiers.fillWidth(companion, 1.0F);
      ColumnPolicy columnPolicy = ColumnMeasurePolicy.measurePolicy(Arrangements.columnTop, AlignmentStatics.start, composer, 0);
      int hashCode = Long.hashCode(composer.compositeKeyHash);
      LocalValueMap localMap = composer.currentCompositionContext();
      UiModifier materializeModifier = ComposedModifierChain.materialize(composer, fillWidth);
      ComposeNodeCompanion.defaults.getClass();
      NodeFactory factory = NodeSetters.constructor;
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(factory);
      } else {
        composer.useNode();
      }
      Composables.updateIfChanged(NodeSetters.setMeasurePolicy, composer, columnPolicy);
      Composables.updateIfChanged(NodeSetters.setLocalMap, composer, localMap);
      Integer keyHash = hashCode;
      Composables.updateIfChanged(NodeSetters.setCompositeKeyHash, composer, keyHash);
      Composables.attachSideEffect(composer, NodeSetters.applyOnAttach);
      Composables.updateIfChanged(NodeSetters.setModifier, composer, materializeModifier);
      // A null title draws nothing, but an empty replaceable group is still opened and closed so
      // the group structure stays the same shape on both paths.
      if (title != null) {
        composer.startReplaceableGroup(-1102586094);
        TextStyleSpec titleStyle = ((TextStyles) composer.consume(LocalTextStyles.key)).titleSmall;
        FontWeights weight = FontWeights.medium;
        long color = ((ScoreboardState) composer.consume(LocalThemeColors.key)).primaryText;
        // The semantics callback is created once and remembered in the slot table; later passes
        // reuse the stored instance instead of building a new one.
        Object semantics = composer.nextSlot();
        if (semantics == ComposerEmpty.VALUE) {
          semantics = new SemanticsLambda(26);
          composer.updateRememberedValue(semantics);
        }
        TextComposable.text(title, SemanticsModifiers.semantics(companion, false, (UnaryCallback) semantics), color, 0L, weight, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer,
                flags & 0xe | 0x180000, 0, 131000);
        modifier2 = companion;
        Helpers.addSpacer(companion, 8.0F, composer, false);
      } else {
        modifier2 = companion;
        composer.startReplaceableGroup(-1113767794);
        composer.endGroup(false);
      }
      // Shifting by 3 moves holeGroup's bits (16/32) to 2/4 and subtitle's bits (128/256) to
      // 16/32, which is where HoleBarChart reads its first two arguments. The added 8 makes it
      // compare holeGroup by instance.
      int shifted = flags >> 3;
      HoleBarChart(holeGroup, subtitle, null, composer, shifted & 0x70 | (shifted & 0xe | 8));
      composer.endGroup(true);
    } else {
      composer.skipToGroupEnd();
      // On a skip the caller's modifier is kept so the restart block re-runs with what was passed
      // in.
      modifier2 = modifier;
    }
    RestartScope scopeUpdateScope = composer.endRestartGroup();
    if (scopeUpdateScope != null) {
      scopeUpdateScope.block = new SectionRestart(title, holeGroup, subtitle, modifier2, changed, 14);
    }
  }

  /**
   * Computes the best average in the group and passes it, with the rows, the view kind and the
   * title, to the chart content lambda.
   */
  public static final void HoleBarChart(HoleGroup holeGroup, String title, UiModifier modifier, SlotComposer composer, int changed) {
    composer.startRestartGroup(809640568);
    int flags;
    if ((changed & 6) == 0) {
      // Only when the caller gave no flags for holeGroup (bits 2 and 4 both clear) does this
      // method decide itself. Bit 8 selects instance comparison instead of value comparison.
      flags = changed | (((changed & 8) == 0 ? composer.changed(holeGroup) : composer.changedInstance(holeGroup)) ? 4 : 2);
    } else {
      flags = changed;
    }
    int flags2 = ((changed & 0x30) == 0 ? flags | (composer.changed(title) ? 32 : 16) : flags) | 0x180;
    UiModifier modifier2;
    if (composer.shouldExecute(flags2 & 1, (flags2 & 0x93) != 146)) {
      ScoreboardState colors = (ScoreboardState) composer.consume(LocalThemeColors.key);
      List rows = holeGroup.rows;
      // Rows without carries have a null averageYards and are left out, so an empty gap can never
      // be the best.
      ArrayList averages = new ArrayList<>();
      Iterator it = rows.iterator();
      while (it.hasNext()) {
        Double average = ((RunGapStat) it.next()).averageYards;
        if (average != null) {
          averages.add(average);
        }
      }
      Iterator it2 = averages.iterator();
      Double best;
      // Max over the collected averages, starting from the first. For example, 3.0, 5.25 and 7.11
      // give 7.11; with no averages the result is null.
      if (!it2.hasNext()) {
        best = null;
      } else {
        double bestValue = ((Number) it2.next()).doubleValue();
        while (it2.hasNext()) {
          bestValue = Math.max(bestValue, ((Number) it2.next()).doubleValue());
        }
        best = bestValue;
      }
      // With no averages, 0.0 is passed on, and CarryRow then treats every row as unshaded because
      // it requires a positive best.
      double bestAverage = best != null ? best.doubleValue() : 0.0;
      // Marks whether the group is the per-hole view; the content lambda receives it together with
      // the rows.
      final boolean z = holeGroup.view == HoleView.HOLES;
      BaseModifier companion = BaseModifier.INSTANCE;
      // The content lambda is remembered under a fixed key, and the box fills the width.
      BackgroundModifiers.box(SizeModifiers.fillWidth(companion, 1.0F), null, CommonKt.rememberLambdaHolder(-1574507166, new HoleBarChartContent(z, colors, title, rows, bestAverage), composer), composer, 3072);
      modifier2 = companion;
    } else {
      composer.skipToGroupEnd();
      modifier2 = modifier;
    }
    RestartScope scopeUpdateScope = composer.endRestartGroup();
    if (scopeUpdateScope != null) {
      scopeUpdateScope.block = new GroupRestart(holeGroup, title, modifier2, changed, 24);
    }
  }

  /**
   * Draws one gap tile. Here d is the group's best average, f is the tile's layout weight, and z
   * asks for the sample-tier badge. Bit 8 of i2 means z was not given and defaults to false.
   */
  public static final void CarryRow(RunGapStat runGapStat, double d, float f, boolean z, SlotComposer composer, int i, int i2) {
    composer.startRestartGroup(790106537);
    int flags = (composer.changed(runGapStat) ? 32 : 16) | i;
    // The double d is compared with the value held in the slot table. An equal value sets 128
    // (unchanged); a different one is stored and sets 256.
    Object previous = composer.peekSlot();
    int doubleFlag;
    if (previous instanceof Double && d == ((Number) previous).doubleValue()) {
      doubleFlag = 128;
    } else {
      composer.updateSlot(d);
      doubleFlag = 256;
    }
    int i4 = flags | doubleFlag;
    int i3 = i2 & 8;
    if (i3 != 0) {
      i4 |= 0x6000;
    } else if ((i & 0x6000) == 0) {
      i4 |= composer.changedBoolean(z) ? 16384 : 8192;
    }
    // Skips only when the masked bits equal 0x2492, meaning bit 0 is clear and every argument
    // reports unchanged.
    if (composer.shouldExecute(i4 & 1, (i4 & 0x2493) != 9362)) {
      if (i3 != 0) {
        z = false;
      }
      ScoreboardState scoreboardState = (ScoreboardState) composer.consume(LocalThemeColors.key);
      CornerShape rounded = CornerShapes.rounded(10.0F);
      Double d2 = runGapStat.averageYards;
      int carries = runGapStat.carries;
      double fallback = 0.0;
      float start;
      // Shading is the stat's average as a fraction of the best, clamped to 0..1. For example,
      // 3.55 against a best of 7.1 gives 0.5. A missing, zero or negative value on either side
      // gives 0.
      if (d2 != null && !(d <= 0.0) && !(d2 <= 0.0)) {
        start = StatsUi.coerceIn((float) (d2 / d), 0.0F, 1.0F);
      } else {
        start = 0.0F;
      }
      // A positive fraction maps to alpha 0.08 + 0.26 × fraction, so 0.5 gives 0.21 and the best
      // tile gets 0.34. Zero uses the flat emptyFill instead.
      long jColorWithAlpha = start > 0.0F
              ? ColorOps.colorWithAlpha(start * 0.26F + 0.08F, scoreboardState.accent)
              : scoreboardState.emptyFill;
      HorizontalAlignment alignment = AlignmentStatics.horizontalCenter;
      // A weight of zero, a negative weight or NaN fails here before the modifier is built; values
      // above Float.MAX_VALUE are clamped down to it.
      if (!(f > 0.0)) {
        Requirements.illegalArgument("invalid weight; must be greater than zero");
      }
      // The tile takes its weight in the row, 3 units of horizontal padding, the full height and a
      // 104-unit inset, then a background tinted by the shading, a rounded outline, and inner
      // padding of 4 by 8.
      UiModifier background = CommonKt.applyPaddingEachDefaults(BorderModifiers.border(BackgroundModifiers.background(SizeModifiers.inset(CommonKt.applyPaddingXYDefaults(new WeightModifier(!(f > Float.MAX_VALUE) ? f : Float.MAX_VALUE, true), 3.0F,
              0.0F, 2).then(SizeModifiers.fillHeight), 104.0F, 0.0F, 2), jColorWithAlpha, rounded), 1.0F, scoreboardState.outline, rounded), 4.0F, 8.0F);
      // The remembered semantics are rebuilt only when runGapStat changed (bit 32) or on first
      // composition, so they always describe the current stat.
      boolean zChanged = (i4 & 0x70) == 32;
      Object objNextSlot = composer.nextSlot();
      if (zChanged || objNextSlot == ComposerEmpty.VALUE) {
        objNextSlot = new StatSemantics(28, runGapStat);
        composer.updateRememberedValue(objNextSlot);
      }
      UiModifier modifierApplyModifier = SemanticsModifiers.semantics(background, true, (UnaryCallback) objNextSlot);
      ColumnPolicy columnPolicy = ColumnMeasurePolicy.measurePolicy(Arrangements.columnTop, alignment, composer, 48);
      int hashCode = Long.hashCode(composer.compositeKeyHash);
      LocalValueMap localMap = composer.currentCompositionContext();
      UiModifier materializeModifier = ComposedModifierChain.materialize(composer, modifierApplyModifier);
      ComposeNodeCompanion.defaults.getClass();
      NodeFactory factory = NodeSetters.constructor;
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(factory);
      } else {
        composer.useNode();
      }
      Composables.updateIfChanged(NodeSetters.setMeasurePolicy, composer, columnPolicy);
      Composables.updateIfChanged(NodeSetters.setLocalMap, composer, localMap);
      Integer keyHash = hashCode;
      Composables.updateIfChanged(NodeSetters.setCompositeKeyHash, composer, keyHash);
      Composables.attachSideEffect(composer, NodeSetters.applyOnAttach);
      Composables.updateIfChanged(NodeSetters.setModifier, composer, materializeModifier);
      composer.startReplaceableGroup(-2011704560);
      String label = runGapStat.label;
      LocalKey stylesKey = LocalTextStyles.key;
      TextStyleSpec labelStyle = ((TextStyles) composer.consume(stylesKey)).bodyMedium;
      FontWeights semiBold = FontWeights.semiBold;
      TextComposable.text(label, null, scoreboardState.primaryText, 0L, semiBold, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, labelStyle, composer, 1572864, 0, 129978);
      BaseModifier companion = BaseModifier.INSTANCE;
      Spacers.spacer(composer, SizeModifiers.height(companion, 4.0F));
      // Only tiles with carries show numbers; a tile with zero carries shows a dash and "no
      // carries" instead.
      if (carries > 0) {
        composer.startReplaceableGroup(-2033345661);
        composer.endGroup(false);
        // The best tile is highlighted when its average is within 0.05 of the best. For example, a
        // best of 7.11 and an average of 7.10 qualify, since 7.10 ≥ 7.06.
        boolean z3 = d2 != null && d > 0.0 && d2.doubleValue() >= d - 0.05;
        double dDoubleValue = d2 != null ? d2.doubleValue() : fallback;
        // Locale.US fixes the decimal point whatever the device locale. For example, 64 yards over
        // 9 carries prints "7.1".
        String str = String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(dDoubleValue)}, 1));
        TextStyleSpec numberStyle = ((TextStyles) composer.consume(stylesKey)).titleLarge;
        long jColor;
        if (z3) {
          jColor = scoreboardState.accent;
        } else {
          jColor = scoreboardState.primaryText;
        }
        TextComposable.text(str, null, jColor, 0L, semiBold, 0L, null, 0L, 0, false, 0, 0, null, numberStyle, composer, 1572864, 0, 131002);
        TextStyleSpec smallStyle = ((TextStyles) composer.consume(stylesKey)).labelSmall;
        TextComposable.text("avg", null, scoreboardState.secondaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, smallStyle, composer, 6, 0, 131066);
        Spacers.spacer(composer, SizeModifiers.height(companion, 4.0F));
        // For example, 9 carries reads "9 car".
        String carriesText = carries + " car";
        TextStyleSpec captionStyle = ((TextStyles) composer.consume(stylesKey)).bodySmall;
        FontWeights medium = FontWeights.medium;
        TextComposable.text(carriesText, null, scoreboardState.primaryText, 0L, medium, 0L, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 1572864, 0, 131002);
        // The badge appears only when z is true and the stat has a sample tier. A 6-unit spacer
        // separates it from the carry count.
        if (z) {
          composer.startReplaceableGroup(-1588841561);
          SampleTier sampleTier = runGapStat.sampleTier;
          if (sampleTier == null) {
            composer.startReplaceableGroup(-2009423458);
          } else {
            Helpers.replaceGroupSpacer(composer, -2009423457, companion, 6.0F, composer);
            StatsUi.SampleTierBadge(sampleTier, null, composer, 0);
          }
          composer.endGroup(false);
        } else {
          composer.startReplaceableGroup(-2033345661);
        }
        composer.endGroup(false);
        composer.endGroup(false);
      } else {
        composer.startReplaceableGroup(-2011471565);
        TextStyleSpec dashStyle = ((TextStyles) composer.consume(stylesKey)).titleMedium;
        TextComposable.text("\u2014", null, scoreboardState.secondaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, dashStyle, composer, 6, 0, 131066);
        TextStyleSpec smallStyle = ((TextStyles) composer.consume(stylesKey)).labelSmall;
        TextComposable.text("no carries", null, scoreboardState.secondaryText, 0L, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, smallStyle, composer, 6, 0,
                130042);
        composer.endGroup(false);
        composer.endGroup(false);
      }
      composer.endGroup(true);
    } else {
      composer.skipToGroupEnd();
    }
    RestartScope scopeUpdateScope = composer.endRestartGroup();
    if (scopeUpdateScope != null) {
      // The stored block keeps the raw i and i2 so a re-run resolves the defaults for z the same
      // way.
      scopeUpdateScope.block = new CarryRowRestart(runGapStat, d, f, z, i, i2);
    }
  }

  /**
   * Wraps SectionHeading in a weight-1 box with 2 units of horizontal padding, so several captions
   * in one row share its width equally.
   */
  public static final void SectionCaption(String str, SlotComposer composer, int i) {
    composer.startRestartGroup(2124667547);
    int flags = (composer.changed(str) ? 32 : 16) | i;
    if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
      BoxAlignment center = AlignmentStatics.center;
      float weight = 1.0F;
      if (!(1.0F > 0.0)) {
        Requirements.illegalArgument("invalid weight; must be greater than zero");
      }
      UiModifier padded = CommonKt.applyPaddingXYDefaults(new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true), 2.0F, 0.0F, 2);
      LayoutPolicy boxPolicy = BoxPolicies.measurePolicy(center, false);
      int hashCode = Long.hashCode(composer.compositeKeyHash);
      LocalValueMap localMap = composer.currentCompositionContext();
      UiModifier materializeModifier = ComposedModifierChain.materialize(composer, padded);
      ComposeNodeCompanion.defaults.getClass();
      NodeFactory factory = NodeSetters.constructor;
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(factory);
      } else {
        composer.useNode();
      }
      Composables.updateIfChanged(NodeSetters.setMeasurePolicy, composer, boxPolicy);
      Composables.updateIfChanged(NodeSetters.setLocalMap, composer, localMap);
      Integer keyHash = hashCode;
      Composables.updateIfChanged(NodeSetters.setCompositeKeyHash, composer, keyHash);
      Composables.attachSideEffect(composer, NodeSetters.applyOnAttach);
      Composables.updateIfChanged(NodeSetters.setModifier, composer, materializeModifier);
      // Shifting by 3 and masking with 0xe moves this method's string bits (16/32) into the 2/4
      // slot that SectionHeading reads for its first argument.
      SectionHeading(str, composer, flags >> 3 & 0xe);
      composer.endGroup(true);
    } else {
      composer.skipToGroupEnd();
    }
    RestartScope scopeUpdateScope = composer.endRestartGroup();
    if (scopeUpdateScope != null) {
      scopeUpdateScope.block = new StringRestart(str, i, 24);
    }
  }

  /**
   * Draws a short label inside a pill that is 36 units wide, fully rounded, filled with chipFill
   * and outlined.
   */
  public static final void SectionHeading(String str, SlotComposer composer, int i) {
    composer.startRestartGroup(-50093406);
    int i2;
    // The string is compared here only when the caller passed no change bits for it.
    if ((i & 6) == 0) {
      i2 = i | (composer.changed(str) ? 4 : 2);
    } else {
      i2 = i;
    }
    if (composer.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
      ScoreboardState scoreboardState = (ScoreboardState) composer.consume(LocalThemeColors.key);
      BoxAlignment center = AlignmentStatics.center;
      UiModifier rule = SizeModifiers.width(BaseModifier.INSTANCE, 36.0F);
      CornerShape fullyRounded = CornerShapes.circle;
      UiModifier modifierWithBorder = BorderModifiers.border(BackgroundModifiers.background(BackgroundModifiers.clip(rule, fullyRounded), scoreboardState.chipFill, BackgroundModifiers.rectangle), 1.0F, scoreboardState.outline, fullyRounded);
      LayoutPolicy boxPolicy = BoxPolicies.measurePolicy(center, false);
      int hashCode = Long.hashCode(composer.compositeKeyHash);
      LocalValueMap localMap = composer.currentCompositionContext();
      UiModifier materializeModifier = ComposedModifierChain.materialize(composer, modifierWithBorder);
      ComposeNodeCompanion.defaults.getClass();
      NodeFactory factory = NodeSetters.constructor;
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(factory);
      } else {
        composer.useNode();
      }
      Composables.updateIfChanged(NodeSetters.setMeasurePolicy, composer, boxPolicy);
      Composables.updateIfChanged(NodeSetters.setLocalMap, composer, localMap);
      Integer keyHash = hashCode;
      Composables.updateIfChanged(NodeSetters.setCompositeKeyHash, composer, keyHash);
      Composables.attachSideEffect(composer, NodeSetters.applyOnAttach);
      Composables.updateIfChanged(NodeSetters.setModifier, composer, materializeModifier);
      TextStyleSpec smallStyle = ((TextStyles) composer.consume(LocalTextStyles.key)).labelSmall;
      TextComposable.text(str, null, scoreboardState.secondaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, smallStyle, composer, i2 & 0xe, 0, 131066);
      composer.endGroup(true);
    } else {
      composer.skipToGroupEnd();
    }
    RestartScope scopeUpdateScope = composer.endRestartGroup();
    if (scopeUpdateScope != null) {
      scopeUpdateScope.block = new LabelRestart(str, i, 3);
    }
  }

  /**
   * Entry point for the run summary. Defense gets an extra caption and a single sides chart;
   * offense gets one section per HoleView. Bit 8 of i2 means holeNumbering was not given and
   * defaults to null.
   */
  public static final void RunSummarySection(RunSummary runSummary, SideOfBall sideOfBall, UiModifier modifier, HoleNumbering holeNumbering, SlotComposer composer, int i, int i2) {
    // Dereferences sideOfBall up front, so a null side fails before any group is opened.
    sideOfBall.getClass();
    composer.startRestartGroup(-41491605);
    int iChanged;
    if ((i & 6) == 0) {
      iChanged = (((i & 8) == 0 ? composer.changed(runSummary) : composer.changedInstance(runSummary)) ? 4 : 2) | i;
    } else {
      iChanged = i;
    }
    if ((i & 0x30) == 0) {
      iChanged |= composer.changedInt(sideOfBall.ordinal()) ? 32 : 16;
    }
    int i4 = iChanged | 0x180;
    int i3 = i2 & 8;
    if (i3 != 0) {
      i4 = iChanged | 0xd80;
    } else if ((i & 0xc00) == 0) {
      // A null numbering is compared as -1 so it still counts as a value distinct from every
      // ordinal.
      i4 |= composer.changedInt(holeNumbering == null ? -1 : holeNumbering.ordinal()) ? 2048 : 1024;
    }
    UiModifier modifier2;
    HoleNumbering numbering;
    if (composer.shouldExecute(i4 & 1, (i4 & 0x493) != 1170)) {
      if (i3 != 0) {
        numbering = null;
      } else {
        numbering = holeNumbering;
      }
      ScoreboardState scoreboardState = (ScoreboardState) composer.consume(LocalThemeColors.key);
      BaseModifier companion = BaseModifier.INSTANCE;
      UiModifier modifierFillWidth = SizeModifiers.fillWidth(companion, 1.0F);
      ColumnPolicy columnPolicy = ColumnMeasurePolicy.measurePolicy(Arrangements.columnTop, AlignmentStatics.start, composer, 0);
      int hashCode = Long.hashCode(composer.compositeKeyHash);
      LocalValueMap localMap = composer.currentCompositionContext();
      UiModifier materializeModifier = ComposedModifierChain.materialize(composer, modifierFillWidth);
      ComposeNodeCompanion.defaults.getClass();
      NodeFactory factory = NodeSetters.constructor;
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(factory);
      } else {
        composer.useNode();
      }
      Composables.updateIfChanged(NodeSetters.setMeasurePolicy, composer, columnPolicy);
      Composables.updateIfChanged(NodeSetters.setLocalMap, composer, localMap);
      Integer keyHash = hashCode;
      Composables.updateIfChanged(NodeSetters.setCompositeKeyHash, composer, keyHash);
      Composables.attachSideEffect(composer, NodeSetters.applyOnAttach);
      Composables.updateIfChanged(NodeSetters.setModifier, composer, materializeModifier);
      // Opened here and closed after the defense branch, so both sides keep the same group
      // nesting.
      composer.startReplaceableGroup(-2026740776);
      SideOfBall defense = SideOfBall.DEFENSE;
      if (sideOfBall == defense) {
        composer.startReplaceableGroup(-2026833498);
        StatsInsightsKt.Caption("Where they run", composer, 6);
        Spacers.spacer(composer, SizeModifiers.height(companion, 4.0F));
        TextStyleSpec captionStyle = ((TextStyles) composer.consume(LocalTextStyles.key)).bodySmall;
        TextComposable.text("The opponent's runs against us, as left, middle or right. Which gap the back hit on somebody else's front is not something anyone can call from a sideline, so it is not asked for and not shown.",
                null, scoreboardState.secondaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 0, 0, 131066);
      } else {
        composer.startReplaceableGroup(-2032626003);
      }
      composer.endGroup(false);
      // With zero carries, only a side-specific note is shown, after a 12-unit spacer on defense.
      // No charts are drawn.
      if (runSummary.carries == 0) {
        composer.startReplaceableGroup(-2026276211);
        if (sideOfBall == defense) {
          Helpers.replaceGroupSpacer(composer, 1874299763, companion, 12.0F, composer);
        } else {
          composer.startReplaceableGroup(-2032626003);
        }
        composer.endGroup(false);
        String emptyText;
        // Only OFFENSE and DEFENSE are handled; any other value ends in Diagnostics.unreachable.
        switch (sideOfBall) {
          case OFFENSE:
            emptyText = "No runs recorded yet. Each hole fills in as run plays are entered.";
            break;
          case DEFENSE:
            emptyText = "No opponent runs recorded yet. Left, middle and right fill in as their run plays are entered.";
            break;
          default:
            Diagnostics.unreachable();
            return;
        }
        TextStyleSpec noteStyle = ((TextStyles) composer.consume(LocalTextStyles.key)).bodyLarge;
        TextComposable.text(emptyText, null, scoreboardState.secondaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, noteStyle, composer, 0, 0, 131066);
        composer.endGroup(false);
        composer.endGroup(false);
      } else {
        composer.startReplaceableGroup(-2032626003);
        composer.endGroup(false);
        // Defense adds a 16-unit spacer between its caption text and the chart.
        if (sideOfBall == defense) {
          Helpers.replaceGroupSpacer(composer, 1874327059, companion, 16.0F, composer);
        } else {
          composer.startReplaceableGroup(-2032626003);
        }
        composer.endGroup(false);
        switch (sideOfBall) {
          case OFFENSE:
            {
              composer.startReplaceableGroup(-2025245523);
              // Iterates views with a running index. The index drives both the spacer between
              // sections and which subtitle a section gets.
              Iterator it = runSummary.views().iterator();
              int i6 = 0;
              while (it.hasNext()) {
                Object obj = it.next();
                int i7 = i6 + 1;
                // Guards the index counter against wrapping negative before it is used.
                if (i6 < 0) {
                  CommonKt.throwIndexOverflow();
                  throw null;
                }
                HoleView holeView = (HoleView) obj;
                // A 16-unit spacer goes before every section except the first, so spacing only
                // appears between sections.
                if (i6 > 0) {
                  Helpers.replaceGroupSpacer(composer, -1671415831, companion, 16.0F, composer);
                } else {
                  composer.startReplaceableGroup(-282386793);
                }
                composer.endGroup(false);
                // The holes view adds the numbering label after " · " when one is set. Only the
                // first section gets the shading note; later ones get the fixed note about equal
                // thirds.
                HoleSection(holeView == HoleView.HOLES && numbering != null
                        ? StringJoins.joinWithSeparator(holeView.getLabel(), " \u00b7 ", numbering.getLabel()) : holeView.getLabel(),
                        runSummary.groupFor(holeView),
                        i6 == 0 ? shadingNote(holeView)
                        : "The same carries as above, gathered into three. Drawn as equal thirds because the geometry of the front is the picture above this one, not this one.",
                        null, composer, 64);
                i6 = i7;
              }
              composer.endGroup(false);
              break;
            }
          case DEFENSE:
            {
              composer.startReplaceableGroup(-2022976850);
              HoleView holeView = HoleView.SIDES;
              // Defense shows only the sides view, with no title and an extended shading note.
              HoleSection(null, runSummary.groupFor(holeView),
                      shadingNote(holeView)
                      .concat(" The three are drawn the same width: where one ends and the next begins is not something anyone recorded."),
                      null, composer, 70);
              composer.endGroup(false);
              break;
            }
          default:
            composer.startReplaceableGroup(1874331314);
            composer.endGroup(false);
            Diagnostics.unreachable();
            return;
        }
        composer.endGroup(false);
      }
      composer.endGroup(true);
      modifier2 = companion;
    } else {
      composer.skipToGroupEnd();
      modifier2 = modifier;
      // On a skip the caller's numbering is kept so the restart block re-runs with it.
      numbering = holeNumbering;
    }
    RestartScope scopeUpdateScope = composer.endRestartGroup();
    if (scopeUpdateScope != null) {
      scopeUpdateScope.block = new SummaryRestart(runSummary, sideOfBall, modifier2, numbering, i, i2, 2);
    }
  }

  /**
   * Builds one chart row. Zero carries yields null averages and a null tier, so nothing divides by
   * zero and HoleBarChart's best-average search ignores the row.
   */
  public static final RunGapStat buildStat(String key, String label, RunGap gap, int carries, int yards) {
    if (carries == 0) {
      return new RunGapStat(key, label, gap, 0, 0, null, null, null, 16376);
    }
    double average;
    // The average fills both average fields. For example, 64 yards on 9 carries gives 7.11. The
    // carry count also picks the sample tier.
    return new RunGapStat(key, label, gap, carries, yards, Double.valueOf(average = (double) yards / carries), Double.valueOf(average), SampleSizing.shared.tierFor(carries), 7296);
  }

  /**
   * Builds the shading caption for a view: "hole" for HOLES and "side" for every other view, used
   * twice in the sentence.
   */
  public static final String shadingNote(HoleView holeView) {
    String noun;
    if (holeView == HoleView.HOLES) {
      noun = "hole";
    } else {
      noun = "side";
    }
    // For example, HOLES gives "Shading shows yards per carry relative to the best hole here.
    // Every hole prints its own numbers, so nothing depends on the shading alone."
    return Helpers.joinParts("Shading shows yards per carry relative to the best ", noun, " here. Every ", noun,
            " prints its own numbers, so nothing depends on the shading alone.");
  }
}
