// Stands in for Fast Android Networking (com.amitshekhar.android:android-networking), which no
// registry serves: the error handed to StringRequestListener.onError.
package com.androidnetworking.error;

/**
 * errorCode is the HTTP status of a reply outside 2xx, or 0 when no reply came (connection
 * failure or cancelled request); errorDetail names which of these happened.
 */
public class ANError extends Exception {

    public static final String CONNECTION_ERROR = "connectionError";
    public static final String REQUEST_CANCELLED_ERROR = "requestCancelledError";
    public static final String RESPONSE_FROM_SERVER_ERROR = "responseFromServerError";

    private final int errorCode;
    private final String errorBody;
    private final String errorDetail;

    /** A reply from the server with a status outside 2xx. */
    public ANError(int errorCode, String errorBody) {
        this.errorCode = errorCode;
        this.errorBody = errorBody;
        this.errorDetail = RESPONSE_FROM_SERVER_ERROR;
    }

    /** No reply: the connection failed or the request was cancelled. */
    public ANError(Throwable cause, String errorDetail) {
        super(cause);
        this.errorCode = 0;
        this.errorBody = null;
        this.errorDetail = errorDetail;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorBody() {
        return errorBody;
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}
