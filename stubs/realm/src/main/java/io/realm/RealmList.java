// Stand-in for Realm's database: a list field of a stored object. Unmanaged, it is a plain list. Managed
// (the list of a stored object), it can change only inside a transaction, and an object put into it is
// stored as well (an object with a primary key updates the stored one).
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RealmList<E> extends AbstractList<E> {
    final List<E> items = new ArrayList<>();
    /** The store of the object that holds this list; null while unmanaged. */
    RealmStore store;

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        if (objects == null) {
            throw new IllegalArgumentException("The objects argument cannot be null");
        }
        items.addAll(Arrays.asList(objects));
    }

    public boolean isManaged() {
        return store != null;
    }

    public boolean isValid() {
        if (store == null) {
            return true;
        }
        synchronized (store) {
            return !store.deleted && store.openCount > 0;
        }
    }

    public boolean isLoaded() {
        return true;
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int location, E element) {
        items.add(location, managed(element));
        modCount++;
    }

    @Override
    public E set(int location, E element) {
        return items.set(location, managed(element));
    }

    @Override
    public E remove(int location) {
        if (store != null) {
            store.checkWrite();
            store.touched();
        }
        modCount++;
        return items.remove(location);
    }

    @SuppressWarnings("unchecked")
    private E managed(E element) {
        if (store == null) {
            return element;
        }
        if (element == null && !items.isEmpty() && items.get(0) instanceof RealmModel) {
            throw new IllegalArgumentException("RealmList does not accept null values.");
        }
        return (E) store.adopt(element);
    }
}
