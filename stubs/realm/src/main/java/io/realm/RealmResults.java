// Stand-in for Realm's database: the objects a query found. The results are live: after any write they
// run their query again, so they always show what is stored. Iterating walks the objects found when the
// iteration started, so deleting them in the loop is safe.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    private final Realm realm;
    private final RealmQuery<E> query;
    private List<E> rows = new ArrayList<>();
    private long version = -1;
    private volatile boolean loaded;

    RealmResults(Realm realm, RealmQuery<E> query, boolean load) {
        this.realm = realm;
        this.query = query;
        if (load) {
            load();
        } else if (Looper.myLooper() == null) {
            // No looper to load on later: load now.
            load();
        } else {
            new Handler(Looper.myLooper()).post(() -> {
                if (!loaded && isValid()) {
                    load();
                    realm.store.loaded(this);
                }
            });
        }
    }

    /** What the query finds now; empty until the results have loaded. */
    List<E> rows() {
        if (!loaded) {
            return new ArrayList<>();
        }
        synchronized (realm.store) {
            if (isValid() && version != realm.store.version) {
                rows = query.evaluate();
                version = realm.store.version;
            }
            return rows;
        }
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    public boolean isValid() {
        return !realm.isClosed();
    }

    public boolean isManaged() {
        return true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Loads async results at once; returns true when they are loaded. */
    public boolean load() {
        loaded = true;
        version = -1;
        return true;
    }

    public E first() {
        List<E> current = rows();
        if (current.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return current.get(0);
    }

    public E last() {
        List<E> current = rows();
        if (current.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return current.get(current.size() - 1);
    }

    public void deleteFromRealm(int location) {
        realm.store.delete(rows().get(location));
    }

    /** Deletes every object in the results; false when there was none. */
    public boolean deleteAllFromRealm() {
        realm.checkIfValid();
        List<E> current = new ArrayList<>(rows());
        for (E object : current) {
            realm.store.delete(object);
        }
        return !current.isEmpty();
    }

    public RealmResults<E> sort(String fieldName) {
        return query.copy().sort(fieldName).findAll();
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return query.copy().sort(fieldName, sortOrder).findAll();
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        checkListener(listener);
        realm.store.addListener(realm, this, listener);
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        checkListener(listener);
        realm.store.addListener(realm, this, listener);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        checkListener(listener);
        realm.store.removeListener(this, listener);
    }

    public void removeChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        checkListener(listener);
        realm.store.removeListener(this, listener);
    }

    public void removeAllChangeListeners() {
        realm.store.removeListener(this, null);
    }

    private void checkListener(Object listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        realm.checkIfValid();
    }
}
