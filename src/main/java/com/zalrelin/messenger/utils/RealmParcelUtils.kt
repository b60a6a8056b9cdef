package com.zalrelin.messenger.utils

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmList
import io.realm.RealmModel

/**
 * Writes RealmLists to a Parcel and reads them back for the Parcelers: a null list stays null, and
 * the elements keep their order.
 */
object RealmParcelUtils {

    fun <T> writeRealmList(parcel: Parcel, list: RealmList<T>?, elementClass: Class<T>) where T : RealmModel, T : Parcelable {
        parcel.writeTypedList(list)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> readRealmList(parcel: Parcel, elementClass: Class<T>): RealmList<T>? where T : RealmModel, T : Parcelable {
        val creator = elementClass.getField("CREATOR").get(null) as Parcelable.Creator<T>
        return parcel.createTypedArrayList(creator)?.let { RealmList<T>().apply { addAll(it) } }
    }

    fun writeStringRealmList(parcel: Parcel, list: RealmList<String>?) {
        parcel.writeStringList(list)
    }

    fun readStringRealmList(parcel: Parcel): RealmList<String>? =
        parcel.createStringArrayList()?.let { RealmList<String>().apply { addAll(it) } }
}
