/*
 * Single-method interface letting callers ask whether an item is complete.
 */
package app.visit.screens;

public interface Completable {
    boolean isComplete();
}
