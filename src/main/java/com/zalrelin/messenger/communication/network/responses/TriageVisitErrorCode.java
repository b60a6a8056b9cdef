/*
 * Lists the two error codes a triage visit response can carry.
 */
package com.zalrelin.messenger.communication.network.responses;

public enum TriageVisitErrorCode {
    CANNOT_TRIAGE_VISIT,
    VISIT_NOT_FOUND
}
