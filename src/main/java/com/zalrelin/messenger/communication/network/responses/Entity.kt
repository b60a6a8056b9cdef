/*
 * Holds an entity's fields as received in a network response and makes it Parcelable.
 * writeToParcel lets Node write its part first, then writes every field in one fixed order; the
 * CREATOR companion reads the id, then each field in that same order, and rebuilds the object.
 * Both sides must change together, field for field. avatar() and isStub() are small values derived
 * from the stored fields.
 */
package com.zalrelin.messenger.communication.network.responses

import android.os.Parcel
import android.os.Parcelable

import com.zalrelin.messenger.R
import com.zalrelin.messenger.communication.network.requests.Gender
import com.zalrelin.messenger.conversation.Avatar
import com.zalrelin.messenger.domain.apollo.type.CommunicationAction
import com.zalrelin.messenger.utils.ImageRequest
import com.zalrelin.messenger.MessengerApplication

/**
 * preferences is the only var, so it can be replaced after construction; writeToParcel writes
 * whatever value it holds at that moment.
 */
class Entity(
    val firstName: String? = "",
    val middleInitial: String? = null,
    val lastName: String? = "",
    val groupName: String? = null,
    val displayName: String = "",
    val description: String = "",
    val note: String? = null,
    val dob: Date? = null,
    val gender: Gender = Gender.UNKNOWN,
    val genderDetail: String? = "",
    val pronouns: String? = "",
    val contacts: List<ContactInfo> = emptyList(),
    val endpoints: List<Endpoint> = emptyList(),
    val shortTitle: String? = null,
    val longTitle: String? = null,
    val isInternal: Boolean = false,
    val hasAccount: Boolean = false,
    val isGroup: Boolean = false,
    val isPhone: Boolean = false,
    val isAdmin: Boolean = false,
    val hasProfile: Boolean = false,
    val initials: String = "",
    val avatarObject: Avatar? = null,
    val allowEdit: Boolean = false,
    val saved: Boolean = false,
    val category: EntityCategory = EntityCategory.`$UNKNOWN`,
    val invitationBanner: InvitationBanner? = null,
    val supportedCommunicationActions: List<CommunicationAction> = emptyList(),
    var preferences: EntityPreferences? = null,
    val paymentMethods: List<PaymentMethod> = mutableListOf()
) : Node(), Parcelable {

    /**
     * Uses avatarObject's own image when one is set; otherwise asks ImageRequest.fromText for an
     * image built from initials on the blue_3 colour, so an entity with initials "AB" and no
     * avatar object gets a text image of "AB".
     */
    fun avatar(): ImageRequest = if (avatarObject == null) ImageRequest.fromText(initials, MessengerApplication.getColorCompat(R.color.blue_3)) else avatarObject.avatar()
    /**
     * True only when the Node id equals this exact marker string; any other id, including null,
     * gives false.
     */
    fun isStub(): Boolean = id == "entity_stub"

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that the Android runtime
     * looks up to unparcel an Entity.
     */
    companion object CREATOR : Parcelable.Creator<Entity> {
        override fun createFromParcel(parcel: Parcel): Entity {
            // Fields are read back in exactly the order writeToParcel writes them; adding,
            // removing or reordering a field on one side without the other shifts every later
            // read. The id Node writes comes first.
            val id = parcel.readString()
            // Arguments are positional and must follow both the constructor's parameter order and
            // the write order. displayName, description and initials use !! because those
            // properties are non-null. Enums are rebuilt from their names with valueOf, which
            // throws if a written name is not a constant on the reading side. Each list is read as
            // a count followed by that many elements, and a null element fails on !!.
            return Entity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readParcelable(Entity::class.java.classLoader),
                Gender.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                MutableList<ContactInfo>(parcel.readInt()) { parcel.readParcelable<ContactInfo>(Entity::class.java.classLoader)!! },
                MutableList<Endpoint>(parcel.readInt()) { parcel.readParcelable<Endpoint>(Entity::class.java.classLoader)!! },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readParcelable(Entity::class.java.classLoader),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                EntityCategory.valueOf(parcel.readString()!!),
                parcel.readParcelable(Entity::class.java.classLoader),
                MutableList<CommunicationAction>(parcel.readInt()) { CommunicationAction.valueOf(parcel.readString()!!) },
                if (parcel.readInt() == 0) null else EntityPreferences.createFromParcel(parcel),
                MutableList<PaymentMethod>(parcel.readInt()) { parcel.readParcelable<PaymentMethod>(Entity::class.java.classLoader)!! }
            ).also { it.id = id }
        }

        /**
         * Required by Parcelable.Creator for typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<Entity?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Must run before any Entity field is written, because createFromParcel reads the id
        // first.
        super.writeToParcel(parcel, flags)
        parcel.writeString(firstName)
        parcel.writeString(middleInitial)
        parcel.writeString(lastName)
        parcel.writeString(groupName)
        parcel.writeString(displayName)
        parcel.writeString(description)
        parcel.writeString(note)
        parcel.writeParcelable(dob, flags)
        // Enums are written by name, not ordinal, and read back with valueOf.
        parcel.writeString(gender.name)
        parcel.writeString(genderDetail)
        parcel.writeString(pronouns)
        // Each list goes out as its size followed by its elements, and the reader sizes its
        // MutableList from that count; an empty list writes only 0.
        parcel.writeInt(contacts.size)
        contacts.forEach {
            parcel.writeParcelable(it, flags)
        }
        parcel.writeInt(endpoints.size)
        endpoints.forEach {
            parcel.writeParcelable(it, flags)
        }
        parcel.writeString(shortTitle)
        parcel.writeString(longTitle)
        // Booleans go out as 1 or 0 and read back as true for any non-zero int.
        parcel.writeInt(if (isInternal) 1 else 0)
        parcel.writeInt(if (hasAccount) 1 else 0)
        parcel.writeInt(if (isGroup) 1 else 0)
        parcel.writeInt(if (isPhone) 1 else 0)
        parcel.writeInt(if (isAdmin) 1 else 0)
        parcel.writeInt(if (hasProfile) 1 else 0)
        parcel.writeString(initials)
        parcel.writeParcelable(avatarObject, flags)
        parcel.writeInt(if (allowEdit) 1 else 0)
        parcel.writeInt(if (saved) 1 else 0)
        parcel.writeString(category.name)
        parcel.writeParcelable(invitationBanner, flags)
        parcel.writeInt(supportedCommunicationActions.size)
        supportedCommunicationActions.forEach {
            parcel.writeString(it.name)
        }

        // preferences is written inline after a 1/0 presence flag rather than through
        // writeParcelable, so no class name precedes it. After reading 1, the reader therefore
        // calls EntityPreferences.createFromParcel directly.
        preferences?.let {
            parcel.writeInt(1) // `preferences` is present and follows.
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0) // `preferences` is null.
        }

        parcel.writeInt(paymentMethods.size)
        paymentMethods.forEach {
            parcel.writeParcelable(it, flags)
        }
    }
}
