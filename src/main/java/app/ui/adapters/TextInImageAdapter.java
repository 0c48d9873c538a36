/*
 * Shows GenericDetailModel entries as text-over-image tiles, using one layout with
 * ImageTextHolder. Taps navigate through the FragmentHost according to screenType: 15 opens a
 * travel detail with the model, 1 or 10 opens an activities detail by id, and other values set no
 * click listener.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.FragmentHost;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.news.GenericDetailModel;
import ges.com.antalyasmartcity.scenes.activities.ActivitiesDetailFragment;
import ges.com.antalyasmartcity.scenes.home.actual.ImageTextHolder;
import ges.com.antalyasmartcity.scenes.travelguide.TravelDetailFragment;

import java.util.ArrayList;

public class TextInImageAdapter extends RecyclerView.Adapter {

    /**
     * The default of 0 is always replaced by the constructor argument.
     */
    public int screenType = 0;
    public Context context;
    public ArrayList<GenericDetailModel> items;
    public FragmentHost callback;

    public TextInImageAdapter(Context context, ArrayList<GenericDetailModel> items, FragmentHost callback, int screenType) {
        this.context = context;
        this.items = items;
        this.callback = callback;
        this.screenType = screenType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the adapter's context, not the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.activities_text_in_image_adapter, parent, false);

        return new ImageTextHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ImageTextHolder holderImage = (ImageTextHolder) holder;
        holderImage.bindModel(context, items.get(position));

        if (screenType == 15)
            holderImage.parentView.setOnClickListener(view -> {
                // Passes the whole model, with null and 0 as the remaining detail arguments.
                callback.replaceFragment(TravelDetailFragment.newInstance(items.get(position), screenType, null, 0));

            });
        else if (screenType == 1 || screenType == 10)
            holderImage.parentView.setOnClickListener(view -> {
                // Concatenating "" turns the numeric detail id into the string the detail screen
                // takes, so 42 becomes "42".
                callback.replaceFragment(ActivitiesDetailFragment.newInstance(screenType, items.get(position).getDetailId() + ""));
            });

    }
}
