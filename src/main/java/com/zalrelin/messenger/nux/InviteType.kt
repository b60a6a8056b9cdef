/*
 * Maps each invite type to an invitation state: colleague invites become provider invitations,
 * organization-code and patient invites become patient invitations, and secure-message and both
 * unknown values let the user choose an account type.
 */
package com.zalrelin.messenger.nux

import com.zalrelin.messenger.domain.apollo.type.InviteType

fun InviteType.toInvitedState(): InvitationType {
    return when (this) {
        InviteType.COLLEAGUE -> InvitationType.INVITED_AS_PROVIDER
        InviteType.SECURE_MESSAGE -> InvitationType.INVITED_CHOOSE_ACCOUNT_TYPE
        InviteType.ORGANIZATION_CODE -> InvitationType.INVITED_AS_PATIENT
        InviteType.PATIENT -> InvitationType.INVITED_AS_PATIENT
        InviteType.UNKNOWN -> InvitationType.INVITED_CHOOSE_ACCOUNT_TYPE
        InviteType.UNKNOWN__ -> InvitationType.INVITED_CHOOSE_ACCOUNT_TYPE
    }
}
