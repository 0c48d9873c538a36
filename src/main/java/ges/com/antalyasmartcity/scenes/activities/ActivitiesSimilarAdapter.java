/*
 * Feeds a RecyclerView with one row per GenericDetailModel, each showing the model's image and
 * header. Rows are inflated from a single layout into SimilarHolder, whose view fields the binding
 * fills. For section types 1 and 10, tapping a row asks the FragmentHost to swap in an
 * ActivitiesDetailFragment for that item.
 */
package ges.com.antalyasmartcity.scenes.activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.prefs.FragmentHost;
import app.ui.maps.AppUtils;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.news.GenericDetailModel;
import ges.com.antalyasmartcity.customviews.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class ActivitiesSimilarAdapter extends RecyclerView.Adapter {
    public ArrayList<GenericDetailModel> items;
    public FragmentHost clickListener;
    public Context context;
    public int sectionType;

    @Override
    public long getItemId(int position) {
        // The row index doubles as the item id, so ids follow list order rather than item
        // identity.
        return position;
    }

    @Override
    public int getItemCount() {
        // items must be non-null; an empty list shows no rows.
        return items.size();
    }

    public ActivitiesSimilarAdapter(Context context, ArrayList<GenericDetailModel> items, FragmentHost clickListener, int sectionType) {
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;
        this.sectionType = sectionType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(this.context).inflate(R.layout.activities_similar_adapter, parent, false);
        return new SimilarHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final SimilarHolder adapterHolder = (SimilarHolder) holder;
        AppUtils.loadImage(context, items.get(position).getImageLink(), adapterHolder.image);
        adapterHolder.holderText.setText(items.get(position).getHeader());

        // sectionType is fixed for the whole adapter, so either every row gets a click handler or
        // none does; for any other value a row does nothing on tap.
        if (sectionType == 1 || sectionType == 10) {
            // The detail id is turned into a string by concatenation, so id 42 becomes "42", and
            // it is passed with the section type to the detail fragment.
            adapterHolder.parentView.setOnClickListener(view -> clickListener.replaceFragment(ActivitiesDetailFragment.newInstance(sectionType, "" + items.get(position).getDetailId())));
        }

    }


    public class SimilarHolder extends RecyclerView.ViewHolder {

        public RelativeLayout parentView;
        public TextView holderText;
        public RoundedImageView image;

        public SimilarHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
