/*
 * Holds one media entry: a local File, a link string, a type tag and a thumbnail Bitmap. All four
 * are public fields with matching getters and setters, and none are checked or derived.
 */
package ges.com.antalyasmartcity.api.models.melveto;

import android.graphics.Bitmap;

import java.io.File;

public class MelveToItemModel {

    public File file;
    public String mediaLink;
    /**
     * The only constructor assigns this field from its argument, even a null one. So the "SERVER"
     * default never survives construction, and only a later setType can change the value.
     */
    public String type = "SERVER";
    public Bitmap mediaThumbnail;

    public MelveToItemModel(File file, String type, String mediaLink, Bitmap mediaThumbnail) {
        this.file = file;
        this.type = type;
        this.mediaLink = mediaLink;
        this.mediaThumbnail = mediaThumbnail;
    }

    public File getFile() {
        return file;
    }

    public String getMediaLink() {
        return mediaLink;
    }

    public Bitmap getMediaThumbnail() {
        return mediaThumbnail;
    }

    public String getType() {
        return type;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setMediaLink(String mediaLink) {
        this.mediaLink = mediaLink;
    }

    public void setMediaThumbnail(Bitmap mediaThumbnail) {
        this.mediaThumbnail = mediaThumbnail;
    }

    public void setType(String type) {
        this.type = type;
    }
}
