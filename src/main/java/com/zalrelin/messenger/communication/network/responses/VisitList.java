/*
 * Holds visits as a single items list, matching the response JSON shape.
 */
package com.zalrelin.messenger.communication.network.responses;

import java.util.List;

public class VisitList {
    public List<Visit> items;
}
