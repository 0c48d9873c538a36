package com.google.firebase.iid;

/**
 * Stand-in for Firebase Instance ID's {@code com.google.firebase.iid.InstanceIdResult}
 * (firebase-iid): the instance id of this app installation and its push token.
 */
public interface InstanceIdResult {
    String getId();

    String getToken();
}
