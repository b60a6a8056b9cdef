package com.zalneza.intakelib.proto.manager;

// Client is the interface that clients implement to receive callbacks from the manager.
public interface Client {
    // PersistAnswerForQuestion asks the client to persist the given answer.
    void persistAnswerForQuestion(byte[] req) throws Exception;
}
