/*
 * Groups a titled block of GenericDetailModel items with a numeric show type, its name and a list
 * of TabData. Both lists start empty, so a fresh block gives empty lists instead of null unless
 * null is set explicitly. It implements Serializable, so every object reachable from its fields
 * must be serializable too for Java serialization to succeed.
 */
package ges.com.antalyasmartcity.api.models.news;

import ges.com.antalyasmartcity.api.models.activities.TabData;

import java.io.Serializable;
import java.util.ArrayList;

public class GenericDataTypeModel implements Serializable {
    public int showType = 0;
    public String title = "", showTypeName = "";
    public ArrayList<GenericDetailModel> data = new ArrayList<>();
    public ArrayList<TabData> tabData = new ArrayList<>();

    /**
     * The accessors are named getDatas and setDatas, but they wrap the field data, which is the
     * name a field-based mapper reads.
     */
    public ArrayList<GenericDetailModel> getDatas() {
        return data;
    }

    public int getShowType() {
        return showType;
    }

    public String getShowTypeName() {
        return showTypeName;
    }

    public ArrayList<TabData> getTabData() {
        return tabData;
    }

    public String getTitle() {
        return title;
    }

    public void setDatas(ArrayList<GenericDetailModel> data) {
        this.data = data;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setShowTypeName(String showTypeName) {
        this.showTypeName = showTypeName;
    }

    public void setTabData(ArrayList<TabData> tabData) {
        this.tabData = tabData;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
