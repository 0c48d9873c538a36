package ges.com.antalyasmartcity.api.models.helpcontact;

/**
 * One help or emergency contact from result.helpContact. A contact without a phone (null) is
 * shown on the map instead of being called.
 */
public class HelpContact {

    public String name;

    public String phone;

    public String imageLink;

    public String getImageLink() {
        return imageLink;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
