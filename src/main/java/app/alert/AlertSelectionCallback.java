/*
 * Callback for a list dialog: the chosen position, and closing.
 */
package app.alert;

public interface AlertSelectionCallback {

    void onSelected(Integer position);

    void dismiss();
}
