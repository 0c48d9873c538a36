/*
 * Looks up each view the activity detail screen needs inside a source view and assigns it straight
 * into the matching field of an ActivitiesDetailFragment. All the work happens in the constructor,
 * one field after another. ButterKnife's findRequiredViewAsType finds a view by id and casts it to
 * the given class. It throws IllegalStateException when the id is absent or the view is of another
 * class, and the quoted field text names the failing field. The source must therefore already be
 * the fully inflated detail layout, and the fragment's fields can only be read after the
 * constructor returns.
 */
package ges.com.antalyasmartcity.scenes.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

/**
 * Holds no state of its own; the constructor is the whole binding, and unbind has nothing to
 * release.
 */
public class ActivitiesDetailFragment_ViewBinding implements Unbinder {
  public ActivitiesDetailFragment_ViewBinding(ActivitiesDetailFragment target, View source) {
    // A failing lookup aborts the constructor at that line, so fields on later lines are left
    // unassigned; a crash here points at the layout, not at the fragment code.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Field and id names differ for menu and back (menu_button, back_button), so renaming an id in
    // the layout means editing the id here, not the field.
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu_button, "field 'menu'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'back'", ImageView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    // These three RecyclerViews get neither a layout manager nor an adapter here, and a
    // RecyclerView without an adapter shows nothing until the fragment supplies one.
    target.relatedRv = Utils.findRequiredViewAsType(source, R.id.relatedRv, "field 'relatedRv'", RecyclerView.class);
    target.similarRv = Utils.findRequiredViewAsType(source, R.id.similarRv, "field 'similarRv'", RecyclerView.class);
    target.otherDatesRv = Utils.findRequiredViewAsType(source, R.id.otherDatesRv, "field 'otherDatesRv'", RecyclerView.class);
    target.popView = Utils.findRequiredViewAsType(source, R.id.popView, "field 'popView'", RelativeLayout.class);
    target.popArrow = Utils.findRequiredViewAsType(source, R.id.popArrow, "field 'popArrow'", ImageView.class);
    // otherDatesLayout (a RelativeLayout) and otherDatesButton (a LinearLayout, bound further
    // down) are separate views; each declared class must match its layout element or the cast
    // check throws.
    target.otherDatesLayout = Utils.findRequiredViewAsType(source, R.id.otherDatesLayout, "field 'otherDatesLayout'", RelativeLayout.class);
    target.closeOtherDatesLayout = Utils.findRequiredViewAsType(source, R.id.closeOtherDatesLayout, "field 'closeOtherDatesLayout'", ImageView.class);
    target.defaultLayout = Utils.findRequiredViewAsType(source, R.id.defaultLayout, "field 'defaultLayout'", LinearLayout.class);
    target.similarLayout = Utils.findRequiredViewAsType(source, R.id.similarLayout, "field 'similarLayout'", RelativeLayout.class);
    target.socialLayout = Utils.findRequiredViewAsType(source, R.id.socialLayout, "field 'socialLayout'", LinearLayout.class);
    target.otherDatesButton = Utils.findRequiredViewAsType(source, R.id.otherDatesButton, "field 'otherDatesButton'", LinearLayout.class);
    target.similarTitle = Utils.findRequiredViewAsType(source, R.id.similarTitle, "field 'similarTitle'", TextView.class);
    target.relatedTitle = Utils.findRequiredViewAsType(source, R.id.relatedTitle, "field 'relatedTitle'", TextView.class);
    target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.viewCount = Utils.findRequiredViewAsType(source, R.id.viewCount, "field 'viewCount'", TextView.class);
    target.viewIcon = Utils.findRequiredViewAsType(source, R.id.viewIcon, "field 'viewIcon'", ImageView.class);
    target.likeCount = Utils.findRequiredViewAsType(source, R.id.likeCount, "field 'likeCount'", TextView.class);
    target.likeIcon = Utils.findRequiredViewAsType(source, R.id.likeIcon, "field 'likeIcon'", ImageView.class);
    target.detailTitle = Utils.findRequiredViewAsType(source, R.id.detailTitle, "field 'detailTitle'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    // The summary field is read from the detailSummary id, not from an id named summary.
    target.summary = Utils.findRequiredViewAsType(source, R.id.detailSummary, "field 'summary'", TextView.class);
    target.bookmark = Utils.findRequiredViewAsType(source, R.id.bookmark, "field 'bookmark'", ImageView.class);
    // mainView is typed as ScrollView, so the element with id mainView has to be a ScrollView or a
    // subclass of it.
    target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", ScrollView.class);
    target.priceLabel = Utils.findRequiredViewAsType(source, R.id.priceLabel, "field 'priceLabel'", TextView.class);
    target.ticketLink = Utils.findRequiredViewAsType(source, R.id.ticketLink, "field 'ticketLink'", LinearLayout.class);
    target.conditionLabel = Utils.findRequiredViewAsType(source, R.id.conditionLabel, "field 'conditionLabel'", TextView.class);
    target.addressLabel = Utils.findRequiredViewAsType(source, R.id.addressLabel, "field 'addressLabel'", TextView.class);
    target.dateLabel = Utils.findRequiredViewAsType(source, R.id.dateLabel, "field 'dateLabel'", TextView.class);
    target.directionsButton = Utils.findRequiredViewAsType(source, R.id.directionsButton, "field 'directionsButton'", TextView.class);
    target.walkIcon = Utils.findRequiredViewAsType(source, R.id.walkIcon, "field 'walkIcon'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.relatedLayout = Utils.findRequiredViewAsType(source, R.id.relatedLayout, "field 'relatedLayout'", RelativeLayout.class);
    target.editLabel = Utils.findRequiredViewAsType(source, R.id.editLabel, "field 'editLabel'", TextView.class);
    target.mailLabel = Utils.findRequiredViewAsType(source, R.id.mailLabel, "field 'mailLabel'", TextView.class);
    target.phoneLabel = Utils.findRequiredViewAsType(source, R.id.phoneLabel, "field 'phoneLabel'", TextView.class);
    target.phoneLabel2 = Utils.findRequiredViewAsType(source, R.id.phoneLabel2, "field 'phoneLabel2'", TextView.class);
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.editLayout, "field 'editLayout'", RelativeLayout.class);
    // refresh binds the refresh_layout id as a plain RelativeLayout; the cast check passes only if
    // that element really is a RelativeLayout, whatever its id suggests.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh'", RelativeLayout.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.addressLayout, "field 'addressLayout'", RelativeLayout.class);
    target.mailLayout = Utils.findRequiredViewAsType(source, R.id.mailLayout, "field 'mailLayout'", RelativeLayout.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phoneLayout, "field 'phoneLayout'", RelativeLayout.class);
    // Snake-case ids begin here: condition_layout, right_click and web_view feed camel-case
    // fields.
    target.conditionLayout = Utils.findRequiredViewAsType(source, R.id.condition_layout, "field 'conditionLayout'", LinearLayout.class);
    target.rightClick = Utils.findRequiredViewAsType(source, R.id.right_click, "field 'rightClick'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  /**
   * Nothing is cleared, so every bound view stays referenced by the fragment's fields after unbind
   * is called.
   */
  public void unbind() {
  }
}
