/*
 * Row holder that puts the social-services categories on the home screen as a three-column grid.
 * After the constructor binds rvHomeSocialService, bindCategories builds a new
 * SocialServicesCategoryAdapter on every call and attaches it, so rebinding with another list
 * replaces the earlier adapter.
 */
package ges.com.antalyasmartcity.scenes.home.socialservices;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.util.JsonUtils;

import app.prefs.FragmentHost;

import ges.com.antalyasmartcity.api.models.news.CategoryModel;

import java.util.ArrayList;

public class SocialServicesCategoryHolder extends RecyclerView.ViewHolder {

    public RecyclerView rvHomeSocialService;

    public SocialServicesCategoryAdapter adapter;

    public SocialServicesCategoryHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
    }
    
    public void bindCategories(Context context, FragmentHost navigator, ArrayList<CategoryModel> categories) {
        adapter = new SocialServicesCategoryAdapter(context, navigator, categories);
        JsonUtils.setUpList(rvHomeSocialService);
        // Six categories fill 2 rows of 3, while seven need a third row with one cell. It is set
        // after setUpList, so it replaces any layout manager that call set.
        rvHomeSocialService.setLayoutManager(new GridLayoutManager(context, 3));
        rvHomeSocialService.setAdapter(adapter);
    }
}
