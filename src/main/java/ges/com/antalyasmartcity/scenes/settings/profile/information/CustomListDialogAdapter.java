/*
 * Shows an array of names as a picker list and writes the tapped choice back into
 * InformationFragment. That fragment must be the listener passed in, because every tap casts it.
 * The fragment's pickerType tells whether the list holds cities, towns or neighborhoods. The
 * tapped position indexes both items and the matching model list, so the two must share order and
 * length. Picking a city calls townPresenter.request with its id and clears the town and
 * neighborhood choices. Picking a town calls neighborhoodPresenter.request and clears the
 * neighborhood, and picking a neighborhood only stores it.
 */
package ges.com.antalyasmartcity.scenes.settings.profile.information;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.prefs.FragmentHost;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.settings.address.NeighborhoodModel;
import ges.com.antalyasmartcity.api.models.settings.address.TownModel;

public class CustomListDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Display strings, one per row, in the same order as the fragment's model list for the current
     * pickerType.
     */
    public String[] items;
    public Context context;
    public CustomListDialogFragment.SelectionListener listener;

    public CustomListDialogAdapter(Context context, FragmentHost fragmentHost, String[] items, CustomListDialogFragment.SelectionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return items.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dialog_list, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder holder1 = (MyHolder) holder;
        holder1.title.setText(items[position]);

        holder1.itemView.setOnClickListener((View view) -> {
            // Throws ClassCastException if the listener is anything other than an
            // InformationFragment.
            InformationFragment informationFragment = (InformationFragment) listener;
            if (position >= 0) {
                int listType = informationFragment.pickerType;
                NeighborhoodModel neighborhood;
                // pickerType decides which list the position belongs to. A value matching
                // none of the three types only closes the picker.
                if (listType == informationFragment.cityPickType) {
                    // A new city resets the town and neighborhood selections
                    informationFragment.townPresenter.request(informationFragment.cities.get(position).getCityId());
                    informationFragment.cityText.setText(informationFragment.cities.get(position).getCityName());
                    informationFragment.selectedCity = informationFragment.cities.get(position);
                    informationFragment.townText.setText(informationFragment.getResources().getString(R.string.unspecified));
                    // The town becomes a TownModel with id "0" and a null name, while its text
                    // shows the unspecified string.
                    informationFragment.selectedTown = new TownModel("0", null);
                    informationFragment.townNames = null;
                    informationFragment.neighborhoodText.setText(informationFragment.getResources().getString(R.string.unspecified));
                    neighborhood = new NeighborhoodModel("0", null);
                    informationFragment.selectedNeighborhood = neighborhood;
                    informationFragment.neighborhoodNames = null;
                } else if (listType != informationFragment.townPickType) {
                    if (listType == informationFragment.neighborhoodPickType) {
                        informationFragment.neighborhoodText.setText(informationFragment.neighborhoods.get(position).getNeighborhoodName());
                        informationFragment.selectedNeighborhood = informationFragment.neighborhoods.get(position);
                    }
                } else {
                    // A new town resets the neighborhood selection
                    informationFragment.neighborhoodPresenter.request(informationFragment.towns.get(position).getTownId());
                    // Example: with towns [A, B, C] and position 2, C's town id is requested, C
                    // becomes selectedTown and the neighborhood falls back to unspecified.
                    informationFragment.townText.setText(informationFragment.towns.get(position).getTownName());
                    informationFragment.selectedTown = informationFragment.towns.get(position);
                    informationFragment.neighborhoodText.setText(informationFragment.getResources().getString(R.string.unspecified));
                    neighborhood = new NeighborhoodModel("0", null);
                    informationFragment.selectedNeighborhood = neighborhood;
                    informationFragment.neighborhoodNames = null;
                }
            }
            // Every tap closes the picker and resets pickerType to 0, whether or not a
            // selection was made.
            informationFragment.navigateBack();
            informationFragment.pickerType = 0;
        });

    }

    public class MyHolder extends RecyclerView.ViewHolder {

        public TextView title;

        public MyHolder(View itemView) {
            super(itemView);

            // Fills title through the generated view binding before onBindViewHolder reads it.
            ButterKnife.bind(this,itemView);
        }
    }
}
