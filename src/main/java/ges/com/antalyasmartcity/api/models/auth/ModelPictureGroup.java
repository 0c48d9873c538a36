/*
 * Wraps a list of PictureGroup entries, each an int id paired with a link string. The list starts
 * null and is stored by reference through setPictures.
 */
package ges.com.antalyasmartcity.api.models.auth;

import java.util.ArrayList;

public class ModelPictureGroup {
    public ArrayList<PictureGroup> pictures;

    public ArrayList<PictureGroup> getPictures() {
        return pictures;
    }

    public void setPictures(ArrayList<PictureGroup> pictures) {
        this.pictures = pictures;
    }

    /**
     * A non-static inner class, so building one in code needs an enclosing instance, as in
     * group.new PictureGroup().
     */
    public class PictureGroup {
        public int pictureId;

        public String pictureLink;

        public int getPictureId() {
            return pictureId;
        }

        public String getPictureLink() {
            return pictureLink;
        }

        public void setPictureId(int pictureId) {
            this.pictureId = pictureId;
        }

        public void setPictureLink(String pictureLink) {
            this.pictureLink = pictureLink;
        }
    }
}
