/*
 * Shows the picture group as grid cells and turns a tap on a picture into a server request. Each
 * cell loads its picture link into parentImage. A tap is allowed only while the owning
 * QuickLoginActivity reports loginEnabled; it clears that flag, shows progress, then either posts
 * a quick-login request (screenType 0) or sets the picture group with the picture's id. Responses
 * go to the ResponseCallback passed in, which is also cast to QuickLoginActivity, so context and
 * listener must both be that activity.
 */
package ges.com.antalyasmartcity.scenes.auth.quicklogin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.api.RestManager;
import app.auth.request.LoginByQuickSelectRequest;
import app.auth.request.PictureGroupRequest;
import app.ui.maps.AppUtils;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.auth.ModelPictureGroup;

import java.util.ArrayList;
import java.util.HashMap;

public class QuickLoginAdapter extends RecyclerView.Adapter {
    /**
     * Read from the group once, in the constructor. getItemCount and each bind index into it, so
     * it must not be null.
     */
    public ArrayList<ModelPictureGroup.PictureGroup> pictures;
    public Context context;
    public ResponseCallback listener;
    public int screenType;

    /**
     * Cell holder. ButterKnife.bind fills parentImage through
     * QuickLoginAdapter$PersonalizeMainHolder_ViewBinding.
     */
    public class PersonalizeMainHolder extends RecyclerView.ViewHolder {
        public ImageView parentImage;

        public PersonalizeMainHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public QuickLoginAdapter(Context context, ModelPictureGroup group, int screenType, ResponseCallback listener) {
        this.context = context;
        this.pictures = group.getPictures();
        this.listener = listener;
        this.screenType = screenType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_quick, parent, false);
        return new QuickLoginAdapter.PersonalizeMainHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PersonalizeMainHolder holder = (PersonalizeMainHolder) viewHolder;
        AppUtils.loadImage(context, pictures.get(position).getPictureLink(), holder.parentImage);
        // A new listener is attached on every bind and captures position, so a recycled holder
        // acts on the picture at its new position.
        holder.parentImage.setOnClickListener(view -> {
                    // The flag is set to false here and is reset only by the activity's callbacks,
                    // so taps made while a request is pending are dropped.
                    if (((QuickLoginActivity) context).isLoginEnabled()) {
                        ((QuickLoginActivity) context).setLoginEnabled(false);
                        ((QuickLoginActivity) listener).showProgress();
                        // 0 matches screenTypeSignIn. In main and select modes the tapped picture
                        // is saved through PictureGroupRequest instead.
                        if (screenType == 0) {
                            // Log in with the selected picture
                            LoginByQuickSelectRequest request = new LoginByQuickSelectRequest(listener);
                            int pictureId = pictures.get(position).getPictureId();
                            HashMap<String, Object> params = new HashMap<>();
                            // The server receives the picture's id under the key imageId.
                            params.put("imageId", pictureId);
                            RestManager restManager = request.scRestManager;
                            String endpoint = Endpoints.loginByQuickImageUrl;
                            restManager.post(endpoint, params, endpoint, request.listener);
                        } else {
                            new PictureGroupRequest(listener).requestPictureGroup(pictures.get(position).getPictureId());
                        }
                    }
                }
        );

    }

    @Override
    public int getItemCount() {
        return pictures.size();
    }
}
