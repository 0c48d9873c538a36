/*
 * Binds GenericDetailModel entries to ImageTextHolder rows inflated from item_horizontal. For some
 * values of selectedType, each row also opens an ActivitiesDetailFragment through the
 * FragmentHost. The type fixed at construction is passed to that fragment along with the entry's
 * detail id, turned into a string by concatenation.
 */
package app.home.actual;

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

import java.util.ArrayList;

public class ActualCardAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<GenericDetailModel> items;
    public int selectedType = 0;
    public FragmentHost navigator;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_horizontal,
                parent, false);
        return new ImageTextHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ImageTextHolder imageTextHolder = (ImageTextHolder) holder;
        imageTextHolder.bindModel(context, items.get(position));
        // Rows get a click listener only for types 10, 1 and 2; rows of any other type do nothing
        // when tapped. The lambda calls items.get(position) when the row is clicked, not when it
        // is bound, so it uses whatever entry the list holds at that index then.
        if(selectedType==10 || selectedType==1 ||
                selectedType==1 || selectedType==2){
            imageTextHolder.parentView.setOnClickListener((View v) ->
               navigator.replaceFragment(ActivitiesDetailFragment.newInstance
                       (selectedType,items.get(position).getDetailId()+""))
            );
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ActualCardAdapter(Context context, ArrayList<GenericDetailModel> items, FragmentHost navigator, int selectedType) {
        this.context = context;
        this.items = items;
        this.navigator = navigator;
        this.selectedType = selectedType;
    }
}
