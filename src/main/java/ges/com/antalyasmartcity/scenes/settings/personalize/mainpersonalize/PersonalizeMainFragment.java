package ges.com.antalyasmartcity.scenes.settings.personalize.mainpersonalize;

import es.dmoral.toasty.Toasty;

import a.r.d.g_2;
import a.r.d.k_2;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.callback.HolderCallback;
import app.api.Endpoints;
import app.api.ResponseCallback;
import app.net.settings.HomePageLayoutNamesRequest;
import app.net.settings.HomePageLayoutOrderRequest;
import app.home.tabs.VibratingSwipeCallback;
import app.settings.AppSettings;
import app.prefs.BaseFragment;
import app.ui.dialog.AppDialog;

import app.util.JsonUtils;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.settings.HomePageLayoutOrderModel;
import ges.com.antalyasmartcity.scenes.main.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Screen for choosing and ordering home page layouts. The main list holds selectedLayouts, which
 * can be reordered by drag and removed in selection mode. The add list holds layoutsToAdd, and
 * layouts is the full set of names. Results arrive through ResponseCallback as layout lists or
 * status strings.
 */
public class PersonalizeMainFragment extends BaseFragment implements HolderCallback, ResponseCallback {

    public View rootView;
    public PersonalizeMainAdapter mainAdapter;
    public PersonalizeInsertAdapter insertAdapter;
    public HomePageLayoutOrderRequest savePresenter;
    public HomePageLayoutNamesRequest loadPresenter;
    public k_2 itemTouchHelper;

    /**
     * addMode and deleteMode toggle the two button panels. hasChanges stays true from markChanged
     * until a save succeeds.
     */
    public boolean addMode = false, deleteMode = false, hasChanges = false;
    public ArrayList<HomePageLayoutOrderModel> layouts = new ArrayList<>();
    public ArrayList<HomePageLayoutOrderModel> selectedLayouts = new ArrayList<>();
    public ArrayList<HomePageLayoutOrderModel> layoutsToAdd = new ArrayList<>();

    public TextView title;
    public ImageView menu;
    public ImageView back;
    public RecyclerView mRecyclerView;
    public RecyclerView mRecyclerViewAdd;
    public RelativeLayout rvDeleteSave;
    public RelativeLayout rvAddCancel;
    public TextView slider;
    public TextView addCancel;
    public TextView deleteSave;
    public TextView saveButton;
    public ImageView plus;
    public ImageView delete;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.personalize_main_fragment,container, false);
        ButterKnife.bind(this, rootView);
        back.setVisibility(View.VISIBLE);
        JsonUtils.setTitle(rootView, R.string.main_personalize, title);
        back.setOnClickListener((view) -> navigateBack());
        menu.setOnClickListener(this);

        savePresenter = new HomePageLayoutOrderRequest(this, navigator);
        loadPresenter = new HomePageLayoutNamesRequest(this, navigator);
        hideLoading();
        // The order is requested first. Its layout list reaches onFailure, which requests the
        // names only while layouts is empty.
        savePresenter.scRestManager.request(Endpoints.homePageLayoutOrder, new HashMap<String, String>(),
                Endpoints.homePageLayoutOrder, savePresenter.callback);

        // Replaces the back listener set above. Navigation goes ahead unless there are unsaved
        // changes and isOffline() returns true; in that case a warning is shown instead.
        back.setOnClickListener(view -> {
            if (!hasChanges || !activity.isOffline())
                navigateBack();
            else
                AppDialog.showWarning(rootView.getContext(), getString(R.string.warning), getString(R.string.recording_continues));
        });
        // Uses the same rule as back for opening the drawer, and replaces the menu listener set
        // above.
        menu.setOnClickListener(view -> {
            if (!hasChanges || !activity.isOffline())
                ((MainActivity) g()).openDrawer();
            else
                AppDialog.showWarning(rootView.getContext(), getString(R.string.warning), getString(R.string.recording_continues));
        });
        return rootView;
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
    }

    @Override
    public void onHolderBound(RecyclerView.ViewHolder holder) {
        itemTouchHelper.b(holder);
    }

    /**
     * Takes the selection from the session and appends to layoutsToAdd every entry of layouts
     * whose id is not selected. Example: layouts with ids 1,2,3,4 and a selection of 2,4 add 1 and
     * 3, in that order.
     */
    public final void setupAdapters(){
        selectedLayouts = appSession.getHomePageLayoutOrder();
        boolean ro;
        for (HomePageLayoutOrderModel mod : layouts) {
            ro = false;
            for( HomePageLayoutOrderModel mo : selectedLayouts){
                if(mo.getId() == mod.getId()){
                    ro = true;
                    break;
                }
            }
            if(!ro){
                layoutsToAdd.add(mod);
            }
        }

        // Both adapters keep these exact list references. Later edits must go to the same list
        // objects for the rows to follow.
        insertAdapter = new PersonalizeInsertAdapter(this, navigator, layoutsToAdd);
        JsonUtils.setUpList(mRecyclerViewAdd);
        mRecyclerViewAdd.setAdapter(insertAdapter);

        mainAdapter = new PersonalizeMainAdapter(this, this, selectedLayouts);
        mRecyclerView.setItemAnimator(new g_2());
        itemTouchHelper = new k_2(new VibratingSwipeCallback(mainAdapter));

        // attach the touch helper to the main list, detaching it from any previous one first
        k_2 helper = itemTouchHelper;
        RecyclerView oldRecyclerView = helper.r_2;
        // Skipped when the helper is already on mRecyclerView, so its decoration and listeners are
        // never added twice.
        if (oldRecyclerView != mRecyclerView) {
            // The old list must lose the decoration and both listeners before the helper moves.
            // Otherwise it keeps delivering touches.
            if (oldRecyclerView != null) {
                oldRecyclerView.removeItemDecoration((RecyclerView.ItemDecoration) helper);
                helper.r_2.removeOnItemTouchListener(helper.B);
                helper.r_2.removeOnChildAttachStateChangeListener((RecyclerView.OnChildAttachStateChangeListener) helper);
                for (int i = helper.p.size() - 1; i >= 0; i--) {
                    k_2.f_2 animation = helper.p.get(0);
                    helper.m.a(animation.e);
                }
                helper.p.clear();
                helper.x = null;
                helper.y = -1;
                helper.a();
                k_2.e_2 listener = helper.A;
                if (listener != null) {
                    listener.b = false;
                    helper.A = null;
                }
                if (helper.z != null) {
                    helper.z = null;
                }
            }
            helper.r_2 = mRecyclerView;
            if (mRecyclerView != null) {
                Resources resources = mRecyclerView.getResources();
                // Swipe velocity limits and touch slop are read from the new list's resources and
                // context.
                helper.f = resources.getDimension(a.r.a_2.item_touch_helper_swipe_escape_velocity);
                helper.g = resources.getDimension(a.r.a_2.item_touch_helper_swipe_escape_max_velocity);
                helper.q = ViewConfiguration.get(helper.r_2.getContext()).getScaledTouchSlop();
                helper.r_2.addItemDecoration((RecyclerView.ItemDecoration) helper);
                helper.r_2.addOnItemTouchListener(helper.B);
                helper.r_2.addOnChildAttachStateChangeListener((RecyclerView.OnChildAttachStateChangeListener) helper);
                helper.A = helper.new e_2();
                helper.z = new a.h.l.c_2(helper.r_2.getContext(), helper.A);
            }
        }
        mRecyclerView.setAdapter(mainAdapter);
    }

    @Override
    public void onSuccess(Object data) {
        if (data == null) return;
        if(data.equals("HOME_PAGE_LAYOUT_ORDER_FAIL")) {
            if(appSession.getHomePageLayoutOrder().size() > 0)
                setupAdapters();
            else
                navigateBack();
        }
        else if(data.equals("HOME_PAGE_LAYOUT_SET_FAIL")) {
            AppDialog.showWarning(rootView.getContext(), z().getString(R.string.warning),
                    z().getString(R.string.try_again));
        }
        else if(data.equals("HOME_PAGE_LAYOUT_NAMES_FAIL")) {
            if(appSession.getHomePageLayoutNames().size() > 0)
                layouts =appSession.getHomePageLayoutNames();
            else
                AppDialog.showWarning(rootView.getContext(), z().getString(R.string.warning),
                        z().getString(R.string.try_again));
        }
        else
            navigateBack();
    }

    @Override
    public void onFailure(Object data) {
        if (data == null) return;
        // A non-empty list whose first element is a HomePageLayoutOrderModel is the loaded order,
        // and the adapters are built from it at once. An empty list falls through and leaves the
        // screen.
        if (data instanceof List) {
            ArrayList<Object> list = (ArrayList<Object>) data;
            if (list.size() > 0 && list.get(0) instanceof HomePageLayoutOrderModel ) {
                if(layouts.size()==0){
                    hideLoading();
                    loadPresenter.scRestManager.request(Endpoints.homePageLayoutNames, new HashMap<String, String>(),
                            Endpoints.homePageLayoutNames, loadPresenter.callback);
                }
                setupAdapters();
                return;
            }
        } else if (data.equals("HOME_PAGE_LAYOUT_SET_SUCCESS")) {
            // After a successful save the screen returns to normal mode: save is hidden, selection
            // mode is off, and the home page is flagged for refresh.
            saveButton.setVisibility(View.GONE);
            hasChanges = false;
            AppDialog.showSuccess(n(), getString(R.string.success), getString(R.string.success_content));
            AppSettings.homeRefreshNeeded = true;
            deleteMode = false;
            deleteSave.setText(getString(R.string.remove));
            rvAddCancel.setVisibility(View.VISIBLE);
            delete.setVisibility(View.VISIBLE);
            mainAdapter.setSelectionMode(deleteMode);
            return;
        }
        else if(data.equals("HOME_PAGE_LAYOUT_NAMES_SUCCESS")){
            layouts =appSession.getHomePageLayoutNames();
            setupAdapters();
            return;
        }
        navigateBack();
    }

    @Override
    public void onError(String message) {
        Toasty.error(activity, message).show();
        navigateBack();
    }

    /**
     * The save button stays hidden in add mode. PersonalizeMainClick calls this again on leaving
     * add mode to show it.
     */
    public void markChanged() {
        hasChanges = true;
        if (!this.addMode) {
            saveButton.setVisibility(View.VISIBLE);
        }
    }

    public void PersonalizeMainClick(View view) {
        switch (view.getId()) {
            case R.id.button_addcancel:
                addMode = !addMode;
                if (addMode) {
                    // Entering add mode with nothing to add is undone at once, and an info dialog
                    // explains why.
                    if (layoutsToAdd.size() == 0) {
                        addMode = !addMode;
                        AppDialog.showInfo(n(), getString(R.string.info), getString(R.string.no_fields));
                    }
                    else {
                        saveButton.setVisibility(View.GONE);
                        slider.setVisibility(View.GONE);
                        rvDeleteSave.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.GONE);
                        mRecyclerViewAdd.setVisibility(View.VISIBLE);
                        plus.setImageResource(R.drawable.ic_personalize_delete);
                        addCancel.setText(getString(R.string.back));
                    }
                }
                else {
                    slider.setVisibility(View.VISIBLE);
                    rvDeleteSave.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mRecyclerViewAdd.setVisibility(View.INVISIBLE);
                    plus.setImageResource(R.drawable.ic_plus);
                    addCancel.setText(getString(R.string.add));
                }
                // Shows the save button again, which entering add mode had hidden.
                if (hasChanges) {
                    markChanged();
                }
                break;
            case R.id.button_deletesave:
                deleteMode = !deleteMode;
                mainAdapter.setSelectionMode(deleteMode);
                if (deleteMode) {
                    deleteSave.setText(getString(R.string.ok));
                    rvAddCancel.setVisibility(View.INVISIBLE);
                    delete.setVisibility(View.GONE);
                } else {
                    deleteSave.setText(getString(R.string.remove));
                    rvAddCancel.setVisibility(View.VISIBLE);
                    delete.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.save_button:
                // A save request is sent only when isOffline() returns true and at least one
                // layout is selected.
                if (activity.isOffline()) {
                    if (selectedLayouts.size() != 0) {
                        hideLoading();
                        savePresenter.updateLayoutOrder(selectedLayouts);
                    } else {
                        AppDialog.showInfo(n(), getString(R.string.info), getString(R.string.count_info));
                    }
                }
                else {
                    AppDialog.showWarning(n(), getString(R.string.network_info_title), getString(R.string.network_info_content));
                }
                break;
        }
    }
}
