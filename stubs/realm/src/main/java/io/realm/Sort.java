// Stand-in for Realm's database: the direction of RealmQuery.sort and RealmResults.sort.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
