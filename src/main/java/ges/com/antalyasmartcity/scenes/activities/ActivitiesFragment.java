/*
 * Shows a screen of activities with an "all" tab and one tab per category, a keyword search box
 * and an optional start/end date filter, and swaps the list shown in a child container. Requests
 * go out through the category and feed presenters with this fragment as the callback. List results
 * come back into onFailure, where the type of the first element decides whether they fill
 * categories, allActivities or searchResults; onSuccess falls back to lists stored in appSession.
 * The two date listeners share one calendar and write startDate and endDate, which
 * fetchActivitiesByDate sends as query values. setupTabs must run after categories is filled,
 * because tab i + 1 maps to categories.get(i).
 */
package ges.com.antalyasmartcity.scenes.activities;

import com.androidnetworking.AndroidNetworking;

import es.dmoral.toasty.Toasty;

import androidx.fragment.app.FragmentTransaction;

import android.Manifest;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.karumi.dexter.Dexter;

import app.prefs.BaseFragment;
import app.location.LocationService;
import app.ui.maps.DateUtils;
import app.ui.adapters.SearchTextWatcher;
import app.ui.adapters.LocationPermissionListener;
import app.ui.dialog.AppDialog;
import app.ui.grid.SearchActionCallback;
import app.api.Endpoints;
import app.api.ResponseCallback;
import f.a.a.c.b.activity.ActivityCategoryPresenter;
import f.a.a.c.b.activity.ActivityFeedPresenter;
import app.util.JsonUtils;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.scenes.main.MainActivity;
import ges.com.antalyasmartcity.api.models.news.CategoryModel;
import ges.com.antalyasmartcity.api.models.news.GenericDataTypeModel;
import ges.com.antalyasmartcity.api.models.news.GenericDetailModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ActivitiesFragment extends BaseFragment implements ResponseCallback {

    public TextView title;
    public ImageView menu;
    public ImageView back;
    public TabLayout tabActual;
    public ImageView image_date;
    public EditText searchField;
    public RelativeLayout search_layout;
    public LinearLayout dateLayout;
    public TextView startField;
    public TextView endField;
    public Button filterButton;
    public LinearLayout startDateLayout;
    public LinearLayout endDateLayout;
    public ImageView clearText;
    public RelativeLayout snackBarLayout;

    /**
     * Categories in tab order. Tab 0 is the "all" tab, so categories.get(i) sits at tab i + 1.
     */
    public ArrayList<CategoryModel> categories = new ArrayList<>();
    /**
     * Full list shown under tab 0 when no keyword results apply. It is replaced by a list result
     * whose first element is a GenericDataTypeModel, or by the stored ACTIVITIES_ALL list.
     */
    public ArrayList<GenericDataTypeModel> allActivities = new ArrayList<>();
    /**
     * Latest keyword results. Tab 0 shows them only while the search field has text and this list
     * is non-empty.
     */
    public ArrayList<GenericDetailModel> searchResults = new ArrayList<>();
    /**
     * Shared by both date listeners and used as the fallback when the current date can't be
     * parsed. Each pick overwrites its year, month and day but keeps its time of day, so it holds
     * whichever date was set last.
     */
    public Calendar calendar = Calendar.getInstance();

    /**
     * An empty string means no bound. Otherwise start is stored as yyyy-MM-dd 00:00:00 and end as
     * yyyy-MM-dd 23:59:59; for example, year Y, month index 2 and day 5 picked as the end give
     * Y-03-05 23:59:59.
     */
    public String startDate = "", endDate = "";
    /**
     * The last picked parts, null until a pick. The pickers reopen on them, and the month is
     * 0-based as DatePickerDialog reports it.
     */
    public Integer startYear = null, startMonth = null, startDay = null, endYear = null, endMonth = null, endDay = null;

    /**
     * Set from navigator.getSidePanel() in onCreateView.
     */
    public LocationService presenter;
    /**
     * Holds this fragment so that lambdas and the anonymous tab listener can pass it to
     * ActivitiesAllFragment and read its context.
     */
    public Fragment hostFragment;

    /**
     * Cancels pending AndroidNetworking requests tagged with the two activity endpoint values,
     * which are also passed as the third argument of the presenter get calls. It then shows the
     * navigation again before the base class tears down the view.
     */
    @Override
    public void onDestroyView() {
        AndroidNetworking.cancel(Endpoints.activitiesPath);
        AndroidNetworking.cancel(Endpoints.activitiesSearchUrl);
        showNavigation();
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        showLoading();
        View rootView = inflater.inflate(R.layout.activities_fragment, container, false);
        // Fills the view fields through ActivitiesFragment_ViewBinding. The fields are null before
        // this line, so every listener setup below depends on it.
        ButterKnife.bind(this, rootView);

        searchField.setCustomSelectionActionModeCallback(new SearchActionCallback());

        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(v -> {
            navigateBack();
        });

        title.setText(getResources().getString(R.string.activities));

        menu.setOnClickListener(this);
        // The side panel from the navigator is kept as presenter.
        presenter = navigator.getSidePanel();
        hostFragment = this;

        // Dexter checks the fine location permission and reports the outcome to
        // LocationPermissionListener, which receives this fragment.
        Dexter.withActivity(activity).withPermission(Manifest.permission.ACCESS_FINE_LOCATION).withListener(new LocationPermissionListener(this)).check();

        image_date.setOnClickListener(v -> toggleDateLayout());

        startDateLayout.setOnClickListener(v -> {
            DatePickerDialog dialog;
            try {
                // Disabled so that a second tap can't open another dialog while one is shown. The
                // cancel listener and startDateListener both enable it again.
                startDateLayout.setEnabled(false);
                // The current date comes back as a list of parts; indexes 2, 1 and 0 are passed as
                // year, month and day.
                ArrayList<Integer> currentDate = DateUtils.parseDayMonthYear(DateUtils.getCurrentDate());
                GregorianCalendar gregorianCalendar = new GregorianCalendar(currentDate.get(2), currentDate.get(1), currentDate.get(0));

                // Opens on the last picked start date, or on today from the calendar built above
                // when nothing has been picked yet.
                dialog = new DatePickerDialog(activity, startDateListener,
                        startYear == null ? gregorianCalendar.get(Calendar.YEAR) : startYear,
                        startMonth == null ? gregorianCalendar.get(Calendar.MONTH) : startMonth,
                        startDay == null ? gregorianCalendar.get(Calendar.DAY_OF_MONTH) : startDay);
                dialog.setOnCancelListener(dialog2 -> startDateLayout.setEnabled(true));
                // Dates before the present moment can't be picked.
                dialog.getDatePicker().setMinDate(new Date().getTime());
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception e) {
                dialog = new DatePickerDialog(activity, startDateListener,
                        startYear == null ? calendar.get(Calendar.YEAR) : startYear,
                        startMonth == null ? calendar.get(Calendar.MONTH) : startMonth,
                        startDay == null ? calendar.get(Calendar.DAY_OF_MONTH) : startDay);
                dialog.setOnCancelListener(dialog2 -> startDateLayout.setEnabled(true));
                dialog.getDatePicker().setMinDate(new Date().getTime());
                dialog.setCancelable(false);
                dialog.show();

                e.printStackTrace();
            }
        });

        // Follows the same flow as the start picker, using the end parts and endDateListener.
        endDateLayout.setOnClickListener(v -> {
            DatePickerDialog dialog;
            try {
                endDateLayout.setEnabled(false);
                ArrayList<Integer> currentDate = DateUtils.parseDayMonthYear(DateUtils.getCurrentDate());
                GregorianCalendar gregorianCalendar = new GregorianCalendar(currentDate.get(2), currentDate.get(1), currentDate.get(0));

                dialog = new DatePickerDialog(activity, endDateListener,
                        endYear == null ? gregorianCalendar.get(Calendar.YEAR) : endYear,
                        endMonth == null ? gregorianCalendar.get(Calendar.MONTH) : endMonth,
                        endDay == null ? gregorianCalendar.get(Calendar.DAY_OF_MONTH) : endDay);
                dialog.setOnCancelListener(dialog2 -> endDateLayout.setEnabled(true));
                dialog.getDatePicker().setMinDate(new Date().getTime());
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception e) {
                dialog = new DatePickerDialog(activity, endDateListener,
                        endYear == null ? calendar.get(Calendar.YEAR) : endYear,
                        endMonth == null ? calendar.get(Calendar.MONTH) : endMonth,
                        endDay == null ? calendar.get(Calendar.DAY_OF_MONTH) : endDay);
                dialog.setOnCancelListener(dialog2 -> endDateLayout.setEnabled(true));
                dialog.getDatePicker().setMinDate(new Date().getTime());
                dialog.setCancelable(false);
                dialog.show();

                e.printStackTrace();
            }
        });

        filterButton.setOnClickListener(v -> {
            // At least one bound is required. If only one is set, the other is sent as an empty
            // value.
            if (startDate.equals("") && endDate.equals("")) {
                AppDialog.showInfo(getContext(), getString(R.string.info), getString(R.string.enter_dates));
                return;
            }

            if (activity.isOnline()) {
                // Clearing the keyword first means tab 0 shows the date-filtered list rather than
                // old search results.
                searchField.setText("");
                fetchActivitiesByDate();
            } else {
                AppDialog.showWarning(getContext(), getString(R.string.network_info_title), getString(R.string.network_info_content));
            }
        });

        // A search runs only on the IME search action and only when online. Every path returns
        // true, so the editor action is always consumed, even when offline after the warning.
        searchField.setOnEditorActionListener((v, actionId, event) -> {

            if (navigator.isOnline()) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    navigator.hideLoading();
                    showLoading();

                    // Creates a new feed presenter for each search and sends keyword as the only
                    // query value. The tag equals the search URL, which onDestroyView cancels.
                    ActivityFeedPresenter activityFeedPresenter = new ActivityFeedPresenter(this, navigator);

                    HashMap<String, String> map = JsonUtils.singleEntryMap("keyword", searchField.getText().toString());
                    activityFeedPresenter.scRestManager.get(Endpoints.activitiesSearchUrl, map, Endpoints.activitiesSearchUrl, activityFeedPresenter.responseListener);
                    return true;
                }
            } else {
                AppDialog.showWarning(activity, getString(R.string.network_info_title), getString(R.string.network_info_content));
            }
            return true;
        });


        searchField.addTextChangedListener(new SearchTextWatcher(this));

        // Drops the keyword results and shows the full list again.
        clearText.setOnClickListener(v -> {
            searchField.setText("");
            searchResults.clear();
            showFragment(ActivitiesAllFragment.newInstance(allActivities, hostFragment));
        });

        // The first fetch runs with both dates empty, so no bound is applied.
        fetchActivitiesByDate();

        return rootView;
    }

    /**
     * Sends startDate and endDate through a new category presenter, with empty strings sent as
     * they are when no bound is set. The result reaches onSuccess or onFailure.
     */
    public void fetchActivitiesByDate() {
        showLoading();
        ActivityCategoryPresenter activityCategoryPresenter = new ActivityCategoryPresenter(this, navigator);
        HashMap<String, String> map = new HashMap<>();
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        activityCategoryPresenter.scRestManager.get(activityCategoryPresenter.url, map, Endpoints.activitiesPath, activityCategoryPresenter.responseListener);
    }

    /**
     * Closing the date bar resets the start parts, both labels and both date strings, then
     * refetches without bounds and shows the full list. Opening the bar only reveals it and swaps
     * the icon.
     */
    public final void toggleDateLayout() {
        ((MainActivity) activity).hideKeyboard();
        if (dateLayout.getVisibility() == View.VISIBLE) {
            image_date.setImageResource(R.drawable.ic_date_range);
            dateLayout.setVisibility(View.GONE);
            startField.setText(getContext().getString(R.string.start));
            endField.setText(getContext().getString(R.string.end));
            startDate = "";
            endDate = "";
            startYear = null;
            startMonth = null;
            startDay = null;
            fetchActivitiesByDate();
            showFragment(ActivitiesAllFragment.newInstance(allActivities, hostFragment));
        } else {
            image_date.setImageResource(R.drawable.ic_clear_white_24dp);
            dateLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the picked parts and writes them into the shared calendar. If an end is set and the
     * pick is later than it, an info dialog is shown and startDate and the label stay unchanged,
     * although the parts are already stored. Otherwise startDate becomes midnight of that day and
     * the label shows dd-MM-yyyy.
     */
    public DatePickerDialog.OnDateSetListener startDateListener = (view, year, monthOfYear, dayOfMonth) -> {
        startDateLayout.setEnabled(true);
        startYear = year;
        startMonth = monthOfYear;
        startDay = dayOfMonth;
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        try {
            if (!endDate.equals("")) {
                // endDate is non-empty only after the 23:59:59 pattern below has written it, so it
                // always parses with this pattern.
                Date dateEnd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(endDate);
                // Compares instants. The calendar keeps whatever time of day it already held.
                if (dateEnd.getTime() < calendar.getTime().getTime()) {
                    AppDialog.showInfo(getContext(), getString(R.string.info), getString(R.string.start_big_end_text));
                    return;
                }
            }

            // The literal 00:00:00 in the pattern pins the stored start to midnight, whatever time
            // the calendar holds.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd 00:00:00", Locale.US);
            startDate = simpleDateFormat.format(calendar.getTime());

            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            startField.setText(simpleDateFormat2.format(calendar.getTime()));

        } catch (ParseException e) {
            e.printStackTrace();
        }
    };

    /**
     * Mirrors startDateListener: an end earlier than startDate is rejected with the same dialog,
     * and otherwise the end of that day is stored in endDate.
     */
    public DatePickerDialog.OnDateSetListener endDateListener = (view, year, monthOfYear, dayOfMonth) -> {
        endDateLayout.setEnabled(true);
        endYear = year;
        endMonth = monthOfYear;
        endDay = dayOfMonth;
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        try {
            if (!startDate.equals("")) {
                Date dateStart = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(startDate);
                // startDate is at midnight, so any end on or after the start day passes this
                // check.
                if (calendar.getTime().getTime() < dateStart.getTime()) {
                    AppDialog.showInfo(getContext(), getString(R.string.info), getString(R.string.start_big_end_text));
                    return;
                }
            }

            // The literal 23:59:59 makes the end bound cover the whole picked day.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd 23:59:59", Locale.US);
            endDate = simpleDateFormat.format(calendar.getTime());

            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            endField.setText(simpleDateFormat2.format(calendar.getTime()));

        } catch (ParseException e) {
            e.printStackTrace();
        }
    };

    /**
     * Shows the full list, then adds the "all" tab followed by one tab per category in list order.
     * Search and tabs are hidden when there are no categories. The listener is added after the
     * tabs, so building them does not trigger it.
     */
    public void setupTabs() {
        showFragment(ActivitiesAllFragment.newInstance(allActivities, hostFragment));
        TabLayout.Tab tab = tabActual.newTab();
        tab.setText(getResources().getString(R.string.tab_all));
        tabActual.addTab(tab);
        for (CategoryModel category : categories) {
            TabLayout.Tab tabD = tabActual.newTab();
            tabD.setText(category.getCategoryName());
            tabActual.addTab(tabD);
        }

        tabActual.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab selectedTab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab selectedTab) {
                ((MainActivity) activity).hideKeyboard();
                if (selectedTab.getPosition() == 0) {
                    search_layout.setVisibility(View.VISIBLE);
                    tabActual.setVisibility(View.VISIBLE);

                    BaseFragment fragment;
                    // Keyword results are shown only while the field has text and results exist.
                    // Otherwise an open date bar is closed, which refetches without bounds, and
                    // the full list is shown.
                    if (!JsonUtils.textEquals(searchField, "") && searchResults.size() != 0) {
                        fragment = ActivitiesSearchFragment.newInstance(searchResults);
                    } else {
                        if (dateLayout.getVisibility() == View.VISIBLE)
                            toggleDateLayout();
                        fragment = ActivitiesAllFragment.newInstance(allActivities, hostFragment);

                    }

                    showFragment(fragment);
                } else {
                    search_layout.setVisibility(View.GONE);
                    // Tab positions are offset by one because of the "all" tab; for example, tab 2
                    // opens categories.get(1).
                    int categoryId = categories.get(selectedTab.getPosition() - 1).getCategoryID();
                    ActivitiesOtherFragment otherFragment = new ActivitiesOtherFragment();
                    // viewType and categoryId are set on the new fragment before it is shown.
                    otherFragment.viewType = 1;
                    otherFragment.categoryId = categoryId;
                    showFragment(otherFragment);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab selectedTab) {
            }
        });

        // With no categories, both the search box and the tab bar stay hidden.
        this.search_layout.setVisibility(categories.size() == 0 ? View.GONE : View.VISIBLE);
        this.tabActual.setVisibility(categories.size() == 0 ? View.GONE : View.VISIBLE);
    }

    public void showFragment(Fragment fragment) {
        // Focus always leaves the search field, even when isAdded() stops the transaction.
        searchField.clearFocus();
        // getChildFragmentManager throws when the fragment is not attached, so the replace is
        // skipped in that case.
        if (isAdded()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.childFragment, fragment);
            transaction.commit();
        }
    }

    /**
     * Ignores null. When online, it shows an empty-record dialog and an empty search list. If no
     * activities are loaded yet, it then takes the stored ACTIVITIES_ALL list and, when categories
     * is empty, the stored categories, rebuilding the tabs.
     */
    @Override
    public void onSuccess(Object object) {
        if (object == null)
            return;

        showNavigation();


        if (activity.isOnline()) {
            AppDialog.showInfo(hostFragment.getContext(), getString(R.string.info), getString(R.string.empty_record));
            showFragment(ActivitiesSearchFragment.newInstance(new ArrayList<>()));
        }


        // Nothing loaded yet: take the stored lists instead
        if (allActivities.size() == 0) {
            appSession.getDataList("ACTIVITIES_ALL");
            search_layout.setVisibility(View.VISIBLE);
            tabActual.setVisibility(View.VISIBLE);
            this.allActivities = appSession.getDataList("ACTIVITIES_ALL");
            if (this.categories.size() <= 0){
                appSession.getCategories("ACTIVITIES_CATEGORY");
                this.categories.clear();
                // Old tabs are removed before setupTabs so that they are not added twice.
                tabActual.removeAllTabs();
                this.categories = appSession.getCategories("ACTIVITIES_CATEGORY");
                setupTabs();
            }
        }
    }

    /**
     * Shows the error message as a toast.
     */
    @Override
    public void onError(String errorMessage) {
        Toasty.error(activity, errorMessage).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Handles only list results; null and non-list objects leave the screen unchanged apart from
     * showNavigation.
     */
    @Override
    public void onFailure(Object object) {
        if (object == null)
            return;

        showNavigation();

        if (object instanceof List) {
            search_layout.setVisibility(View.VISIBLE);
            tabActual.setVisibility(View.VISIBLE);

            // The type of the first element decides which list the result fills
            @SuppressWarnings("unchecked") ArrayList resultList = (ArrayList) object;
            if (resultList.size() > 0 && resultList.get(0) instanceof CategoryModel) {
                // Categories are taken only once; later category lists are dropped while
                // categories is non-empty.
                if (categories.size() == 0) {
                    categories.clear();
                    tabActual.removeAllTabs();
                    // Unchecked assignment: the element type is judged from the first element
                    // only.
                    categories = resultList;
                    setupTabs();
                }
            } else {
                BaseFragment fragment;
                if (resultList.size() > 0 && resultList.get(0) instanceof GenericDataTypeModel) {
                    allActivities = resultList;
                    fragment = ActivitiesAllFragment.newInstance(allActivities, hostFragment);
                } else {
                    // An empty list, or one whose first element is none of the three models, shows
                    // the search-empty dialog and an empty search list.
                    if (resultList.size() > 0 && resultList.get(0) instanceof GenericDetailModel) {
                        searchResults = resultList;
                    } else {
                        AppDialog.showInfo(getContext(), getString(R.string.info), getString(R.string.search_empty));
                        resultList = new ArrayList<>();
                    }

                    fragment = ActivitiesSearchFragment.newInstance(resultList);
                }

                showFragment(fragment);
            }
        }
    }

    /**
     * Selects the tab at i + 1 for the first category with a matching id, which runs
     * onTabSelected. An id with no match does nothing.
     */
    public void selectCategoryTab(int categoryId) {
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getCategoryID() == categoryId) {
                TabLayout.Tab tab = tabActual.getTabAt(i + 1);
                tab.select();
                break;
            }
        }
    }
}
