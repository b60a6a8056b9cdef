package com.zalrelin.messenger.utils

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmList
import io.realm.q2_2

/**
 * Implementors supply the element class so elements can be written and rebuilt as Parcelables.
 */
interface RealmListParceler<T> : qm.a_2<RealmList<T>?> where T : q2_2, T : Parcelable {

  fun getElementClass(): Class<T>

  override fun a(list: RealmList<T>?, parcel: Parcel, flags: Int) {
    RealmParcelUtils.writeRealmList(parcel, list, getElementClass())
  }

  override fun c(parcel: Parcel): RealmList<T>? {
    return RealmParcelUtils.readRealmList(parcel, getElementClass())
  }

}
