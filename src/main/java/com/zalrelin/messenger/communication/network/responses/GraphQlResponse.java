package com.zalrelin.messenger.communication.network.responses;

/**
 * The fields every mutation payload carries: whether it succeeded and, if not, why.
 */
public class GraphQlResponse {
    public Boolean success;
    public String errorMessage;
}
