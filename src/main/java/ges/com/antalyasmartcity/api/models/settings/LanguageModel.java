/*
 * Pairs an app language code with a country name as two public string fields; the getters and
 * setters only read and write them, and both stay null until set.
 */
package ges.com.antalyasmartcity.api.models.settings;

public class LanguageModel {

    //region DEFINE
     public String appLanguageCode;
     public String countryName;
    //endregion

    //region GETTER
    public String getAppLanguageCode() {
        return appLanguageCode;
    }

    public String getCountryName() {
        return countryName;
    }
    //endregion

    //region SETTER
    public void setAppLanguageCode(String appLanguageCode) {
        this.appLanguageCode = appLanguageCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }
    //endregion
}
