/*
 * Describes a city by id and name, with a default value and a language code as extra text fields.
 */
package ges.com.antalyasmartcity.api.models.settings.address;

public class CityModel {

    //region DEFINE
    public String cityId;
    public String cityName;
    public String defaultValue;
    public String languageCode;
    //endregion

    //region CONST
    public CityModel(String id, String city) {
        // The constructor replaces a null id or name with an empty string, so a newly built
        // instance has a non-null id and name. The setters store their argument as given, null
        // included, and defaultValue and languageCode stay null until they are set.
        if (id == null) {
            cityId = "";
        } else {
            cityId = id;
        }
        if (city == null) {
            cityName = "";
        } else {
            cityName = city;
        }
    }
    //endregion

    //region GETTER
    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public String getLanguageCode() {
        return languageCode;
    }
    //endregion

    //region SETTER
    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }
    //endregion
}
