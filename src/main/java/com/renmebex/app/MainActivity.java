package com.renmebex.app;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import unnamed.ChangedBitsKt;
import unnamed.ComposeHostView;
import unnamed.ConfigAwareView;
import unnamed.DiagramStatsKt;
import unnamed.EdgeToEdge;
import unnamed.EdgeToEdgeApi28;
import unnamed.EdgeToEdgeApi29;
import unnamed.EdgeToEdgeApi30;
import unnamed.EdgeToEdgeApi35;
import unnamed.EdgeToEdgeImpl;
import unnamed.Equality;
import unnamed.HostActivity;
import unnamed.Runnable_Callback;
import unnamed.SavedStateOwners;
import unnamed.ScopeOwner;
import unnamed.ScopedTask;
import unnamed.SeedBox;
import unnamed.ServiceLocator;
import unnamed.UiHelpers;
import unnamed.ValueConverter;
import unnamed.ValueHolder;
import unnamed.ViewLayouts;

/**
 * Hosts the app's composable content and reports foreground state to the ServiceLocator tracker on
 * start and stop.
 */
public final class MainActivity extends HostActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ValueHolder applyInsetsRef = new ValueHolder(new ValueConverter(0));
        ValueHolder edgeToEdgeImpl  = new ValueHolder(new ValueConverter(0));

        EdgeToEdgeImpl impl = EdgeToEdge.instance;
        View decorView = getWindow().getDecorView();

        // EdgeToEdge.instance is shared across the process, so the API-level choice runs only
        // once.
        EdgeToEdgeImpl selected = EdgeToEdge.instance;
        if (selected == null) {
            // Checks go from the newest API down; reordering them would pick an older
            // implementation on newer devices.
            int api = Build.VERSION.SDK_INT;
            if (api >= 35)      selected = new EdgeToEdgeApi35();
            else if (api >= 30) selected = new EdgeToEdgeApi30();
            else if (api >= 29) selected = new EdgeToEdgeApi29();
            else if (api >= 28) selected = new EdgeToEdgeApi28();
            else                selected = new EdgeToEdgeImpl();
            EdgeToEdge.instance = selected;
        }

        // Built with the same two holders as the hidden child view below, so both paths work on
        // shared state.
        Runnable_Callback applyInsetsRetry =
                new Runnable_Callback(selected, applyInsetsRef,
                        edgeToEdgeImpl, this, decorView, 1);

        // The cast relies on the window's decor view being a ViewGroup.
        ViewGroup vg = (ViewGroup) decorView;
        int i = 0;

        // Look for a child already tagged with an implementation; otherwise add a hidden one.
        while (true) {
            // No child carries an implementation tag, so add one hidden, non-drawing child. At
            // most one is added per decor view.
            if (i >= vg.getChildCount()) {
                Context ctx = vg.getContext();
                ConfigAwareView ev = new ConfigAwareView(applyInsetsRetry, ctx);
                ev.setTag(selected);               // Tag for impl detection
                ev.setVisibility(View.GONE);       // View never seen
                ev.setWillNotDraw(true);           // Nor drawn
                vg.addView(ev);
                break;
            }
            int j = i + 1;
            View child = vg.getChildAt(i);
            // getChildAt gives null only for an out-of-range index, which the bound check above
            // already excludes.
            if (child == null) {
                throw new IndexOutOfBoundsException();
            }
            Object tag = child.getTag();
            if (tag instanceof EdgeToEdgeImpl) break;
            i = j;
        }

        // Runs once right away, after the child view has been attached.
        applyInsetsRetry.run();

        Window win = getWindow();
        win.getClass();
        // Done before super.onCreate, so the window is set up before the base class's own creation
        // step.
        selected.configureWindow(win);          // Configure the window

        super.onCreate(savedInstanceState);

        SeedBox content = UiHelpers.appContent;
        ViewGroup.LayoutParams layoutParams = ViewLayouts.defaultParams;

        ViewGroup contentParent = getWindow().getDecorView()
                .findViewById(android.R.id.content);

        // Reuse the existing content view if present.
        View existing = contentParent.getChildAt(0);
        // An empty content parent yields null here, which falls through to creating a new view.
        ComposeHostView composeView = existing instanceof ComposeHostView
                ? (ComposeHostView) existing : null;

        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
        } else {
            composeView = new ComposeHostView(this);

            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
            View sourceView = getWindow().getDecorView();

            // Owners are set on the decor view only where none is found, so existing owners are
            // never replaced. This happens before setContentView attaches the view.
            if (DiagramStatsKt.findLifecycleOwner(sourceView) == null) {
                sourceView.setTag(R.id.view_tree_lifecycle_owner, this);
            }
            if (ChangedBitsKt.findViewModelStoreOwner(sourceView) == null) {
                sourceView.setTag(R.id.view_tree_view_model_store_owner, this);
            }
            if (SavedStateOwners.find(sourceView) == null) {
                sourceView.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }

            setContentView(composeView, ViewLayouts.defaultParams);
        }
    }
    @Override
    public final void onStart() {
        super.onStart();

        ScopeOwner mgr = ServiceLocator.scopeOwner();
        // A new task is launched on every start, not just the first.
        Equality.launch(
                mgr.scope, null, new ScopedTask(
                        mgr, null, 19
                ), 3
        );
        ServiceLocator.foregroundTracker().setForeground(true);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Pairs with onStart, so the tracker is in the foreground only between start and stop.
        ServiceLocator.foregroundTracker().setForeground(false);
    }
}
