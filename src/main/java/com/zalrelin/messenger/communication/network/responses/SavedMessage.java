/*
 * A saved message entry: its id, title, shared flag and wrapped thread item.
 */
package com.zalrelin.messenger.communication.network.responses;

public class SavedMessage {
    public String id;
    public String title;
    public boolean shared;
    public ThreadItem threadItem;
}
