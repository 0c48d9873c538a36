/*
 * A RecyclerView row holder for the help-and-contact section of the home list. The constructor has
 * ButterKnife fill the public view fields through HelpContactHolder_ViewBinding, and callers
 * assign adapter themselves. The static openHelpContact replaces the host's current screen with a
 * new HelpContactFragment.
 */
package ges.com.antalyasmartcity.scenes.home.helpcontact;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.prefs.FragmentHost;

import ges.com.antalyasmartcity.scenes.helpcontact.HelpContactAdapter;
import ges.com.antalyasmartcity.scenes.helpcontact.HelpContactFragment;

public class HelpContactHolder extends RecyclerView.ViewHolder {

    public HelpContactAdapter adapter;

    public RecyclerView rvHomeMuni;
    public TextView allButton;
    public TextView title;

    public HelpContactHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
    }

    /**
     * Static, so a click handler can call it without a holder instance; each call builds a fresh
     * fragment rather than reusing one.
     */
    public static void openHelpContact(FragmentHost navigator, View v) {
        HelpContactFragment helpContactFragment = new HelpContactFragment();
        navigator.replaceFragment(helpContactFragment);
    }
}
