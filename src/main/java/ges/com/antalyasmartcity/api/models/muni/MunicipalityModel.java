package ges.com.antalyasmartcity.api.models.muni;

/**
 * One municipality service from result.muni: a name, an icon and the page link it opens.
 */
public class MunicipalityModel {

    public String name;

    public String imageLink;

    public String link;

    public String getImageLink() {
        return imageLink;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }
}
