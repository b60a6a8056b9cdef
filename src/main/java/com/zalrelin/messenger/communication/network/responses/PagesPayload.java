package com.zalrelin.messenger.communication.network.responses;

import java.util.List;

/**
 * Response of the pages query: the pages asked for by id.
 */
public class PagesPayload extends GraphQlPayload {
    public Data data;

    public static class Data {
        public List<Page> pages;
    }
}
