package com.zalrelin.messenger;

import mj.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import rj.ComponentManager;
import tj.ComponentBuilder;

/**
 * Marker combining the component manager and builder interfaces; it adds no members.
 */
public abstract class BaseSpruceComponent implements ApplicationComponentManager, ActivityComponentManager.Callback,
        ComponentManager.Builder, ComponentBuilder {
}
