package com.zalrelin.messenger.communication.network.responses;

/**
 * Answer of a media upload: the id the server stored the bytes under and where it serves them.
 */
public class MediaUploadResponse {
    public String mediaId;
    public String url;
    public String thumbUrl;
}
