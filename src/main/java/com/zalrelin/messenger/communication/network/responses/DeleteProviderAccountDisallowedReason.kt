/*
 * Lists the reasons a provider account may not be deleted.
 */
package com.zalrelin.messenger.communication.network.responses

enum class DeleteProviderAccountDisallowedReason {
    NOT_ADMIN,
    NO_ADDITIONAL_ADMINS
}
