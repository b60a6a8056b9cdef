/*
 * Models an entity that is both stored in Realm and passed through Parcels. Realm ignores the
 * category argument, which only seeds the persisted categoryString when the object is built. The
 * category getter maps that string back with safeValueOf, and communication actions are kept as
 * strings and mapped the same way when read. writeToParcel and SimpleEntityCreator must handle
 * fields in the same order, and both Realm lists go through list parcelers.
 */
package com.zalrelin.messenger.conversation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.domain.apollo.type.CommunicationAction
import com.zalrelin.messenger.domain.apollo.type.EntityCategory
import com.zalrelin.messenger.utils.ImageRequest
import com.zalrelin.messenger.utils.StringRealmListParceler
import com.zalrelin.messenger.utils.realmListOf
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import com.zalrelin.messenger.MessengerApplication

open class SimpleEntity(
    @PrimaryKey
    var id: String = "",
    @SerializedName("displayName")
    var name: String = "",
    var initials: String = "",
    var subtitle: String? = null,
    var isPhone: Boolean = false,
    var isGroup: Boolean = false,
    var isInternal: Boolean = false,
    @SerializedName("avatarObject")
    var avatar: Avatar? = null,
    var saved: Boolean = false,
    var hasAccount: Boolean = false,
    var description: String = "",
    var supportedCommunicationActionsStrings: RealmList<String> = realmListOf(),
    @Ignore
    private var categoryArg: EntityCategory = EntityCategory.UNKNOWN__,
    var endpoints: RealmList<Endpoint> = realmListOf()
) : RealmObject(), Parcelable {
    // The category is persisted by its name
    private var categoryString: String? = categoryArg.name

    /**
     * Falls back to a text image of the initials on the blue_3 color when there is no avatar or it
     * yields no image.
     */
    fun avatar(): ImageRequest = avatar?.avatar() ?: ImageRequest.fromText(initials, MessengerApplication.getColorCompat(R.color.blue_3))

    /**
     * Reads the persisted name, so the category is still available for objects loaded from Realm,
     * where categoryArg is not stored.
     */
    val category: EntityCategory
        get() = EntityCategory.safeValueOf(categoryString.orEmpty())

    val supportedCommunicationActions: List<CommunicationAction>
        get() = supportedCommunicationActionsStrings.map { CommunicationAction.safeValueOf(it) }

    /**
     * Accepts both the bare organization ID and its ":og" form, so with organization ID 42, the
     * IDs 42 and 42:og both return true.
     */
    fun isCurrentOrganization(): Boolean {
        val organizationId = Session.getOrganizationId()
        return id == organizationId || id == "$organizationId:og"
    }
    /**
     * Checks only the suffix, so any ID ending in ":og" counts, not just the current
     * organization's.
     */
    fun isOrganization(): Boolean = id.endsWith(":og")

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(initials)
        dest.writeString(subtitle)
        // Booleans are written as ints, 1 or 0, and the creator reads any nonzero value as true.
        dest.writeInt(if (isPhone) 1 else 0)
        dest.writeInt(if (isGroup) 1 else 0)
        dest.writeInt(if (isInternal) 1 else 0)
        // Written with a class header, so it is read back with readParcelable using this class's
        // loader.
        dest.writeParcelable(avatar, flags)
        dest.writeInt(if (saved) 1 else 0)
        dest.writeInt(if (hasAccount) 1 else 0)
        dest.writeString(description)
        // Each Realm list is written through its parceler, and the creator falls back to an empty
        // list when create returns null.
        with(StringRealmListParceler) { supportedCommunicationActionsStrings.write(dest, flags) }
        // Writes the category derived from the persisted categoryString, so an entity loaded
        // from Realm (where categoryArg is ignored) keeps its category.
        dest.writeString(category.name)
        with(EndpointListSerializer) { endpoints.write(dest, flags) }
    }

    class SimpleEntityCreator : Parcelable.Creator<SimpleEntity> {

        /**
         * Reads fields in the exact order they were written. The category arrives as categoryArg,
         * which seeds categoryString in the new object.
         */
        override fun createFromParcel(parcel: Parcel): SimpleEntity {
            return SimpleEntity(
                id = parcel.readString(),
                name = parcel.readString(),
                initials = parcel.readString(),
                subtitle = parcel.readString(),
                isPhone = parcel.readInt() != 0,
                isGroup = parcel.readInt() != 0,
                isInternal = parcel.readInt() != 0,
                avatar = parcel.readParcelable(SimpleEntity::class.java.classLoader),
                saved = parcel.readInt() != 0,
                hasAccount = parcel.readInt() != 0,
                description = parcel.readString(),
                supportedCommunicationActionsStrings = StringRealmListParceler.create(parcel) ?: realmListOf(),
                categoryArg = EntityCategory.valueOf(parcel.readString()),
                endpoints = EndpointListSerializer.create(parcel) ?: realmListOf()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<SimpleEntity>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimpleEntity> = SimpleEntityCreator()
    }
}
