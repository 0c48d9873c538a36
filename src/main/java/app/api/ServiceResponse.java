/*
 * Gson maps the API's common reply fields onto this envelope; status "100" means success, and
 * showMessage says whether message should be shown.
 */
package app.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ServiceResponse implements Serializable {
    public ServiceResponse() {

    }

    public boolean isSuccess(){
        return status.equals("100");
    }

    @SerializedName("status")
    public String status = "";
    @SerializedName("message")
    public String message = "";
    @SerializedName("showMessage")
    public boolean showMessage = false;

}
