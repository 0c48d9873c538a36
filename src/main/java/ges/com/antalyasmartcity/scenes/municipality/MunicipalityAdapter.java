/*
 * Turns a list of municipality models into rows that show each model's image and name and open its
 * link when tapped. The adapter keeps the caller's list reference, so the row count and contents
 * follow whatever that list holds when the RecyclerView asks. It has one view type, so every
 * holder it creates is a MunicipalityHolder.
 */
package ges.com.antalyasmartcity.scenes.municipality;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.prefs.FragmentHost;
import app.ui.maps.AppUtils;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.muni.MunicipalityModel;

import java.util.ArrayList;

public class MunicipalityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<MunicipalityModel> items;

    public MunicipalityAdapter(Context context, FragmentHost navigator, ArrayList<MunicipalityModel> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_municipality, parent, false);
        return new MunicipalityHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns a MunicipalityHolder for every view
        // type.
        MunicipalityHolder municipalityHolder = (MunicipalityHolder) holder;

        MunicipalityModel municipalityModel = items.get(position);

        AppUtils.loadImage(context, municipalityModel.getImageLink(), municipalityHolder.imageMuni);

        municipalityHolder.titleMuni.setText(municipalityModel.getName());

        // The listener is replaced on each bind, so a recycled row opens the link of the model it
        // now shows, not the one it showed before.
        municipalityHolder.parentView.setOnClickListener(v -> {
            AppUtils.openUrl(context, municipalityModel.getLink());
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MunicipalityHolder extends RecyclerView.ViewHolder {
        public ImageView imageMuni;

        public TextView titleMuni;

        public RelativeLayout parentView;


        /**
         * The bind call fills imageMuni, titleMuni and parentView through the generated binding
         * before the constructor returns.
         */
        public MunicipalityHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
