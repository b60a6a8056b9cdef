// Stand-in for stkent Amplify (not served here): a rule on the stored value of one event (count, time or version name).
package com.github.stkent.amplify.tracking.interfaces;

public interface IEventBasedRule<T> {
    /** Whether the prompt may show while the event has never happened. */
    boolean shouldAllowFeedbackPromptByDefault();

    boolean shouldAllowFeedbackPrompt(T cachedEventValue);
}
