package app.ui.grid;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Set on the search boxes with setCustomSelectionActionModeCallback. onCreateActionMode returns
 * false, so no copy/paste bar opens for selected text.
 */
public class SearchActionCallback implements ActionMode.Callback {

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
