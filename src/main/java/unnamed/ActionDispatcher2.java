/*
 * Runs one of three actions on each invoke call, chosen by the kind fixed at construction, with
 * target holding the object the action works on. Kind 0 bumps a counter on an OtpActivity,
 * arranges an OtpActivityTask around the session's executor ending, and posts a second task to the
 * UI thread. Kind 1 passes a new i72 built from a ProcessScope to the given callback. Any other
 * kind forwards the argument to target as an Executor2.
 */
package unnamed;

import com.yubico.yubikit.android.ui.OtpActivity;

public final class ActionDispatcher2 implements Executor2 {
    public final int kind;
    public final Object target;

    public ActionDispatcher2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void invoke(Object obj) {
        OtpActivityTask otpCancelCallback;
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0: {
                OtpActivity otpActivity = (OtpActivity) obj2;
                ExecutorSession session = (ExecutorSession) obj;
                int i2 = OtpActivity.s;
                otpActivity.r++;
                otpCancelCallback = new OtpActivityTask(otpActivity, 0);
                // An executor that has already terminated gets the task run at once; otherwise the
                // task is stored in the session's onTerminated field.
                if (session.executor.isTerminated()) {
                    otpCancelCallback.run();
                } else {
                    session.onTerminated = otpCancelCallback;
                }
                otpActivity.runOnUiThread(new OtpActivityTask(otpActivity, 1));
                return;
            }
            case 1: {
                ProcessScope scope = (ProcessScope) obj2;
                Executor2 callback = (Executor2) obj;
                callback.invoke(new i72(scope, null));
                return;
            }
            default:
                ((Executor2) obj2).invoke((i72) obj);
                return;
        }
    }
}
