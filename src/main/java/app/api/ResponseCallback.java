/*
 * Receives a request's outcome through one of three paths: result, message or failure.
 */
package app.api;

public interface ResponseCallback {

    void onSuccess(Object responseObj);

    void onError(String errorMessage);

    void onFailure(Object errRes);

}
