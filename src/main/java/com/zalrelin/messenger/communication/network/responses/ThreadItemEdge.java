/*
 * Wraps a thread item with its paging cursor and, for a message being sent, the MessageInput built
 * for it. createNewThreadItemEdge seeds a local message authored by a trimmed copy of the session
 * entity. getRecyclerId derives the list adapter's id once, from the uuid or id, and caches it.
 */
package com.zalrelin.messenger.communication.network.responses;

import com.google.gson.JsonObject;
import com.zalrelin.messenger.Session;
import com.zalrelin.messenger.communication.network.requests.MessageInput;
import com.zalrelin.messenger.utils.BaymaxUtils;
import com.zalrelin.messenger.utils.JsonUtils;
import com.zalrelin.messenger.utils.FieldTarget;

public class ThreadItemEdge {
	public ThreadItem node;
	public String cursor;
	@FieldTarget
	public MessageInput input;
	@FieldTarget
	private long recyclerId = -1;

	public static ThreadItemEdge createNewThreadItemEdge(String uuid) {
		ThreadItemEdge threadItemEdge = new ThreadItemEdge();
		// Without a session the edge comes back with a null node. hasAttachments and hasButtons
		// then return false, while getRecyclerId, isLocalMsg, toCopyString and toString all need
		// node set.
		if(Session.hasSession()) {
			threadItemEdge.node = ThreadItem.createNewThreadItem(uuid, minimize(Session.getEntity()));
		}
		return threadItemEdge;
	}

	/**
	 * Copies the entity through a JSON round trip so the original session entity is left
	 * untouched, then drops bulky fields the message does not need (the copy gets their defaults).
	 */
	private static Entity minimize(Entity entity) {
		JsonObject result = JsonUtils.toJsonTree(entity).getAsJsonObject();
		result.remove("invitationBanner");
		result.remove("paymentMethods");
		result.remove("contacts");
		result.remove("profile");

		return JsonUtils.fromJsonElement(result, Entity.class);
	}

	public long getRecyclerId() {
		// -1 means the id has not been computed yet. Because uuid is preferred and the cached
		// value is never recomputed, an item that has a uuid keeps the same recycler id even if
		// its id is set later.
		if (recyclerId == -1) {
			String toConvert = node.uuid != null ? node.uuid : node.id;
			recyclerId = BaymaxUtils.toRecyclerId(toConvert);
		}

		return recyclerId;
	}

	public boolean hasAttachments() {
		return node != null && node.hasAttachments();
	}

	public boolean hasButtons() {
		return node != null && node.hasButtons();
	}

	public boolean isLocalMsg() {
		return node.data instanceof LocalMessage;
	}

	public ThreadItem node() {
		return node;
	}

	public void toCopyString(StringBuilder builder) {
		node.toCopyString(builder);
	}

	@Override
	public String toString() {
		// Joins text, id and uuid with colons; an unsent local message with text "hi" and uuid
		// "abc" gives "hi:null:abc".
		return node.data.getTextContent() + ":" + node.id + ":" + node.uuid;
	}
}
