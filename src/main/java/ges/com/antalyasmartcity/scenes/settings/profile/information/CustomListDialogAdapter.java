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

/**
 * Shows names for the city, town or neighborhood picker. items must be in the same order as the
 * matching list in InformationFragment, since the tapped position indexes both.
 */
public class CustomListDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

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
            // The listener must be an InformationFragment, or this cast throws on the first tap.
            InformationFragment informationFragment = (InformationFragment) listener;
            if (position >= 0) {
                int listType = informationFragment.selectedListType;
                NeighborhoodModel neighborhood;
                // selectedListType decides which list the position belongs to. A value matching
                // none of the three types only closes the picker.
                if (listType == informationFragment.cityListType) {
                    // A new city resets the town and neighborhood selections
                    informationFragment.townRequest.request(informationFragment.cityList.get(position).getCityId());
                    informationFragment.cityText.setText(informationFragment.cityList.get(position).getCityName());
                    informationFragment.selectedCity = informationFragment.cityList.get(position);
                    informationFragment.townText.setText(informationFragment.z().getString(R.string.unspecified));
                    // Id "0" with no name marks the selection as unspecified.
                    informationFragment.selectedTown = new TownModel("0", null);
                    // Cleared because the stored towns and neighborhoods belonged to the previous
                    // city.
                    informationFragment.townItems = null;
                    informationFragment.neighborhoodText.setText(informationFragment.z().getString(R.string.unspecified));
                    neighborhood = new NeighborhoodModel("0", null);
                    informationFragment.selectedNeighborhood = neighborhood;
                    informationFragment.neighborhoodItems = null;
                } else if (listType != informationFragment.townListType) {
                    if (listType == informationFragment.neighborhoodListType) {
                        informationFragment.neighborhoodText.setText(informationFragment.neighborhoodList.get(position).getNeighborhoodName());
                        informationFragment.selectedNeighborhood = informationFragment.neighborhoodList.get(position);
                    }
                } else {
                    // A new town resets the neighborhood selection
                    informationFragment.neighborhoodRequest.request(informationFragment.townList.get(position).getTownId());
                    informationFragment.townText.setText(informationFragment.townList.get(position).getTownName());
                    informationFragment.selectedTown = informationFragment.townList.get(position);
                    informationFragment.neighborhoodText.setText(informationFragment.z().getString(R.string.unspecified));
                    neighborhood = new NeighborhoodModel("0", null);
                    informationFragment.selectedNeighborhood = neighborhood;
                    informationFragment.neighborhoodItems = null;
                }
            }
            // Every tap closes the picker and resets selectedListType to 0, whether or not a
            // selection was made.
            informationFragment.navigateBack();
            informationFragment.selectedListType = 0;
        });

    }

    public class MyHolder extends RecyclerView.ViewHolder {

        public TextView title;

        public MyHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);
        }
    }
}
