package com.zalrelin.messenger;

import component.InjectionComponent;

import scoped.ComponentScopedEntry;

import viewmodel.ViewModelFactory;

/**
 * Aggregates component-scoped entries and view model factories.
 */
public abstract class ComponentBase implements ComponentScopedEntry, ViewModelFactory.FactoriesEntryPoint, InjectionComponent {}
