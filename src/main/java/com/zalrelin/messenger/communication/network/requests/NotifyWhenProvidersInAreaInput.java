/*
 * Carries an email address and a geo location as an immutable request input, both set once in the
 * constructor.
 */
package com.zalrelin.messenger.communication.network.requests;

import com.zalrelin.messenger.api.query.mutationInput.GeoLocation;

public class NotifyWhenProvidersInAreaInput {
    private final String email;
    private final GeoLocation location;

    public NotifyWhenProvidersInAreaInput(String email, GeoLocation geoLocation) {
        this.email = email;
        this.location = geoLocation;
    }
}
