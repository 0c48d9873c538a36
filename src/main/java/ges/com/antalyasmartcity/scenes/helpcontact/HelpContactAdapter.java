/*
 * Feeds a list of help contacts into a RecyclerView, one item_help_contact row per contact. Each
 * bind loads the contact's image and sets its name. When showNumbers is set it also shows the
 * formatted phone number. It then gives the row a click listener built from this adapter and that
 * contact.
 */
package ges.com.antalyasmartcity.scenes.helpcontact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.prefs.FragmentHost;
import app.ui.maps.AppUtils;
import app.helpcontact2.HelpContactClickListener;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.helpcontact.HelpContact;

import java.util.ArrayList;

public class HelpContactAdapter extends RecyclerView.Adapter<HelpContactAdapter.HelpContactHolder> {
    public Context context;
    public ArrayList<HelpContact> contacts;
    public FragmentHost navigator;
    /**
     * Unboxed in onBindViewHolder, so it must not be null. It is fixed for the adapter's life, so
     * every row either shows its number or hides it.
     */
    public Boolean showNumbers;

    public HelpContactAdapter(Context context, FragmentHost navigator, ArrayList<HelpContact> contacts, Boolean showNumbers) {
        this.context = context;
        this.contacts = contacts;
        this.navigator = navigator;
        this.showNumbers = showNumbers;
    }

    @Override
    public HelpContactHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_help_contact, parent, false);
        return new HelpContactHolder(view);
    }

    @Override
    public void onBindViewHolder(HelpContactHolder holder, int i) {
        // getItemCount reads the same list, so the positions RecyclerView asks for stay within its
        // size.
        HelpContact contact = contacts.get(i);
        AppUtils.loadImage(context, contact.getImageLink(), holder.imageHelpContact);
        holder.titleHelpContact.setText(contact.getName());
        if(showNumbers) {
            holder.numberHelpContact.setText(AppUtils.formatPhoneNumber(contact.getPhone()));
        } else {
            holder.numberHelpContact.setVisibility(View.GONE);
        }
        holder.parentView.setOnClickListener(new HelpContactClickListener(this, contact));
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    public class HelpContactHolder extends RecyclerView.ViewHolder {
        public ImageView imageHelpContact;

        public TextView titleHelpContact;

        public TextView numberHelpContact;

        public RelativeLayout parentView;

        public HelpContactHolder(View itemView) {
            super(itemView);
            // Binding fills the holder's four view fields from the row layout.
            ButterKnife.bind(this, itemView);
        }
    }

}
