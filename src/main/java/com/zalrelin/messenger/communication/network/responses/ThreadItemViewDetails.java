/*
 * Records which actor viewed which thread item, with the view time as a long.
 */
package com.zalrelin.messenger.communication.network.responses;

public class ThreadItemViewDetails {
    public Entity actor;
    public String actorEntityID;
    public String threadItemID;
    public long viewTime;
}
