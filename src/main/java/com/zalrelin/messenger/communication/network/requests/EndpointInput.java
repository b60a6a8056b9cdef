/*
 * Serializable pair of a ChannelType and an endpoint ID; its public fields are not final, so they
 * can be changed after construction.
 */
package com.zalrelin.messenger.communication.network.requests;

import com.zalrelin.messenger.communication.network.responses.ChannelType;

import java.io.Serializable;

public class EndpointInput implements Serializable {
    private static final long serialVersionUID = 8764525825943015445L;

    public ChannelType channel;
    public String id;

    public EndpointInput(ChannelType channelType, String id) {
        this.channel = channelType;
        this.id = id;
    }
}
