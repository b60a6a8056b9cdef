// Stand-in for stkent Amplify (not served here): allows the prompt only while the event has happened fewer than the given number of times.
package com.github.stkent.amplify.tracking.rules;

import com.github.stkent.amplify.tracking.interfaces.IEventBasedRule;

public class MaximumCountRule implements IEventBasedRule<Integer> {
    private final int maximumCount;

    public MaximumCountRule(int maximumCount) {
        this.maximumCount = maximumCount;
    }

    @Override
    public boolean shouldAllowFeedbackPromptByDefault() {
        return true;
    }

    @Override
    public boolean shouldAllowFeedbackPrompt(Integer cachedEventValue) {
        return cachedEventValue < maximumCount;
    }
}
