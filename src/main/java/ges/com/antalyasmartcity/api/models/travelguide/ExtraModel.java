/*
 * Pairs a title with a list of GenericDetailModel entries; getData returns the stored list itself,
 * so changes made through it alter this model.
 */
package ges.com.antalyasmartcity.api.models.travelguide;

import ges.com.antalyasmartcity.api.models.news.GenericDetailModel;

import java.util.ArrayList;

public class ExtraModel {

    public ArrayList<GenericDetailModel> data;
    public String title;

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
