/*
 * Exposes a native visit-manager library to Java. New() is native and returns a VisitManager, and
 * Init takes a serialized proto together with a Client. Loading the class initialises Seq first
 * and then runs the native init hook, so touch() can force that setup early. The private proxy
 * classes hold a Seq.Ref to an object on the native side and declare every interface method as
 * native.
 */
package go.manager;

import go.Seq;

@SuppressWarnings("all")
public abstract class Manager  {
    
    /**
     * The private constructor and abstract class mean Manager only groups static entry points and
     * nested types.
     */
    private Manager() {
    }
    
    public static native VisitManager New();
    private static native void init();
    /**
     * The body is empty: calling it only forces class loading, which runs the static initializer
     * below.
     */
    public static void touch() {}
    
    static {
        // Seq's class initialisation finishes before the native init hook is called.
        Seq.touch();
        init(); // call the native init hook
    }
    
    private static final class proxyClient extends Seq.Proxy implements Client {
        proxyClient(Seq.Ref ref) { super(ref); }
        
        @Override
        public native void PersistAnswerForQuestion(byte[] body) throws Exception;
        
    }
    
    private static final class proxyVisitManager extends Seq.Proxy implements VisitManager {
        proxyVisitManager(Seq.Ref ref) { super(ref); }
        
        @Override
        public native byte[] ComputeLayoutStatus() throws Exception;
        
        @Override
        public native byte[] ComputeNextScreen(String currentId) throws Exception;
        
        @Override
        public native void EndEditMode(long idx) throws Exception;
        
        @Override
        public native void Init(byte[] proto, Client cl) throws Exception;
        
        @Override
        public native void ReplaceID(String originalID, byte[] propertyJson) throws Exception;
        
        @Override
        public native byte[] Screen(String id) throws Exception;
        
        @Override
        public native void Set(byte[] proto) throws Exception;
        
        @Override
        public native void SetAnswerForQuestion(String id, byte[] body) throws Exception;
        
        @Override
        public native byte[] StartEditModeWithQuestion(String questionId) throws Exception;
        
        @Override
        public native byte[] ValidateRequirementsInLayout() throws Exception;
        
        @Override
        public native byte[] ValidateScreen(String id) throws Exception;
        
    }
    /**
     * Passed to VisitManager.Init; proxyClient is the native-backed implementation of it.
     */
    public interface Client {
        void PersistAnswerForQuestion(byte[] body) throws Exception;
    }
    
    public interface VisitManager {
        byte[] ComputeLayoutStatus() throws Exception;
        byte[] ComputeNextScreen(String currentId) throws Exception;
        void EndEditMode(long idx) throws Exception;
        void Init(byte[] proto, Client cl) throws Exception;
        void ReplaceID(String originalID, byte[] propertyJson) throws Exception;
        byte[] Screen(String id) throws Exception;
        void Set(byte[] proto) throws Exception;
        void SetAnswerForQuestion(String id, byte[] body) throws Exception;
        byte[] StartEditModeWithQuestion(String questionId) throws Exception;
        byte[] ValidateRequirementsInLayout() throws Exception;
        byte[] ValidateScreen(String id) throws Exception;
    }
}
