/*
 * Looks up the tab strip and the announcement list of an AnnouncementHolder's row by id and casts
 * each to its field type. The quoted field name goes into the exception thrown when a view is
 * missing or has another type.
 */
package ges.com.antalyasmartcity.scenes.home.announcement;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import ges.com.antalyasmartcity.R;

public class AnnouncementHolder_ViewBinding implements Unbinder {

    public AnnouncementHolder_ViewBinding(AnnouncementHolder target, View source) {
        target.tabAnnouncement = Utils.findRequiredViewAsType(source, R.id.tabLayoutAnnouncement, "field 'tabAnnouncement'", TabLayout.class);
        target.rvAnnoncement = Utils.findRequiredViewAsType(source, R.id.recyclerAnnouncement, "field 'rvAnnoncement'", RecyclerView.class);
    }

  @Override
  public void unbind() {
  }
}
