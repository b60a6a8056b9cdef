/*
 * Bridges Java to a Go-backed visit manager through the go.Seq runtime. The static initializer
 * prepares Seq and the native side before any native method can run, and new_ returns a
 * VisitManager. Each nested proxy class stands for an object held on the Go side and is identified
 * by an integer reference number that Seq tracks.
 */
package com.zalneza.intakelib.proto.manager;

import go.Seq;

public abstract class Manager {
    private Manager() {} // uninstantiable

    private static native void _init();
    static {
        // Seq is touched first so that its class is initialized before _init runs.
        Seq.touch();
        _init();
    }

    /**
     * Empty on purpose: calling it forces this class to load, which runs the static initializer.
     */
    public static void touch() {}

    // New returns a new visit manager which is backed by a go implementation.
    public static native VisitManager new_();

    private static final class proxyClient implements Seq.Proxy, Client {
        private final int refnum;

        /**
         * Registering with Seq.trackGoRef ties this proxy to refnum, so Seq can track the Go
         * object it stands for.
         */
        proxyClient(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

        /**
         * Raises the reference count on the Go object and returns the number that identifies it.
         */
        public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
        }

        public native void persistAnswerForQuestion(byte[] req) throws Exception;

    }
    private static final class proxyVisitManager implements Seq.Proxy, VisitManager {
        private final int refnum;

        proxyVisitManager(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

        public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
        }

        public native void init(byte[] req, Client proxyClient) throws Exception;

        public native byte[] screen(String req) throws Exception;

        public native byte[] computeNextScreen(String req) throws Exception;

        public native byte[] computeLayoutStatus() throws Exception;

        public native byte[] validateScreen(String req) throws Exception;

        public native byte[] validateRequirementsInLayout() throws Exception;

        public native void setAnswerForQuestion(String req, byte[] req2) throws Exception;

        public native void set(byte[] req) throws Exception;

        public native void replaceID(String oldID, byte[] newID) throws Exception;

        public native void endEditMode(long numWeeksAgo) throws Exception;

        public native byte[] startEditModeWithQuestion(String req) throws Exception;
    }
}
