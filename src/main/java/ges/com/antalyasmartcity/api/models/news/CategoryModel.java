/*
 * Holds one category's id, name and icon string, and can be read from JSON under several key
 * spellings. Missing keys leave the defaults of 0 and empty strings. The paired
 * getCategoryID/getCategoryId getters and their matching setters read and write the same field.
 */
package ges.com.antalyasmartcity.api.models.news;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CategoryModel implements Serializable {
    /**
     * Gson accepts either id or categoryId and writes the value back as id.
     */
    @SerializedName(value = "id", alternate = {"categoryId"})
    public int categoryId = 0;
    @SerializedName(value = "title", alternate = {"categoryName"})
    public String categoryName = "";
    /**
     * Any of imageLink, categoryIcon or categoryIconUrl fills the icon.
     */
    @SerializedName(value = "imageLink", alternate = {"categoryIcon", "categoryIconUrl"})
    public String categoryIcon = "";

    /* title bilgisi tutulacak */
    public CategoryModel(String title) {
        // Only the name is set here, so the id stays 0 and the icon stays empty.
        this.categoryName = title;

    }

    public CategoryModel() {
    }

    public int getCategoryID() {
        return categoryId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryIcon() {
        return categoryIcon;
    }

    public String getCategoryName() {
        return categoryName;
    }


    public void setCategoryID(int categoryID) {
        this.categoryId = categoryID;
    }

    public void setCategoryIcon(String categoryIcon) {
        this.categoryIcon = categoryIcon;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }


}
