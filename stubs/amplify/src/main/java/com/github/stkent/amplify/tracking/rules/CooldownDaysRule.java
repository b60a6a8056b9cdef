// Stand-in for stkent Amplify (not served here): allows the prompt once the given number of days have passed since the event (or since a time
// Amplify tracks itself).
package com.github.stkent.amplify.tracking.rules;

import com.github.stkent.amplify.tracking.interfaces.IEventBasedRule;

import java.util.concurrent.TimeUnit;

public class CooldownDaysRule implements IEventBasedRule<Long> {
    private final long cooldownMillis;

    public CooldownDaysRule(long cooldownDays) {
        this.cooldownMillis = TimeUnit.DAYS.toMillis(cooldownDays);
    }

    @Override
    public boolean shouldAllowFeedbackPromptByDefault() {
        return true;
    }

    @Override
    public boolean shouldAllowFeedbackPrompt(Long cachedEventValue) {
        return System.currentTimeMillis() - cachedEventValue >= cooldownMillis;
    }
}
