/*
 * One choice of a select setting, which may allow free text.
 */
package com.zalrelin.messenger.communication.network.responses;

public class SelectableItem {
    public String id;
    public String label;
    public boolean allowFreeText;
}
