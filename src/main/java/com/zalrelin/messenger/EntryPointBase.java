package com.zalrelin.messenger;

import com.zalrelin.messenger.communication.network.responses.AppEntryPoints;

import component.InjectionComponent;

import componentmanager.RetainedComponents;
import componentmanager.ServiceComponents;

import contextcheck.ContextChecker;

/**
 * Aggregates application-level entry points, including ApplicationInjector used by
 * InjectedApplication.
 */
public abstract class EntryPointBase implements ApplicationInjector, AppEntryPoints, ContextChecker.CheckerEntryPoint,
        RetainedComponents.RetainedBuilderEntryPoint, ServiceComponents.ServiceBuilderEntryPoint, InjectionComponent {}
