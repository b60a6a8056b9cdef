// Stand-in for Realm's database: an open Realm, the entry to its data. Instances are counted per thread
// and configuration like Realm's (getInstance twice needs close twice). Writes happen in a transaction,
// one writer at a time; a commit tells the change listeners of every thread, through their loopers.
package io.realm;

import android.content.Context;
import android.os.Looper;

import io.realm.exceptions.RealmException;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class Realm implements Closeable {
    static volatile Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    private static final ThreadLocal<Map<String, Realm>> OPEN = ThreadLocal.withInitial(HashMap::new);
    private static final ExecutorService ASYNC = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "RealmAsyncTransaction");
        thread.setDaemon(true);
        return thread;
    });

    private final RealmConfiguration configuration;
    final RealmStore store;
    private final Thread thread = Thread.currentThread();
    private int references = 1;
    private volatile boolean closed;
    private boolean inTransaction;

    /** Runs inside a write transaction. */
    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmStore.open(configuration);
    }

    // ---- opening ----

    /** Keeps the application context; the default configuration is "default.realm" in its files folder. */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (applicationContext == null) {
            Context app = context.getApplicationContext();
            applicationContext = app != null ? app : context;
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        Map<String, Realm> open = OPEN.get();
        // An instance already open at this path is returned whatever configuration is passed.
        // Realm throws IllegalArgumentException when a second configuration for the same file
        // differs from the first.
        Realm realm = open.get(configuration.getPath());
        if (realm != null) {
            realm.references++;
            return realm;
        }
        realm = new Realm(configuration);
        open.put(configuration.getPath(), realm);
        return realm;
    }

    /** Drops the data of a Realm that no thread has open; false when there was none. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        return RealmStore.delete(configuration);
    }

    /** The instance this thread has open on the store, if any. */
    static Realm openOnThisThread(RealmStore store) {
        Realm realm = OPEN.get().get(store.path);
        return realm != null && realm.store == store ? realm : null;
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public String getPath() {
        return configuration.getPath();
    }

    /** One close per getInstance; the last one closes the instance and cancels an open transaction. */
    @Override
    public void close() {
        if (closed) {
            return;
        }
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm instance can only be closed on the thread it was created.");
        }
        if (--references > 0) {
            return;
        }
        if (inTransaction) {
            cancelTransaction();
        }
        closed = true;
        OPEN.get().remove(configuration.getPath());
        store.closed(this);
    }

    public boolean isClosed() {
        return closed;
    }

    /**
     * This only checks whether the instance is closed. Realm's own check also throws
     * IllegalStateException when the instance is used from a thread other than the one that opened
     * it, so here other threads can read and write through it.
     */
    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    // ---- transactions ----

    public void beginTransaction() {
        checkIfValid();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + getPath());
        }
        store.begin();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
        store.commit();
    }

    public void cancelTransaction() {
        checkInTransaction();
        inTransaction = false;
        store.cancel();
    }

    public boolean isInTransaction() {
        return !closed && inTransaction;
    }

    /** Commits when the transaction returns; cancels and rethrows when it throws. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        if (!configuration.isAllowWritesOnUiThread() && Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
            throw new RealmException("Running transactions on the UI thread has been disabled. It can be enabled by "
                    + "setting 'RealmConfiguration.Builder.allowWritesOnUiThread(true)'.");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    /** Runs the transaction on a background thread, with an instance of its own. */
    public RealmAsyncTask executeTransactionAsync(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        checkIfValid();
        RealmConfiguration config = configuration;
        Future<?> future = ASYNC.submit(() -> {
            Realm background = Realm.getInstance(config);
            try {
                background.executeTransaction(transaction);
            } finally {
                background.close();
            }
        });
        return new RealmAsyncTask() {
            private volatile boolean cancelled;

            @Override
            public void cancel() {
                future.cancel(true);
                cancelled = true;
            }

            @Override
            public boolean isCancelled() {
                return cancelled;
            }
        };
    }

    private void checkInTransaction() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    // ---- writing ----

    public <E extends RealmModel> E copyToRealm(E object) {
        checkObject(object);
        return store.copy(object, false, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        checkInTransaction();
        List<E> managed = new ArrayList<>();
        Map<Object, Object> done = new IdentityHashMap<>();
        for (E object : objects) {
            checkObject(object);
            managed.add(store.copy(object, false, done));
        }
        return managed;
    }

    /** Stores the object, or updates the stored object with the same primary key. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkObject(object);
        checkHasPrimaryKey(object.getClass());
        return store.copy(object, true, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        checkInTransaction();
        List<E> managed = new ArrayList<>();
        Map<Object, Object> done = new IdentityHashMap<>();
        for (E object : objects) {
            checkObject(object);
            checkHasPrimaryKey(object.getClass());
            managed.add(store.copy(object, true, done));
        }
        return managed;
    }

    /** Like copyToRealm, without returning the stored object. */
    public void insert(RealmModel object) {
        copyToRealm(object);
    }

    public void insert(java.util.Collection<? extends RealmModel> objects) {
        checkInTransaction();
        Map<Object, Object> done = new IdentityHashMap<>();
        for (RealmModel object : objects) {
            checkObject(object);
            store.copy(object, false, done);
        }
    }

    /** Like copyToRealmOrUpdate, without returning the stored object; objects without a primary key are added. */
    public void insertOrUpdate(RealmModel object) {
        checkObject(object);
        store.copy(object, true, new IdentityHashMap<>());
    }

    public void insertOrUpdate(java.util.Collection<? extends RealmModel> objects) {
        checkInTransaction();
        Map<Object, Object> done = new IdentityHashMap<>();
        for (RealmModel object : objects) {
            checkObject(object);
            store.copy(object, true, done);
        }
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkInTransaction();
        store.deleteAll(clazz);
    }

    public void deleteAll() {
        checkInTransaction();
        store.deleteAll();
    }

    private void checkObject(RealmModel object) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
    }

    private static void checkHasPrimaryKey(Class<?> clazz) {
        if (ObjectSchema.of(clazz).primaryKey == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
        }
    }

    // ---- reading ----

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    /** An unmanaged copy of a stored object and everything it links to. */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkManaged(realmObject);
        return RealmStore.detach(realmObject, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        List<E> copies = new ArrayList<>();
        Map<Object, Object> done = new IdentityHashMap<>();
        for (E object : realmObjects) {
            checkManaged(object);
            copies.add(RealmStore.detach(object, done));
        }
        return copies;
    }

    private void checkManaged(RealmModel object) {
        checkIfValid();
        RealmStore.Row row = RealmStore.rowOf(object);
        if (row == null || !RealmStore.isValid(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
    }

    // ---- listeners ----

    public void addChangeListener(RealmChangeListener<Realm> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        checkIfValid();
        store.addListener(this, this, listener);
    }

    public void removeChangeListener(RealmChangeListener<Realm> listener) {
        // A null listener is passed on to the store exactly as removeAllChangeListeners passes it,
        // whereas Realm throws IllegalArgumentException for a null listener.
        store.removeListener(this, listener);
    }

    public void removeAllChangeListeners() {
        store.removeListener(this, null);
    }
}
