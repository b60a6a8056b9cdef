/*
 * Declares the injection entry point that Hilt_GreetingsAndPromptsFragment casts its component to.
 */
package com.zalrelin.messenger.manageNumbers.manageRecordings;

public interface GreetingsAndPromptsFragmentComponent {
    void inject(GreetingsAndPromptsFragment greetingsAndPromptsFragment);
}
