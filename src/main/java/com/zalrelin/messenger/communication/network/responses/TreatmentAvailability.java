/*
 * Enumerates three treatment availability values: UNKNOWN, OTC and RX.
 */
package com.zalrelin.messenger.communication.network.responses;

public enum TreatmentAvailability {
    UNKNOWN,
    OTC,
    RX
}
