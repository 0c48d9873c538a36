package app.api;

import c.h.c.b0.c_2;

import java.io.Serializable;

public class ServiceResponse implements Serializable {
    public ServiceResponse() {

    }

    /**
     * Only the exact string "100" counts. The "" default makes an unset status a failure.
     */
    public boolean isSuccess(){
        return status.equals("100");
    }

    @c_2("status")
    public String status = "";
    @c_2("message")
    public String message = "";
    @c_2("showMessage")
    public boolean showMessage = false;

}
