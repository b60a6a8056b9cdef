package com.zalrelin.messenger.communication.network.responses;

/**
 * Payload telling the client whether it must upgrade.
 */
public class ForceUpgradePayload extends GraphQlPayload {

	public Data data;

	public static class Data {
		public ForceUpgradeStatus forceUpgradeStatus;
	}

	public static class ForceUpgradeStatus {
		public String url; //url to direct the user to
		public boolean upgrade; //whether or not the user should be forced to upgrade
		public String userMessage; //message to display to the user
	}

}
