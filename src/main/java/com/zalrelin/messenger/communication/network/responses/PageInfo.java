package com.zalrelin.messenger.communication.network.responses;

/**
 * Paging state of a connection: whether there are items before or after this page, and the
 * cursors at its ends.
 */
public class PageInfo {
    public boolean hasPreviousPage;
    public boolean hasNextPage;
    public String startCursor;
    public String endCursor;
}
