package com.zalrelin.messenger;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.zalrelin.messenger.di.ActivityModule;
import com.zalrelin.messenger.di.ApolloModule;
import com.zalrelin.messenger.di.AppModule;
import com.zalrelin.messenger.di.NetworkModule;
import com.zalrelin.messenger.communication.network.jobs.CleanupWorker_HiltModule;
import com.zalrelin.messenger.communication.network.jobs.PostMessage_HiltModule;
import com.zalrelin.messenger.communication.network.jobs.RateResourceJob_HiltModule;
import com.zalrelin.messenger.communication.network.jobs.SaveMessage_HiltModule;
import com.zalrelin.messenger.communication.network.jobs.SaveNormemexWorker_HiltModule;
import com.zalrelin.messenger.communication.network.jobs.ScheduleMessage_HiltModule;
import com.zalrelin.messenger.communication.network.jobs.SubmitCallStatsJob_HiltModule;
import com.zalrelin.messenger.communication.network.jobs.SubmitVideoCallStatsJob_HiltModule;
import com.zalrelin.messenger.communication.network.jobs.SubmitVoiceCallStatsJob_HiltModule;
import com.zalrelin.messenger.communication.network.jobs.UpdateScheduledMessage_HiltModule;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Provides;
import dagger.Subcomponent;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import javax.inject.Singleton;

/**
 * The app's component tree, from which Dagger generates DaggerAppComponent (built by
 * InjectedApplication). The component classes the tree already holds carry the entry points and
 * injectors: EntryPointBase (application), BaseSpruceComponent (retained across configuration
 * changes), UiMarkers (activity), ComponentMarkers (fragment), ComponentBase (view model) and
 * AudioCallBase (service). Here each gets its scope, modules and builder; the Hilt_X bases reach
 * them through Hilt's component managers. Modules (and the workers' generated X_HiltModule) are
 * listed here, since no Hilt processor gathers @InstallIn modules.
 */
@Singleton
@Component(modules = {
        ApplicationContextModule.class,
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
        HiltWrapper_WorkerFactoryModule.class,
        NetworkModule.class,
        ApolloModule.class,
        AppModule.class,
        CleanupWorker_HiltModule.class,
        PostMessage_HiltModule.class,
        RateResourceJob_HiltModule.class,
        SaveMessage_HiltModule.class,
        SaveNormemexWorker_HiltModule.class,
        ScheduleMessage_HiltModule.class,
        SubmitCallStatsJob_HiltModule.class,
        SubmitVideoCallStatsJob_HiltModule.class,
        SubmitVoiceCallStatsJob_HiltModule.class,
        UpdateScheduledMessage_HiltModule.class,
        AppComponent.ActivityRetainedCBuilderModule.class,
        AppComponent.ServiceCBuilderModule.class,
})
public abstract class AppComponent extends EntryPointBase {

    @Component.Builder
    public interface Builder {
        Builder contextModule(ApplicationContextModule contextModule);

        AppComponent build();
    }

    @ActivityRetainedScoped
    @Subcomponent(modules = {
            HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
            HiltWrapper_ActivitySavedStateHandleModule.class,
            ActivityCBuilderModule.class,
            ViewModelCBuilderModule.class,
            ViewModelKeys.class,
    })
    public abstract static class ActivityRetainedC extends BaseSpruceComponent {
        @Subcomponent.Builder
        public interface Builder extends ActivityRetainedComponentBuilder {
        }
    }

    @ActivityScoped
    @Subcomponent(modules = {
            HiltWrapper_ActivityModule.class,
            HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
            ActivityModule.class,
            FragmentCBuilderModule.class,
    })
    public abstract static class ActivityC extends UiMarkers {
        @Subcomponent.Builder
        public interface Builder extends ActivityComponentBuilder {
        }
    }

    @FragmentScoped
    @Subcomponent
    public abstract static class FragmentC extends ComponentMarkers {
        @Subcomponent.Builder
        public interface Builder extends FragmentComponentBuilder {
        }
    }

    @ViewModelScoped
    @Subcomponent(modules = {
            HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
            ViewModelBindings.class,
    })
    public abstract static class ViewModelC extends ComponentBase {
        @Subcomponent.Builder
        public interface Builder extends ViewModelComponentBuilder {
        }
    }

    @ServiceScoped
    @Subcomponent
    public abstract static class ServiceC extends AudioCallBase {
        @Subcomponent.Builder
        public interface Builder extends ServiceComponentBuilder {
        }
    }

    @Module(subcomponents = ActivityRetainedC.class)
    interface ActivityRetainedCBuilderModule {
        @Binds
        ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
    }

    @Module(subcomponents = ActivityC.class)
    interface ActivityCBuilderModule {
        @Binds
        ActivityComponentBuilder bind(ActivityC.Builder builder);
    }

    @Module(subcomponents = FragmentC.class)
    interface FragmentCBuilderModule {
        @Binds
        FragmentComponentBuilder bind(FragmentC.Builder builder);
    }

    @Module(subcomponents = ViewModelC.class)
    interface ViewModelCBuilderModule {
        @Binds
        ViewModelComponentBuilder bind(ViewModelC.Builder builder);
    }

    @Module(subcomponents = ServiceC.class)
    interface ServiceCBuilderModule {
        @Binds
        ServiceComponentBuilder bind(ServiceC.Builder builder);
    }

    /**
     * The @HiltViewModel view models by class, as Hilt's X_HiltModules would bind them: the factory
     * creates a view model from this map (or, for an assisted one, from its assisted factory's map)
     * when its class is among the keys below.
     */
    @Module
    interface ViewModelBindings {
        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.main.provider.ViewModel.class)
        @HiltViewModelMap
        ViewModel mainProvider(com.zalrelin.messenger.main.provider.ViewModel viewModel);

        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.savedMessage.search.SearchViewModel.class)
        @HiltViewModelMap
        ViewModel savedMessageSearch(com.zalrelin.messenger.savedMessage.search.SearchViewModel viewModel);

        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.nux.ViewModel.class)
        @HiltViewModelMap
        ViewModel nux(com.zalrelin.messenger.nux.ViewModel viewModel);

        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.manageNumbers.settings.ViewModel.class)
        @HiltViewModelMap
        ViewModel manageNumbersSettings(com.zalrelin.messenger.manageNumbers.settings.ViewModel viewModel);

        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.composer.ComposerViewModel.class)
        @HiltViewModelAssistedMap
        Object composer(com.zalrelin.messenger.composer.ComposerViewModel.ComposerViewModelFactory factory);

        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.clinic.myCallSettings.voipDeskPhones.ViewModel.class)
        @HiltViewModelMap
        ViewModel voipDeskPhones(com.zalrelin.messenger.clinic.myCallSettings.voipDeskPhones.ViewModel viewModel);

        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.normeMex.autoReply.edit.filterRule.ViewModel.class)
        @HiltViewModelMap
        ViewModel autoReplyFilterRule(com.zalrelin.messenger.normeMex.autoReply.edit.filterRule.ViewModel viewModel);

        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.normeMex.autoReply.view.AutoReplyViewModel.class)
        @HiltViewModelMap
        ViewModel autoReplyView(com.zalrelin.messenger.normeMex.autoReply.view.AutoReplyViewModel viewModel);

        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.audioCall.AudioCallViewModel.class)
        @HiltViewModelMap
        ViewModel audioCall(com.zalrelin.messenger.audioCall.AudioCallViewModel viewModel);

        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.ui.SoftphoneViewModel.class)
        @HiltViewModelMap
        ViewModel softphone(com.zalrelin.messenger.ui.SoftphoneViewModel viewModel);

        // conversations and transcripts (inbox helper)

        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.conversation.detail.ViewModel.class)
        @HiltViewModelMap
        ViewModel conversationDetail(com.zalrelin.messenger.conversation.detail.ViewModel viewModel);

        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.transcriptionDetail.ViewModel.class)
        @HiltViewModelMap
        ViewModel transcriptDetail(com.zalrelin.messenger.transcriptionDetail.ViewModel viewModel);

        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.transcriptionDetail.TranscriptsListViewModel.class)
        @HiltViewModelMap
        ViewModel transcriptsList(com.zalrelin.messenger.transcriptionDetail.TranscriptsListViewModel viewModel);

        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.contacts.list.ViewModel.class)
        @HiltViewModelMap
        ViewModel contactsList(com.zalrelin.messenger.contacts.list.ViewModel viewModel);
    }

    /** The classes of the view models ViewModelBindings holds (read by Hilt's view-model factory). */
    @Module
    static final class ViewModelKeys {
        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.main.provider.ViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean mainProvider() {
            return true;
        }

        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.savedMessage.search.SearchViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean savedMessageSearch() {
            return true;
        }

        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.nux.ViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean nux() {
            return true;
        }

        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.manageNumbers.settings.ViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean manageNumbersSettings() {
            return true;
        }

        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.composer.ComposerViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean composer() {
            return true;
        }

        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.clinic.myCallSettings.voipDeskPhones.ViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean voipDeskPhones() {
            return true;
        }

        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.normeMex.autoReply.edit.filterRule.ViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean autoReplyFilterRule() {
            return true;
        }

        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.normeMex.autoReply.view.AutoReplyViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean autoReplyView() {
            return true;
        }

        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.audioCall.AudioCallViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean audioCall() {
            return true;
        }

        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.ui.SoftphoneViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean softphone() {
            return true;
        }

        // conversations and transcripts (inbox helper)

        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.conversation.detail.ViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean conversationDetail() {
            return true;
        }

        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.transcriptionDetail.ViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean transcriptDetail() {
            return true;
        }

        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.transcriptionDetail.TranscriptsListViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean transcriptsList() {
            return true;
        }

        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.contacts.list.ViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean contactsList() {
            return true;
        }
    }
}
