/*
 * Runs one of three steps on a schedule being edited, comparing or copying it between the editor
 * session and the repository. It then sets the showDialog flag and calls onProceed as each branch
 * requires.
 */
package unnamed;

import com.renmebex.app.domain.model.Schedule;

// Mode 0 asks for confirmation when there are unsaved edits, mode 1 saves the edits, other modes discard them.
public final class ScheduleConfirmAction implements rn0 {
    public final int mode;
    public final ScheduleBinding state;
    public final rn0 onProceed;
    public final wk1 showDialog;

    /**
     * The state parameter fills showDialog, and binding fills the field named state.
     */
    public ScheduleConfirmAction(ScheduleBinding binding, rn0 action0, wk1 state, int mode) {
        this.mode = mode;
        this.state = binding;
        this.onProceed = action0;
        this.showDialog = state;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        cy2 unit = cy2.a;
        wk1 showDialog = this.showDialog;
        rn0 action0 = this.onProceed;
        ScheduleBinding scheduleBinding = this.state;
        switch (i) {
            case 0:
                // Edits count as unsaved when the session's schedule differs from the repository's
                // under uz0.p. With no difference, onProceed runs at once and the dialog flag is
                // left as it was.
                if (!uz0.p(scheduleBinding.editor.session.schedule.d.getValue(), scheduleBinding.repository.schedule().d.getValue())) {
                    showDialog.setValue(Boolean.TRUE);
                } else {
                    action0.invoke();
                }
                return unit;
            case 1:
                {

                    // The steps run in this order: save the session's schedule, hide the dialog,
                    // then call onProceed.
                    scheduleBinding.repository.saveSchedule((Schedule) scheduleBinding.editor.session.schedule.d.getValue());
                    showDialog.setValue(Boolean.FALSE);
                    action0.invoke();
                    return unit;
                }
            default:
                {

                    // Copies the repository's schedule back into the editor, replacing the
                    // session's changes, before the dialog is hidden and onProceed runs.
                    scheduleBinding.editor.setSchedule((Schedule) scheduleBinding.repository.schedule().d.getValue());
                    showDialog.setValue(Boolean.FALSE);
                    action0.invoke();
                    return unit;
                }
        }
    }
}
