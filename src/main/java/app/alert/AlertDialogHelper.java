/*
 * Shows a single-choice list dialog and reports to a callback taken from the Context. Picking an
 * item calls onSelected and then dismiss; the cancel button calls only dismiss; both paths then
 * close the dialog.
 */
package app.alert;

import android.content.Context;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;

public class AlertDialogHelper {

    public final Context context;
    public AlertSelectionCallback callback;

    public AlertDialogHelper(Context context) {
        this.context = context;
        // The context must implement AlertSelectionCallback, or this cast throws
        // ClassCastException at construction.
        callback = (AlertSelectionCallback) context;
    }

    public void showList(String title, ArrayAdapter<String> arrayAdapter, String cancelButton,
                         int selectedPosition) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setNegativeButton(cancelButton, (dialog, position) -> {
            callback.dismiss();
            dialog.dismiss();
        });
        builder.setSingleChoiceItems(arrayAdapter, selectedPosition, (dialog, position) -> {
            callback.onSelected(position);
            callback.dismiss();
            dialog.dismiss();
        });
        builder.create().show();
    }
}
