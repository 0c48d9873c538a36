/*
 * Pairs a tab title with its list of GenericDetailModel items. With no constructor, both fields
 * start as null until their setters run.
 */
package ges.com.antalyasmartcity.api.models.activities;

import ges.com.antalyasmartcity.api.models.news.GenericDetailModel;

import java.util.ArrayList;

public class TabData {
    public String title;
    public ArrayList<GenericDetailModel> data;

    public ArrayList<GenericDetailModel> getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

    public void setData(ArrayList<GenericDetailModel> data) {
        this.data = data;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
