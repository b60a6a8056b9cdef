/*
 * Holds the optional invites a response may carry, read through Gson from snake_case JSON keys and
 * passable as a Parcelable. Both lookups take the first non-null invite, and the practice invite
 * never affects either result.
 */
package com.zalrelin.messenger.communication.network.responses

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClientData(
    @SerializedName("organization_invite")
    val organizationInvite: OrganizationInvite? = null,

    @SerializedName("practice_invite")
    val practiceInvite: TheInvite? = null,

    @SerializedName("patient_invite")
    val patientInvite: TheInvite? = null,

    @SerializedName("secure_message_invite")
    val secureInvite: TheInvite? = null,
) : Parcelable {
    // The first present invite decides, in the order organization, secure message, patient.
    fun getOrgId(): String? {
        organizationInvite?.let { return it.orgId }
        secureInvite?.let { return it.orgId }
        patientInvite?.let { return it.orgId }
        return null
    }

    /**
     * Uses the same order as getOrgId, but an organization invite gives its popover while the
     * other invites give their greeting.
     */
    fun getPopOver(): Popover? {
        organizationInvite?.let { return it.popover }
        secureInvite?.let { return it.greeting }
        patientInvite?.let { return it.greeting }
        return null
    }
}
