/*
 * Describes one category by id, name and icon, plus a flag for whether it has subcategories.
 * Fields start as an empty string, 0 or false, so an unset instance reads as non-null values. It
 * implements Serializable, so instances can go through Java object serialization.
 */
package ges.com.antalyasmartcity.api.models.selvorix;

import java.io.Serializable;

public class SelvoRixCategoryModel implements Serializable {
    public String categoryIcon = "";
    public int categoryId = 0;
    public String categoryName = "";
    /**
     * A boxed Boolean, so setHasSubCategory(null) stores null, and unboxing the result of
     * getHasSubCategory() would then throw a NullPointerException.
     */
    public Boolean hasSubCategory = false;

    /**
     * Accessors spell ID in capitals while the field is categoryId.
     */
    public int getCategoryID() {
        return this.categoryId;
    }

    public String getCategoryIcon() {
        return this.categoryIcon;
    }

    public String getCategoryName() {
        return this.categoryName;
    }

    public Boolean getHasSubCategory() {
        return this.hasSubCategory;
    }

    public void setCategoryID(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryIcon(String categoryIcon) {
        this.categoryIcon = categoryIcon;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setHasSubCategory(Boolean hasSubCategory) {
        this.hasSubCategory = hasSubCategory;
    }
}
