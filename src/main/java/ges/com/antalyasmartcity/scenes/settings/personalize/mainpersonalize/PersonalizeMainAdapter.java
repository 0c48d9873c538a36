/*
 * Shows the layouts currently chosen for the home page and lets the user reorder or remove them.
 * Outside selection mode, a long press on a row or its icon asks the HolderCallback, which is the
 * fragment, to start a drag. In selection mode the icon becomes a delete button. Its tap moves the
 * item into the fragment's layoutsToAdd, refreshes the insert adapter and marks the screen
 * changed. items is the fragment's selectedLayouts object, and that tap only works when the
 * fragment is a PersonalizeMainFragment.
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

import app.callback.HolderCallback;
import app.home.tabs.VibratingSwipeCallback;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.settings.HomePageLayoutOrderModel;

import java.util.ArrayList;

public class PersonalizeMainAdapter extends RecyclerView.Adapter implements VibratingSwipeCallback.TouchHost {

    /**
     * Read on every bind and every tap, so change it through setSelectionMode for the icons to
     * follow.
     */
    public boolean inSelectionMode = false;
    public Fragment fragment;
    public ArrayList<HomePageLayoutOrderModel> items;
    public final HolderCallback listener;

    public PersonalizeMainAdapter(Fragment context, HolderCallback clist, ArrayList<HomePageLayoutOrderModel> itms) {
        fragment = context;
        items = itms;
        listener = clist;

    }

    /**
     * notifyDataSetChanged rebinds every row, so icons and listener behaviour switch at once; a
     * null argument throws when unboxed.
     */
    public void setSelectionMode(Boolean sel) {
        inSelectionMode = sel;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_personalize_main, parent, false);
        return new PersonalizeMainHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final PersonalizeMainHolder h = (PersonalizeMainHolder) holder;
        h.text.setText(items.get(position).getLayoutTypeName());
        if (inSelectionMode)
            h.image.setImageResource(R.drawable.ic_delete);
        else
            h.image.setImageResource(R.drawable.ic_hand_up);
        // A drag starts only outside selection mode. Returning false leaves the long press
        // unconsumed, and the drag itself is run by the fragment's ItemTouchHelper.
        h.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View v) {
                if (!inSelectionMode)
                    listener.onHolderBound(h);
                return false;
            }
        });

        // The icon needs its own long-press listener because its click listener makes it take
        // touches that would otherwise reach the row.
        h.image.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View v) {
                if (!inSelectionMode)
                    listener.onHolderBound(h);
                return false;
            }
        });

        // in selection mode a tap moves the layout back to the list of layouts that can be added
        h.image.setOnClickListener(v -> {
            // position is the one captured at bind time; the size check keeps remove from running
            // on an empty list.
            if (items.size() > 0 && inSelectionMode) {
                ((PersonalizeMainFragment) fragment).layoutsToAdd.add(items.get(position));
                // The item is copied into layoutsToAdd before it is removed. For example, removing
                // row 2 of 5 leaves 4 items, and the former rows 3 and 4 move up to 2 and 3.
                items.remove(position);
                notifyItemRangeRemoved(position, 1);
                // Rebinds the rows from the removed position on, so their click listeners capture
                // their new positions.
                notifyItemRangeChanged(position, items.size());
                ((PersonalizeMainFragment) fragment).selectedLayouts = items;
                ((PersonalizeMainFragment) fragment).insertAdapter.notifyDataSetChanged();
                ((PersonalizeMainFragment) fragment).markChanged();
            }
        });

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
