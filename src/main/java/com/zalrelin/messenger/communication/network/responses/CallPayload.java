/*
 * GraphQL payload carrying a call and its video-call config, a network-indicator switch and
 * threshold; getGraphQlResponse returns null, so there is no nested response for generic handling.
 */
package com.zalrelin.messenger.communication.network.responses;

public class CallPayload extends GraphQlPayload {

	public Data data;

	@Override
	public GraphQlResponse getGraphQlResponse() {
		return null;
	}

	public static class Data {
		public Call call;
		public VideoCallConfig videoCallConfig;
	}

	public static class VideoCallConfig {
		public boolean networkIndicatorEnabled;
		public int networkIndicatorThreshold;
	}

}
