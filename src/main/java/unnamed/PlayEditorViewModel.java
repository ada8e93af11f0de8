/*
 * Edits a playbook's tags and plays. It merges the PlaybookStore playbook stream with three state
 * holders into one PlayMakerUiState flow, shared with SharingPolicy.eagerly in this view model's
 * scope. The holders are the side, the selected tag id and a flag read from DataSource.
 * findOrCreateTag and savePlayDefinition read the flow's current value without waiting, then write
 * through saveTag and savePlay. Until the combined flow emits, that value is the initial state,
 * with an empty playbook and offense as the side.
 */
package unnamed;

import com.renmebex.app.domain.model.FootballKt;
import com.renmebex.app.domain.model.PlayCallCategory;
import com.renmebex.app.domain.model.PlayDefinition;
import com.renmebex.app.domain.model.PlayDiagram;
import com.renmebex.app.domain.model.PlayTag;
import com.renmebex.app.domain.model.Playbook;
import com.renmebex.app.domain.model.RunGap;
import com.renmebex.app.domain.model.RunLocation;
import com.renmebex.app.domain.model.SideOfBall;

import java.util.Iterator;
import java.util.List;

public final class PlayEditorViewModel extends AbstractStore {
    public static final ViewModelFactory FACTORY;
    public final PlaybookStore playbookRepository;
    public final DataSource settings;
    public final Action0 idGenerator;
    public final Action0 timestampProvider;
    public final ConflatedStateHolder sideState;
    public final ConflatedStateHolder selectedTagId;
    public final ConflatedStateHolder flagState;
    public final PlaybookStateFlow uiState;

    static {
        ViewModelFactoryBuilder viewModelFactoryBuilder = new ViewModelFactoryBuilder(0);
        // FACTORY maps this class to the CreatorLambda(3) initializer.
        viewModelFactoryBuilder.addInitializer(ClassReferences.kclass(PlayEditorViewModel.class), new CreatorLambda(3));
        FACTORY = viewModelFactoryBuilder.build();
    }

    public PlayEditorViewModel(PlaybookStore playbookStore, DataSource dataSource) {
        super();
        playbookStore.getClass();
        this.playbookRepository = playbookStore;
        this.settings = dataSource;
        this.idGenerator = new ServiceProvider(2);
        this.timestampProvider = Clock.INSTANCE;
        SideOfBall sideOfBall = SideOfBall.OFFENSE;
        this.sideState = StateFlowFactory.stateOf(sideOfBall);
        this.selectedTagId = StateFlowFactory.stateOf(null);
        // isEnabled is read here and again for the initial UI state below, each read only once, at
        // construction.
        this.flagState = StateFlowFactory.stateOf(dataSource.isEnabled());
        this.uiState = RectConverters.stateIn(CollapsibleKt.combine(playbookStore.observePlaybook(), this.sideState, this.selectedTagId, this.flagState, new TeamSetupCoroutine(5, null, 1)), ColorUtils.scopeOf(this), SharingPolicy.eagerly, new PlayMakerUiState(sideOfBall, xf0.d, null, xf0.d, xf0.d, Playbook.Companion.getEmpty(), dataSource.isEnabled()));
    }

    public final String findOrCreateTag(String name) {
        String trimmed = StringBlankChecker.trim(name).toString();
        // A name that is empty after trimming returns null and saves nothing.
        if (trimmed.length() == 0) {
            return null;
        }
        PlaybookStateFlow playbookStateFlow = this.uiState;
        Object value = null;
        // The trimmed name is matched with IntParser.matchesName and the first match in list order
        // wins. Only tags already in the current uiState snapshot are seen.
        for (Object tag : ((PlayMakerUiState) playbookStateFlow.flow.getValue()).tags) {
            if (IntParser.matchesName(((PlayTag) tag).getName(), trimmed)) {
                value = tag;
                break;
            }
        }
        PlayTag playTag = (PlayTag) value;
        if (playTag != null) {
            return playTag.getId();
        }
        String newId = (String) this.idGenerator.invoke();
        // A new tag takes the current side, the current timestamp and a sort position equal to the
        // tag count; for example, 3 existing tags give position 3.
        PlayTag newTag = new PlayTag(newId, trimmed, (SideOfBall) this.sideState.getValue(), ((PlayMakerUiState) playbookStateFlow.flow.getValue()).tags.size(), false, ((Number) this.timestampProvider.invoke()).longValue(), 16, null);
        this.playbookRepository.saveTag(newTag);
        return newId;
    }

    public final String savePlayDefinition(PlayDraft playDraft) {
        String name = playDraft.name;
        String draftId = playDraft.id;
        String formationId = playDraft.formationId;
        PlaybookStateFlow playbookStateFlow = this.uiState;
        // Returns null without saving when neither the draft nor the UI state has a formation id,
        // or when the name is blank.
        if (formationId == null) {
            formationId = ((PlayMakerUiState) playbookStateFlow.flow.getValue()).selectedFormationId;
            if (formationId == null) {
                return null;
            }
        }
        if (StringBlankChecker.isBlank(name)) {
            return null;
        }
        String id;
        if (draftId == null) {
            id = (String) this.idGenerator.invoke();
        } else {
            id = draftId;
        }
        // An existing play is only looked up when the draft already carries an id.
        PlayDefinition playDefinition = null;
        // A draft id that matches no play is still kept as the id, but the play is handled as new:
        // current side, next sort position, no diagram or image path.
        if (draftId != null) {
            Iterator<PlayDefinition> iterator = ((PlayMakerUiState) playbookStateFlow.flow.getValue()).playbook.getPlays().iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                if (Equality.areEqual(((PlayDefinition) next).getId(), draftId)) {
                    playDefinition = (PlayDefinition) next;
                    break;
                }
            }
        }
        SideOfBall sideOfBall;
        // An existing play keeps its own side; otherwise the currently selected side is used.
        if (playDefinition == null || (sideOfBall = playDefinition.getSide()) == null) {
            sideOfBall = (SideOfBall) this.sideState.getValue();
        }
        PlayCallCategory category = playDraft.category;
        // A draft category not allowed for that side is dropped and replaced by the side's first
        // category, which is null if that list is empty.
        if (!FootballKt.getCallCategories(sideOfBall).contains(category)) {
            category = null;
        }
        if (category == null) {
            category = (PlayCallCategory) CollectionUtils.firstOrNull(FootballKt.getCallCategories(sideOfBall));
        }
        String trimmedName = StringBlankChecker.trim(name).toString();
        String family = StringBlankChecker.trim(playDraft.family).toString();
        if (family.length() == 0) {
            // An empty family falls back to the trimmed name.
            family = StringBlankChecker.trim(name).toString();
        }
        // A gap is kept only for a RUN play on offense, so RUN on DEFENSE stores none; likewise a
        // blitz side is kept only for BLITZ.
        RunGap gap = category != PlayCallCategory.RUN ? null : playDraft.defaultGap;
        RunGap offenseGap = sideOfBall == SideOfBall.OFFENSE ? gap : null;
        RunLocation blitzLocation = category == PlayCallCategory.BLITZ ? playDraft.blitzSide : null;
        List tagIds = CollectionUtils.toList((Iterable) playDraft.tagIds);
        String notes = StringBlankChecker.trim(playDraft.notes).toString();
        // Blank notes are stored as null rather than as an empty string.
        if (notes.length() <= 0) {
            notes = null;
        }
        // Existing plays keep their sort order, and new ones go after the current plays; for
        // example, 5 plays give order 5.
        int sortOrder = playDefinition != null ? playDefinition.getSortOrder() : ((PlayMakerUiState) playbookStateFlow.flow.getValue()).plays.size();
        long timestamp = ((Number) this.timestampProvider.invoke()).longValue();
        PlayDiagram diagram = playDefinition != null ? playDefinition.getDiagram() : null;
        String importedImagePath = playDefinition != null ? playDefinition.getImportedImagePath() : null;
        // The diagram and imported image path carry over from the existing play, so saving a draft
        // of it keeps them.
        this.playbookRepository.savePlay(new PlayDefinition(id, trimmedName, family, category, sideOfBall, offenseGap, blitzLocation, formationId, tagIds, notes, sortOrder, false, timestamp, diagram, importedImagePath, 2048, null));
        return id;
    }
}
