// Stand-in for Realm's database: the data of one Realm file, held in memory and shared by every Realm
// instance opened on the same path. A managed object is the stored instance itself; each stored object
// keeps the field values of the last commit, so a commit finds what changed (and tells the listeners)
// and cancelTransaction puts the committed values back.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.exceptions.RealmException;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    /** Every managed object, by identity, with its row. */
    private static final Map<Object, Row> MANAGED = Collections.synchronizedMap(new IdentityHashMap<>());
    /** How many levels of links a change travels up: a changed attachment changes its draft. */
    private static final int LINK_DEPTH = 3;

    final String path;
    private final byte[] encryptionKey;
    private final Map<Class<?>, Table> tables = new LinkedHashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private final List<Registration> registrations = new ArrayList<>();
    private Thread writer;
    int openCount;
    long version;
    boolean deleted;

    static final class Table {
        final ObjectSchema schema;
        final List<Row> rows = new ArrayList<>();
        final Map<Object, Row> byKey = new HashMap<>();

        Table(ObjectSchema schema) {
            this.schema = schema;
        }
    }

    static final class Row {
        final Object object;
        final Table table;
        final RealmStore store;
        /** The field values as of the last commit; null while the object is new in a transaction. */
        Object[] committed;
        boolean deleted;

        Row(Object object, Table table, RealmStore store) {
            this.object = object;
            this.table = table;
            this.store = store;
        }
    }

    /** A list field's value in a snapshot: the list object and what it held. */
    private static final class ListSnapshot {
        final RealmList<?> list;
        final Object[] items;

        ListSnapshot(RealmList<?> list) {
            this.list = list;
            this.items = list.items.toArray();
        }
    }

    private static final class Registration {
        final Realm realm;
        final Object owner;
        final Object listener;
        final Handler handler;
        List<Object> lastRows;

        Registration(Realm realm, Object owner, Object listener) {
            this.realm = realm;
            this.owner = owner;
            this.listener = listener;
            Looper looper = Looper.myLooper();
            this.handler = looper == null ? null : new Handler(looper);
        }
    }

    private RealmStore(String path, byte[] encryptionKey) {
        this.path = path;
        this.encryptionKey = encryptionKey;
    }

    static RealmStore open(RealmConfiguration configuration) {
        synchronized (STORES) {
            RealmStore store = STORES.get(configuration.getPath());
            if (store == null) {
                store = new RealmStore(configuration.getPath(), configuration.getEncryptionKey());
                STORES.put(store.path, store);
            } else if (!Arrays.equals(store.encryptionKey, configuration.getEncryptionKey())) {
                throw new IllegalArgumentException("Wrong key used to open the Realm at " + store.path);
            }
            synchronized (store) {
                store.openCount++;
            }
            return store;
        }
    }

    static boolean delete(RealmConfiguration configuration) {
        synchronized (STORES) {
            RealmStore store = STORES.get(configuration.getPath());
            if (store == null) {
                return false;
            }
            synchronized (store) {
                if (store.openCount > 0) {
                    throw new IllegalStateException("It's not allowed to delete the file associated with an open Realm. "
                            + "Remember to close() all the instances of the Realm before deleting its file: " + store.path);
                }
                store.deleted = true;
            }
            STORES.remove(store.path);
            return true;
        }
    }

    synchronized void closed(Realm realm) {
        openCount--;
        registrations.removeIf(r -> r.realm == realm);
    }

    static Row rowOf(Object object) {
        return object == null ? null : MANAGED.get(object);
    }

    /** True while the object is stored: not deleted, and its Realm is open somewhere. */
    static boolean isValid(Object object) {
        Row row = rowOf(object);
        if (row == null) {
            return true;
        }
        synchronized (row.store) {
            // Validity here lasts while any instance opened on the path is still open. In Realm,
            // an object turns invalid as soon as the Realm instance it was read from is closed,
            // even while other instances on the same file stay open.
            return !row.deleted && !row.store.deleted && row.store.openCount > 0;
        }
    }

    // ---- transactions ----

    void begin() {
        writeLock.lock();
        synchronized (this) {
            writer = Thread.currentThread();
        }
    }

    boolean isWriter() {
        synchronized (this) {
            return writer == Thread.currentThread();
        }
    }

    void checkWrite() {
        if (!isWriter()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    void commit() {
        Set<Object> changed = identitySet();
        Set<Object> removed = identitySet();
        synchronized (this) {
            adoptUnmanagedLinks();
            for (Table table : tables.values()) {
                for (Row row : new ArrayList<>(table.rows)) {
                    if (row.deleted) {
                        table.rows.remove(row);
                        if (row.committed != null) {
                            removed.add(row.object);
                        }
                        continue;
                    }
                    Object[] now = snapshot(row);
                    if (row.committed == null || !sameValues(row.committed, now)) {
                        changed.add(row.object);
                    }
                    row.committed = now;
                }
            }
            propagateThroughLinks(changed, removed);
            version++;
            writer = null;
        }
        writeLock.unlock();
        notifyListeners(changed, removed);
    }

    void cancel() {
        synchronized (this) {
            for (Table table : tables.values()) {
                for (Row row : new ArrayList<>(table.rows)) {
                    if (row.committed == null) {
                        // New in this transaction: it goes, and its object is left invalid.
                        table.rows.remove(row);
                        table.byKey.values().remove(row);
                        row.deleted = true;
                        continue;
                    }
                    if (row.deleted) {
                        row.deleted = false;
                        if (table.schema.primaryKey != null) {
                            table.byKey.put(keyOf(table.schema.primaryKeyOf(row.object)), row);
                        }
                    }
                    restore(row);
                }
            }
            version++;
            writer = null;
        }
        writeLock.unlock();
    }

    // ---- reads ----

    /** The stored objects of a class, in the order they were stored. */
    synchronized List<Object> objects(Class<?> type) {
        Table table = tables.get(type);
        List<Object> result = new ArrayList<>();
        if (table != null) {
            // Rows keep the order they were stored in, even after others are deleted. Realm itself
            // promises no order for results that are not sorted.
            for (Row row : table.rows) {
                if (!row.deleted) {
                    result.add(row.object);
                }
            }
        }
        return result;
    }

    // ---- writes ----

    /**
     * Stores a copy of the object, and of the objects and lists it links to, and returns the managed copy.
     * With update, an object whose primary key is already stored is updated in place instead; without it,
     * such an object is an error.
     */
    synchronized <E> E copy(E object, boolean update, Map<Object, Object> done) {
        if (object == null) {
            return null;
        }
        Row existing = rowOf(object);
        if (existing != null && existing.store == this) {
            if (existing.deleted) {
                throw new IllegalArgumentException("This object was deleted from the Realm and can't be stored again.");
            }
            return object;
        }
        Object already = done.get(object);
        if (already != null) {
            @SuppressWarnings("unchecked") E copy = (E) already;
            return copy;
        }
        ObjectSchema schema = ObjectSchema.of(object);
        Table table = table(schema);
        Row row = null;
        if (schema.primaryKey != null) {
            Object key = schema.primaryKeyOf(object);
            row = table.byKey.get(keyOf(key));
            if (row != null && !update) {
                throw new RealmException("Primary key value already exists: " + key
                        + " in " + schema.type.getSimpleName());
            }
        }
        // The managed copy is a plain instance of the model class, and its fields hold the data.
        // Realm returns a generated proxy instead, whose accessors read and write the database.
        Object target = row != null ? row.object : schema.newInstance();
        done.put(object, target);
        for (Field field : schema.fields) {
            Object value = ObjectSchema.get(object, field);
            Object current = row != null ? ObjectSchema.get(target, field) : null;
            ObjectSchema.set(target, field, managedValue(value, current, update, done));
        }
        if (row == null) {
            row = new Row(target, table, this);
            table.rows.add(row);
            if (schema.primaryKey != null) {
                table.byKey.put(keyOf(schema.primaryKeyOf(target)), row);
            }
            MANAGED.put(target, row);
        }
        version++;
        @SuppressWarnings("unchecked") E result = (E) target;
        return result;
    }

    private Object managedValue(Object value, Object current, boolean update, Map<Object, Object> done) {
        if (value instanceof RealmModel) {
            return copy(value, update || ObjectSchema.of(value).primaryKey != null, done);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = current instanceof RealmList && ((RealmList<?>) current).store == this
                    ? castList(current) : new RealmList<>();
            List<Object> items = new ArrayList<>();
            for (Object item : castList(value).items) {
                items.add(item instanceof RealmModel
                        ? copy(item, update || ObjectSchema.of(item).primaryKey != null, done) : item);
            }
            list.items.clear();
            list.items.addAll(items);
            list.store = this;
            return list;
        }
        if (value instanceof byte[]) {
            return ((byte[]) value).clone();
        }
        return value;
    }

    /** Stores an object put into a managed list: an object with a primary key updates the stored one. */
    synchronized Object adopt(Object item) {
        checkWrite();
        version++;
        if (item instanceof RealmModel) {
            return copy(item, ObjectSchema.of(item).primaryKey != null, new IdentityHashMap<>());
        }
        return item;
    }

    /** Something changed in place: live results run their query again. */
    synchronized void touched() {
        version++;
    }

    synchronized void delete(Object object) {
        checkWrite();
        Row row = rowOf(object);
        if (row == null || row.store != this) {
            throw new IllegalArgumentException("Object not managed by this Realm, so it cannot be removed.");
        }
        if (row.deleted) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        row.deleted = true;
        row.table.byKey.values().remove(row);
        unlink(object);
        version++;
    }

    synchronized void deleteAll(Class<?> type) {
        for (Object object : objects(type)) {
            delete(object);
        }
    }

    synchronized void deleteAll() {
        for (Class<?> type : new ArrayList<>(tables.keySet())) {
            deleteAll(type);
        }
    }

    /** A deleted object leaves the lists that held it, and links to it become null. */
    private void unlink(Object object) {
        for (Table table : tables.values()) {
            for (Row row : table.rows) {
                if (row.deleted) {
                    continue;
                }
                for (Field field : table.schema.fields) {
                    Object value = ObjectSchema.get(row.object, field);
                    if (value == object) {
                        ObjectSchema.set(row.object, field, null);
                    } else if (value instanceof RealmList) {
                        castList(value).items.removeIf(item -> item == object);
                    }
                }
            }
        }
    }

    /** Objects and lists that the app set on a managed object during the transaction are stored too. */
    private void adoptUnmanagedLinks() {
        for (Table table : new ArrayList<>(tables.values())) {
            for (Row row : new ArrayList<>(table.rows)) {
                if (row.deleted) {
                    continue;
                }
                for (Field field : table.schema.fields) {
                    Object value = ObjectSchema.get(row.object, field);
                    boolean unmanagedObject = value instanceof RealmModel && rowOf(value) == null;
                    boolean unmanagedList = value instanceof RealmList && ((RealmList<?>) value).store != this;
                    if (unmanagedObject || unmanagedList) {
                        ObjectSchema.set(row.object, field, managedValue(value, null, false, new IdentityHashMap<>()));
                    }
                }
            }
        }
    }

    // ---- copies out ----

    /** An unmanaged copy of a managed object, with its links and lists copied as well. */
    static <E> E detach(E object, Map<Object, Object> done) {
        if (object == null) {
            return null;
        }
        Object already = done.get(object);
        if (already != null) {
            @SuppressWarnings("unchecked") E copy = (E) already;
            return copy;
        }
        ObjectSchema schema = ObjectSchema.of(object);
        Object copy = schema.newInstance();
        done.put(object, copy);
        for (Field field : schema.fields) {
            Object value = ObjectSchema.get(object, field);
            if (value instanceof RealmModel) {
                value = detach(value, done);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object item : castList(value).items) {
                    list.items.add(item instanceof RealmModel ? detach(item, done) : item);
                }
                value = list;
            } else if (value instanceof byte[]) {
                value = ((byte[]) value).clone();
            }
            ObjectSchema.set(copy, field, value);
        }
        @SuppressWarnings("unchecked") E result = (E) copy;
        return result;
    }

    // ---- listeners ----

    synchronized void addListener(Realm realm, Object owner, Object listener) {
        Registration registration = new Registration(realm, owner, listener);
        if (owner instanceof RealmResults && ((RealmResults<?>) owner).isLoaded()) {
            registration.lastRows = new ArrayList<>(((RealmResults<?>) owner).rows());
        }
        registrations.add(registration);
    }

    synchronized void removeListener(Object owner, Object listener) {
        registrations.removeIf(r -> r.owner == owner && (listener == null || r.listener == listener));
    }

    /** Async results finished loading: their listeners hear of every row. */
    void loaded(RealmResults<?> results) {
        List<Runnable> calls = new ArrayList<>();
        synchronized (this) {
            for (Registration registration : registrations) {
                if (registration.owner == results) {
                    List<Object> rows = new ArrayList<>(results.rows());
                    int[] insertions = new int[rows.size()];
                    for (int i = 0; i < insertions.length; i++) {
                        insertions[i] = i;
                    }
                    registration.lastRows = rows;
                    calls.add(call(registration, new OrderedCollectionChangeSet(new int[0], insertions, new int[0])));
                }
            }
        }
        for (Runnable call : calls) {
            call.run();
        }
    }

    private void notifyListeners(Set<Object> changed, Set<Object> removed) {
        List<Runnable> calls = new ArrayList<>();
        synchronized (this) {
            for (Registration registration : registrations) {
                Object owner = registration.owner;
                if (owner instanceof Realm) {
                    calls.add(call(registration, null));
                } else if (owner instanceof RealmResults) {
                    RealmResults<?> results = (RealmResults<?>) owner;
                    if (!results.isLoaded() || !results.isValid()) {
                        continue;
                    }
                    List<Object> rows = new ArrayList<>(results.rows());
                    OrderedCollectionChangeSet changeSet = diff(registration.lastRows, rows, changed);
                    registration.lastRows = rows;
                    if (!changeSet.isEmpty()) {
                        calls.add(call(registration, changeSet));
                    }
                } else if (changed.contains(owner) || removed.contains(owner)) {
                    calls.add(call(registration, null));
                }
            }
        }
        for (Runnable call : calls) {
            call.run();
        }
    }

    /** The listener is called on the thread that added it, through its looper when it has one. */
    private Runnable call(Registration registration, OrderedCollectionChangeSet changeSet) {
        Runnable deliver = () -> {
            synchronized (this) {
                if (!registrations.contains(registration)) {
                    return;
                }
            }
            if (registration.listener instanceof OrderedRealmCollectionChangeListener) {
                @SuppressWarnings("unchecked")
                OrderedRealmCollectionChangeListener<Object> listener = (OrderedRealmCollectionChangeListener<Object>) registration.listener;
                listener.onChange(registration.owner, changeSet);
            } else {
                @SuppressWarnings("unchecked")
                RealmChangeListener<Object> listener = (RealmChangeListener<Object>) registration.listener;
                listener.onChange(registration.owner);
            }
        };
        // With no looper, the listener runs at once on the committing thread, right after the
        // commit. Realm instead refuses to add a change listener on a thread without a looper and
        // throws IllegalStateException.
        if (registration.handler == null) {
            return deliver;
        }
        return () -> registration.handler.post(deliver);
    }

    private static OrderedCollectionChangeSet diff(List<Object> before, List<Object> after, Set<Object> changed) {
        if (before == null) {
            before = Collections.emptyList();
        }
        Set<Object> beforeSet = identitySet();
        beforeSet.addAll(before);
        Set<Object> afterSet = identitySet();
        afterSet.addAll(after);
        List<Integer> deletions = new ArrayList<>();
        for (int i = 0; i < before.size(); i++) {
            if (!afterSet.contains(before.get(i))) {
                deletions.add(i);
            }
        }
        List<Integer> insertions = new ArrayList<>();
        List<Integer> changes = new ArrayList<>();
        for (int i = 0; i < after.size(); i++) {
            Object row = after.get(i);
            if (!beforeSet.contains(row)) {
                insertions.add(i);
            } else if (changed.contains(row)) {
                changes.add(i);
            }
        }
        boolean reordered = deletions.isEmpty() && insertions.isEmpty() && !sameOrder(before, after);
        if (reordered) {
            // Same rows in another order: every moved position counts as changed.
            for (int i = 0; i < after.size(); i++) {
                if (after.get(i) != before.get(i) && !changes.contains(i)) {
                    changes.add(i);
                }
            }
            Collections.sort(changes);
        }
        return new OrderedCollectionChangeSet(toArray(deletions), toArray(insertions), toArray(changes));
    }

    /** An object whose link or list holds a changed object has changed too, a few levels up. */
    private void propagateThroughLinks(Set<Object> changed, Set<Object> removed) {
        for (int level = 0; level < LINK_DEPTH; level++) {
            List<Object> more = new ArrayList<>();
            for (Table table : tables.values()) {
                for (Row row : table.rows) {
                    if (row.deleted || changed.contains(row.object)) {
                        continue;
                    }
                    for (Field field : table.schema.fields) {
                        Object value = ObjectSchema.get(row.object, field);
                        boolean links = value instanceof RealmModel && (changed.contains(value) || removed.contains(value));
                        if (!links && value instanceof RealmList) {
                            for (Object item : ((RealmList<?>) value).items) {
                                if (changed.contains(item)) {
                                    links = true;
                                    break;
                                }
                            }
                        }
                        if (links) {
                            more.add(row.object);
                            break;
                        }
                    }
                }
            }
            if (more.isEmpty()) {
                return;
            }
            changed.addAll(more);
        }
    }

    // ---- helpers ----

    private Table table(ObjectSchema schema) {
        return tables.computeIfAbsent(schema.type, type -> new Table(schema));
    }

    private static Object[] snapshot(Row row) {
        List<Field> fields = row.table.schema.fields;
        Object[] values = new Object[fields.size()];
        for (int i = 0; i < values.length; i++) {
            Object value = ObjectSchema.get(row.object, fields.get(i));
            if (value instanceof RealmList) {
                value = new ListSnapshot((RealmList<?>) value);
            } else if (value instanceof byte[]) {
                value = ((byte[]) value).clone();
            }
            values[i] = value;
        }
        return values;
    }

    private static void restore(Row row) {
        List<Field> fields = row.table.schema.fields;
        for (int i = 0; i < fields.size(); i++) {
            Object value = row.committed[i];
            if (value instanceof ListSnapshot) {
                ListSnapshot snapshot = (ListSnapshot) value;
                RealmList<Object> list = castList(snapshot.list);
                list.items.clear();
                list.items.addAll(Arrays.asList(snapshot.items));
                value = list;
            } else if (value instanceof byte[]) {
                value = ((byte[]) value).clone();
            }
            ObjectSchema.set(row.object, fields.get(i), value);
        }
    }

    private static boolean sameValues(Object[] before, Object[] now) {
        for (int i = 0; i < before.length; i++) {
            if (!same(before[i], now[i])) {
                return false;
            }
        }
        return true;
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof ListSnapshot && b instanceof ListSnapshot) {
            ListSnapshot x = (ListSnapshot) a;
            ListSnapshot y = (ListSnapshot) b;
            if (x.list != y.list || x.items.length != y.items.length) {
                return false;
            }
            for (int i = 0; i < x.items.length; i++) {
                if (!same(x.items[i], y.items[i])) {
                    return false;
                }
            }
            return true;
        }
        if (a instanceof RealmModel || b instanceof RealmModel) {
            return a == b;
        }
        if (a instanceof byte[] && b instanceof byte[]) {
            return Arrays.equals((byte[]) a, (byte[]) b);
        }
        return Objects.equals(a, b);
    }

    /** Whole numbers are keyed alike whatever their boxed type. */
    static Object keyOf(Object key) {
        if (key instanceof Integer || key instanceof Short || key instanceof Byte) {
            return ((Number) key).longValue();
        }
        return key;
    }

    @SuppressWarnings("unchecked")
    static RealmList<Object> castList(Object list) {
        return (RealmList<Object>) list;
    }

    static Set<Object> identitySet() {
        return Collections.newSetFromMap(new IdentityHashMap<>());
    }

    private static boolean sameOrder(List<Object> before, List<Object> after) {
        if (before.size() != after.size()) {
            return false;
        }
        for (int i = 0; i < before.size(); i++) {
            if (before.get(i) != after.get(i)) {
                return false;
            }
        }
        return true;
    }

    private static int[] toArray(List<Integer> values) {
        int[] array = new int[values.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = values.get(i);
        }
        return array;
    }
}
