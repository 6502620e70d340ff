package app.adapter;

import android.view.View;

// Opens the context menu of the clicked view
public class ShowContextMenuListener implements View.OnClickListener {

    public ShowContextMenuListener(TrackAdapter trackAdapter) {
    }

    @Override
    public void onClick(View view) {
        // The menu items come from the context-menu listeners on this view and on its ancestors.
        view.showContextMenu();
    }
}
