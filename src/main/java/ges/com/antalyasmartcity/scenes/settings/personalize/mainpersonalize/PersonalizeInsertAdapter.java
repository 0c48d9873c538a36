/*
 * Shows the layouts that can still be put on the home page as rows with the layout's name and an
 * add icon. items is the fragment's layoutsToAdd object, so the fragment and the main adapter
 * change it directly and then call notifyDataSetChanged here. Each row's tap goes to a
 * PersonalizeItemClickListener built with this adapter and the row's position.
 */
package ges.com.antalyasmartcity.scenes.settings.personalize.mainpersonalize;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.prefs.FragmentHost;
import app.settings.personalize.PersonalizeItemClickListener;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.settings.HomePageLayoutOrderModel;

import java.util.ArrayList;

public class PersonalizeInsertAdapter extends RecyclerView.Adapter {

    public Fragment fragment;
    public ArrayList<HomePageLayoutOrderModel> items;

    public PersonalizeInsertAdapter(Fragment context, FragmentHost host, ArrayList<HomePageLayoutOrderModel> itms) {
        fragment = context;
        items = itms;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params and
        // leaves adding the row to RecyclerView.
        View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_personalize_main, parent, false);
        return new PersonalizeMainHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final PersonalizeMainHolder h = (PersonalizeMainHolder) holder;
        h.text.setText(items.get(position).getLayoutTypeName());
        // Every row gets the same add icon, unlike the main list, whose icon follows its selection
        // mode.
        h.image.setImageResource(R.drawable.ic_add);

        // The listener keeps the position from this bind, so after items change the rows must be
        // rebound, as the fragment's notifyDataSetChanged calls do, or a tap acts on the old
        // position.
        h.parentView.setOnClickListener(new PersonalizeItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class PersonalizeMainHolder extends RecyclerView.ViewHolder {
        public RelativeLayout parentView;
        public ImageView image;
        public TextView text;

        public PersonalizeMainHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
