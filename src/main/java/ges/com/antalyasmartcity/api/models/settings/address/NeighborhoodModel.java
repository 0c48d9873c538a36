/*
 * Describes a neighborhood by id, name and language code, with getters and setters that pass
 * values straight through.
 */
package ges.com.antalyasmartcity.api.models.settings.address;

public class NeighborhoodModel {

    //region DEFINE
    public String neighborhoodId;
    public String neighborhoodName;
    /**
     * Starts as an empty string rather than null, unlike the language code in the city and town
     * models.
     */
    public String languageCode =  "";
    //endregion

    //region CONST
    public NeighborhoodModel(String id, String neighborhood) {
        // A null id or name becomes an empty string only at construction; setNeighborhoodId and
        // setNeighborhoodName store null unchanged.
        if (id == null) {
            neighborhoodId = "";
        } else {
            neighborhoodId = id;
        }
        if (neighborhood == null) {
            neighborhoodName = "";
        } else {
            neighborhoodName = neighborhood;
        }
    }

    //endregion

    //region GETTER

    public String getLanguageCode() {
        return languageCode;
    }

    public String getNeighborhoodId() {
        return neighborhoodId;
    }

    public String getNeighborhoodName() {
        return neighborhoodName;
    }
    //endregion

    //region SETTER
    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setNeighborhoodId(String neighborhoodId) {
        this.neighborhoodId = neighborhoodId;
    }

    public void setNeighborhoodName(String neighborhoodName) {
        this.neighborhoodName = neighborhoodName;
    }
    //endregion
}
