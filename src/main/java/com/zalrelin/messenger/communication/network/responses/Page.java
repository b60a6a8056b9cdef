package com.zalrelin.messenger.communication.network.responses;

/**
 * An urgent page sent in a conversation, and whether (and by whom) it was resolved.
 */
public class Page extends Node {
    public boolean resolved;
    public Entity resolvedByEntity;
    public long resolvedTimestamp;
}
