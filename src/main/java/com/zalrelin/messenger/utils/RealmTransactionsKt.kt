/*
 * Runs callbacks against a Realm from RealmProvider, and most helpers close it through use when
 * the block ends. The transaction helpers run inline inside an already open transaction and open
 * one otherwise. They differ in how they treat a null realm.
 */
package com.zalrelin.messenger.utils

import io.realm.Realm
import io.realm.RealmResults

/**
 * Runs inline when the realm is already in a transaction, since nesting one is not allowed;
 * otherwise opens one.
 */
@Throws(NonRetryableException::class)
fun executeTransaction(transaction: (Realm) -> Unit) {
  RealmProvider.getRealm().use { realm ->
    if (realm == null) throw NonRetryableException("Realm is null")
    if (realm.isInTransaction) {
      transaction(realm)
    } else {
      realm.executeTransaction { transaction(it) }
    }
  }
}

fun executeOnRealm(execute: (Realm) -> Unit) {
  // A null realm throws NullPointerException.
  RealmProvider.getRealm().use { realm ->
    execute(realm!!)
  }
}

fun executeTransactionIfRealmPresent(transaction: (Realm) -> Unit) {
  RealmProvider.getRealm().use { realm ->
    if (realm == null) return@use
    if (realm.isInTransaction) {
      transaction(realm)
    } else {
      realm.executeTransaction { transaction(it) }
    }
  }
}

fun executeTransactionOnRealmAsync(transaction: (Realm) -> Unit) {
  RealmProvider.getRealm().use { realm ->
    realm!!.executeTransactionAsync { transaction(it) }
  }
}

fun Realm.executeTransactionOn(transaction: (Realm) -> Unit) {
  if (this.isInTransaction) {
    transaction(this)
  } else {
    this.executeTransaction {
      transaction(it)
    }
  }
}

fun <T> executeAndReturn(execute: (Realm) -> RealmResults<T>): RealmResults<T> {
  // There is no use block here, so the realm stays open and the returned live results remain
  // readable.
  return RealmProvider.getRealm().let { realm ->
    execute(realm!!)
  }
}
