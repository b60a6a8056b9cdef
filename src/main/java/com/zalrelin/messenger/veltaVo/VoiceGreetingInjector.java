/*
 * Injection hook that the VoiceGreetingNew base casts its component to on attach.
 */
package com.zalrelin.messenger.veltaVo;

public interface VoiceGreetingInjector {
    void injectFragment(VoiceGreetingNew voiceGreetingNew);
}
