/*
 * Page for bottom personalization. It inflates the personalize_main_fragment layout, binds title,
 * menu and back, shows the back button, sets the bottom_personalize title and routes back clicks
 * to navigateBack.
 */
package ges.com.antalyasmartcity.scenes.settings.personalize.bottompersonalize;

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

import app.util.JsonUtils;

import app.prefs.BaseFragment;

import ges.com.antalyasmartcity.R;

public class PersonalizeBottomFragment extends BaseFragment {

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.menu_button)
    public ImageView menu;

    @BindView(R.id.back_button)
    public ImageView back;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.personalize_main_fragment, container, false);
        ButterKnife.bind(this, view);

        back.setVisibility(View.VISIBLE);
        JsonUtils.setTitle(view, R.string.bottom_personalize, title);

        back.setOnClickListener(v -> navigateBack());
        // Menu clicks go to the fragment's own listener.
        menu.setOnClickListener(this);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
