/*
 * Wraps an optional SimpleEntity with a selection flag so it can travel in a Parcel.
 * createFromParcel rebuilds each instance through the constructor, so key is derived again from
 * the entity's id and is not written to the parcel.
 */
package com.zalrelin.messenger.composer

import android.os.Parcel
import android.os.Parcelable
import com.zalrelin.messenger.conversation.SimpleEntity
import io.realm.RealmModel

open class ComposerEntity(
    selected: Boolean = true,
    entity: SimpleEntity? = null
) : Parcelable, RealmModel {
    private var isSelected: Boolean = selected
    private var entity: SimpleEntity? = entity

    // Derived from the entity's id, empty when there is none.
    private var key: String = this.entity?.id ?: ""

    fun isSelectedCopy(): Boolean {
        return isSelected
    }

    /**
     * Throws a NullPointerException when no entity was given; EntitySuggestionItem calls this and
     * so needs an entity to be present.
     */
    fun requireEntity(): SimpleEntity {
        return entity!!
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order, selection int then entity, must match the read order in
        // createFromParcel; any nonzero int reads back as selected.
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeParcelable(entity, flags)
    }

    class ComposerEntityCreator : Parcelable.Creator<ComposerEntity> {
        override fun createFromParcel(parcel: Parcel): ComposerEntity {
            return ComposerEntity(
                selected = parcel.readInt() != 0,
                entity = parcel.readParcelable<SimpleEntity>(ComposerEntity::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<ComposerEntity?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ComposerEntity> =
            ComposerEntityCreator()
    }
}
