/*
 * Builds the announcements screen: a tab bar of categories, a search field that also receives the
 * picked date, and the list of the selected category. onCreateView binds the views, creates the
 * list presenter and asks for the categories; a list reply arrives in onFailure, where a list
 * whose first element is a CategoryModel builds the tabs and any other list is shown. setupTabs
 * loads the first category, loadCategory records categoryId and asks the presenter for that
 * category's entries, and showAnnouncements puts a fresh adapter in place and reapplies the
 * current search text. Failure markers arrive as strings in onSuccess and fall back to the lists
 * cached in appSession.
 */
package ges.com.antalyasmartcity.scenes.announcement;

import com.androidnetworking.AndroidNetworking;

import es.dmoral.toasty.Toasty;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

import app.announcement.dialog.AnnouncementDateListener;
import app.announcement.dialog.ResetDateListener;
import app.api.Endpoints;
import app.api.ResponseCallback;
import app.prefs.BaseFragment;
import app.ui.dialog.AppDialog;
import app.ui.grid.SearchActionCallback;
import app.util.JsonUtils;
import f.a.a.c.b.announcement.AnnouncementCategoryPresenter;
import f.a.a.c.b.announcement.AnnouncementPresenter;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.announcement.AnnouncmentModel;
import ges.com.antalyasmartcity.api.models.news.CategoryModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Announcements screen (drawer row 4 and the home "announcement" tab): one tab per announcement
 * category, a date field that narrows the shown list to one day, and the list of the selected
 * category. Lists arrive through onFailure and are routed by the type of their first element, as on
 * the activities and news screens.
 */
public class AnnouncementFragment extends BaseFragment implements ResponseCallback {

    /**
     * These views are filled by ButterKnife.bind in onCreateView.
     */
    public TextView title;
    public ImageView menu;
    public ImageView back;
    public TabLayout tabAnnouncement;
    public ImageView image_date;
    public EditText search;
    public RecyclerView announcementRv;
    public LottieAnimationView emptyAnimation;

    /**
     * Created in onCreateView before the category request, so it is in place when the first
     * category loads.
     */
    public AnnouncementPresenter presenter;
    /**
     * Replaced by every showAnnouncements; it is null until the first list is shown, which is why
     * the search watcher checks it.
     */
    public AnnouncementAdapter adapter;
    public ArrayList<CategoryModel> categories = new ArrayList<>();
    /**
     * Category of the selected tab; the date listeners reload it.
     */
    public int categoryId = 0;

    /**
     * The picker opens on these; they start on today and the date listeners keep the last pick.
     */
    public int pickerYear, pickerMonth, pickerDay;

    @Override
    public void onDestroyView() {
        // Cancels pending requests tagged with these URLs, so replies arriving after the view is
        // gone are dropped.
        AndroidNetworking.cancel(Endpoints.announcementCategoriesUrl);
        AndroidNetworking.cancel(Endpoints.announcementsUrl);
        showNavigation();
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        showLoading();
        View rootView = inflater.inflate(R.layout.announcement_fragment, container, false);
        ButterKnife.bind(this, rootView);
        // Stops the copy/paste bar from opening on the search field.
        search.setCustomSelectionActionModeCallback(new SearchActionCallback());

        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(v -> navigateBack());
        JsonUtils.setTitle(rootView, R.string.announcement, title);
        menu.setOnClickListener(this);

        Calendar today = Calendar.getInstance();
        pickerYear = today.get(Calendar.YEAR);
        // Zero-based month, which Calendar gives and DatePickerDialog expects.
        pickerMonth = today.get(Calendar.MONTH);
        pickerDay = today.get(Calendar.DAY_OF_MONTH);
        image_date.setOnClickListener(v -> {
            // A new dialog on each tap, opening on the last pick kept in the picker fields.
            DatePickerDialog dialog = new DatePickerDialog(rootView.getContext(), new AnnouncementDateListener(this), pickerYear, pickerMonth, pickerDay);
            // The neutral button clears the date, handed a Calendar of the current moment.
            dialog.setButton(DatePickerDialog.BUTTON_NEUTRAL, getString(R.string.picker_clear), new ResetDateListener(this, Calendar.getInstance()));
            dialog.show();
        });

        // The field holds the picked day as "yyyy-MM-dd" (or typed text); the shown list keeps the
        // announcements whose title, summary or date contain it.
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text entered before the first list is not lost: showAnnouncements applies the
                // field's content once the list arrives.
                if (adapter != null) adapter.getFilter().filter(s.toString());
            }
        });

        presenter = new AnnouncementPresenter(this, navigator);
        // Loading is hidden before the category request is made, so no spinner is shown while it
        // runs.
        hideLoading();
        new AnnouncementCategoryPresenter(this, navigator).request();
        return rootView;
    }

    public void setupTabs() {
        // Clearing first keeps a repeated category reply from doubling the tabs.
        tabAnnouncement.removeAllTabs();
        for (CategoryModel category : categories) {
            TabLayout.Tab tab = tabAnnouncement.newTab();
            tab.setText(category.getCategoryName());
            tabAnnouncement.addTab(tab);
        }
        // The first added tab is selected while no listener is attached yet, so that selection
        // loads nothing; the first category is therefore loaded explicitly below.
        tabAnnouncement.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs are added in list order, so a tab's position is its index in categories.
                loadCategory(categories.get(tab.getPosition()).getCategoryID());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // With no categories the tab bar is hidden.
        tabAnnouncement.setVisibility(categories.size() == 0 ? View.GONE : View.VISIBLE);
        if (categories.size() > 0) {
            loadCategory(categories.get(0).getCategoryID());
        } else {
            // No category means nothing to load, so an empty list puts up the empty state.
            showAnnouncements(new ArrayList<>());
        }
    }

    public void loadCategory(int categoryId) {
        // Stored before the request so that a failure marker reads the cache of this category.
        this.categoryId = categoryId;
        hideLoading();
        presenter.loadByCategory(categoryId);
    }

    public void showAnnouncements(ArrayList<AnnouncmentModel> announcements) {
        // Set at once from the unfiltered list; the observer below updates it after filtering.
        showEmpty(announcements.size() == 0);
        // A fresh adapter per list, so the previous one and its observer are dropped along with
        // the old list.
        AnnouncementAdapter shown = new AnnouncementAdapter(getContext(), navigator, announcements);
        // What the date or search filter leaves decides the empty state too.
        shown.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                showEmpty(shown.getItemCount() == 0);
            }
        });
        adapter = shown;
        // A new LinearLayoutManager is set each time a list is shown.
        JsonUtils.setUpList(announcementRv);
        announcementRv.setAdapter(adapter);
        // Reapplies the current search or date text, so a newly loaded category is already
        // narrowed; the filter runs asynchronously and its result reaches the observer above.
        adapter.getFilter().filter(search.getText().toString());
    }

    public void showEmpty(boolean empty) {
        emptyAnimation.setVisibility(empty ? View.VISIBLE : View.GONE);
        announcementRv.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onFailure(Object data) {
        showNavigation();
        if (data instanceof List) {
            // An empty list cannot be told apart by its first element and takes the announcement
            // path, which shows the empty state.
            ArrayList list = (ArrayList) data;
            if (list.size() > 0 && list.get(0) instanceof CategoryModel) {
                categories = list;
                setupTabs();
            } else {
                showAnnouncements(list);
            }
        }
    }

    /**
     * Failure markers: the cached categories or the cached list of the current category are shown
     * instead.
     */
    @Override
    public void onSuccess(Object data) {
        // A null payload is ignored altogether, without showing the navigation.
        if (data == null)
            return;
        showNavigation();
        if (data.equals("ANNOUNCEMENT_CATEGORIES_FAIL")) {
            // The cache is used only while no categories are loaded, so tabs already shown stay
            // when a later category request fails.
            if (categories.size() == 0) {
                categories = appSession.getCategories(Endpoints.announcementCategoriesUrl);
                setupTabs();
            }
        } else if (data.equals("ANNOUNCEMENT_FAIL")) {
            // The cache is keyed by the category id as text, e.g. category 7 reads key "7".
            ArrayList<AnnouncmentModel> cached = appSession.getAnnouncements(categoryId + "");
            // The info dialog appears only when the device is online and nothing is cached;
            // offline, just the empty state is shown.
            if (cached.size() == 0 && activity.isOnline()) {
                AppDialog.showInfo(getContext(), getString(R.string.info), getString(R.string.empty_record));
            }
            showAnnouncements(cached);
        }
    }

    @Override
    public void onError(String errorMessage) {
        // The error text is shown as a toast.
        Toasty.error(activity, errorMessage).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
