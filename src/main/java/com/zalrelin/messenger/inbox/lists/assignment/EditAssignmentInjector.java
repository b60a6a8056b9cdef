/*
 * Declares the one call that fills an EditAssignment fragment's injected fields.
 */
package com.zalrelin.messenger.inbox.lists.assignment;

public interface EditAssignmentInjector {

    void injectEditAssignment(EditAssignment editAssignment);
}
