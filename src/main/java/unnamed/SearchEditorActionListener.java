/*
 * Answers every editor action from a text field by calling p on the SearchView, whatever the
 * actionId or event.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchView searchView;

    public SearchEditorActionListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        this.searchView.p();
        // Returning true reports the action as handled, so the TextView does not run its default
        // action handling.
        return true;
    }
}
