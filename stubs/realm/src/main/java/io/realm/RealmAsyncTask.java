// Stand-in for Realm's database: a write that runs on a background thread (Realm.executeTransactionAsync).
package io.realm;

public interface RealmAsyncTask {
    void cancel();

    boolean isCancelled();
}
