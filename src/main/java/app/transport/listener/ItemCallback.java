package app.transport.listener;

/**
 * Reports item changes and selections by their adapter position.
 */
public interface ItemCallback {

    void onItemChanged(int position, Object item);

    void onItemSelected(int position);

}
