package ges.com.antalyasmartcity.api.models.environments;

/**
 * One environment page from result.enviroment (the server's spelling): a title and the link
 * opened in the web view.
 */
public class EnvironmentModel {

    public String title;

    public String link;

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }
}
