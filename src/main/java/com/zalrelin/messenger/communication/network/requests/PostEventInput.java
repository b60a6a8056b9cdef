/*
 * Names an event and carries its list of PostEventAttribute pairs. The list is stored as given,
 * not copied.
 */
package com.zalrelin.messenger.communication.network.requests;

import java.util.List;

public class PostEventInput {
    public final String eventName;
    public final List<PostEventAttribute> attributes;

    public PostEventInput(String eventName, List<PostEventAttribute> attributes) {
        this.eventName = eventName;
        this.attributes = attributes;
    }
}
