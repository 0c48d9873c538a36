/*
 * Connects the nested list, title and "all" button fields of TravelAntiqueHolder to one section
 * row by resource id.
 */
package ges.com.antalyasmartcity.scenes.travelguide;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ges.com.antalyasmartcity.R;

public class TravelAntiqueHolder_ViewBinding implements Unbinder {
    @Override
    public void unbind() {

    }

    public TravelAntiqueHolder_ViewBinding(TravelAntiqueHolder holder, View view) {
        // The nested list uses id rv and the button uses id all; each lookup throws if the row
        // lacks that view.
        holder.recyclerView = Utils.findRequiredViewAsType(view, R.id.rv, "field 'recyclerView'", RecyclerView.class);
        holder.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        holder.allButton = Utils.findRequiredViewAsType(view, R.id.all, "field 'allButton'", TextView.class);
    }
}
