// Stand-in for stkent Amplify (not served here): allows the prompt once the event has happened at least the given number of times.
package com.github.stkent.amplify.tracking.rules;

import com.github.stkent.amplify.tracking.interfaces.IEventBasedRule;

public class MinimumCountRule implements IEventBasedRule<Integer> {
    private final int minimumCount;

    public MinimumCountRule(int minimumCount) {
        this.minimumCount = minimumCount;
    }

    @Override
    public boolean shouldAllowFeedbackPromptByDefault() {
        return minimumCount <= 0;
    }

    @Override
    public boolean shouldAllowFeedbackPrompt(Integer cachedEventValue) {
        return cachedEventValue >= minimumCount;
    }
}
