// The intake library's gomobile binding: its VisitManager interface as gomobile bind writes it (the tree's copy stays out of the build), beside the stand-in Manager.
package com.zalneza.intakelib.proto.manager;

/**
 * Requests and results cross as strings and byte arrays. Every method can throw an Exception.
 */
public interface VisitManager {
    // init initializes the manager with the given bytes and the client used for callbacks.
    void init(byte[] bytes, Client clientRef) throws Exception;

    // Screen returns the layout of the given screen.
    byte[] screen(String s) throws Exception;

    // ComputeNextScreen returns the screen that should be shown after the current one.
    byte[] computeNextScreen(String currentScreenID) throws Exception;

    // ComputeLayoutStatus evaluates the layout and returns its status.
    byte[] computeLayoutStatus() throws Exception;

    // ValidateScreen validates the answers on the given screen.
    byte[] validateScreen(String s) throws Exception;

    // ValidateRequirementsInLayout validates the required answers across the layout.
    byte[] validateRequirementsInLayout() throws Exception;

    // SetAnswerForQuestion stores the answer for the given question.
    void setAnswerForQuestion(String s, byte[] bytes) throws Exception;

    void set(byte[] bytes) throws Exception;

    // ReplaceID changes the ID of a question.
    void replaceID(String s, byte[] bytes) throws Exception;

    void endEditMode(long numWeeksAgo) throws Exception;

    // StartEditModeWithQuestion starts edit mode for the given question.
    byte[] startEditModeWithQuestion(String s) throws Exception;
}
