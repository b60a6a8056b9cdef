/*
 * GraphQL payload whose data holds one entity under the node field.
 */
package com.zalrelin.messenger.communication.network.responses;

public class EntityPayload extends GraphQlPayload {

	public Data data;

	public static class Data {
		public Entity node;
	}
}
