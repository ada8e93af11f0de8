/*
 * Routes an adapter item click to one of two targets chosen by kind. Kind 0 treats target as a
 * PopupMenuWindow: it selects the clicked position in the popup's list, replays the click there
 * with the adapter's item id when that list has a listener, then dismisses the popup. Any other
 * kind passes the position to the SearchView target's m method.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

public final class ItemClickDispatcher implements AdapterView.OnItemClickListener
{
    public final Object                target;
    public final int                   kind;



    public ItemClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        switch (kind)
        {
            case 0:  // Popup menu
                PopupMenuWindow pmw = (PopupMenuWindow) target;

                AdapterView am = pmw.listView;
                am.setSelection(position);
                if (am.getOnItemClickListener() != null)
                {
                    am.performItemClick(view, position, pmw.adapter.getItemId(position));
                }
                pmw.dismiss();
                return;


            default:  // SearchView
                SearchView sv = (SearchView) target;
                sv.m(position);
        }
    }
}
