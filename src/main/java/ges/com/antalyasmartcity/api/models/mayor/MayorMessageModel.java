package ges.com.antalyasmartcity.api.models.mayor;

/**
 * One message the user sent to the mayor, from result.messages. messageDesc is the reply or
 * status text shown under it; date is a "yyyy-MM-dd HH:mm:ss" text.
 */
public class MayorMessageModel {

    public String message;

    public String messageDesc;

    public String date;

    public String getDate() {
        return date;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageDesc() {
        return messageDesc;
    }
}
