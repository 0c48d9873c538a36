/*
 * Declares callbacks that report favorite, share and open actions for a list position, each with a
 * boolean flag.
 */
package app.ui.adapters;

public interface ItemActionListener{
    void onFavoriteToggled(int position, boolean isFavorite);
    void onItemShared(int position, boolean shared);
    void onItemOpened(int position, boolean opened);
}
