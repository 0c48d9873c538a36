/*
 * Drives the news screen. Once the view is inflated, it requests the category list and builds one
 * tab per category behind a leading "all" tab. It then swaps the child fragment in
 * childFragmentNews as the user picks a tab, searches by keyword or picks a date. Results return
 * through onSuccess, which sorts a list by the type of its first element into categories, allNews
 * or searchResults. Failures return through onFailure, which falls back to lists read from
 * appSession. The selectedYear, selectedMonth and selectedDay fields, the search field's enabled
 * state and the date icon's enabled state are shared by the date picker listener, resetSearch and
 * the tab listener.
 */
package ges.com.antalyasmartcity.scenes.activities.news;

import com.androidnetworking.AndroidNetworking;

import es.dmoral.toasty.Toasty;


import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import app.api.Endpoints;
import app.api.RestManager;
import app.api.ResponseCallback;
import app.news.NewsCategoriesRequest;
import app.news.NewsSearchRequest;
import app.news.search.NewsSearchWatcher;
import app.prefs.BaseFragment;
import app.ui.dialog.AppDialog;
import app.ui.grid.SearchActionCallback;
import app.ui.maps.DateUtils;
import app.util.JsonUtils;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.news.CategoryModel;
import ges.com.antalyasmartcity.api.models.news.GenericDataTypeModel;
import ges.com.antalyasmartcity.api.models.news.GenericDetailModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Shows news by category tabs, keyword search and a date filter. Request results come back through
 * the ResponseCallback methods: loaded lists arrive in onSuccess, and fail markers arrive in
 * onFailure.
 */
public class NewsFragment extends BaseFragment implements ResponseCallback {

    // view
    public TextView title;
    /**
     * The view fields from title to clearText are assigned by ButterKnife.bind in onCreateView, so
     * they hold null until that call has run.
     */
    public ImageView menu;
    public ImageView back;
    public TabLayout tabActual;
    public ImageView image_date;
    public EditText searchField;
    public LinearLayout search_layout;
    public ImageView clearText;

    // data
    public ArrayList<CategoryModel> categories = new ArrayList<>();
    /**
     * Replaced, not merged, whenever a GenericDataTypeModel list arrives in onSuccess or a cached
     * list is taken in onFailure; onFailure tests it for emptiness to decide whether to fall back
     * to appSession.
     */
    public ArrayList<GenericDataTypeModel> allNews = new ArrayList<>();
    /**
     * Filled by a GenericDetailModel list in onSuccess and emptied by resetSearch; tab 0 reshows
     * these results only while the search field also has text.
     */
    public ArrayList<GenericDetailModel> searchResults = new ArrayList<>();
    /**
     * Holds the last picked date. dateSetListener overwrites only year, month and day, so the time
     * of day in the string passed to loadNews comes from when this instance was created.
     */
    public Calendar calendar = Calendar.getInstance();
    /**
     * Set to this in onCreateView; onFailure takes its dialog context from here.
     */
    public Fragment hostFragment;
    /**
     * When reloadPending is true, the next onFailure with an empty allNews clears the flag and
     * reloads instead of taking the cached list.
     */
    public Boolean reloadPending = false, initialLoad = true;
    /**
     * Null until a date is picked or resetSearch runs; while null, the picker opens on today,
     * otherwise on these values. selectedMonth is zero-based like Calendar.MONTH.
     */
    public Integer selectedYear = null, selectedMonth = null, selectedDay = null;

    @Override
    public void onDestroyView() {
        // Cancels pending requests by tag; the keyword search in onCreateView passes
        // Endpoints.newsSearchUrl as both its URL and its tag.
        AndroidNetworking.cancel(Endpoints.newsPath);
        AndroidNetworking.cancel(Endpoints.newsSearchUrl);


        // Restores the navigation that the date icon and the tab listener hide.
        this.showNavigation();

        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        showLoading();
        View view = inflater.inflate(R.layout.news_fragment, container, false);
        ButterKnife.bind(this, view);
        searchField.setCustomSelectionActionModeCallback(new SearchActionCallback());
        hostFragment = this;

        back.setVisibility(View.VISIBLE);
        // The back arrow is made visible here and pops this screen through navigateBack.
        back.setOnClickListener(view1 -> navigateBack());
        title.setText(getResources().getString(R.string.news_capital));
        menu.setOnClickListener(this);
        // Only the search IME action is handled. Returning false lets other actions, and the
        // warning path, fall through to default handling. Search runs only when
        // activity.isOnline() returns true.
        searchField.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (activity.isOnline()) {
                    navigator.hideLoading();
                    hideLoading();
                    // The keyword is the only query parameter. The URL is also the request tag,
                    // which matches the cancel call in onDestroyView, and results arrive through
                    // searchRequest.searchCallback.
                    NewsSearchRequest searchRequest = new NewsSearchRequest(this, navigator);
                    HashMap keywordParams = JsonUtils.singleEntryMap("keyword", searchField.getText().toString());
                    RestManager searchManager = searchRequest.scRestManager;
                    String searchUrl = Endpoints.newsSearchUrl;
                    searchManager.get(searchUrl, keywordParams, searchUrl, searchRequest.searchCallback);
                    return true;
                } else {
                    AppDialog.showWarning(getContext(), getString(R.string.network_info_title), getString(R.string.network_info_content));
                }
            }

            return false;
        });
        // Each edit to the search text is passed to NewsSearchWatcher along with this fragment.
        searchField.addTextChangedListener(new NewsSearchWatcher(this));
        // The clear icon drops both the keyword and the date filter and reloads the unfiltered
        // news.
        clearText.setOnClickListener(view1 -> resetSearch(true));
        image_date.setOnClickListener(view1 -> {
            hideNavigation();
            try {
                // Disabled so a second tap can't open another dialog. The date listener, the
                // Cancel button (through the cancel listener) or the neutral button (through
                // resetSearch) enables it again.
                image_date.setEnabled(false);
                ArrayList<Integer> dma = DateUtils.parseDayMonthYear(DateUtils.getCurrentDate());
                // Index 2 is read as the year, 1 as the month and 0 as the day; GregorianCalendar
                // treats the middle argument as a zero-based month.
                GregorianCalendar cal = new GregorianCalendar(dma.get(2), dma.get(1), dma.get(0));
                DatePickerDialog dialog = new DatePickerDialog(activity, dateSetListener, selectedYear == null ? cal.get(Calendar.YEAR) : selectedYear, selectedMonth == null ? cal.get(Calendar.MONTH) : selectedMonth, selectedDay == null ? cal.get(Calendar.DAY_OF_MONTH) : selectedDay);
                dialog.setOnCancelListener(dialogInterface -> image_date.setEnabled(true));
                dialog.setButton(DatePickerDialog.BUTTON_NEUTRAL, getResources().getString(R.string.picker_clear), (dialogInterface, i) -> resetSearch(true));
                // Future dates can't be picked.
                dialog.getDatePicker().setMaxDate(new Date().getTime());
                // Back presses and outside taps are ignored, so the dialog closes only through its
                // three buttons, and each of them re-enables image_date.
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception e) {
                // Reached when building today's date throws. The dialog is rebuilt from the
                // calendar field instead, and image_date stays enabled while it is open.
                image_date.setEnabled(true);
                DatePickerDialog dialog = new DatePickerDialog(activity, dateSetListener, selectedYear == null ? calendar.get(Calendar.YEAR) : selectedYear, selectedMonth == null ? calendar.get(Calendar.MONTH) : selectedMonth, selectedDay == null ? calendar.get(Calendar.DAY_OF_MONTH) : selectedDay);
                dialog.setOnCancelListener(dialogInterface -> image_date.setEnabled(true));
                dialog.setButton(DatePickerDialog.BUTTON_NEUTRAL, getResources().getString(R.string.picker_clear), (dialogInterface, i) -> resetSearch(true));
                dialog.getDatePicker().setMaxDate(new Date().getTime());
                dialog.setCancelable(false);
                dialog.show();
            }
        });

        //get categories
        hideLoading();
        NewsCategoriesRequest categoriesRequest = new NewsCategoriesRequest(this, navigator);
        // The category request is sent with an empty startDate. A CategoryModel list comes back
        // through categoriesRequest.categoriesCallback and onSuccess, which builds the tabs.
        HashMap dateParams = JsonUtils.singleEntryMap("startDate", "");
        RestManager restManager = categoriesRequest.scRestManager;
        String categoriesUrl = categoriesRequest.url;
        restManager.get(categoriesUrl, dateParams, categoriesUrl, categoriesRequest.categoriesCallback);

        return view;
    }

    /**
     * Stores the picked date and shows the all-news list for it. monthOfYear is zero-based, so
     * month index 2 with day 5 sets the hint to 05-03-yyyy and makes loadNews receive yyyy-03-05
     * followed by the calendar's time.
     */
    public DatePickerDialog.OnDateSetListener dateSetListener = (datePicker, year, monthOfYear, dayOfMonth) -> {
        if (activity.isOnline()) {
            image_date.setEnabled(true);
            clearText.setVisibility(View.VISIBLE);
            selectedYear = year;
            selectedMonth = monthOfYear;
            selectedDay = dayOfMonth;

            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            SimpleDateFormat dateFormat2 = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            searchField.setHint(dateFormat2.format(calendar.getTime()));
            loadNews(dateFormat.format(calendar.getTime()));
            // Keyword entry stays off while a date filter is active; resetSearch turns it back on.
            searchField.setEnabled(false);

        } else {
            // When offline, only the icon is re-enabled and a warning is shown; the stored
            // selection and the list stay as they were.
            image_date.setEnabled(true);
            AppDialog.showWarning(datePicker.getContext(), getString(R.string.network_info_title), getString(R.string.network_info_content));
        }
    };

    /**
     * Shows the unfiltered list first, then adds tab 0 as "all" followed by one tab per category
     * in list order, so tab position p maps to categories[p - 1]. Callers remove the old tabs
     * before calling, and the old listener is cleared here so repeated calls don't stack
     * listeners. With no categories, both the tab bar and the search row are hidden.
     */
    public void setupTabs() {
        // The same arguments that loadNews("") passes.
        showChildFragment(NewsOtherFragment.newInstance(10, 0, ""));
        TabLayout.Tab tab1 = tabActual.newTab();
        tab1.setText(getResources().getString(R.string.tab_all));
        tabActual.addTab(tab1);
        for (CategoryModel category : categories) {
            TabLayout.Tab tab = tabActual.newTab();
            tab.setText(category.getCategoryName());
            tabActual.addTab(tab);
        }

        tabActual.clearOnTabSelectedListeners();
        tabActual.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                hideNavigation();
                // Tab 0 brings back the last search results only when the field has text and
                // results exist; otherwise it clears the search and reloads everything.
                if (tab.getPosition() == 0) {
                    search_layout.setVisibility(View.VISIBLE);
                    if (JsonUtils.textEquals(searchField, "") || searchResults.size() == 0) {
                        resetSearch(true);
                    } else {
                        showChildFragment(NewsSearchFragment.newInstance(searchResults));
                    }

                } else {
                    search_layout.setVisibility(View.GONE);
                    // Minus one skips the leading "all" tab.
                    showChildFragment(NewsOtherFragment.newInstance(10, categories.get(tab.getPosition() - 1).getCategoryID(), ""));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        search_layout.setVisibility(categories.size() == 0 ? View.GONE : View.VISIBLE);
        tabActual.setVisibility(categories.size() == 0 ? View.GONE : View.VISIBLE);
    }

    public void showChildFragment(Fragment fragment) {
        // When isAdded() is false, nothing is shown and the fragment is dropped.
        if (isAdded()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // replace removes whatever child fragment was in the container before adding the new
            // one.
            transaction.replace(R.id.childFragmentNews, fragment);
            transaction.commit();
        }
    }

    @Override
    public void onFailure(Object data) {
        if (data == null)
            return;

        navigator.hideLoading();
        if (data.equals("NEWS_SEARCH_FAIL") || data.equals("NEWS_ALL_FAIL")) {
            // When online and the cached NEWS_ALL list is empty, the user is told there is nothing
            // to show.
            if (activity.isOnline()) {
                appSession.getDataList("NEWS_ALL");
                if (appSession.getDataList("NEWS_ALL").size() == 0) {
                    AppDialog.showWarning(hostFragment.getContext(), getString(R.string.info), getString(R.string.search_empty));
                }

            }

            // With nothing loaded yet, the screen falls back to appSession. It takes the cached
            // news, or reloads once when reloadPending is set, and rebuilds the tabs from the
            // cached categories.
            if (allNews.size() == 0) {
                appSession.getDataList("NEWS_ALL");
                search_layout.setVisibility(View.VISIBLE);
                if (!reloadPending)
                    allNews = appSession.getDataList("NEWS_ALL");
                else {
                    reloadPending = false;
                    loadNews("");
                }
                appSession.getCategories("NEWS_CATEGORY");
                categories.clear();
                tabActual.removeAllTabs();
                categories = appSession.getCategories("NEWS_CATEGORY");
                setupTabs();
            } else {
                // Once news is already loaded, only a failed search changes the screen: it shows
                // an info dialog and an empty result list.
                if (data.equals("NEWS_SEARCH_FAIL")) {
                    AppDialog.showInfo(hostFragment.getContext(), getString(R.string.info), getString(R.string.search_empty));
                    showChildFragment(NewsSearchFragment.newInstance(new ArrayList<>()));
                }

            }
        }
    }

    @Override
    public void onError(String message) {
        // The error text is shown as an error toast on the activity.
        Toasty.error(activity, message).show();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object errorMessage) {
        navigator.hideLoading();
        if (errorMessage instanceof List) {
            search_layout.setVisibility(View.VISIBLE);
            ArrayList errorMsg = (ArrayList) errorMessage;
            if (errorMsg.size() > 0 && errorMsg.get(0) instanceof CategoryModel) {
                categories.clear();
                tabActual.removeAllTabs();
                categories = errorMsg;
                setupTabs();
            } else if (errorMsg.size() > 0 && errorMsg.get(0) instanceof GenericDataTypeModel) {
                allNews = errorMsg;
            } else if (errorMsg.size() > 0 && errorMsg.get(0) instanceof GenericDetailModel) {
                searchResults = errorMsg;
                showChildFragment(NewsSearchFragment.newInstance(errorMsg));
            } else {
                AppDialog.showInfo(getContext(), getString(R.string.info), getString(R.string.search_empty));
                allNews = new ArrayList<>();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * An empty string means no date filter; otherwise it is the yyyy-MM-dd HH:mm:ss string built
     * by dateSetListener.
     */
    public void loadNews(String selectedDate) {
        showChildFragment(NewsOtherFragment.newInstance(10, 0, selectedDate));
    }

    /**
     * Returns the search row to keyword mode by re-enabling the field and the date icon, restoring
     * the hint and clearing the text and results. With reload true it also shows the unfiltered
     * list. setText("") also notifies NewsSearchWatcher.
     */
    public final void resetSearch(boolean reload) {
        searchField.setEnabled(true);
        image_date.setEnabled(true);
        image_date.setVisibility(View.VISIBLE);
        searchField.setHint(getString(R.string.search));
        searchField.setText("");
        searchResults.clear();
        if (reload) {
            loadNews("");

        }
        ArrayList<Integer> dma = DateUtils.parseDayMonthYear(DateUtils.getCurrentDate());
        GregorianCalendar cal = new GregorianCalendar(dma.get(2), dma.get(1), dma.get(0));
        // The stored selection becomes today, so the next picker opens on today rather than on the
        // cleared date.
        selectedYear = cal.get(Calendar.YEAR);
        selectedMonth = cal.get(Calendar.MONTH);
        selectedDay = cal.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Finds the first category with this ID and selects the tab one past its index, because tab 0
     * is "all". An unknown ID does nothing. Selecting a tab that isn't already selected runs
     * onTabSelected, which swaps the child fragment.
     */
    public void selectTab(int categoryId) {
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getCategoryID() == categoryId) {
                tabActual.getTabAt(i + 1).select();
                return;
            }
        }
    }
}
