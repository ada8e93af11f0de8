/*
 * Plays one of several unrelated callback roles, chosen by constructor: a VIEW intent that carries
 * a custom-tabs session binder (mode 0), a handler that finishes a sign-in activity when a result
 * arrives (mode 1), and a relay that passes menu open and close events to a toolbar host's window
 * callback (mode 3). The general constructor accepts any mode and target pair, such as a scroll
 * controller for onPostFling. Each method casts target to the type its role needs, so calling a
 * method meant for another role throws ClassCastException. The flag field is read or written
 * differently by each method: onPostFling checks it, onCloseMenu uses it to stop re-entry, and
 * onResult sets it once the result is handled.
 */
package unnamed

import android.content.Intent
import android.os.Bundle

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity

class CallbackAdapter : ResultListener, MenuCallback {
    @JvmField
    val mode: Int

    @JvmField
    val target: Any?

    @JvmField
    var flag: Boolean

    constructor(session: TabsSession?) {
        mode = 0
        // The intent is created first and gets a package only when a session exists, so with a
        // null session it stays an implicit VIEW intent.
        target = Intent("android.intent.action.VIEW")
        flag = true
        if (session != null) {
            (target as Intent).setPackage(session.componentName.getPackageName())
        }
        val bundle = Bundle()
        // The session extra is put in every case; with a null session the binder value is null.
        bundle.putBinder("android.support.customtabs.extra.SESSION", session?.binder)
        (target as Intent).putExtras(bundle)
    }

    constructor(host: ToolbarMenuHost) {
        mode = 3
        target = host
        flag = false
    }

    constructor(loader: SignInLoader?, holder: SignInResultHolder) {
        mode = 1
        flag = false
        target = holder
    }

    constructor(mode: Int, target: Any?, flag: Boolean) {
        this.mode = mode
        this.target = target
        this.flag = flag
    }

    /**
     * With flag unset, this returns a zero velocity. Otherwise it returns available minus what the
     * fling consumed. If the controller is already flinging, nothing is consumed and all of
     * available comes back.
     */
    suspend fun onPostFling(consumed: Long, available: Long): Any {
        var velocity = 0L
        if (flag) {
            val logic = target as ScrollController
            if (!logic.isFlinging) {
                velocity = (logic.doFlingAnimation(available) as VelocityValue).packed
            }
            velocity = VelocityValue.minus(available, velocity)
        }
        return VelocityValue(velocity)
    }

    override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {
        val host = target as ToolbarMenuHost
        // Stops re-entry: a nested call made while this close is still running returns at once.
        // The flag is cleared again at the end.
        if (flag) {
            return
        }
        flag = true
        val menuView = host.decor.toolbar.menuView
        if (menuView != null) {
            val presenter = menuView.mPresenter
            if (presenter != null) {
                presenter.hideOverflowMenu()
                val subMenuPopup = presenter.subMenuPopup
                if (subMenuPopup != null && subMenuPopup.isShowing()) {
                    subMenuPopup.popup.dismiss()
                }
            }
        }
        val callback = host.windowCallback
        if (callback != null) {
            // Uses the same panel id that onOpenSubMenu passes to onMenuOpened.
            callback.onPanelClosed(0x6C, menu)
        }
        flag = false
    }

    /**
     * Returns true only when a window callback exists to be told about the opened menu.
     */
    override fun onOpenSubMenu(menu: MenuModel): Boolean {
        val callback = (target as ToolbarMenuHost).windowCallback
        if (callback != null) {
            callback.onMenuOpened(0x6C, menu)
            return true
        }
        return false
    }

    override fun onResult(result: Any?) {
        val holder = target as SignInResultHolder
        val activity = holder.activity as SignInHubActivity
        // Passes the activity's own j and k to setResult before finishing it. The flag is then set
        // so the result counts as handled.
        activity.setResult(activity.j, activity.k)
        activity.finish()
        flag = true
    }

    override fun toString(): String {
        // Only the sign-in role delegates to its holder; the other modes use the default Object
        // string.
        return if (mode == 1) (target as SignInResultHolder).toString() else super.toString()
    }
}
