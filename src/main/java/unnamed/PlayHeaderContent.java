/*
 * Composes a header for a play: an outer node with a horizontal arrangement holding a title-style
 * icon button, a nested column of heading, play name and detail line, a weighted spacer, and, when
 * expanded, four section buttons. invoke is the body of a three-argument lambda taking a scope, a
 * Composer and change flags. It emits nodes directly through the Composer, so every node or group
 * it starts must be ended in reverse order. The constructor only stores the inputs, which invoke
 * reads on each composition.
 */
package unnamed;

import com.renmebex.app.domain.model.HoleNumbering;
import com.renmebex.app.domain.model.PlayDefinition;
import com.renmebex.app.domain.model.RunGap;

import java.util.ArrayList;
import java.util.Locale;

public final class PlayHeaderContent implements ActionFunction {
    /**
     * Chooses whether the four section buttons are emitted.
     */
    public final boolean expanded;
    public final Action0 firstSection;
    public final Action0 secondSection;
    public final Action0 thirdSection;
    public final Action0 fourthSection;
    public final Action0 titleStyle;
    public final String title;
    public final Dimens colors;
    public final PlayDefinition playDefinition;
    /**
     * Joined with commas into one detail entry; an empty list adds nothing.
     */
    public final ArrayList tags;

    public PlayHeaderContent(boolean expanded, Action0 firstSection, Action0 secondSection, 
                      Action0 thirdSection, Action0 fourthSection, Action0 titleStyle, 
                      String title, Dimens colors, PlayDefinition playDefinition, 
                      ArrayList tags) {
        this.expanded = expanded;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
        this.fourthSection = fourthSection;
        this.titleStyle = titleStyle;
        this.title = title;
        this.colors = colors;
        this.playDefinition = playDefinition;
        this.tags = tags;
    }

    @Override
    public final Object invoke(Object lazyScope, Object composer, Object flags) {
        LazyScope lazyScope1 = (LazyScope) lazyScope;
        Composer composer1 = (Composer) composer;
        int flags1 = (Integer) flags;
        lazyScope1.getClass();
        // When both the 2 and 4 bits are clear, no change info was given for the scope, so it is
        // computed: 4 if the composer reports a change, 2 if not.
        if ((6 & flags1) == 0) {
            flags1 |= (composer1.changed(lazyScope1) ? 4 : 2);
        }
        // flags & 19 equals 18 only with the 2 and 16 bits set and the 1 bit clear, so flags 18
        // passes false and flags 4 passes true; a true result emits the content and false skips to
        // the group end.
        if (composer1.shouldSkip(1 & flags1, (flags1 & 19) != 18)) {
            HorizontalBias centerAlignment = SpecKind.HORIZONTAL_BIAS_CENTER_VALUE_HOLDER;
            Animation rowPolicy = Animator2.create(ArrangementSpec.horizontalDefault, centerAlignment, composer1, 0x30);
            // The compound key hash is captured before the node starts so it can be stored on the
            // node below.
            int rowKeyHash = Long.hashCode(composer1.compoundKeyHash);
            CompositionContext rowLocals = composer1.currentLocals();
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier rowModifier = ContextProvider.materialize(composer1, modifierCompanion);
            LayoutDefaults.companion.getClass();
            CompositionKey nodeFactory = Defaults.nodeFactory;
            // A node is created while the composer is inserting and reused otherwise; the setters
            // below then write measure policy, locals, key hash, the reuse update and modifier
            // onto it.
            composer1.startReusableNode();
            if (composer1.inserting) {
                composer1.createNode(nodeFactory);
            }
            else {
                composer1.useNode();
            }
            KeyB setMeasurePolicy = Defaults.setMeasurePolicy;
            NodeUpdates.set(setMeasurePolicy, composer1, rowPolicy);
            KeyB setLocals = Defaults.setLocals;
            NodeUpdates.set(setLocals, composer1, rowLocals);
            Integer rowKeyHashValue = rowKeyHash;
            KeyB setKeyHash = Defaults.setKeyHash;
            NodeUpdates.set(setKeyHash, composer1, rowKeyHashValue);
            KeyC reuseUpdate = Defaults.reuseUpdate;
            NodeUpdates.runUpdate(composer1, reuseUpdate);
            KeyB setModifier = Defaults.setModifier;
            NodeUpdates.set(setModifier, composer1, rowModifier);
            ScoreboardCallback titleIcon = Notifier.titleIcon;
            Composables.iconButton(this.titleStyle, null, false, titleIcon, composer1, 0xC00, 6);
            // A fixed 10-unit gap separates the icon button from the text column.
            Spacers.spacer(composer1, FileUtils.width(modifierCompanion, 10f));
            ColumnPolicy columnPolicy = ColumnPolicies.create(ArrangementSpec.verticalDefault, SpecKind.START_ALIGNMENT, composer1, 0);
            int columnKeyHash = Long.hashCode(composer1.compoundKeyHash);
            CompositionContext columnLocals = composer1.currentLocals();
            Modifier columnModifier = ContextProvider.materialize(composer1, modifierCompanion);
            // The nested column node follows the same create-or-reuse and setter sequence as the
            // outer node.
            composer1.startReusableNode();
            if (composer1.inserting) {
                composer1.createNode(nodeFactory);
            }
            else {
                composer1.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, composer1, columnPolicy);
            NodeUpdates.set(setLocals, composer1, columnLocals);
            ComposeHelpers.setKeyHashAndApply(columnKeyHash, composer1, setKeyHash, composer1, reuseUpdate);
            NodeUpdates.set(setModifier, composer1, columnModifier);
            String title = this.title;
            String heading;
            // A blank title gives just "PLAY"; otherwise "red zone" becomes "PLAY  /  RED ZONE",
            // and Locale.ROOT keeps the upper-casing the same under every device locale.
            if (StringChecks.isBlank(title)) {
                heading = "PLAY";
            }
            else {
                String upperTitle = title.toUpperCase(Locale.ROOT);
                heading = "PLAY  /  ".concat(upperTitle);
            }
            LocalKey typographyKey = TypographyLocals.localTypography;
            TextStyleSpec overline = ((TypographySet) composer1.consume(typographyKey)).overline;
            Weight bold = Weight.BOLD;
            Dimens colors = this.colors;
            TextViews.text(heading, null, colors.accent, 0L, bold, 0L, null, 0L, 0, false, 0, 0, null, overline, composer1, 1572864, 0, 131002);
            PlayDefinition playDefinition = this.playDefinition;
            String name = playDefinition.getName();
            TextStyleSpec headline = ((TypographySet) composer1.consume(typographyKey)).headline;
            // The semantics lambda is stored in the composition on the first run and read back
            // afterwards, so the same instance is passed on each recomposition.
            Object semanticsBlock = composer1.rememberedValue();
            if (semanticsBlock == ComposerMarkers.EMPTY) {
                semanticsBlock = new ModifierLambdas(4);
                composer1.updateRememberedValue(semanticsBlock);
            }
            TextViews.text(name, SemanticsModifiers.semantics(modifierCompanion, false, (Action1) semanticsBlock), 0L, 0L, bold, 0L, null, 0L, 2, false, 1, 0, null, headline, composer1, 1572864,
                    24960, 110524);
            // Entries go in this order: the category label always, the family only when non-blank
            // and different from the name, the default gap's hole label when present, then the
            // tags.
            ItemList details = Composables.newList();
            details.add(playDefinition.getCategory().getLabel());
            if (!StringChecks.isBlank(playDefinition.getFamily()) && !Intrinsics.areEqual(playDefinition.getFamily(), playDefinition.getName())) {
                details.add(playDefinition.getFamily());
            }
            RunGap defaultGap = playDefinition.getDefaultGap();
            if (defaultGap != null) {
                details.add(defaultGap.holeLabel(HoleNumbering.Companion.getDefault()));
            }
            ArrayList tags = this.tags;
            if (!tags.isEmpty()) {
                details.add(CollectionText.joinToString(tags, ", ", null, null, null, 62));
            }
            // Category Run, family Zone, no gap and tags a and b give "Run  ·  Zone  ·  a, b".
            String detailLine = CollectionText.joinToString(Composables.build(details), "  \u00b7  ", null, null, null, 62);
            TextStyleSpec caption = ((TypographySet) composer1.consume(typographyKey)).caption;
            TextViews.text(detailLine, null, colors.secondaryText, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, caption, composer1, 0, 24960, 110586);
            // These two ends close the column node and then the outer node, reversing the order
            // they were started.
            composer1.end(true);
            composer1.end(true);
            // The spacer takes a weight of 1 from the scope, so it fills the space left between
            // the column and the section buttons.
            Spacers.spacer(composer1, lazyScope1.weight(1f));
            if (this.expanded) {
                // Each branch opens a replace group with its own key so the expanded and collapsed
                // contents stay apart, and the end(false) below closes whichever was opened.
                composer1.startReplaceGroup(1906295442);
                ScoreboardCallback firstSectionIcon = Notifier.firstSectionIcon;
                Composables.iconButton(this.firstSection, null, false, firstSectionIcon, composer1, 0xC00, 6);
                ScoreboardCallback secondSectionIcon = Notifier.secondSectionIcon;
                Composables.iconButton(this.secondSection, null, false, secondSectionIcon, composer1, 0xC00, 6);
                ScoreboardCallback thirdSectionIcon = Notifier.thirdSectionIcon;
                Composables.iconButton(this.thirdSection, null, false, thirdSectionIcon, composer1, 0xC00, 6);
                ScoreboardCallback fourthSectionIcon = Notifier.fourthSectionIcon;
                // The fourth button uses the accent variant.
                Composables.accentIconButton(this.fourthSection, null, false, fourthSectionIcon, composer1, 0xC00, 6);
            }
            else {
                composer1.startReplaceGroup(1900470697);
            }
            composer1.end(false);
        }
        else {
            // Skipping leaves the previously emitted nodes in place.
            composer1.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
