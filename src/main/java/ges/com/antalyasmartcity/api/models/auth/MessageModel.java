/*
 * Carries one auth message: a timer, message text, response type, phone and country code, held in
 * public fields with plain accessors. Three constructors fill different subsets, and whatever a
 * constructor skips stays null, or 0 for timer.
 */
package ges.com.antalyasmartcity.api.models.auth;

public class MessageModel {

    public long timer;
    public String message;
    public String responseType;
    public String phone;
    public String countryCode;

    public String getCountryCode() {
        return countryCode;
    }

    public String getMessage() {
        return message;
    }

    public String getPhone() {
        return phone;
    }

    public String getResponseType() {
        return responseType;
    }

    public long getTimer() {
        return timer;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setResponseType(String responseType) {
        this.responseType = responseType;
    }

    /**
     * Takes an int that is widened into the long field, so a timer outside the int range can be
     * set only through a constructor.
     */
    public void setTimer(int timer) {
        this.timer = timer;
    }

    /**
     * Sets only timer and responseType; message, phone and countryCode stay null.
     */
    public MessageModel(long timer, String responseType) {
        this.timer = timer;
        this.responseType = responseType;
    }

    /**
     * Arguments run countryCode, phone, timer, responseType, message, which is not the field order
     * above, so check positions when calling.
     */
    public MessageModel(String countryCode, String phone, long timer, String responseType, String message) {
        this.timer = timer;
        this.message = message;
        this.responseType = responseType;
        this.phone = phone;
        this.countryCode = countryCode;
    }

    public MessageModel() {
    }
}
