/*
 * Acts as one rn0 callable whose invoke picks a screen action by callbackType and runs it on the
 * inherited bound receiver. The actions cover stopping or resetting practice, starting link
 * sessions, starting or restarting P2P hosting, refreshing details, installing an update, starting
 * and ending practice runs, saving a request, submitting a schedule, submitting a join code and
 * refreshing billing. Each call returns cy2.a.
 */
package unnamed;

import com.renmebex.app.domain.model.Schedule;
import com.renmebex.app.link.LinkClient;
import com.renmebex.app.ui.app.JoinStage;

public final class ScreenActions extends to0 implements rn0 {
    public final int callbackType;

    /**
     * The arguments reach to0 in a different order than they arrive: flags before owner, and owner
     * before the receiver.
     */
    public ScreenActions(int arity, Object boundReceiver, Class owner, String name, String signature, int flags, int callbackType) {
        super(arity, flags, owner, boundReceiver, name, signature);
        this.callbackType = callbackType;
    }

    @Override
    public final Object invoke() {
        // callbackType fixes both the action and the receiver type it casts to. A receiver that
        // does not match its case throws ClassCastException.
        switch (this.callbackType) {
            case 0:
                ((PracticeContext) this.receiver).controller.stopSession();
                break;
            case 1:
                // Cases 1 and 2 do nothing if there is no session or manager. Otherwise they hand
                // uz0.J the manager's scope along with LinkStartCoroutine or CoroutineTask(12).
                ActiveSession activeSession = ((PracticeContext) this.receiver).session;
                if (activeSession != null) {
                    LinkSessionManager manager = activeSession.manager;
                    if (manager != null) {
                        uz0.J(manager.scope, null, new LinkStartCoroutine(manager, null, 1), 3);
                    }
                }
                break;
            case 2:
                ActiveSession activeSession2 = ((PracticeContext) this.receiver).session;
                if (activeSession2 != null) {
                    LinkSessionManager manager2 = activeSession2.manager;
                    if (manager2 != null) {
                        uz0.J(manager2.scope, null, new CoroutineTask(manager2, null, 12), 3);
                    }
                }
                break;
            case 3:
                // Case 3 starts hosting under the controller's own device name.
                ActiveSession activeSession3 = ((PracticeContext) this.receiver).session;
                if (activeSession3 != null) {
                    P2pHostController p2pHostController = activeSession3.host;
                    p2pHostController.startHost(p2pHostController.deviceName);
                }
                break;
            // Restart path: if hosting is active, it stops the host and sets the state to HostIdle
            // before starting again, so the new start never runs over a live host.
            case 4:
                ActiveSession activeSession4 = ((PracticeContext) this.receiver).session;
                if (activeSession4 != null) {
                    P2pHostController p2pHostController2 = activeSession4.host;
                    el2 hostState = p2pHostController2.stateHolder;
                    if (hostState.getValue() instanceof HostingState) {
                        p2pHostController2.stopHost();
                        hostState.j(null, HostIdle.INSTANCE);
                    }
                    p2pHostController2.startHost(p2pHostController2.deviceName);
                }
                break;
            case 5:
                ((PracticeContext) this.receiver).reset();
                break;
            // Cases 6 to 12 and 16 act on a DetailsViewModel receiver, except case 9, which
            // installs an AppUpdateManager update.
            case 6:
                ((DetailsViewModel) this.receiver).callback.invoke();
                break;
            case 7:
                ((DetailsViewModel) this.receiver).refresh();
                break;
            case 8:
                ((DetailsViewModel) this.receiver).refresh();
                break;
            case 9:
                ((AppUpdateManager) this.receiver).installUpdate();
                break;
            case 10:
                ((DetailsViewModel) this.receiver).refresh();
                break;
            case 11:
                ((DetailsViewModel) this.receiver).refresh();
                break;
            case 12:
                ((DetailsViewModel) this.receiver).refresh();
                break;
            // The practiceActive flag is set to TRUE before the keeper client starts the practice
            // run.
            case 13:
                ((PracticeController) this.receiver).getClass();
                el2 practiceActive = PracticeController.practiceActive;
                practiceActive.getClass();
                practiceActive.j(null, Boolean.TRUE);
                LinkClient client = (LinkClient) PracticeController.keeperClient.getValue();
                LinkClient.startPractice(client, "Practice run", "00000000", null, 4);
                break;
            case 14:
                ((PracticeController) this.receiver).getClass();
                PracticeController.endPractice();
                break;
            case 15:
                // Builds the request from the current input and saves it in the store in one step.
                DetailsViewModel detailsViewModel = (DetailsViewModel) this.receiver;
                String currentInput = detailsViewModel.currentInput();
                detailsViewModel.store.save(detailsViewModel.client.buildRequest(currentInput));
                break;
            case 16:
                ((DetailsViewModel) this.receiver).refresh();
                break;
            // Clears the store's notice by writing null.
            case 17:
                ((DetailsViewModel) this.receiver).store.notice.setValue(null);
                break;
            case 18:
                ((Refresher) this.receiver).refresh();
                break;
            case 19:
                // Submits whatever value scheduleFlow holds at the moment of the call.
                ScheduleBinding scheduleBinding = (ScheduleBinding) this.receiver;
                scheduleBinding.store.submit((Schedule) scheduleBinding.viewModel.state.schedules.scheduleFlow.getValue());
                break;
            case 20:
                JoinViewModel joinViewModel = (JoinViewModel) this.receiver;
                el2 joinState = joinViewModel.inviteFlow;
                JoinUiState joinUiState = (JoinUiState) joinState.getValue();
                joinUiState.getClass();
                // A join goes ahead only when not busy, at the CODE stage and with a code of
                // exactly 12 characters; otherwise nothing happens.
                if (!joinUiState.busy && joinUiState.stage == JoinStage.CODE && joinUiState.code.length() == 12) {
                    Object value;
                    // The loop re-reads the state and rebuilds the copy until joinState.h returns
                    // true, so an update racing from elsewhere is retried rather than lost.
                    while (true) {
                        value = joinState.getValue();
                        JoinUiState currentJoin = (JoinUiState) value;
                        JoinUiState updatedJoin = JoinUiState.copy$default(currentJoin, null, null, true, null, null, 19);
                        if (joinState.h(value, updatedJoin)) {
                            break;
                        }
                    }
                    // The coroutine receives the snapshot read before the busy update, not
                    // updatedJoin.
                    uz0.J(x53.B(joinViewModel), null, new JoinFlowCoroutine(joinViewModel, joinUiState, null, 1), 3);
                    break;
                }
                break;
            default:
                // A billing refresh is skipped while one is already marked as refreshing.
                // Otherwise it marks refreshing through the same retry loop and then launches
                // BillingRefreshCoroutine.
                DetailViewModel detailViewModel = (DetailViewModel) this.receiver;
                el2 billingState = detailViewModel.state;
                if (!((BillingUiState) billingState.getValue()).refreshing) {
                    Object value2;
                    while (true) {
                        value2 = billingState.getValue();
                        BillingUiState currentBilling = (BillingUiState) value2;
                        BillingUiState updatedBilling = BillingUiState.copy$default(currentBilling, null, true, null, null, 9);
                        if (billingState.h(value2, updatedBilling)) {
                            break;
                        }
                    }
                    uz0.J(x53.B(detailViewModel), null, new BillingRefreshCoroutine(detailViewModel, null, 0), 3);
                    break;
                }
                break;
        }
        return cy2.a;
    }
}
