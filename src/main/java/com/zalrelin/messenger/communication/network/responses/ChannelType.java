/*
 * Constants naming the channels a contact can use, plus $UNKNOWN.
 */
package com.zalrelin.messenger.communication.network.responses;

public enum ChannelType {
	APP,
	SMS,
	EMAIL,
	FAX,
	VOICE,
	VIDEO,
	$UNKNOWN
}
