/*
 * Describes one form by id, name and link, all set through the constructor and changeable through
 * the setters.
 */
package ges.com.antalyasmartcity.api.models.forms;

public class FormModel {

    public int id;

    public String formName;

    public String formLink;

    /**
     * Parameters come link first, then id, then name, unlike the field order, so swapping the two
     * strings compiles without error.
     */
    public FormModel(String formLink, int id, String formName) {
        this.formLink = formLink;
        this.id = id;
        this.formName = formName;
    }

    public String getFormLink() {
        return formLink;
    }

    public String getFormName() {
        return formName;
    }

    public int getId() {
        return id;
    }

    public void setFormLink(String formLink) {
        this.formLink = formLink;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public void setId(int id) {
        this.id = id;
    }
}
