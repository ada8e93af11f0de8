/*
 * Handles a save request from the play editor. Kind 0 creates a formation from a typed name, and
 * any other kind saves a new run play draft built from a script. In both cases a returned id is
 * written into both captured states.
 */
package unnamed;

import com.renmebex.app.domain.model.Formation;
import com.renmebex.app.domain.model.PlayCallCategory;
import com.renmebex.app.domain.model.SideOfBall;

public final class PlayEditorSaveCallback implements ActionCallback2 {
    public final int kind;
    public final PlayEditorViewModel viewModel;
    public final MutableState nameState;
    public final MutableState selectionState;

    public PlayEditorSaveCallback(PlayEditorViewModel viewModel, MutableState mutableState, MutableState mutableState2, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.nameState = mutableState;
        this.selectionState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        String savedId;
        switch (this.kind) {
            case 0:
                String name = (String) obj;
                // When the trimmed text is empty, savedId stays null and neither state changes.
                String trimmed = StringBlankChecker.trim(name).toString();
                if (trimmed.length() == 0) {
                    savedId = null;
                } else {
                    // A blank name creates nothing; otherwise a new formation is appended after the existing ones.
                    savedId = (String) this.viewModel.newId.invoke();
                    // One constructor argument is the current count of folders entries, for
                    // example 3 when three exist. The side comes from the view model's current
                    // sideOfBall and the timestamp from its clock.
                    this.viewModel.formationStore.add(new Formation(savedId, trimmed, (SideOfBall) this.viewModel.sideOfBall.getValue(),
                            ((PlayMakerUiState) this.viewModel.uiState.state.getValue()).folders.size(), true, false,
                            ((Number) this.viewModel.clock.invoke()).longValue(), null, 160, null));
                }
                if (savedId != null) {
                    this.nameState.setValue(savedId);
                    this.selectionState.setValue(savedId);
                }
                break;
            default:
                String script = (String) obj;
                // The draft carries the script and the RUN category with empty text in the other
                // string fields. A null return from savePlayDefinition leaves both states
                // untouched.
                String suggestedId = this.viewModel.savePlayDefinition(new PlayDraft(null, script, "", PlayCallCategory.RUN, null, null, null, EmptyValues.EMPTY, ""));
                if (suggestedId != null) {
                    this.nameState.setValue(suggestedId);
                    this.selectionState.setValue(suggestedId);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
