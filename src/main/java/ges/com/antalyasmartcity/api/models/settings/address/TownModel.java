/*
 * Describes a town by id, name and language code; the getters and setters read and write the
 * fields with no checks.
 */
package ges.com.antalyasmartcity.api.models.settings.address;

public class TownModel {
    //region DEFINE
    public String townId;
    public String townName;
    public String languageCode;
    //endregion

    //region CONST
    public TownModel(String id, String town) {
        // Construction maps a null id or town name to an empty string; languageCode gets no
        // default and stays null until setLanguageCode runs.
        if (id == null) {
            townId = "";
        } else {
            townId = id;
        }
        if (town == null) {
            townName = "";
        } else {
            townName = town;
        }
    }
    //endregion

    //region GETTER
    public String getLanguageCode() {
        return languageCode;
    }

    public String getTownId() {
        return townId;
    }

    public String getTownName() {
        return townName;
    }
    //endregion

    //region SETTER
    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setTownId(String townId) {
        this.townId = townId;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }
    //endregion
}
