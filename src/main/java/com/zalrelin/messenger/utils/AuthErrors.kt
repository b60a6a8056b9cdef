/*
 * Reports whether any GraphQL response error has the type NOT_AUTHENTICATED. A null or empty list
 * gives false.
 */
package com.zalrelin.messenger.utils

import com.zalrelin.messenger.communication.network.responses.GraphQlPayload

class AuthErrors {
    companion object {
        fun hasNotAuthenticatedError(graphQLErrors: List<GraphQlPayload.ResponseError>?): Boolean {
            if(graphQLErrors == null || graphQLErrors.isEmpty())
                return false

            for(error in graphQLErrors) {
                // Exact, case-sensitive match; the first match ends the scan.
                if("NOT_AUTHENTICATED" == error.type)
                    return true
            }
            return false
        }
    }
}
