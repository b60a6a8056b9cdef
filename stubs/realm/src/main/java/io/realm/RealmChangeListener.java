// Stand-in for Realm's database: called after a committed write changed the Realm, results or object it
// was added to.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
