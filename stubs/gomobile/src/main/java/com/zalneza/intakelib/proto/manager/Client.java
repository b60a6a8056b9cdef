// The intake library's gomobile binding: its Client interface as gomobile bind writes it (the tree's copy stays out of the build), beside the stand-in Manager.
package com.zalneza.intakelib.proto.manager;

// Client is the interface that clients implement to receive callbacks from the manager.
public interface Client {
    // PersistAnswerForQuestion asks the client to persist the given answer.
    void persistAnswerForQuestion(byte[] req) throws Exception;
}
