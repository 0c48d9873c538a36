/*
 * Describes one subcategory and the categoryId of its parent category, with icon and name. Fields
 * start as 0 or an empty string, so an unset instance returns those rather than null. Accessors
 * spell ID in capitals while the fields end in Id.
 */
package ges.com.antalyasmartcity.api.models.selvorix;

public class SelvoRixSubCategoryModel {
    /**
     * Links this subcategory to a parent category by id; 0 remains when it is never set.
     */
    public int categoryId = 0;
    public String subCategoryIcon = "";
    public int subCategoryId = 0;
    public String subCategoryName = "";

    public int getCategoryID() {
        return this.categoryId;
    }

    public int getSubCategoryID() {
        return this.subCategoryId;
    }

    public String getSubCategoryIcon() {
        return this.subCategoryIcon;
    }

    public String getSubCategoryName() {
        return this.subCategoryName;
    }

    public void setCategoryID(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setSubCategoryID(int subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public void setSubCategoryIcon(String subCategoryIcon) {
        this.subCategoryIcon = subCategoryIcon;
    }

    public void setSubCategoryName(String subCategoryName) {
        this.subCategoryName = subCategoryName;
    }
}
