// Stand-in for Realm's database: thrown when a write breaks the store's rules, such as a second object
// with a primary key that is already stored.
package io.realm.exceptions;

public class RealmException extends RuntimeException {
    public RealmException(String detailMessage) {
        super(detailMessage);
    }

    public RealmException(String detailMessage, Throwable exception) {
        super(detailMessage, exception);
    }
}
