/*
 * GraphQL payload for deleting contacts; its response returns an entity, held in a private data
 * field.
 */
package com.zalrelin.messenger.communication.network.responses;

public class DeleteContactsPayload extends GraphQlPayload {

	private Data data;

	public static class Data {
		public DeleteContactsResponse deleteContacts;
	}

	public static class DeleteContactsResponse {
		public Entity entity;
	}
}
