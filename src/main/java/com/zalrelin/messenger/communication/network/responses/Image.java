package com.zalrelin.messenger.communication.network.responses;

/**
 * A served image by its URL.
 */
public class Image {
    public String url;
}
