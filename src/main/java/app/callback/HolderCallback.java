/*
 * Declares a single callback that receives a RecyclerView view holder.
 */
package app.callback;

import androidx.recyclerview.widget.RecyclerView;

public interface HolderCallback {
    void onHolderBound(RecyclerView.ViewHolder holder);
}
