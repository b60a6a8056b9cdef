// Stand-in for Realm's database: the base class of stored model classes. Unmanaged, an object is a plain
// object; managed (returned by a query or by copyToRealm), it is the stored object itself, valid until it
// is deleted or every instance of its Realm is closed.
package io.realm;

public abstract class RealmObject implements RealmModel {

    public final boolean isValid() {
        return RealmStore.isValid(this);
    }

    public final boolean isManaged() {
        return RealmStore.rowOf(this) != null;
    }

    public final boolean isLoaded() {
        return true;
    }

    public final boolean load() {
        return true;
    }

    public final void deleteFromRealm() {
        RealmStore.Row row = RealmStore.rowOf(this);
        if (row == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        row.store.delete(this);
    }

    public final <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
        RealmStore.Row row = managedRow(listener);
        row.store.addListener(Realm.openOnThisThread(row.store), this, listener);
    }

    public final <E extends RealmModel> void removeChangeListener(RealmChangeListener<E> listener) {
        managedRow(listener).store.removeListener(this, listener);
    }

    public final void removeAllChangeListeners() {
        RealmStore.Row row = RealmStore.rowOf(this);
        if (row != null) {
            row.store.removeListener(this, null);
        }
    }

    private RealmStore.Row managedRow(Object listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        RealmStore.Row row = RealmStore.rowOf(this);
        if (row == null) {
            throw new IllegalArgumentException("Cannot add or remove a listener on an unmanaged RealmObject (created outside Realm)");
        }
        return row;
    }
}
