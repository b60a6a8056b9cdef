/*
 * Abstract Hilt ViewModel-component type that also exposes the view-model factories entry point
 * that HiltViewModelFactory reads from.
 */
package com.zalrelin.messenger;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ComponentBase implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {}
