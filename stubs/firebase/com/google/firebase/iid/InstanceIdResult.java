/* Stand-in for com.google.firebase.iid.InstanceIdResult: the token of this device. */
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
