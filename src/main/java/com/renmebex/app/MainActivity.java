/*
 * Sets up the activity's only screen, a ComposeView that runs the themed composable content inside
 * the window's content frame. If a ComposeView is already the frame's first child, only its
 * content is replaced. Otherwise a new one is built, the decor view is given this activity as
 * lifecycle, view model store and saved state owner, and the view is then attached.
 */
package com.renmebex.app;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Hosts the app's composable content. */
public final class MainActivity extends ComponentActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so edge-to-edge is set up before the rest of creation goes
        // on.
        EdgeToEdge.enable(this);

        super.onCreate(savedInstanceState);

        Function2<Composer, Integer, Unit> content = ComposableSingletonsMainActivityKt.INSTANCE.getThemedContent();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ViewGroup contentParent = getWindow().getDecorView()
                .findViewById(android.R.id.content);

        // Reuse the existing content view if present.
        View existing = contentParent.getChildAt(0);
        // An empty content frame returns a null child, which fails the instanceof check and leads
        // to a new view.
        ComposeView composeView = existing instanceof ComposeView
                ? (ComposeView) existing : null;

        if (composeView != null) {
            // A null parent context means this composition is not nested under another one.
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
        } else {
            composeView = new ComposeView(this);

            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
            View sourceView = getWindow().getDecorView();

            // Each owner is set only where none is found, so owners already on the decor view are
            // kept.
            if (ViewTreeLifecycleOwner.get(sourceView) == null) {
                sourceView.setTag(R.id.view_tree_lifecycle_owner, this);
            }
            if (ViewTreeViewModelStoreOwner.get(sourceView) == null) {
                sourceView.setTag(R.id.view_tree_view_model_store_owner, this);
            }
            if (ViewTreeSavedStateRegistryOwner.get(sourceView) == null) {
                sourceView.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }

            // Attached last, once the owner tags are in place.
            setContentView(composeView, layoutParams);
        }
    }
}
