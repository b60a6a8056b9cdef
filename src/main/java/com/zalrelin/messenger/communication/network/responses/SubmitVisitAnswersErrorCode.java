/*
 * Package-private error codes for submitting visit answers.
 */
package com.zalrelin.messenger.communication.network.responses;

enum SubmitVisitAnswersErrorCode {
    CANNOT_MODIFY_VISIT,
    INVALID_ANSWER
}
