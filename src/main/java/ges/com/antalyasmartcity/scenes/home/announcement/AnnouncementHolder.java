/*
 * Holds the tab strip and the announcement list for one home-screen row, plus the values its
 * adapter is built from.
 */
package ges.com.antalyasmartcity.scenes.home.announcement;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import app.prefs.FragmentHost;

import ges.com.antalyasmartcity.api.models.announcement.AnnouncmentModel;
import ges.com.antalyasmartcity.scenes.announcement.AnnouncementAdapter;

import java.util.ArrayList;

public class AnnouncementHolder extends RecyclerView.ViewHolder {

    public TabLayout tabAnnouncement;
    public RecyclerView rvAnnoncement;

    public FragmentHost router;
    public Context context;
    public ArrayList<AnnouncmentModel> announcements = new ArrayList<>();
    public AnnouncementAdapter adapter;

    /**
     * This reads context, router and announcements, so set them before calling. Each call creates
     * a new AnnouncementAdapter and replaces the list's current one.
     */
    public final void initAdapter() {
        adapter = new AnnouncementAdapter(context, router, announcements);
        rvAnnoncement.setAdapter(adapter);
    }


    public AnnouncementHolder(View itemView) {
        super(itemView);
        // Binding here fills rvAnnoncement, which initAdapter needs.
        ButterKnife.bind(this, itemView);
    }
}
