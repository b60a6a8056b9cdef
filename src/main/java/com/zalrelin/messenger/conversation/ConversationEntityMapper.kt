/*
 * Turns the app's GraphQL fragment and query results, and its network response objects, into the
 * local SimpleEntity model, along with the Avatar and Endpoint values that SimpleEntity holds.
 * Each converter copies only the fields its source type carries, so the other SimpleEntity fields
 * keep their constructor defaults. Free-text names are usually made non-null with an empty-string
 * fallback. findSimpleEntityById reads a stored SimpleEntity back from Realm, and openEntityDetail
 * sends one to a detail screen chosen by its flags. ProviderOrganization gets getter and setter
 * pairs, where a value set on the object wins over one converted from the raw response.
 */
package com.zalrelin.messenger.conversation

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.communication.network.responses.Entity
import com.zalrelin.messenger.communication.network.responses.Organization
import com.zalrelin.messenger.communication.network.responses.ProviderOrganization
import com.zalrelin.messenger.domain.apollo.ContactGroupsQuery
import com.zalrelin.messenger.domain.apollo.EntityQuery
import com.zalrelin.messenger.domain.apollo.fragment.ContactEntity
import com.zalrelin.messenger.domain.apollo.fragment.DuplicateEntity
import com.zalrelin.messenger.domain.apollo.fragment.EndpointWithOwner
import com.zalrelin.messenger.domain.apollo.fragment.EntityDetail
import com.zalrelin.messenger.domain.apollo.fragment.EntityProfile
import com.zalrelin.messenger.domain.apollo.fragment.HeaderAvatar
import com.zalrelin.messenger.domain.apollo.fragment.PlainEntity
import com.zalrelin.messenger.domain.apollo.fragment.PlainEntityWithMembers
import com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail
import com.zalrelin.messenger.domain.apollo.fragment.ThreadEntityDetail
import com.zalrelin.messenger.domain.apollo.type.EntityCategory
import com.zalrelin.messenger.utils.RealmProvider
import com.zalrelin.messenger.utils.IntentFactory as ScreenIntents
import com.zalrelin.messenger.utils.realmListOf
import com.zalrelin.messenger.utils.toRealmList
import darkmode.DarkModeManager

/**
 * Returns an entity that stays usable after its Realm is closed, and never returns null: an id
 * that isn't stored yields a fresh SimpleEntity holding only that id, with every other field at
 * its default.
 */
fun findSimpleEntityById(entityId: String): SimpleEntity {
    val realm = RealmProvider.getRealm()
    // Detached copy so the result stays usable after the realm is closed
    val entity = realm.where(SimpleEntity::class.java)
        .equalTo("id", entityId)
        .findFirst()
        ?.let { realm.copyFromRealm(it) }
        ?: SimpleEntity(id = entityId)
    // The copy inside let has already run by this point, so closing the realm here leaves the
    // returned object readable.
    realm.close()
    return entity
}

/**
 * Picks a screen by checking isGroup first and isInternal second, so an entity with both flags set
 * opens the group detail screen; any other entity opens the general entity detail. A null
 * requestCode starts the screen without waiting for a result.
 */
fun SimpleEntity.openEntityDetail(
    fragment: Fragment,
    requestCode: Int? = null,
) {
    // requireContext throws if the fragment is not attached, so this must be called while the
    // fragment is attached.
    val context = fragment.requireContext()
    if (isGroup) {
        val intent = ScreenIntents.buildUserGroupDetailIntent(
            context,
            this,
        )
        fragment.launchIntent(requestCode, intent)
    } else if (isInternal) {
        val intent = ScreenIntents.teammateProfileIntent(
            context,
            id,
        )
        fragment.launchIntent(requestCode, intent)
    } else {
        val intent = ScreenIntents.entityDetailIntent(context, this)
        fragment.launchIntent(requestCode, intent)
    }
}

private fun Fragment.launchIntent(requestCode: Int?, intent: Intent) {
    // Without a request code no result is expected, so the plain startActivity is used.
    if (requestCode == null) {
        startActivity(intent)
    } else {
        startActivityForResult(intent, requestCode)
    }
}

/**
 * Returns whichever value matches the current mode as it is, with no fallback: in night mode with
 * a null darkModeProperty, the result is null even when lightModeProperty is set.
 */
fun selectByDeviceType(lightModeProperty: String?, darkModeProperty: String?, context: Context?): String? {
    return if (DarkModeManager.isNightMode(context)) {
        darkModeProperty
    } else lightModeProperty
}

/**
 * A null displayName becomes "". Communication actions are stored as their raw string values, and
 * each endpoint fragment goes through toEndpoint.
 */
fun EntityDetail.fromDetail(): SimpleEntity {
    val source = this
    return SimpleEntity(
        id = source.id,
        name = source.displayName ?: "",
        description = source.description,
        initials = source.initials,
        avatar = source.avatarObject.avatar?.toAvatar(),
        isPhone = source.isPhone,
        isGroup = source.isGroup,
        isInternal = source.isInternal,
        hasAccount = source.hasAccount,
        saved = source.saved,
        categoryArg = source.category,
        supportedCommunicationActionsStrings = source.supportedCommunicationActions.mapTo(realmListOf()) { action ->
            action.rawValue
        },
        endpoints = source.endpoints.mapTo(realmListOf()) { endpoint ->
            endpoint.endpoint.toEndpoint()
        },
    )
}

/**
 * Maps the same fields as fromDetail except endpoints, which keep their default; here avatarObject
 * itself may be null, and then avatar is null.
 */
fun ThreadDetail.AssignedToEntity.fromAssignedToEntity(): SimpleEntity {
    val source = this
    return SimpleEntity(
        id = source.id,
        name = source.displayName ?: "",
        description = source.description,
        initials = source.initials,
        avatar = source.avatarObject?.avatar?.toAvatar(),
        isPhone = source.isPhone,
        isGroup = source.isGroup,
        isInternal = source.isInternal,
        hasAccount = source.hasAccount,
        saved = source.saved,
        categoryArg = source.category,
        supportedCommunicationActionsStrings = source.supportedCommunicationActions.mapTo(realmListOf()) { action ->
            action.rawValue
        },
    )
}

/**
 * Carries neither description nor endpoints, so both stay at their defaults.
 */
fun ContactGroupsQuery.Entity.fromContactGroupsEntity(): SimpleEntity {
    val source = this
    return SimpleEntity(
        id = source.id,
        name = source.displayName ?: "",
        initials = source.initials,
        avatar = source.avatarObject?.avatar?.toAvatar(),
        isPhone = source.isPhone,
        isGroup = source.isGroup,
        isInternal = source.isInternal,
        hasAccount = source.hasAccount,
        categoryArg = source.category,
        saved = source.saved,
        supportedCommunicationActionsStrings = source.supportedCommunicationActions.mapTo(realmListOf()) { action ->
            action.rawValue
        },
    )
}

fun EntityQuery.Entity.fromEntityQueryEntity(): SimpleEntity {
    val source = this
    return SimpleEntity(
        id = source.id,
        name = source.displayName ?: "",
        description = source.description,
        initials = source.initials,
        avatar = source.avatarObject?.avatar?.toAvatar(),
        isPhone = source.isPhone,
        isGroup = source.isGroup,
        isInternal = source.isInternal,
        hasAccount = source.hasAccount,
        saved = source.saved,
        categoryArg = source.category,
        endpoints = source.endpoints.mapTo(realmListOf()) { it.endpoint.toEndpoint() },
        supportedCommunicationActionsStrings = source.supportedCommunicationActions.mapTo(realmListOf()) { action ->
            action.rawValue
        },
    )
}

/**
 * Name, subtitle and avatar come from the profile header. The category is always PROFESSIONAL
 * whatever the source holds, and initials and the boolean flags are left at their defaults.
 */
fun EntityProfile.fromProfile(): SimpleEntity {
    val source = this
    return SimpleEntity(
        id = source.id,
        name = source.header.name,
        subtitle = source.header.subtitle,
        avatar = source.header.avatar.headerAvatar.toAvatarFromHeader(),
        categoryArg = EntityCategory.PROFESSIONAL,
        endpoints = source.endpoints.mapTo(realmListOf()) { it.endpoint.toEndpoint() },
    )
}

/**
 * The avatar chain has no null checks here, so this source must always supply one; the category
 * and flags stay at their defaults.
 */
fun ContactEntity.fromContactEntity(): SimpleEntity {
    val source = this
    return SimpleEntity(
        id = source.id,
        name = source.displayName ?: "",
        initials = source.initials,
        avatar = source.avatarObject.avatar.toAvatar(),
        saved = source.saved,
        endpoints = source.endpoints.mapTo(realmListOf()) { it.endpoint.toEndpoint() },
    )
}

/**
 * displayName is passed through without the "" fallback that the other converters use. Only id,
 * name, avatar and the group and internal flags are set.
 */
fun PlainEntity.fromPlainEntity(): SimpleEntity {
    val source = this
    return SimpleEntity(
        id = source.id,
        name = source.displayName,
        avatar = source.avatarObject.avatar.toAvatar(),
        isGroup = source.isGroup,
        isInternal = source.isInternal,
    )
}

/**
 * Only the nested plainEntity is converted, so member data is dropped.
 */
fun PlainEntityWithMembers.fromPlainEntityWithMembers(): SimpleEntity {
    return plainEntity.fromPlainEntity()
}

/**
 * Sets the same five fields as fromPlainEntity.
 */
fun DuplicateEntity.fromDuplicates(): SimpleEntity {
    val source = this
    return SimpleEntity(
        id = source.id,
        name = source.displayName,
        avatar = source.avatarObject.avatar.toAvatar(),
        isGroup = source.isGroup,
        isInternal = source.isInternal,
    )
}

/**
 * Maps the same fields as fromDetail, but tolerates a null avatarObject.
 */
fun ThreadEntityDetail.fromThreadDetailEntity(): SimpleEntity {
    val source = this
    return SimpleEntity(
        id = source.id,
        name = source.displayName ?: "",
        description = source.description,
        initials = source.initials,
        avatar = source.avatarObject?.avatar?.toAvatar(),
        isPhone = source.isPhone,
        isGroup = source.isGroup,
        isInternal = source.isInternal,
        hasAccount = source.hasAccount,
        saved = source.saved,
        categoryArg = source.category,
        supportedCommunicationActionsStrings = source.supportedCommunicationActions.mapTo(realmListOf()) { action ->
            action.rawValue
        },
        endpoints = source.endpoints.mapTo(realmListOf()) { endpoint ->
            endpoint.endpoint.toEndpoint()
        },
    )
}

/**
 * Copies the generated avatar into the app's Avatar field by field; the receiver type is written
 * in full because both types are named Avatar.
 */
fun com.zalrelin.messenger.domain.apollo.fragment.Avatar.toAvatar(): Avatar {
    return Avatar(
        imageURL = imageURL,
        initials = initials,
        lightModeHexColor = lightModeHexColor,
        darkModeHexColor = darkModeHexColor,
        isSecure = isSecure,
    )
}

fun HeaderAvatar.toAvatarFromHeader(): Avatar {
    return Avatar(
        imageURL = this.image?.image?.url ?: imageURL,
        initials = initials,
        lightModeHexColor = lightModeHexColor,
        darkModeHexColor = darkModeHexColor,
        isSecure = isSecure,
    )
}

/**
 * The channel is stored by its enum name. The last two arguments, which toEndpointWithOwner fills
 * with an owner and member ids, are null here because this fragment has neither.
 */
fun com.zalrelin.messenger.domain.apollo.fragment.Endpoint.toEndpoint(): Endpoint {
    val source = this
    return Endpoint(
        source.id,
        source.channel.name,
        source.displayValue,
        source.label,
        source.addressableValue,
        source.isInternal,
        null,
        null,
    )
}

/**
 * The owner is converted through its plain-entity fragment, and members are reduced to their ids
 * only; each stays null when its source is null.
 */
fun EndpointWithOwner.toEndpointWithOwner(): Endpoint {
    return Endpoint(
        this.id,
        this.channel.name,
        this.displayValue,
        this.label,
        this.addressableValue,
        this.isInternal,
        this.owner?.plainEntity?.fromPlainEntity(),
        this.members?.mapTo(realmListOf()) { it.id },
    )
}

/**
 * The category is converted through its enum name with safeValueOf. avatarObject is already an app
 * Avatar, and the endpoints are copied into a RealmList without conversion.
 */
fun Entity.toSimpleEntity(): SimpleEntity {
    return SimpleEntity(
        id = this.id,
        name = this.displayName,
        description = this.description,
        initials = this.initials,
        avatar = this.avatarObject,
        isPhone = this.isPhone,
        isGroup = this.isGroup,
        isInternal = this.isInternal,
        hasAccount = this.hasAccount,
        saved = saved,
        categoryArg = EntityCategory.safeValueOf(this.category.name),
        supportedCommunicationActionsStrings = this.supportedCommunicationActions.mapTo(realmListOf()) {
            it.rawValue
        },
        endpoints = this.endpoints.toRealmList(),
    )
}

/**
 * A list stored through setDefaultMembersForContacts wins, even an empty one. Otherwise the raw
 * response list is converted again on every call and not cached. The result is null only when both
 * are null.
 */
fun ProviderOrganization.getDefaultMembersForContacts(): List<SimpleEntity>? {
    val source = this
    return source._defaultMembersForContacts ?: source.defaultMembersForContacts?.map { it.toSimpleEntity() }
}

fun ProviderOrganization.setDefaultMembersForContacts(members: List<SimpleEntity>) {
    this@setDefaultMembersForContacts._defaultMembersForContacts = members
}

/**
 * Same precedence as the contacts variant: a stored list wins, otherwise the raw notes members are
 * converted on each call.
 */
fun ProviderOrganization.getDefaultMembersForNotes(): List<SimpleEntity>? {
    val source = this
    return source._defaultMembersForNotes ?: source.defaultMembersForNotes?.map { it.toSimpleEntity() }
}

fun ProviderOrganization.setDefaultMembersForNotes(members: List<SimpleEntity>) {
    this@setDefaultMembersForNotes._defaultMembersForNotes = members
}

/**
 * Converts each group entity in order, so the result has the same size as entities.
 */
fun ContactGroupsQuery.OnProviderOrganization.fromContactGroups(): List<SimpleEntity> {
    return entities.map { it.fromContactGroupsEntity() }
}

fun Organization.setAllowAppRatingPrompt(value: Boolean) {
    this.allowAppRatingPrompt = value
}
