package com.zalrelin.messenger.utils;

public class EventBus {

    /**
     * One container shared by the whole process; every method here delegates to it.
     */
    private static final org.greenrobot.eventbus.EventBus container = org.greenrobot.eventbus.EventBus.getDefault();

    public static <T> T get(Class<T> type) {
        return container.f(type);
    }

    public static boolean contains(Object object) {
        return container.k(object);
    }

    public static void inject(Object object) {
        container.m(object);
    }

    public static void register(Object target) {
        container.p(target);
    }

    /**
     * Any exception from removal is dropped without logging, unlike unregister, which logs it.
     */
    public static void unregisterQuietly(Object target) {
        try {
            container.r(target);
        } catch (Exception ignored) {
        }
    }

    public static void clear() {
        container.s();
    }

    public static <T> T create(Class<T> classToInstantiate) {
        return container.t(classToInstantiate);
    }

    public static boolean isRegistered(Object target) {
        return container.u(target);
    }

    public static void unregister(Object target) {
        try {
            container.w(target);
        } catch (Exception e) {
            timber.log.Timber.d(e);
        }
    }
}
