/*
 * Pairs a visit category with its cursor. getNodeName throws NullPointerException when node is
 * null.
 */
package com.zalrelin.messenger.communication.network.responses;

public class VisitCategoryEdge {
    public VisitCategory node;
    public String cursor;

    public String getNodeName() {
        return node.name;
    }
}
