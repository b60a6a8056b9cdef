/*
 * Acquires and releases wake locks by integer id. Each acquired lock is stored in a static
 * SparseArray under the next id. Every access to that array and to the id counter happens in a
 * block synchronized on the array. Callers keep the returned id and pass it to releaseWakeLock, or
 * drop every lock with releaseAllWakeLocks.
 */
package com.zalrelin.messenger.utils;

import android.content.Context;
import android.os.PowerManager;
import android.util.SparseArray;

import timber.log.Timber;

public class VibrationUtils {

    private final static SparseArray<PowerManager.WakeLock> wakeLocks = new SparseArray<>();
    private static int nextLockId = 1;

    public static int acquireWakeLock(Context context, int parameters) {
        // Same as acquireWakeLockWithTimeout with a 60-second timeout; parameters are PowerManager
        // wake lock flags.
        return acquireWakeLockWithTimeout(context, parameters, 60 * 1000); // 60 seconds
    }

    /**
     * A duration of -1 acquires with no timeout, and any other value is a timeout in milliseconds.
     * Without a PowerManager an id is still returned, but nothing is stored under it.
     */
    public static int acquireWakeLockWithTimeout(Context context, int parameters, long duration) {
        int lockId;
        synchronized (wakeLocks) {
            lockId = nextLockId;
            nextLockId++;
            // Incrementing past Integer.MAX_VALUE wraps to a negative value, which this catches.
            if (nextLockId <= 0) {
                nextLockId = 1;// ensuring every wake lock id is positive
            }
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (pm != null) {
                PowerManager.WakeLock wl = pm.newWakeLock(parameters,
                        "wake:" + context.getPackageName());
                // Not reference-counted, so one release undoes the lock however many times acquire
                // ran.
                wl.setReferenceCounted(false);
                if (duration == -1) {
                    wl.acquire();
                } else {
                    wl.acquire(duration);
                }
                wakeLocks.put(lockId, wl);
            }
        }

        return lockId;
    }

    /**
     * Releases every wake lock still held, for a screen that closes before it knows which ones are
     * its own.
     */
    public static void releaseAllWakeLocks() {
        synchronized (wakeLocks) {
            for (int i = 0; i < wakeLocks.size(); i++) {
                wakeLocks.valueAt(i).release();
            }
            wakeLocks.clear();
        }
    }

    /**
     * Returns true whether or not the id was found; an unknown or already released id is only
     * logged.
     */
    public static boolean releaseWakeLock(int wakeLockId) {
        synchronized (wakeLocks) {
            PowerManager.WakeLock wakeLock = wakeLocks.get(wakeLockId);
            if (wakeLock != null) {
                wakeLock.release();
                wakeLocks.remove(wakeLockId);
            } else {
                Timber.d("WakeLockHelper" + "No active wake lock id #" + wakeLockId);
            }

            return true;
        }
    }
}
