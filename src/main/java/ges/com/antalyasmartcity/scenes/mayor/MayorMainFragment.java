/*
 * Loads the mayor's profile and shows it with links to social accounts. onCreateView creates a
 * MayorRequest and sends it. onSuccess renders a MayorModel result through bindMayor, and
 * onFailure falls back to the model kept in appSession or shows the empty animation when there is
 * none. The mayor field is set before each bindMayor call, which reads it to fill the texts, the
 * image and the social icons.
 */
package ges.com.antalyasmartcity.scenes.mayor;

import com.androidnetworking.AndroidNetworking;

import es.dmoral.toasty.Toasty;


import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.prefs.BaseFragment;
import app.ui.maps.AppUtils;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.mayor.MayorModel;
import ges.com.antalyasmartcity.api.models.mayor.MayorRequest;
import ges.com.antalyasmartcity.api.models.mayor.SocialMediaModel;
import ges.com.antalyasmartcity.customviews.roundedimageview.RoundedImageView;

import java.util.Locale;

public class MayorMainFragment extends BaseFragment implements ResponseCallback {

    public RelativeLayout mayorLayout;
    public TextView name;
    public TextView header;
    public TextView detail;
    public RoundedImageView image;
    public ImageView facebook;
    public ImageView twitter;
    public ImageView instagram;
    public ImageView youtube;
    public LottieAnimationView emptyAnimation;


    public MayorRequest request;
    public MayorModel mayor;

    public MayorMainFragment() {
    }

    @Override
    public void onDestroyView() {
        // Cancels networking requests tagged with Endpoints.mayorUrl so a pending mayor request is
        // dropped with the view, then shows navigation again.
        AndroidNetworking.cancel(Endpoints.mayorUrl);
        showNavigation();
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this UI
        View rootView = inflater.inflate(R.layout.mayor_main_fragment, container, false);
        ButterKnife.bind(this, rootView);

        request = new MayorRequest(this,navigator);

        hideLoading();
        request.request();

        return rootView;
    }

    @Override
    public void onFailure(Object result) {
        // A null failure result changes nothing: neither cached data nor the empty animation is
        // shown.
        if (result == null) return;

        // The model kept in appSession serves as a fallback, so the last known profile can still
        // be shown.
        if(appSession.getMayorModel() != null){
            mayor = appSession.getMayorModel();
            bindMayor();
        }else{
            emptyAnimation.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onError(String message) {
        Toasty.error(getContext(), message).show();
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
    }

    @Override
    public void onSuccess(Object result) {
        if (result == null) return;
        // Results of any other type are ignored.
        if (result instanceof MayorModel) {
            mayor = (MayorModel) result;
            bindMayor();
        }
    }

    public final void bindMayor() {

        // Hides the empty animation that onFailure may have shown.
        emptyAnimation.setVisibility(View.GONE);
        mayorLayout.setVisibility(View.VISIBLE);
        name.setText(mayor.getName());
        header.setText(mayor.getTitle());
        detail.setText(mayor.getDetail());
        AppUtils.loadImage(getContext(), mayor.getImageLink(), image);

        // Each social entry is matched by its upper-cased name against four values; unmatched
        // names are skipped, and when two entries share a name the later entry's click listener
        // replaces the earlier one.
        for (final SocialMediaModel model : mayor.getSocials()) {
            if (model.getSocialName().toUpperCase().equals("FACEBOOK")) {
                facebook.setVisibility(View.VISIBLE);
                facebook.setOnClickListener(view -> {
                    Uri facebookUri = Uri.parse(model.getSocialLink());
                    try {
                        // open the link in the Facebook app when it is installed
                        if (activity.getPackageManager().getApplicationInfo("com.facebook.katana", 0).enabled) {
                            // The page link is wrapped in the app's deep-link form; when that
                            // package is absent, NameNotFoundException leaves the plain link in
                            // place, and a disabled app keeps it as well.
                            facebookUri = Uri.parse("fb://facewebmodal/f?href=" + model.getSocialLink());
                        }
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }

                    // ACTION_VIEW lets the system choose which installed app opens the chosen URI.
                    Intent facebookIntent = new Intent(Intent.ACTION_VIEW, facebookUri);

                    activity.startActivity(facebookIntent);
                });

            }else if(model.getSocialName().toUpperCase(Locale.ROOT).equals("INSTAGRAM")){
                instagram.setVisibility(View.VISIBLE);
                instagram.setOnClickListener(view -> {

                    Intent instagramIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(model.getSocialLink()));

                    activity.startActivity(instagramIntent);

                });

            }else if(model.getSocialName().toUpperCase(Locale.ROOT).equals("TWITTER")){
                twitter.setVisibility(View.VISIBLE);
                twitter.setOnClickListener(view -> {
                    Intent twitterIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(model.getSocialLink()));

                    activity.startActivity(twitterIntent);

                });

            }else if(model.getSocialName().toUpperCase().equals("YOUTUBE")){
                youtube.setVisibility(View.VISIBLE);
                youtube.setOnClickListener(view -> {
                    Intent youtubeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(model.getSocialLink()));

                    activity.startActivity(youtubeIntent);
                });

            }
        }
    }
}
