/*
 * Wraps a MessageInput with the target thread ID and a separate list of outbound endpoints. All
 * three references are stored as given, without copying.
 */
package com.zalrelin.messenger.communication.network.requests;

import java.util.List;

public class PostMessageInput {
    public final MessageInput msg;
    public final String threadID;
    public final List<EndpointInput> outboundEndpoints;

    public PostMessageInput(MessageInput msg,
                            String threadID,
                            List<EndpointInput> outboundEndpoints) {
        this.msg = msg;
        this.threadID = threadID;
        this.outboundEndpoints = outboundEndpoints;
    }
}
