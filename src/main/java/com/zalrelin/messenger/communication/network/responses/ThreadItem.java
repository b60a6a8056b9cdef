/*
 * One entry in a thread, either a message or a note, with its actor, time and type-specific data.
 * createNewThreadItem builds the item for a message being composed, wrapping a new LocalMessage.
 * The attachment and button checks delegate to data and return false when there is none.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.annotation.SuppressLint;

import com.zalrelin.messenger.utils.FieldTarget;
import com.zalrelin.messenger.utils.DateFormatter2;

/**
 * This class represents a single message or a single note.
 */
@SuppressLint("ParcelCreator")
public class ThreadItem extends Node {
    @FieldTarget
    public boolean justAdded;
    public boolean internalNote;
    public long timestamp;
    public String actorEntityID;
    public Entity actor;
    public ThreadItemData data;

    public String uuid;

    /**
     * Sets the timestamp in Unix seconds, for example 1700000000123 ms divided by 1000 gives
     * 1700000000. id is null, so the uuid is the new item's only identity.
     */
    public static ThreadItem createNewThreadItem(String uuid, Entity entity) {
        ThreadItem threadItem = new ThreadItem();
        threadItem.actor = entity;
        threadItem.timestamp = System.currentTimeMillis() / 1000;
        threadItem.internalNote = false;
        threadItem.data = LocalMessage.getNewLocalMessage(entity.getDisplayName());
        threadItem.id = null;
        threadItem.uuid = uuid;

        return threadItem;
    }

    public boolean hasAttachments() {
        return data != null && data.hasAttachments();
    }

    public boolean hasButtons() {
        return data != null && data.hasButtons();
    }

    /**
     * Appends "<actor name> [<formatted time>]", a newline, and then the data's own text. Both
     * actor and data must be non-null.
     */
    public void toCopyString(StringBuilder builder) {
        builder.append(actor.getDisplayName());
        builder.append(" [");
        builder.append(DateFormatter2.formatDateTime(timestamp));
        builder.append("]");
        builder.append("\n");
        data.toCopyString(builder);
    }
}
