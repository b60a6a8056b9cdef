/*
 * Constants naming the categories an entity can fall into, plus $UNKNOWN.
 */
package com.zalrelin.messenger.communication.network.responses;

public enum EntityCategory {
	OTHER,
	PATIENT,
	PROFESSIONAL,
	TEAMMATE,
	$UNKNOWN ;
}
