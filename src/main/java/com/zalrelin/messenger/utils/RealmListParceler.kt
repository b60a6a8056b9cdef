/*
 * Parcelize Parceler for nullable RealmLists of parcelable Realm models. Implementers only supply
 * the element class, which both write and create pass to RealmParcelUtils.
 */
package com.zalrelin.messenger.utils

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmList
import io.realm.RealmModel
import kotlinx.parcelize.Parceler

interface RealmListParceler<T> : Parceler<RealmList<T>?> where T : RealmModel, T : Parcelable {

  fun getElementClass(): Class<T>

  override fun RealmList<T>?.write(parcel: Parcel, flags: Int) {
    RealmParcelUtils.writeRealmList(parcel, this, getElementClass())
  }

  override fun create(parcel: Parcel): RealmList<T>? {
    return RealmParcelUtils.readRealmList(parcel, getElementClass())
  }

}
