// Stand-in for Realm's database: the interface of every class the database stores.
package io.realm;

public interface RealmModel {
}
