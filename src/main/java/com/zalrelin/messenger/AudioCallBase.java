package com.zalrelin.messenger;

import com.zalrelin.messenger.audioCall.AudioCallServiceInjector;

import component.InjectionComponent;

import scoped.ServiceScopedEntry;

/**
 * Aggregates the injector interfaces needed by the audio call service.
 */
public abstract class AudioCallBase implements AudioCallServiceInjector, ServiceScopedEntry, InjectionComponent {
}
