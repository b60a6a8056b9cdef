/*
 * Pairs one visit layout node with its pagination cursor string.
 */
package com.zalrelin.messenger.communication.network.responses;

public class VisitLayoutEdge {
    public VisitLayout node;
    public String cursor;
}
