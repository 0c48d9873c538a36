/*
 * Holds one smart-city entry as public fields with matching getters and setters, all filled at
 * once by the only constructor. Nothing is checked or copied: the medias list passed in is stored
 * as the same reference, so later changes made through that list show up here too.
 */
package ges.com.antalyasmartcity.api.models;

import java.util.ArrayList;

public class SmarCity {
    public String title;
    public String desc;
    public String detailImage;
    /**
     * An int, unlike detailImage, which holds text.
     */
    public int imageIcon;
    public ArrayList<Media> medias;

    public SmarCity(String title, String desc, String detailImage,
                    int imageIcon, ArrayList<Media> medias) {
        this.title = title;
        this.desc = desc;
        this.detailImage = detailImage;
        this.imageIcon = imageIcon;
        this.medias = medias;
    }

    public String getDesc() {
        return desc;
    }

    public String getDetailImage() {
        return detailImage;
    }

    public int getImageIcon() {
        return imageIcon;
    }

    public ArrayList<Media> getMedias() {
        return medias;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDetailImage(String detailImage) {
        this.detailImage = detailImage;
    }

    public void setImageIcon(int imageIcon) {
        this.imageIcon = imageIcon;
    }

    public void setMedias(ArrayList<Media> medias) {
        this.medias = medias;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
