/*
 * Settings screen that offers two personalization pages. onCreateView binds the title and buttons,
 * shows back and sets the title. Clicks on the two option views reach personalizeOnClick through
 * the binding class. That method opens the matching page only when activity reports a connection,
 * and otherwise shows a network warning.
 */
package ges.com.antalyasmartcity.scenes.settings.personalize;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.JsonUtils;

import app.prefs.BaseFragment;
import app.ui.dialog.AppDialog;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.scenes.settings.personalize.bottompersonalize.PersonalizeBottomFragment;
import ges.com.antalyasmartcity.scenes.settings.personalize.mainpersonalize.PersonalizeMainFragment;

public class PersonalizeFragment extends BaseFragment {

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.menu_button)
    public ImageView menu;

    @BindView(R.id.back_button)
    public ImageView back;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.personalize_fragment, container, false);
        ButterKnife.bind(this, view);

        back.setVisibility(View.VISIBLE);
        JsonUtils.setTitle(view, R.string.personalize, title);

        back.setOnClickListener(v -> navigateBack());
        // The fragment itself is the menu's click listener.
        menu.setOnClickListener(this);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Called from PersonalizeFragment_ViewBinding, not from a listener set in this class.
     */
    @OnClick({R.id.bottomPersonalize, R.id.mainPersonalize})
    public void personalizeOnClick(View view) {
        switch (view.getId()) {
            case R.id.bottomPersonalize: {
                // When online, the break ends the case right after navigation. When offline, the
                // warning runs and the outer break ends the case.
                if (activity.isOnline()) {
                    navigator.replaceFragment(new PersonalizeBottomFragment());
                    break;
                } else
                    AppDialog.showWarning(view.getContext(), getString(R.string.network_info_title), getString(R.string.network_info_content));
                break;
            }
            case R.id.mainPersonalize: {
                // Same online check and warning as the bottom option, but it opens
                // PersonalizeMainFragment.
                if (activity.isOnline()) {
                    navigator.replaceFragment(new PersonalizeMainFragment());
                    break;
                } else
                    AppDialog.showWarning(view.getContext(), getString(R.string.network_info_title), getString(R.string.network_info_content));
                break;
            }
        }
    }
}
