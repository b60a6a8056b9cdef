/*
 * Lists five thread actions as plain constants with no extra behavior.
 */
package com.zalrelin.messenger.communication.network.responses;

public enum ThreadAction {
    ARCHIVE,
    MARK_READ,
    RESOLVE_PAGE,
    STAR,
    ASSIGN
}
