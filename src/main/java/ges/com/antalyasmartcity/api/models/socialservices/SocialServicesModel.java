/*
 * Holds one social service entry read from JSON with Gson: text details, contacts, a location with
 * a distance and its unit, like state, media links and four display flags. The header field is
 * filled from either the "header" or the "title" key and written back as "header". Getters and
 * setters pass fields straight through, except getDistance, which rounds the distance text and
 * falls back to the raw text on failure.
 */
package ges.com.antalyasmartcity.api.models.socialservices;

import com.google.gson.annotations.SerializedName;

import ges.com.antalyasmartcity.api.models.activities.LocationModel;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class SocialServicesModel {

    //region DEFINE
    @SerializedName(value = "header", alternate = {"title"})
    public String header;
    public String content;
    public String phone;
    public String phone2;
    public String email;
    public String address;
    public String imageLink;
    /**
     * Kept as text; getDistance gives the rounded view of it, and distanceMetric holds its unit.
     */
    public String distance;
    public String distanceMetric;
    public LocationModel location;
    public String shareLink;
    /**
     * userLiked and likeCount are independent; nothing here changes the count when the liked state
     * changes.
     */
    public boolean userLiked;
    public int likeCount;
    public int id;
    /**
     * Starts as an empty list so a new object has a list, but setMediaLinks may store null;
     * getMediaLinks returns this same list, so edits through it change the model.
     */
    public ArrayList<String> mediaLinks = new ArrayList<>();
    /**
     * All four display flags default to true; the class has only the implicit no-argument
     * constructor, so objects built through it, Gson's included, keep true for any flag the input
     * leaves out.
     */
    public boolean showLiked = true;
    public boolean showLikedCount = true;
    public boolean showView = true;
    public boolean showShare = true;
    //endregion

    //region GETTER
    public String getAddress() {
        return address;
    }

    public String getContent() {
        return content;
    }

    public String getDistance() {
        // Same rule as in the pharmacy model: "2,5" becomes 2.5 and prints as 2.5 with the default
        // locale's separator, and "1234" stays whole. A null or unparsable value makes the try
        // fail, and the raw field, possibly null, is returned.
        try {
            DecimalFormat df = new DecimalFormat("##.##");
            return df.format(Double.valueOf(distance.replaceAll(",", ".")));
        }catch (Exception e){
            return distance;
        }
    }

    public String getDistanceMetric() {
        return distanceMetric;
    }

    public String getEmail() {
        return email;
    }

    public String getHeader() {
        return header;
    }

    public int getId() {
        return id;
    }

    public String getImageLink() {
        return imageLink;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public LocationModel getLocation() {
        return location;
    }

    public ArrayList<String> getMediaLinks() {
        return mediaLinks;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhone2() {
        return phone2;
    }

    public String getShareLink() {
        return shareLink;
    }

    public boolean isShowLiked() {
        return showLiked;
    }

    public boolean isShowLikedCount() {
        return showLikedCount;
    }

    public boolean isShowShare() {
        return showShare;
    }

    public boolean isShowView() {
        return showView;
    }

    public boolean isUserLiked() {
        return userLiked;
    }
    //endregion

    //region SETTER
    public void setAddress(String address) {
        this.address = address;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDistanceMetric(String distanceMetric) {
        this.distanceMetric = distanceMetric;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setLocation(LocationModel location) {
        this.location = location;
    }

    /**
     * Stores the given list reference as it is, without copying it.
     */
    public void setMediaLinks(ArrayList<String> mediaLinks) {
        this.mediaLinks = mediaLinks;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public void setShowLiked(boolean showLiked) {
        this.showLiked = showLiked;
    }

    public void setShowLikedCount(boolean showLikedCount) {
        this.showLikedCount = showLikedCount;
    }

    public void setShowShare(boolean showShare) {
        this.showShare = showShare;
    }

    public void setShowView(boolean showView) {
        this.showView = showView;
    }

    public void setUserLiked(boolean userLiked) {
        this.userLiked = userLiked;
    }
    //endregion

}
