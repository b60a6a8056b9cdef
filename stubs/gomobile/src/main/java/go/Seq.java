// Stand-in for gomobile's runtime class go.Seq (golang.org/x/mobile/bind/java), which gomobile bind
// puts in each binding's AAR; no registry serves it, and its native half (libgojni) doesn't load here.
// It keeps the Java side's reference counts of the Go objects that the binding's proxies stand for.
package go;

import java.util.HashMap;
import java.util.Map;

public class Seq {
    private static final Map<Integer, Integer> goRefs = new HashMap<>();

    private Seq() {}

    /** Called by a binding's static initializer to make sure Seq is loaded first. */
    public static void touch() {}

    /** Counts one more Java reference to the Go object refnum (a proxy handing it back). */
    public static synchronized void incGoRef(int refnum, GoObject obj) {
        goRefs.merge(refnum, 1, Integer::sum);
    }

    /** Starts counting the references of a new proxy for the Go object refnum. */
    public static synchronized void trackGoRef(int refnum, GoObject obj) {
        goRefs.merge(refnum, 1, Integer::sum);
    }

    /** A Java object that stands for a Go object or is passed to Go. */
    public interface GoObject {
        int incRefnum();
    }

    /** A Java proxy of a Go object. */
    public interface Proxy extends GoObject {}
}
