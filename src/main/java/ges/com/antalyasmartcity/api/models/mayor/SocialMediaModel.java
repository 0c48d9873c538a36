/*
 * Holds a social network's name and link, and derives a user id from that link.
 */
package ges.com.antalyasmartcity.api.models.mayor;

public class SocialMediaModel {
    public String socialLink;
    public String socialName;

    public String getSocialLink() {
        return socialLink;
    }

    public String getSocialName() {
        return socialName;
    }

    /**
     * Returns the text after the first "com/", so "…com/name" gives "name". If the link is null,
     * has no such marker or ends with it, the split or the index throws, and the whole link is
     * returned.
     */
    public String getSocialUserId() {
        try {
            if (socialLink.split("com/")[1].equals(""))
                return socialLink;
            else
                return socialLink.split("com/")[1];
        } catch (Exception e) {
            return socialLink;
        }
    }

    public void setSocialLink(String socialLink) {
        this.socialLink = socialLink;
    }

    public void setSocialName(String socialName) {
        this.socialName = socialName;
    }
}
