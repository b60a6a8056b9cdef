/*
 * Enum with a single constant that has the same name as the type.
 */
package com.zalrelin.messenger.communication.network.responses;

public enum SaveMessageErrorCode {
    SaveMessageErrorCode
}
