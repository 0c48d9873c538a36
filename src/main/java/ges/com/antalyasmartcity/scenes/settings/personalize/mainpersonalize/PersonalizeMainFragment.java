/*
 * Runs the home-page personalization screen. It loads the saved layout order and then all layout
 * names, and splits them into the chosen list (main adapter) and the list still to add (insert
 * adapter). Replies arrive in onSuccess and onFailure, either as a list of
 * HomePageLayoutOrderModel or as string codes, and replies with data rebuild both adapters through
 * setupAdapters. Buttons switch between an add view and a delete mode, and edits set hasChanges so
 * the save button appears. While unsaved changes exist and the device is online, a warning blocks
 * leaving or opening the drawer.
 */
package ges.com.antalyasmartcity.scenes.settings.personalize.mainpersonalize;

import es.dmoral.toasty.Toasty;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;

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

public class PersonalizeMainFragment extends BaseFragment implements HolderCallback, ResponseCallback {

    public View rootView;
    public PersonalizeMainAdapter mainAdapter;
    public PersonalizeInsertAdapter insertAdapter;
    /**
     * Also fetches the saved order at start; its updateLayoutOrder sends the chosen list.
     */
    public HomePageLayoutOrderRequest savePresenter;
    /**
     * Fetches the names of all layouts, only when the order reply finds layouts still empty.
     */
    public HomePageLayoutNamesRequest loadPresenter;
    /**
     * Recreated by each setupAdapters call; onHolderBound needs it before a drag can start.
     */
    public ItemTouchHelper itemTouchHelper;

    /**
     * addMode and deleteMode track which view is toggled; hasChanges stays true from the first
     * edit until a save succeeds.
     */
    public boolean addMode = false, deleteMode = false, hasChanges = false;
    /**
     * Every known layout, read from appSession's layout names; empty until the names arrive.
     */
    public ArrayList<HomePageLayoutOrderModel> layouts = new ArrayList<>();
    /**
     * Same object as the main adapter's items, so removals there show up here, and the save button
     * sends this list.
     */
    public ArrayList<HomePageLayoutOrderModel> selectedLayouts = new ArrayList<>();
    /**
     * Same object as the insert adapter's items; setupAdapters only appends to it.
     */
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
        // Fills the view fields through PersonalizeMainFragment_ViewBinding, which also wires the
        // three buttons to PersonalizeMainClick.
        ButterKnife.bind(this, rootView);
        back.setVisibility(View.VISIBLE);
        JsonUtils.setTitle(rootView, R.string.main_personalize, title);
        // Both this listener and the menu listener below are replaced later in this method by
        // guarded versions.
        back.setOnClickListener((view) -> navigateBack());
        menu.setOnClickListener(this);

        // Both requests report back to this fragment through ResponseCallback.
        savePresenter = new HomePageLayoutOrderRequest(this, navigator);
        loadPresenter = new HomePageLayoutNamesRequest(this, navigator);
        hideLoading();
        // The order is requested first. Its layout list reaches onSuccess, which requests the
        // names only while layouts is empty.
        savePresenter.scRestManager.get(Endpoints.homePageLayoutOrderUrl, new HashMap<String, String>(),
                Endpoints.homePageLayoutOrderUrl, savePresenter.layoutOrderCallback);

        // Replaces the back listener set above. Navigation goes ahead unless there are unsaved
        // changes and isOnline() returns true; in that case a warning is shown instead.
        back.setOnClickListener(view -> {
            if (!hasChanges || !activity.isOnline())
                navigateBack();
            else
                AppDialog.showWarning(rootView.getContext(), getString(R.string.warning), getString(R.string.recording_continues));
        });
        // Replaces the earlier menu listener and opens the drawer under the same unsaved-changes
        // check as back.
        menu.setOnClickListener(view -> {
            if (!hasChanges || !activity.isOnline())
                ((MainActivity) getActivity()).openDrawer();
            else
                AppDialog.showWarning(rootView.getContext(), getString(R.string.warning), getString(R.string.recording_continues));
        });
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onHolderBound(RecyclerView.ViewHolder holder) {
        // Called by the main adapter on a long press outside selection mode. itemTouchHelper is
        // set by then, because rows exist only after setupAdapters has set the adapter.
        itemTouchHelper.startDrag(holder);
    }

    /**
     * Builds both lists from appSession's selected layouts and from layouts. A layout goes to
     * layoutsToAdd when its id is in layouts but not among the selected ones. This can run twice,
     * after the order reply and after the names reply, so it creates fresh adapters each time.
     */
    public final void setupAdapters(){
        selectedLayouts = appSession.getHomePageLayouts();
        boolean ro;
        // Example: layouts with ids 1, 2, 3, 4 and selected ids 2 and 4 add layouts 1 and 3 to
        // layoutsToAdd; while layouts is empty nothing is added.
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

        insertAdapter = new PersonalizeInsertAdapter(this, navigator, layoutsToAdd);
        JsonUtils.setUpList(mRecyclerViewAdd);
        mRecyclerViewAdd.setAdapter(insertAdapter);

        // The fragment is passed twice: as the context for inflating rows and as the
        // HolderCallback that starts drags.
        mainAdapter = new PersonalizeMainAdapter(this, this, selectedLayouts);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Detaching the helper from the previous call keeps a second setupAdapters run from
        // leaving two helpers on mRecyclerView.
        if (itemTouchHelper != null)
            itemTouchHelper.attachToRecyclerView(null);
        itemTouchHelper = new ItemTouchHelper(new VibratingSwipeCallback(mainAdapter));

        // attach the touch helper to the main list, detaching it from any previous one first
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(mainAdapter);
    }

    @Override
    public void onFailure(Object data) {
        // Each failure code has its own fallback: cached order or names from appSession rebuild
        // the lists, a failed save only warns, and any other code leaves the screen.
        if (data == null) return;
        if(data.equals("HOME_PAGE_LAYOUT_ORDER_FAIL")) {
            // With no cached selected layouts there is nothing to show, so the screen closes.
            if(appSession.getHomePageLayouts().size() > 0)
                setupAdapters();
            else
                navigateBack();
        }
        else if(data.equals("HOME_PAGE_LAYOUT_SET_FAIL")) {
            AppDialog.showWarning(rootView.getContext(), getResources().getString(R.string.warning),
                    getResources().getString(R.string.try_again));
        }
        else if(data.equals("HOME_PAGE_LAYOUT_NAMES_FAIL")) {
            // Cached names stand in for the failed request; without them the user sees a retry
            // warning and the lists stay as they were built.
            if(appSession.getHomePageLayoutNames().size() > 0) {
                layouts =appSession.getHomePageLayoutNames();
                setupAdapters();
            }
            else
                AppDialog.showWarning(rootView.getContext(), getResources().getString(R.string.warning),
                        getResources().getString(R.string.try_again));
        }
        else
            navigateBack();
    }

    @Override
    public void onSuccess(Object data) {
        // Lists are checked before the string codes, so a list reply never reaches the equals
        // checks. An empty list, or one whose first item is not a HomePageLayoutOrderModel, falls
        // through to navigateBack, as does any unknown code.
        if (data == null) return;
        if (data instanceof List) {
            ArrayList<Object> list = (ArrayList<Object>) data;
            if (list.size() > 0 && list.get(0) instanceof HomePageLayoutOrderModel ) {
                // The names are requested once, because after they arrive layouts is no longer
                // empty. setupAdapters still runs now, so the chosen list shows before the names
                // reply.
                if(layouts.size()==0){
                    hideLoading();
                    loadPresenter.scRestManager.get(Endpoints.layoutNamesUrl, new HashMap<String, String>(),
                            Endpoints.layoutNamesUrl, loadPresenter.layoutNamesCallback);
                }
                setupAdapters();
                return;
            }
        } else if (data.equals("HOME_PAGE_LAYOUT_SET_SUCCESS")) {
            // After a save the screen returns to its normal view: the save button hides, delete
            // mode ends and its buttons come back.
            saveButton.setVisibility(View.GONE);
            hasChanges = false;
            AppDialog.showSuccess(getContext(), getString(R.string.success), getString(R.string.success_content));
            // Static flag set here for code outside this file.
            AppSettings.homeRefreshNeeded = true;
            deleteMode = false;
            deleteSave.setText(getString(R.string.remove));
            rvAddCancel.setVisibility(View.VISIBLE);
            delete.setVisibility(View.VISIBLE);
            // Passing deleteMode, now false, turns the main list's icons back to ic_hand_up and
            // rebinds it.
            mainAdapter.setSelectionMode(deleteMode);
            return;
        }
        else if(data.equals("HOME_PAGE_LAYOUT_NAMES_SUCCESS")){
            // The layout list is read from appSession, not from data.
            layouts =appSession.getHomePageLayoutNames();
            setupAdapters();
            return;
        }
        navigateBack();
    }

    @Override
    public void onError(String message) {
        // Any error shows the message as a toast and closes the screen.
        Toasty.error(activity, message).show();
        navigateBack();
    }

    /**
     * Called by the main adapter after a removal and by PersonalizeMainClick when add mode ends.
     * The save button stays hidden in add mode and reappears when add mode ends while hasChanges
     * is true.
     */
    public void markChanged() {
        hasChanges = true;
        if (!this.addMode) {
            saveButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Click handler for the three views wired by PersonalizeMainFragment_ViewBinding; it switches
     * on the clicked view's id.
     */
    public void PersonalizeMainClick(View view) {
        switch (view.getId()) {
            case R.id.button_addcancel:
                addMode = !addMode;
                if (addMode) {
                    // Entering add mode with nothing left to add flips addMode back and only shows
                    // an info dialog.
                    if (layoutsToAdd.size() == 0) {
                        addMode = !addMode;
                        AppDialog.showInfo(getContext(), getString(R.string.info), getString(R.string.no_fields));
                    }
                    else {
                        // The add view hides the main list and its controls, and swaps the plus
                        // icon and label to show the button as the way back.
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
                    // INVISIBLE rather than GONE, so the add list keeps its layout space while
                    // hidden.
                    mRecyclerViewAdd.setVisibility(View.INVISIBLE);
                    plus.setImageResource(R.drawable.ic_plus);
                    addCancel.setText(getString(R.string.add));
                }
                // The save button is not restored in the branch above; markChanged shows it again
                // only when there are unsaved changes.
                if (hasChanges) {
                    markChanged();
                }
                break;
            case R.id.button_deletesave:
                deleteMode = !deleteMode;
                // Switches the main list's icons between ic_delete and ic_hand_up and turns
                // tap-to-remove on or off.
                mainAdapter.setSelectionMode(deleteMode);
                if (deleteMode) {
                    deleteSave.setText(getString(R.string.ok));
                    // In delete mode the add button and the delete icon are hidden, leaving the ok
                    // label as the way out.
                    rvAddCancel.setVisibility(View.INVISIBLE);
                    delete.setVisibility(View.GONE);
                } else {
                    deleteSave.setText(getString(R.string.remove));
                    rvAddCancel.setVisibility(View.VISIBLE);
                    delete.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.save_button:
                // A save request is sent only when isOnline() returns true and at least one
                // layout is selected.
                if (activity.isOnline()) {
                    // Sends selectedLayouts, the main adapter's current items; onSuccess and
                    // onFailure handle the HOME_PAGE_LAYOUT_SET replies.
                    if (selectedLayouts.size() != 0) {
                        hideLoading();
                        savePresenter.updateLayoutOrder(selectedLayouts);
                    } else {
                        AppDialog.showInfo(getContext(), getString(R.string.info), getString(R.string.count_info));
                    }
                }
                else {
                    AppDialog.showWarning(getContext(), getString(R.string.network_info_title), getString(R.string.network_info_content));
                }
                break;
        }
    }
}
