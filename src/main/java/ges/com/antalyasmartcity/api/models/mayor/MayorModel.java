/*
 * Holds a mayor profile: text for detail, email, phone, name and title, an image link, a list of
 * photo strings and a list of SocialMediaModel entries. MayorRequest builds it with Gson from the
 * response's result member and caches it as JSON under the key MayorModel. Field names therefore
 * define both the keys that are accepted and the shape of the cached copy.
 */
package ges.com.antalyasmartcity.api.models.mayor;

import java.util.ArrayList;

public class MayorModel {
    public String detail, email, imageLink, name, phone, title;
    /**
     * Neither list has a default, so each stays null when its key is absent.
     */
    public ArrayList<String> photos;
    public ArrayList<SocialMediaModel> socials;

    public String getDetail() {
        return detail;
    }

    public String getEmail() {
        return email;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public ArrayList<String> getPhotos() {
        return photos;
    }

    public ArrayList<SocialMediaModel> getSocials() {
        return socials;
    }

    public String getTitle() {
        return title;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhotos(ArrayList<String> photos) {
        this.photos = photos;
    }

    public void setSocials(ArrayList<SocialMediaModel> socials) {
        this.socials = socials;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
