/*
 * Abstract Hilt activity-scope component type that gathers the injector and provider interfaces of
 * the app's activities and activity delegates, for both the provider and patient sides. It also
 * carries Hilt's ActivityComponent marker and its view-model and fragment-builder entry points. A
 * single activity component object can thus be cast to whichever of these interfaces a caller
 * needs, and fragments get their component builder from it through
 * FragmentComponentBuilderEntryPoint.
 */
package com.zalrelin.messenger;

import com.zalrelin.messenger.accountManagement.NavHostActivityInjector;
import com.zalrelin.messenger.audioCall.AudioCallComposeActivityInjector;
import com.zalrelin.messenger.conversation.provider.ConversationActivityInjector;
import com.zalrelin.messenger.main.provider.ProviderMainActivityDelegate;
import com.zalrelin.messenger.search.SearchActivityInjector;
import com.zalrelin.messenger.ui.BaseActivityInjector;
import com.zalrelin.messenger.ui.CallBarActivityInjector;
import com.zalrelin.messenger.ui.FrameActivityInjector;
import com.zalrelin.messenger.ui.MainActivityInjector;
import com.zalrelin.messenger.ui.NetworkActivityInjector;
import com.zalrelin.messenger.ui.TransparentDialogActivityInjector;
import com.zalrelin.messenger.ui.fragments.patient.PatientMainActivityDelegate;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Because the class is abstract, it leaves all interface methods to a concrete subclass. Casting
 * the component to an interface that is not in this list throws ClassCastException, so each new
 * activity injector has to be added here.
 */
public abstract class UiMarkers implements
        NavHostActivityInjector,
        AudioCallComposeActivityInjector,
        ConversationActivityInjector,
        ProviderMainActivityDelegate.ProviderComponent,
        SearchActivityInjector,

        BaseActivityInjector,
        CallBarActivityInjector,
        FrameActivityInjector,
        MainActivityInjector,
        NetworkActivityInjector,

        TransparentDialogActivityInjector,

        // Patient
        PatientMainActivityDelegate.InteractorProvider,

        ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
}
