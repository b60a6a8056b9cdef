/*
 * Abstract Hilt service-component type that joins the audio-call service injector with the
 * ServiceComponent and GeneratedComponent markers.
 */
package com.zalrelin.messenger;

import com.zalrelin.messenger.audioCall.AudioCallServiceInjector;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class AudioCallBase implements AudioCallServiceInjector, ServiceComponent, GeneratedComponent {
}
