package ges.com.antalyasmartcity.api.models.settings;

/**
 * Pairs a layout id with its sort position. The constructor fills both; the setters can change
 * them later.
 */
public class HomePageLayoutSetModel {

    //region DEFINE
    public int id;
    /**
     * The field starts upper-case, so a reflection-based serializer sees the name SortIndex.
     */
    public int SortIndex;
    //endregion

    //region CONST
    public HomePageLayoutSetModel(int id, int sortIndex){
        this.id = id;
        SortIndex = sortIndex;
    }
    //endregion

    //region GETTER
    public int getId() {
        return id;
    }

    public int getSortIndex() {
        return SortIndex;
    }
    //endregion

    //region SETTER
    public void setId(int id) {
        this.id = id;
    }

    public void setSortIndex(int sortIndex) {
        SortIndex = sortIndex;
    }
    //endregion
}
