package com.zalrelin.messenger.utils

import android.os.Parcel
import io.realm.RealmList

/**
 * Parceler for nullable string lists; write and read must stay symmetric.
 */
object StringRealmListParceler: qm.a_2<RealmList<String>?> {

  override fun a(list: RealmList<String>?, parcel: Parcel, flags: Int) {
    RealmParcelUtils.writeStringRealmList(parcel, list)
  }

  override fun c(parcel: Parcel): RealmList<String>? {
    return RealmParcelUtils.readStringRealmList(parcel)
  }

}
