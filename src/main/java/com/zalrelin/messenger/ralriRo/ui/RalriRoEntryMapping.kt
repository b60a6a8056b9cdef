/*
 * Converts a RalriRoEntry fragment into the view model's EntryData. It tries the entity,
 * phone-number and softphone variants in that order, so the first non-null variant wins, and an
 * entry matching none of them yields null.
 */
package com.zalrelin.messenger.ralriRo.ui

import com.zalrelin.messenger.ralriRo.ui.RalriRoViewModel as ViewModel
import com.zalrelin.messenger.R
import com.zalrelin.messenger.conversation.fromDetail as toSimpleEntityFromDetail
import com.zalrelin.messenger.domain.apollo.fragment.RalriRoEntry
import com.zalrelin.messenger.domain.apollo.type.RalriRoEntryType
import com.zalrelin.messenger.utils.ImageRequest

fun RalriRoEntry.toEntryItem(): ViewModel.EntryData? {
    return this.mapEntry()
}
private fun RalriRoEntry.mapEntry(): ViewModel.EntryData? {
    // For entities, the detail id fills the position that phone entries fill with the number. No
    // label is given, and the display name goes in through the named displayNumber argument.
    return onRalriRoEntryEntity?.let { entity ->
        ViewModel.EntryData(
            entity.id,
            entity.enabled,
            entity.entity.entityDetail.id,
            RalriRoEntryType.ENTITY,
            when {
                // Phone-type entity details get the fixed VoIP phone drawable. Every other detail
                // gets the avatar of the simple entity built from it, while softphones repeat
                // their name as the last value.
                entity.entity.entityDetail.isPhone ->
                    ImageRequest.fromResource(R.drawable.ic_voip_phone)
                else -> entity.entity.entityDetail.toSimpleEntityFromDetail().avatar()
            },
            displayNumber = entity.entity.entityDetail.displayName
        )
    } ?:
        onRalriRoEntryPhoneNumber?.let { phone ->
            ViewModel.EntryData(
                phone.id,
                phone.enabled,
                phone.number,
                RalriRoEntryType.PHONE_NUMBER,
                ImageRequest.fromResource(R.drawable.ic_call_avatar),
                phone.label,
                phone.displayValue
            )
        } ?:
        onRalriRoEntrySoftphone?.let { softphone ->
            ViewModel.EntryData(
                softphone.id,
                softphone.enabled,
                softphone.name,
                RalriRoEntryType.SOFTPHONE,
                ImageRequest.fromResource(R.drawable.ic_call_avatar),
                softphone.label,
                softphone.name
            )
        }

}
