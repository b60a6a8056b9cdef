/*
 * GraphQL payload whose data carries a single forwarding-list setting.
 */
package com.zalrelin.messenger.communication.network.responses;

public class CallForwardingPayload extends GraphQlPayload {

	public Data data;

	public static class Data {
		public Setting forwardingList;
	}
}
