package ges.com.antalyasmartcity.scenes.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b.b.c_2;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

/**
 * Fills the view fields of ActivitiesDetailFragment from its inflated layout, one layout id per
 * field. Each id must exist in the layout the fragment inflates, and each field's type must fit
 * the class passed beside it.
 */
public class ActivitiesDetailFragment_ViewBinding implements Unbinder {
  /**
   * Every field is assigned here in the constructor, so all of them are set before the fragment
   * uses any of them. The quoted text names the target field and should be kept in step when a
   * field is renamed.
   */
  public ActivitiesDetailFragment_ViewBinding(ActivitiesDetailFragment target, View source) {
    target.title = c_2.b(source, R.id.title, "field 'title'", TextView.class);
    target.menu = c_2.b(source, R.id.menu_button, "field 'menu'", ImageView.class);
    target.back = c_2.b(source, R.id.back_button, "field 'back'", ImageView.class);
    target.image = c_2.b(source, R.id.image, "field 'image'", ImageView.class);
    target.relatedRv = c_2.b(source, R.id.relatedRv, "field 'relatedRv'", RecyclerView.class);
    target.similarRv = c_2.b(source, R.id.similarRv, "field 'similarRv'", RecyclerView.class);
    target.otherDatesRv = c_2.b(source, R.id.otherDatesRv, "field 'otherDatesRv'", RecyclerView.class);
    target.popView = c_2.b(source, R.id.popView, "field 'popView'", RelativeLayout.class);
    target.popArrow = c_2.b(source, R.id.popArrow, "field 'popArrow'", ImageView.class);
    target.otherDatesLayout = c_2.b(source, R.id.otherDatesLayout, "field 'otherDatesLayout'", RelativeLayout.class);
    target.closeOtherDatesLayout = c_2.b(source, R.id.closeOtherDatesLayout, "field 'closeOtherDatesLayout'", ImageView.class);
    target.defaultLayout = c_2.b(source, R.id.defaultLayout, "field 'defaultLayout'", LinearLayout.class);
    target.similarLayout = c_2.b(source, R.id.similarLayout, "field 'similarLayout'", RelativeLayout.class);
    target.socialLayout = c_2.b(source, R.id.socialLayout, "field 'socialLayout'", LinearLayout.class);
    target.otherDatesButton = c_2.b(source, R.id.otherDatesButton, "field 'otherDatesButton'", LinearLayout.class);
    target.similarTitle = c_2.b(source, R.id.similarTitle, "field 'similarTitle'", TextView.class);
    target.relatedTitle = c_2.b(source, R.id.relatedTitle, "field 'relatedTitle'", TextView.class);
    target.category = c_2.b(source, R.id.category, "field 'category'", TextView.class);
    target.date = c_2.b(source, R.id.date, "field 'date'", TextView.class);
    target.viewCount = c_2.b(source, R.id.viewCount, "field 'viewCount'", TextView.class);
    target.viewIcon = c_2.b(source, R.id.viewIcon, "field 'viewIcon'", ImageView.class);
    target.likeCount = c_2.b(source, R.id.likeCount, "field 'likeCount'", TextView.class);
    target.likeIcon = c_2.b(source, R.id.likeIcon, "field 'likeIcon'", ImageView.class);
    target.detailTitle = c_2.b(source, R.id.detailTitle, "field 'detailTitle'", TextView.class);
    target.description = c_2.b(source, R.id.description, "field 'description'", TextView.class);
    // The id and the field differ here: the layout id is detailSummary, the field is summary.
    target.summary = c_2.b(source, R.id.detailSummary, "field 'summary'", TextView.class);
    target.bookmark = c_2.b(source, R.id.bookmark, "field 'bookmark'", ImageView.class);
    target.mainView = c_2.b(source, R.id.mainView, "field 'mainView'", ScrollView.class);
    target.priceLabel = c_2.b(source, R.id.priceLabel, "field 'priceLabel'", TextView.class);
    target.ticketLink = c_2.b(source, R.id.ticketLink, "field 'ticketLink'", LinearLayout.class);
    target.conditionLabel = c_2.b(source, R.id.conditionLabel, "field 'conditionLabel'", TextView.class);
    target.addressLabel = c_2.b(source, R.id.addressLabel, "field 'addressLabel'", TextView.class);
    target.dateLabel = c_2.b(source, R.id.dateLabel, "field 'dateLabel'", TextView.class);
    target.directionsButton = c_2.b(source, R.id.directionsButton, "field 'directionsButton'", TextView.class);
    target.walkIcon = c_2.b(source, R.id.walkIcon, "field 'walkIcon'", ImageView.class);
    target.share = c_2.b(source, R.id.share, "field 'share'", ImageView.class);
    target.relatedLayout = c_2.b(source, R.id.relatedLayout, "field 'relatedLayout'", RelativeLayout.class);
    target.editLabel = c_2.b(source, R.id.editLabel, "field 'editLabel'", TextView.class);
    target.mailLabel = c_2.b(source, R.id.mailLabel, "field 'mailLabel'", TextView.class);
    target.phoneLabel = c_2.b(source, R.id.phoneLabel, "field 'phoneLabel'", TextView.class);
    target.phoneLabel2 = c_2.b(source, R.id.phoneLabel2, "field 'phoneLabel2'", TextView.class);
    target.editLayout = c_2.b(source, R.id.editLayout, "field 'editLayout'", RelativeLayout.class);
    // The field refresh is bound to the id refresh_layout and typed here as a RelativeLayout.
    target.refresh = c_2.b(source, R.id.refresh_layout, "field 'refresh'", RelativeLayout.class);
    target.addressLayout = c_2.b(source, R.id.addressLayout, "field 'addressLayout'", RelativeLayout.class);
    target.mailLayout = c_2.b(source, R.id.mailLayout, "field 'mailLayout'", RelativeLayout.class);
    target.phoneLayout = c_2.b(source, R.id.phoneLayout, "field 'phoneLayout'", RelativeLayout.class);
    // Snake-case ids such as condition_layout, right_click and web_view feed camel-case fields, so
    // search by the id, not the field name, when editing the layout.
    target.conditionLayout = c_2.b(source, R.id.condition_layout, "field 'conditionLayout'", LinearLayout.class);
    target.rightClick = c_2.b(source, R.id.right_click, "field 'rightClick'", ImageView.class);
    target.webView = c_2.b(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  /**
   * Unbinding clears nothing, so the fragment keeps every view reference assigned above.
   */
  public void unbind() {
  }
}
