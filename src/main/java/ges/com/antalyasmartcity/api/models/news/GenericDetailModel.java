/*
 * Represents one content item as a single shape; the id keys it accepts are those of news,
 * announcements, activities and contents. It holds header, summary, content, dates, contacts,
 * location, media links, counters and display flags, plus nested similar items of the same type.
 * @SerializedName alternates fold the different key names of each kind into one field. The
 * constructor sets empty strings, zeros and flag defaults, and Gson keeps these when a key is
 * absent because it uses an available no-argument constructor. A few getters add logic: categoryId
 * is parsed as a leading number, distance is reformatted, and three boxed flags read null as
 * false.
 */
package ges.com.antalyasmartcity.api.models.news;

import com.google.gson.annotations.SerializedName;

import ges.com.antalyasmartcity.api.models.activities.DateModel;
import ges.com.antalyasmartcity.api.models.activities.LocationModel;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class GenericDetailModel implements Serializable {
    /**
     * The distance and its metric are stored as text; getDistance reformats the distance each time
     * it is read.
     */
    public String categoryName, condition, date, email, hour, imageLink, address, price, ticketLink, content, distance, distanceMetric;
    /**
     * Either organizer or arranger fills this field, and it is written back as organizer.
     */
    @SerializedName(value = "organizer", alternate = {"arranger"})
    public String organizer;
    /**
     * categoryId is text rather than a number; getCategoryId extracts the number from it.
     */
    public String categoryId, shareLink, summary, phone2, moduleName;
    /**
     * Kinds that send title instead of header fill this same field.
     */
    @SerializedName(value = "header", alternate = {"title"})
    public String header;
    @SerializedName(value = "phone", alternate = {"phoneNumber"})
    public String phone;
    public boolean detailStatus;
    /**
     * These boxed flags can become null when the JSON carries an explicit null. Only
     * showFavorites, userFavorited and userLiked have getters that turn null into false.
     */
    public Boolean showLikedCount = false, showFavoritedCount = false, showShare = true,
            showView = true, userLiked = false, userFavorited = false, showPrice = true;
    /**
     * likeStatus and favStatus are accepted as alternate keys for these two switches.
     */
    @SerializedName(value = "showLiked", alternate = {"likeStatus"})
    public Boolean showLiked = false;
    @SerializedName(value = "showFavorites", alternate = {"favStatus"})
    public Boolean showFavorites = false;
    /**
     * location has no default, so it is null unless the data supplies one.
     */
    public LocationModel location;
    /**
     * Either similarNews or similarActivities fills this list, and each entry may carry its own
     * similars in turn.
     */
    @SerializedName(value = "similars", alternate = {"similarNews", "similarActivities"})
    public ArrayList<GenericDetailModel> similars = new ArrayList<>();
    public ArrayList<DateModel> dates = new ArrayList<>();
    public int viewCount = 0, favCount = 0, likeCount = 0, moduleId = 0;
    /**
     * Four item-specific id keys, plus id itself, all collapse into this one field.
     */
    @SerializedName(value = "id", alternate = {"newsId", "announcementId", "activityId", "contentId"})
    public int detailId = 0;
    public ArrayList<String> mediaLinks = new ArrayList<>();

    /**
     * Resets the fields already initialised above and fills the remaining strings with empty text,
     * so getters return "" rather than null on a fresh object. categoryId and location are not set
     * here and stay null, while the three lists keep their empty defaults from their declarations.
     */
    public GenericDetailModel() {
        detailId = 0;
        detailStatus = false;
        moduleId = 0;
        moduleName = "";
        imageLink = "";
        header = "";
        summary = "";
        content = "";
        date = "";
        hour = "";
        likeCount = 0;
        favCount = 0;
        viewCount = 0;
        userLiked = false;
        userFavorited = false;
        categoryName = "";
        price = "";
        ticketLink = "";
        condition = "";
        organizer = "";
        address = "";
        shareLink = "";
        phone = "";
        phone2 = "";
        email = "";
        distance = "";
        distanceMetric = "";
        showLiked = false;
        showLikedCount = false;
        showFavorites = false;
        showFavoritedCount = false;
        showShare = true;
        showView = true;
        showPrice = true;
    }

    public String getAddress() {
        return address;
    }

    public int getCategoryId() {
        // Takes the text before the first "-" and parses it, so "12-3" gives 12 and "7" gives 7.
        // categoryId must be set and must start with digits, or this throws.
        return Integer.parseInt(categoryId.split("-")[0]);
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCondition() {
        return condition;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public ArrayList<DateModel> getDates() {
        return dates;
    }

    public int getDetailId() {
        return detailId;
    }

    public String getDistance() {
        try {
            // Commas become dots, so "3,14159" parses as 3.14159. The pattern then keeps at most
            // two fraction digits and drops trailing zeros, giving 3.14, while "2,50" gives 2.5
            // and 0.5 prints as .5. The decimal separator comes from the default locale.
            return new DecimalFormat("##.##").format(Double.parseDouble(distance.replaceAll(",", ".")));

        } catch (Exception e) {
            // Text that cannot be parsed comes back unchanged, and a null distance comes back as
            // null.
            return distance;
        }
    }

    public String getDistanceMetric() {
        return distanceMetric;
    }

    public String getEmail() {
        return email;
    }

    public int getFavCount() {
        return favCount;
    }

    public String getHeader() {
        return header;
    }

    public String getHour() {
        return hour;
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

    public int getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getOrganizer() {
        return organizer;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhone2() {
        return phone2;
    }

    public String getPrice() {
        return price;
    }

    public String getShareLink() {
        return shareLink;
    }

    public Boolean getShowFavoritedCount() {
        return showFavoritedCount;
    }

    public Boolean getShowFavorites() {
        // An explicit JSON null is reported as false.
        if (showFavorites == null) {
            return false;
        } else {
            return showFavorites;
        }
    }

    /**
     * Unlike getShowFavorites, this returns the stored Boolean as it is, which may be null.
     */
    public Boolean getShowLiked() {
        return showLiked;
    }

    public Boolean getShowLikedCount() {
        return showLikedCount;
    }

    public Boolean getShowPrice() {
        return showPrice;
    }

    public Boolean getShowShare() {
        return showShare;
    }

    public Boolean getShowView() {
        return showView;
    }

    public ArrayList<GenericDetailModel> getSimilars() {
        return similars;
    }

    public String getSummary() {
        return summary;
    }

    public String getTicketLink() {
        return ticketLink;
    }

    /**
     * Applies the same null-to-false rule as getShowFavorites.
     */
    public Boolean getUserFavorited() {
        if (userFavorited == null) {
            return false;
        } else {
            return userFavorited;
        }
    }

    public Boolean getUserLiked() {
        if (userLiked == null) {
            return false;
        } else {
            return userLiked;
        }
    }

    public int getViewCount() {
        return viewCount;
    }

    public boolean isDetailStatus() {
        return detailStatus;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDates(ArrayList<DateModel> dates) {
        this.dates = dates;
    }

    public void setDetailId(int detailId) {
        this.detailId = detailId;
    }

    public void setDetailStatus(boolean detailStatus) {
        this.detailStatus = detailStatus;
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

    public void setFavCount(int favCount) {
        this.favCount = favCount;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setHour(String hour) {
        this.hour = hour;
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

    public void setMediaLinks(ArrayList<String> mediaLinks) {
        this.mediaLinks = mediaLinks;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setOrganizer(String organizer) {
        this.organizer = organizer;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public void setShowFavoritedCount(Boolean showFavoritedCount) {
        this.showFavoritedCount = showFavoritedCount;
    }

    public void setShowFavorites(Boolean showFavorites) {
        this.showFavorites = showFavorites;
    }

    public void setShowLiked(Boolean showLiked) {
        this.showLiked = showLiked;
    }

    public void setShowLikedCount(Boolean showLikedCount) {
        this.showLikedCount = showLikedCount;
    }

    public void setShowPrice(Boolean showPrice) {
        this.showPrice = showPrice;
    }

    public void setShowShare(Boolean showShare) {
        this.showShare = showShare;
    }

    public void setShowView(Boolean showView) {
        this.showView = showView;
    }

    public void setSimilars(ArrayList<GenericDetailModel> similars) {
        this.similars = similars;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTicketLink(String ticketLink) {
        this.ticketLink = ticketLink;
    }

    public void setUserFavorited(Boolean userFavorited) {
        this.userFavorited = userFavorited;
    }

    public void setUserLiked(Boolean userLiked) {
        // This is the only setter that maps null to false; setUserFavorited and the other flag
        // setters store null as given.
        this.userLiked = userLiked == null ? false : userLiked;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }
}
