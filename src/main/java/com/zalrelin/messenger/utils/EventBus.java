/*
 * A static facade over the greenrobot EventBus default instance, so callers never hold a bus
 * reference. It forwards posting, sticky-event storage and subscriber registration. Several names
 * are aliases: inject and postSticky, post and postNow, reset and clear, contains and
 * isRegistered. The two unregister methods differ only in whether a failure is logged.
 */
package com.zalrelin.messenger.utils;

public class EventBus {

    private static final org.greenrobot.eventbus.EventBus container = org.greenrobot.eventbus.EventBus.getDefault();

    public static <T> T get(Class<T> type) {
        // Returns the latest sticky event of exactly that class, or null when none is stored.
        return container.getStickyEvent(type);
    }

    public static boolean contains(Object object) {
        return container.isRegistered(object);
    }

    public static void inject(Object object) {
        container.postSticky(object);
    }

    public static void post(Object event) {
        container.post(event);
    }

    /**
     * Delivers the event to its subscribers before returning (on the calling thread for
     * posting-thread subscribers).
     */
    public static void postNow(Object event) {
        container.post(event);
    }

    public static void postSticky(Object event) {
        container.postSticky(event);
    }

    public static boolean removeStickyEvent(Object event) {
        return container.removeStickyEvent(event);
    }

    /**
     * Forgets every sticky event, as after signing out.
     */
    public static void reset() {
        container.removeAllStickyEvents();
    }

    public static void register(Object target) {
        container.register(target);
    }

    public static void unregisterQuietly(Object target) {
        try {
            // Any exception is dropped without logging; unregister below logs it instead.
            container.unregister(target);
        } catch (Exception ignored) {
        }
    }

    public static void clear() {
        container.removeAllStickyEvents();
    }

    public static <T> T create(Class<T> classToInstantiate) {
        // Takes the stored sticky event of that class out of the bus and returns it, or null;
        // nothing is instantiated.
        return container.removeStickyEvent(classToInstantiate);
    }

    public static boolean isRegistered(Object target) {
        return container.isRegistered(target);
    }

    public static void unregister(Object target) {
        try {
            container.unregister(target);
        } catch (Exception e) {
            timber.log.Timber.d(e);
        }
    }
}
