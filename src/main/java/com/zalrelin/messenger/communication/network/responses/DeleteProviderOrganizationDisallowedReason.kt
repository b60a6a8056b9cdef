/*
 * Lists the reasons a provider organization may not be deleted.
 */
package com.zalrelin.messenger.communication.network.responses

enum class DeleteProviderOrganizationDisallowedReason {
    HAS_PROVISIONED_FAX_OR_PHONE,
    NOT_ADMIN
}
