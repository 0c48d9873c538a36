/*
 * Dialog action that only cancels the dialog it is given.
 */
package app.ui.dialog;

public final class CancelOnlyListener implements AppDialog.ActionListener {
    @Override
    public void onDialogAction(AppDialog appDialog) {
        appDialog.cancel();
    }
}
