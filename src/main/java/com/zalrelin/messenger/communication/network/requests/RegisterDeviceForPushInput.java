/*
 * Carries the device token to register for push notifications.
 */
package com.zalrelin.messenger.communication.network.requests;

public class RegisterDeviceForPushInput {
    public final String deviceToken;

    public RegisterDeviceForPushInput(String deviceToken) {
        this.deviceToken = deviceToken;
    }
}
