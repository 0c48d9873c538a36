/*
 * Shows a string array as a tappable list and hands row taps to CustomListDialogAdapter. Tapping
 * otherClick or cancel only navigates back and leaves every selection unchanged. newInstance
 * stores items and listener directly in fields, and onCreateView passes both to the adapter, so
 * they must be set before the view is created.
 */
package ges.com.antalyasmartcity.scenes.settings.profile.information;

import app.util.JsonUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.prefs.BaseFragment;

public class CustomListDialogFragment extends BaseFragment {

    public RecyclerView mRecyclerView;

    public RelativeLayout otherClick;

    public TextView cancel;

    public String[] items;
    public CustomListDialogFragment.SelectionListener listener;

    /**
     * Declares no methods; the adapter casts the value it receives to InformationFragment to write
     * the choice back.
     */
    public interface SelectionListener {
    }

    public static CustomListDialogFragment newInstance(String[] items, SelectionListener listener) {
        CustomListDialogFragment myFragment = new CustomListDialogFragment();
        myFragment.items = items;
        myFragment.listener = listener;
        return myFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(ges.com.antalyasmartcity.R.layout.custom_list_dialog_fragment, container, false);
        ButterKnife.bind(this, view);

        // items must be non-null, because the adapter's getItemCount reads its length.
        CustomListDialogAdapter adapter = new CustomListDialogAdapter(getContext(), navigator, items, listener);
        JsonUtils.setUpList(mRecyclerView);
        mRecyclerView.setAdapter(adapter);

        otherClick.setOnClickListener((View views) -> {
            navigateBack();
        });

        cancel.setOnClickListener((View views) -> {
            navigateBack();
        });

        return view;

    }


}
