/*
 * Plain data holder for one home page layout entry: an integer id, a description and a layout type
 * name, each a public field with a matching getter and setter and no checks or defaults.
 */
package ges.com.antalyasmartcity.api.models.settings;

public class HomePageLayoutOrderModel {

    //region DEFINE
    public int id;
    public String layoutDesc;
    public String layoutTypeName;
    //endregion

    //region GETTER
    public int getId() {
        return id;
    }

    public String getLayoutDesc() {
        return layoutDesc;
    }

    public String getLayoutTypeName() {
        return layoutTypeName;
    }
    //endregion

    //region SETTER
    public void setId(int id) {
        this.id = id;
    }

    public void setLayoutDesc(String layoutDesc) {
        this.layoutDesc = layoutDesc;
    }

    public void setLayoutTypeName(String layoutTypeName) {
        this.layoutTypeName = layoutTypeName;
    }
    //endregion
}
