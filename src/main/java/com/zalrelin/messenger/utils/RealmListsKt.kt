/*
 * Builds RealmLists from varargs, or by copying a List's elements in order.
 */
package com.zalrelin.messenger.utils

import io.realm.RealmList

fun <T> List<T>.toRealmList(): RealmList<T> {
  val list = realmListOf<T>()
  list.addAll(this)
  return list
}

fun <T> realmListOf(vararg elements: T): RealmList<T> = RealmList(*elements)
