/*
 * Describes one place by category, subcategory, name, contact data, share link, location and
 * distance. The only logic is in getDistance, which turns the stored distance text into a number
 * with at most two decimals. Every other accessor returns or stores its field unchanged.
 */
package ges.com.antalyasmartcity.api.models.selvorix;

import ges.com.antalyasmartcity.api.models.activities.LocationModel;

import java.text.DecimalFormat;

public class SelvoRixDetailModel {
    public int categoryId;
    public String categoryIcon;
    public int subCategoryId;
    public String name;
    public String phone;
    public String address;
    public String shareLink;
    public String distance;
    /**
     * Stored separately; getDistance neither reads nor appends it.
     */
    public String distanceMetric;
    public LocationModel location;

    public String getAddress() {
        return this.address;
    }

    public int getCategoryID() {
        return this.categoryId;
    }

    public String getCategoryIcon() {
        return this.categoryIcon;
    }

    /**
     * Parses distance and formats it again. For example, "3,456" becomes "3.456", then 3.456, then
     * "3.46", and "12" stays "12" because the # digits after the point are optional.
     */
    public String getDistance() {
        try {
            // DecimalFormat built from a pattern uses the default locale's symbols, so on a locale
            // with a comma decimal separator the same 3.456 comes out as "3,46". With no grouping
            // in the pattern, 1234.5 gives "1234.5".
            DecimalFormat df = new DecimalFormat("##.##");
            // Every comma is turned into a point before parsing, so "1,234.5" becomes "1.234.5",
            // which Double.valueOf rejects.
            return df.format(Double.valueOf(distance.replaceAll(",", ".")));
        } catch (Exception e) {
            return this.distance;
        }
    }

    public String getDistanceMetric() {
        return this.distanceMetric;
    }

    public LocationModel getLocation() {
        return this.location;
    }

    public String getName() {
        return this.name;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getShareLink() {
        return this.shareLink;
    }

    public int getSubCategoryID() {
        return this.subCategoryId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCategoryID(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryIcon(String categoryIcon) {
        this.categoryIcon = categoryIcon;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDistanceMetric(String distanceMetric) {
        this.distanceMetric = distanceMetric;
    }

    public void setLocation(LocationModel location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public void setSubCategoryID(int subCategoryId) {
        this.subCategoryId = subCategoryId;
    }
}
