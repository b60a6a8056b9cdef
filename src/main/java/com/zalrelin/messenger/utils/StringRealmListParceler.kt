/*
 * Parceler for nullable RealmLists of Strings, which RealmListParceler cannot take because its
 * elements must be Parcelable Realm models.
 */
package com.zalrelin.messenger.utils

import android.os.Parcel
import io.realm.RealmList
import kotlinx.parcelize.Parceler

object StringRealmListParceler: Parceler<RealmList<String>?> {

  override fun RealmList<String>?.write(parcel: Parcel, flags: Int) {
    RealmParcelUtils.writeStringRealmList(parcel, this)
  }

  override fun create(parcel: Parcel): RealmList<String>? {
    return RealmParcelUtils.readStringRealmList(parcel)
  }

}
