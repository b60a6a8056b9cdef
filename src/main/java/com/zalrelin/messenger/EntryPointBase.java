package com.zalrelin.messenger;

import com.zalrelin.messenger.communication.network.responses.AppEntryPoints;

import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Aggregates application-level entry points, including ApplicationInjector used by
 * InjectedApplication.
 */
public abstract class EntryPointBase implements ApplicationInjector, AppEntryPoints, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {}
