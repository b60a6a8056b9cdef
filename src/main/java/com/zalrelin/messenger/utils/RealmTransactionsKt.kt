package com.zalrelin.messenger.utils

import io.realm.Realm
import io.realm.z2_2

/**
 * Runs inline when the realm is already in a transaction (M), since nesting one is not allowed;
 * otherwise opens one with K0.
 */
@Throws(NonRetryableException::class)
fun executeTransaction(transaction: Realm.() -> Unit) {
  RealmProvider.getRealm().use { realm ->
    if (realm == null) throw NonRetryableException("Realm is null")
    if (realm.M()) {
      realm.transaction()
    } else {
      realm.K0 { transaction(it) }
    }
  }
}

/**
 * Throws if no realm is available; use closes the instance afterwards.
 */
fun executeOnRealm(execute: Realm.() -> Unit) {
  RealmProvider.getRealm().use { realm ->
    execute(realm!!)
  }
}

/**
 * Silently does nothing when no realm is available.
 */
fun executeTransactionIfRealmPresent(transaction: Realm.() -> Unit) {
  RealmProvider.getRealm().use { realm ->
    if (realm == null) return@use
    if (realm.M()) {
      realm.transaction()
    } else {
      realm.K0 { transaction(it) }
    }
  }
}

fun executeTransactionOnRealmAsync(transaction: Realm.() -> Unit) {
  RealmProvider.getRealm().use { realm ->
    realm!!.N0 { transaction(it) }
  }
}

fun Realm.executeTransactionOn(transaction: Realm.() -> Unit) {
  if (this.M()) {
    this.transaction()
  } else {
    this.K0 {
      transaction(it)
    }
  }
}

fun <T> executeAndReturn(execute: Realm.() -> z2_2<T>): z2_2<T> {
  return RealmProvider.getRealm().use { realm ->
    execute(realm!!)
  }
}
