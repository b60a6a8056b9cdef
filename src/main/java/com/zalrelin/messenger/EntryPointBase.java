/*
 * Abstract Hilt application-level component type that bundles ApplicationInjector, which
 * InjectedApplication casts to at startup, with AppEntryPoints and Hilt's fragment-context,
 * activity-retained-builder and service-builder entry points. A single component object can then
 * answer all of these lookups.
 */
package com.zalrelin.messenger;

import com.zalrelin.messenger.communication.network.responses.AppEntryPoints;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class EntryPointBase implements ApplicationInjector, AppEntryPoints, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {}
