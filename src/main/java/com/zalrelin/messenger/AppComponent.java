/*
 * Wires the dependency graph as a tree of components. AppComponent, a singleton root, holds the
 * app-wide modules and reaches ActivityRetainedC and ServiceC through their builder modules;
 * ActivityRetainedC in turn reaches ActivityC and ViewModelC, and ActivityC reaches FragmentC.
 * Each child sees its ancestors' bindings but not its siblings', so view models can use singleton
 * and activity-retained bindings but nothing from ActivityC. A view model is created in two steps:
 * the activity's factory checks its class against ViewModelKeys, then builds a ViewModelC and
 * takes the instance from the map that ViewModelBindings fills. Adding a view model therefore
 * needs an entry under the same class key in both modules.
 */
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
import com.zalrelin.messenger.composer.ReportPresenceWorker_HiltModule;
import com.zalrelin.messenger.contacts.list.EntityPlacer_HiltModule;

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
        ReportPresenceWorker_HiltModule.class,
        EntityPlacer_HiltModule.class,
        AppComponent.ActivityRetainedCBuilderModule.class,
        AppComponent.ServiceCBuilderModule.class,
})
public abstract class AppComponent extends EntryPointBase {

    // Only ApplicationContextModule can be handed in. The other root modules must be creatable
    // without arguments, since the builder has no setter for them.
    @Component.Builder
    public interface Builder {
        Builder contextModule(ApplicationContextModule contextModule);

        AppComponent build();
    }

    // Child of the root through ActivityRetainedCBuilderModule. ViewModelKeys sits here rather
    // than in ViewModelC so that the key set is visible to ActivityC, a child of this component,
    // where the view-model factory is made. ViewModelC's builder is bound here too, so each view
    // model's component is a sibling of the activity's.
    @ActivityRetainedScoped
    @Subcomponent(modules = {
            HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
            HiltWrapper_ActivitySavedStateHandleModule.class,
            ActivityCBuilderModule.class,
            ViewModelCBuilderModule.class,
            ViewModelKeys.class,
    })
    public abstract static class ActivityRetainedC extends BaseSpruceComponent {
        // Hilt's retained-component manager asks for ActivityRetainedComponentBuilder and gets
        // this builder through the @Binds in ActivityRetainedCBuilderModule. It declares no
        // methods beyond the ones it inherits.
        @Subcomponent.Builder
        public interface Builder extends ActivityRetainedComponentBuilder {
        }
    }

    // Bindings from ActivityModule and the activity wrapper modules live once per activity
    // instance. FragmentC is built from here, so fragments see these bindings, but view models do
    // not.
    @ActivityScoped
    @Subcomponent(modules = {
            HiltWrapper_ActivityModule.class,
            HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
            ActivityModule.class,
            FragmentCBuilderModule.class,
    })
    public abstract static class ActivityC extends UiMarkers {
        // Reached as ActivityComponentBuilder, which takes the Activity instance before build().
        @Subcomponent.Builder
        public interface Builder extends ActivityComponentBuilder {
        }
    }

    // Has no modules, so a fragment sees only what ActivityC and its ancestors bind, plus the
    // Fragment its builder is given.
    @FragmentScoped
    @Subcomponent
    public abstract static class FragmentC extends ComponentMarkers {
        /**
         * Reached as FragmentComponentBuilder through FragmentCBuilderModule in ActivityC.
         */
        @Subcomponent.Builder
        public interface Builder extends FragmentComponentBuilder {
        }
    }

    // ViewModelBindings lives here, so each view model is constructed inside its own ViewModelC
    // and can take @ViewModelScoped bindings and the inputs its builder receives, such as the
    // SavedStateHandle. The factory wrapper module declares both view-model maps, so either may be
    // empty without failing the build.
    @ViewModelScoped
    @Subcomponent(modules = {
            HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
            ViewModelBindings.class,
    })
    public abstract static class ViewModelC extends ComponentBase {
        // Reached as ViewModelComponentBuilder. Hilt's factory builds a fresh ViewModelC for each
        // view model it creates.
        @Subcomponent.Builder
        public interface Builder extends ViewModelComponentBuilder {
        }
    }

    // Has no modules and is a direct child of the root. A service therefore sees the singleton
    // bindings and the Service its builder receives, and nothing from the activity branch.
    @ServiceScoped
    @Subcomponent
    public abstract static class ServiceC extends AudioCallBase {
        /**
         * Reached as ServiceComponentBuilder through ServiceCBuilderModule on the root.
         */
        @Subcomponent.Builder
        public interface Builder extends ServiceComponentBuilder {
        }
    }

    // The subcomponents attribute makes ActivityRetainedC a child of whichever component installs
    // this module, here the root.
    @Module(subcomponents = ActivityRetainedC.class)
    interface ActivityRetainedCBuilderModule {
        /**
         * Lets Hilt's managers request the library's builder interface and receive
         * ActivityRetainedC's builder. Without it they could not reach the subcomponent.
         */
        @Binds
        ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
    }

    // Installed in ActivityRetainedC. Each new ActivityC therefore hangs under the retained
    // component and sees the same retained bindings after the activity is recreated.
    @Module(subcomponents = ActivityC.class)
    interface ActivityCBuilderModule {
        /**
         * Resolves a request for the Hilt builder type to ActivityC.Builder.
         */
        @Binds
        ActivityComponentBuilder bind(ActivityC.Builder builder);
    }

    // Installed in ActivityC, which places FragmentC one level below the activity.
    @Module(subcomponents = FragmentC.class)
    interface FragmentCBuilderModule {
        /**
         * Maps FragmentComponentBuilder to FragmentC.Builder.
         */
        @Binds
        FragmentComponentBuilder bind(FragmentC.Builder builder);
    }

    // Installed in ActivityRetainedC beside ActivityCBuilderModule, which makes ViewModelC a
    // sibling of ActivityC rather than its child.
    @Module(subcomponents = ViewModelC.class)
    interface ViewModelCBuilderModule {
        /**
         * Hilt's view-model factory asks for ViewModelComponentBuilder and receives
         * ViewModelC.Builder through this binding.
         */
        @Binds
        ViewModelComponentBuilder bind(ViewModelC.Builder builder);
    }

    // Installed on the root, so ServiceC is a direct child of AppComponent.
    @Module(subcomponents = ServiceC.class)
    interface ServiceCBuilderModule {
        /**
         * Maps ServiceComponentBuilder to ServiceC.Builder for Hilt's service component manager.
         */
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
        /**
         * Map values are reached through a Provider and the view model is unscoped, so every
         * creation request yields a new instance. The constructor's dependencies resolve inside
         * ViewModelC.
         */
        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.main.provider.ViewModel.class)
        @HiltViewModelMap
        ViewModel mainProvider(com.zalrelin.messenger.main.provider.ViewModel viewModel);

        /**
         * Pairs with savedMessageSearch in ViewModelKeys. A class bound here but absent there is
         * never routed to this map.
         */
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

        /**
         * The method name only labels the binding. Dagger matches on the return type, the
         * qualifier and the map key.
         */
        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.manageNumbers.settings.ViewModel.class)
        @HiltViewModelMap
        ViewModel manageNumbersSettings(com.zalrelin.messenger.manageNumbers.settings.ViewModel viewModel);

        /**
         * An assisted view model. The factory, not the view model, goes into the assisted map,
         * typed Object, and it builds the view model from arguments supplied at creation time. Its
         * class still needs its entry in ViewModelKeys.
         */
        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.composer.ComposerViewModel.class)
        @HiltViewModelAssistedMap
        Object composer(com.zalrelin.messenger.composer.ComposerViewModel.ComposerViewModelFactory factory);

        /**
         * Several keyed classes are all named ViewModel, and the fully qualified class in each key
         * keeps them apart. Two entries with the same key would stop the graph from building.
         */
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

        /**
         * Its dependencies resolve from ViewModelC, ActivityRetainedC and the root, never from
         * ActivityC or FragmentC.
         */
        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.normeMex.autoReply.view.AutoReplyViewModel.class)
        @HiltViewModelMap
        ViewModel autoReplyView(com.zalrelin.messenger.normeMex.autoReply.view.AutoReplyViewModel viewModel);

        /**
         * The keyed class and the parameter type are the same class. A mismatch would put one
         * class's instance under another class's key.
         */
        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.audioCall.AudioCallViewModel.class)
        @HiltViewModelMap
        ViewModel audioCall(com.zalrelin.messenger.audioCall.AudioCallViewModel viewModel);

        /**
         * Pairs with softphone in ViewModelKeys. Removing only one of the two entries breaks
         * creation of this view model.
         */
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

        /**
         * Pairs with transcriptDetail in ViewModelKeys.
         */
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

        /**
         * Pairs with contactsList in ViewModelKeys. The comment headings group entries by area and
         * have no effect on the graph.
         */
        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.contacts.list.ViewModel.class)
        @HiltViewModelMap
        ViewModel contactsList(com.zalrelin.messenger.contacts.list.ViewModel viewModel);

        // account management, billing, status and referral (acct)
        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.accountManagement.AccountInfoViewModel.class)
        @HiltViewModelMap
        ViewModel accountInfo(com.zalrelin.messenger.accountManagement.AccountInfoViewModel viewModel);

        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.accountManagement.AccountUpdateViewModel.class)
        @HiltViewModelMap
        ViewModel accountUpdate(com.zalrelin.messenger.accountManagement.AccountUpdateViewModel viewModel);

        /**
         * Pairs with accountVerification in ViewModelKeys.
         */
        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.accountManagement.AccountVerificationViewModel.class)
        @HiltViewModelMap
        ViewModel accountVerification(com.zalrelin.messenger.accountManagement.AccountVerificationViewModel viewModel);

        /**
         * The key is the full class under its nav package, and it must match the key in the
         * accountDeletion key entry exactly.
         */
        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.accountManagement.patient.nav.AccountDeletionViewModel.class)
        @HiltViewModelMap
        ViewModel accountDeletion(com.zalrelin.messenger.accountManagement.patient.nav.AccountDeletionViewModel viewModel);

        /**
         * Pairs with providerAccountDeactivation in ViewModelKeys.
         */
        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.accountManagement.provider.nav.ProviderAccountDeactivationViewModel.class)
        @HiltViewModelMap
        ViewModel providerAccountDeactivation(com.zalrelin.messenger.accountManagement.provider.nav.ProviderAccountDeactivationViewModel viewModel);

        /**
         * Pairs with organizationDeletion in ViewModelKeys.
         */
        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.accountManagement.organization.nav.OrganizationDeletionViewModel.class)
        @HiltViewModelMap
        ViewModel organizationDeletion(com.zalrelin.messenger.accountManagement.organization.nav.OrganizationDeletionViewModel viewModel);

        /**
         * Pairs with cancelDeletion in ViewModelKeys.
         */
        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.accountManagement.CancelDeletionViewModel.class)
        @HiltViewModelMap
        ViewModel cancelDeletion(com.zalrelin.messenger.accountManagement.CancelDeletionViewModel viewModel);

        /**
         * Another class named ViewModel, kept apart from the others by its accountManagement
         * package.
         */
        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.accountManagement.ViewModel.class)
        @HiltViewModelMap
        ViewModel accountManagement(com.zalrelin.messenger.accountManagement.ViewModel viewModel);

        /**
         * Pairs with addPayment in ViewModelKeys.
         */
        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.billing.compose.AddPaymentViewModel.class)
        @HiltViewModelMap
        ViewModel addPayment(com.zalrelin.messenger.billing.compose.AddPaymentViewModel viewModel);

        /**
         * Pairs with billingCancel in ViewModelKeys.
         */
        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.billing.cancel.ViewModel.class)
        @HiltViewModelMap
        ViewModel billingCancel(com.zalrelin.messenger.billing.cancel.ViewModel viewModel);

        /**
         * Pairs with referral in ViewModelKeys.
         */
        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.referral.ViewModel.class)
        @HiltViewModelMap
        ViewModel referral(com.zalrelin.messenger.referral.ViewModel viewModel);

        /**
         * Pairs with status in ViewModelKeys.
         */
        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.status.ViewModel.class)
        @HiltViewModelMap
        ViewModel status(com.zalrelin.messenger.status.ViewModel viewModel);

        // settings area: clinic settings, phone and SMS, numbers, ring lists, auto-replies, notifications
        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.clinic.additionalContactsFields.ViewModel.class)
        @HiltViewModelMap
        ViewModel settingsClinicAdditionalContactsFields(com.zalrelin.messenger.clinic.additionalContactsFields.ViewModel viewModel);

        /**
         * Pairs with settingsClinicClinicPreferencesClinicPreferencesViewModel in ViewModelKeys.
         */
        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.clinic.clinicPreferences.ClinicPreferencesViewModel.class)
        @HiltViewModelMap
        ViewModel settingsClinicClinicPreferencesClinicPreferencesViewModel(com.zalrelin.messenger.clinic.clinicPreferences.ClinicPreferencesViewModel viewModel);

        /**
         * Pairs with settingsClinicMyPreferences in ViewModelKeys.
         */
        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.clinic.myPreferences.ViewModel.class)
        @HiltViewModelMap
        ViewModel settingsClinicMyPreferences(com.zalrelin.messenger.clinic.myPreferences.ViewModel viewModel);

        /**
         * A different class from the voipDeskPhones view model under the same package root, so it
         * has its own key.
         */
        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.clinic.myCallSettings.ViewModel.class)
        @HiltViewModelMap
        ViewModel settingsClinicMyCallSettings(com.zalrelin.messenger.clinic.myCallSettings.ViewModel viewModel);

        /**
         * Pairs with settingsClinicAiTranscriptionAiTranscriptionViewModel in ViewModelKeys.
         */
        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.clinic.aiTranscription.AiTranscriptionViewModel.class)
        @HiltViewModelMap
        ViewModel settingsClinicAiTranscriptionAiTranscriptionViewModel(com.zalrelin.messenger.clinic.aiTranscription.AiTranscriptionViewModel viewModel);

        /**
         * Pairs with settingsManageNumbersManageNumbersViewModel in ViewModelKeys.
         */
        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.manageNumbers.ManageNumbersViewModel.class)
        @HiltViewModelMap
        ViewModel settingsManageNumbersManageNumbersViewModel(com.zalrelin.messenger.manageNumbers.ManageNumbersViewModel viewModel);

        /**
         * Pairs with settingsManageNumbersPhoneSystem in ViewModelKeys.
         */
        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.manageNumbers.phoneSystem.ViewModel.class)
        @HiltViewModelMap
        ViewModel settingsManageNumbersPhoneSystem(com.zalrelin.messenger.manageNumbers.phoneSystem.ViewModel viewModel);

        /**
         * Pairs with settingsManageNumbersPhoneTreesPhoneTreeViewModel in ViewModelKeys.
         */
        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.manageNumbers.phoneTrees.PhoneTreeViewModel.class)
        @HiltViewModelMap
        ViewModel settingsManageNumbersPhoneTreesPhoneTreeViewModel(com.zalrelin.messenger.manageNumbers.phoneTrees.PhoneTreeViewModel viewModel);

        /**
         * Pairs with settingsManageNumbersPhoneTreesOverride in ViewModelKeys.
         */
        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.manageNumbers.phoneTrees.override.ViewModel.class)
        @HiltViewModelMap
        ViewModel settingsManageNumbersPhoneTreesOverride(com.zalrelin.messenger.manageNumbers.phoneTrees.override.ViewModel viewModel);

        /**
         * Pairs with settingsPortNumber in ViewModelKeys.
         */
        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.portNumber.ViewModel.class)
        @HiltViewModelMap
        ViewModel settingsPortNumber(com.zalrelin.messenger.portNumber.ViewModel viewModel);

        /**
         * Pairs with settingsRalriRoCallAvailability in ViewModelKeys.
         */
        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.ralriRo.callAvailability.ViewModel.class)
        @HiltViewModelMap
        ViewModel settingsRalriRoCallAvailability(com.zalrelin.messenger.ralriRo.callAvailability.ViewModel viewModel);

        /**
         * Pairs with settingsSavedRingListsSavedRingListsViewModel in ViewModelKeys.
         */
        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.savedRingLists.SavedRingListsViewModel.class)
        @HiltViewModelMap
        ViewModel settingsSavedRingListsSavedRingListsViewModel(com.zalrelin.messenger.savedRingLists.SavedRingListsViewModel viewModel);

        /**
         * Pairs with settingsContactGroupsContactGroupsViewModel in ViewModelKeys.
         */
        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.contactGroups.ContactGroupsViewModel.class)
        @HiltViewModelMap
        ViewModel settingsContactGroupsContactGroupsViewModel(com.zalrelin.messenger.contactGroups.ContactGroupsViewModel viewModel);

        /**
         * Pairs with settingsNormeMexAutoReplyAutoRepliesViewModel in ViewModelKeys.
         */
        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.normeMex.autoReply.AutoRepliesViewModel.class)
        @HiltViewModelMap
        ViewModel settingsNormeMexAutoReplyAutoRepliesViewModel(com.zalrelin.messenger.normeMex.autoReply.AutoRepliesViewModel viewModel);

        /**
         * Pairs with settingsNormeMexAutoReplyEditNormeMexEditViewModel in ViewModelKeys.
         */
        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.normeMex.autoReply.edit.NormeMexEditViewModel.class)
        @HiltViewModelMap
        ViewModel settingsNormeMexAutoReplyEditNormeMexEditViewModel(com.zalrelin.messenger.normeMex.autoReply.edit.NormeMexEditViewModel viewModel);

        /**
         * Pairs with settingsNormeMexAutoReplyViewOverrideOverrideAutoReplyViewModel in
         * ViewModelKeys.
         */
        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.normeMex.autoReply.view.override.OverrideAutoReplyViewModel.class)
        @HiltViewModelMap
        ViewModel settingsNormeMexAutoReplyViewOverrideOverrideAutoReplyViewModel(com.zalrelin.messenger.normeMex.autoReply.view.override.OverrideAutoReplyViewModel viewModel);

        /**
         * Pairs with settingsNotificationSettingsNotificationSettingsViewModel in ViewModelKeys.
         */
        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.notificationSettings.NotificationSettingsViewModel.class)
        @HiltViewModelMap
        ViewModel settingsNotificationSettingsNotificationSettingsViewModel(com.zalrelin.messenger.notificationSettings.NotificationSettingsViewModel viewModel);

        /**
         * Pairs with settingsNumberBlocking in ViewModelKeys.
         */
        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.numberBlocking.ViewModel.class)
        @HiltViewModelMap
        ViewModel settingsNumberBlocking(com.zalrelin.messenger.numberBlocking.ViewModel viewModel);

        /**
         * This is the view model TorveToFragmentScreen receives. It pairs with
         * settingsRalriRoUiRalriRoViewModel in ViewModelKeys.
         */
        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.ralriRo.ui.RalriRoViewModel.class)
        @HiltViewModelMap
        ViewModel settingsRalriRoUiRalriRoViewModel(com.zalrelin.messenger.ralriRo.ui.RalriRoViewModel viewModel);

        /**
         * Pairs with settingsRalriRoAddNumberAddNumberViewModel in ViewModelKeys.
         */
        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.ralriRo.addNumber.AddNumberViewModel.class)
        @HiltViewModelMap
        ViewModel settingsRalriRoAddNumberAddNumberViewModel(com.zalrelin.messenger.ralriRo.addNumber.AddNumberViewModel viewModel);

        // phone calls, video calls, contacts, profiles and team, the patient side
        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.contacts.invitePatient.ViewModel.class)
        @HiltViewModelMap
        ViewModel invitePatient(com.zalrelin.messenger.contacts.invitePatient.ViewModel viewModel);

        /**
         * Pairs with inviteTeammate in ViewModelKeys.
         */
        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.inviteTeammate.ViewModel.class)
        @HiltViewModelMap
        ViewModel inviteTeammate(com.zalrelin.messenger.inviteTeammate.ViewModel viewModel);

        /**
         * Pairs with dialpad in ViewModelKeys, and it is a separate key from DialerViewModel in
         * the same package.
         */
        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.dialpad.DialpadViewModel.class)
        @HiltViewModelMap
        ViewModel dialpad(com.zalrelin.messenger.dialpad.DialpadViewModel viewModel);

        // phone calls (areas5-phone)
        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.dialpad.DialerViewModel.class)
        @HiltViewModelMap
        ViewModel dialer(com.zalrelin.messenger.dialpad.DialerViewModel viewModel);

        /**
         * Pairs with mobileNetworkPreference in ViewModelKeys.
         */
        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.dialpad.networkPreference.ViewModel.class)
        @HiltViewModelMap
        ViewModel mobileNetworkPreference(com.zalrelin.messenger.dialpad.networkPreference.ViewModel viewModel);

        // inbox and conversations (areas6-inbox)
        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.messageDetail.MessageDetailViewModel.class)
        @HiltViewModelMap
        ViewModel messageDetail(com.zalrelin.messenger.messageDetail.MessageDetailViewModel viewModel);

        // team (areas6-phone)
        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.accountManagement.teammate.nav.TeammateAccountDeactivationViewModel.class)
        @HiltViewModelMap
        ViewModel teammateDeactivation(com.zalrelin.messenger.accountManagement.teammate.nav.TeammateAccountDeactivationViewModel viewModel);

        // the patient side (areas6-phone)
        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.patientSettings.myPreferences.ViewModel.class)
        @HiltViewModelMap
        ViewModel patientPreferences(com.zalrelin.messenger.patientSettings.myPreferences.ViewModel viewModel);

        // settings area (areas6-settings)
        @Binds
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.numberTranscription.NumberTranscriptionViewModel.class)
        @HiltViewModelMap
        ViewModel numberTranscription(com.zalrelin.messenger.numberTranscription.NumberTranscriptionViewModel viewModel);
    }

    /** The classes of the view models ViewModelBindings holds (read by Hilt's view-model factory). */
    @Module
    static final class ViewModelKeys {
        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.main.provider.ViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean mainProvider() {
            // Only the key's presence is checked. If a class is absent from this map, Hilt's
            // factory passes the request to the default factory, which can't fill an @Inject
            // constructor that takes arguments.
            return true;
        }

        /**
         * Pairs with savedMessageSearch in ViewModelBindings.
         */
        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.savedMessage.search.SearchViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean savedMessageSearch() {
            return true;
        }

        /**
         * Pairs with nux in ViewModelBindings.
         */
        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.nux.ViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean nux() {
            return true;
        }

        /**
         * Pairs with manageNumbersSettings in ViewModelBindings.
         */
        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.manageNumbers.settings.ViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean manageNumbersSettings() {
            return true;
        }

        /**
         * The assisted composer view model is keyed here like the plain ones, because the key set
         * doesn't record which of the two maps holds it.
         */
        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.composer.ComposerViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean composer() {
            return true;
        }

        /**
         * Pairs with voipDeskPhones in ViewModelBindings.
         */
        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.clinic.myCallSettings.voipDeskPhones.ViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean voipDeskPhones() {
            return true;
        }

        /**
         * Pairs with autoReplyFilterRule in ViewModelBindings.
         */
        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.normeMex.autoReply.edit.filterRule.ViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean autoReplyFilterRule() {
            return true;
        }

        /**
         * Pairs with autoReplyView in ViewModelBindings.
         */
        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.normeMex.autoReply.view.AutoReplyViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean autoReplyView() {
            return true;
        }

        /**
         * Pairs with audioCall in ViewModelBindings.
         */
        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.audioCall.AudioCallViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean audioCall() {
            return true;
        }

        /**
         * Pairs with softphone in ViewModelBindings.
         */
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

        /**
         * Pairs with transcriptDetail in ViewModelBindings.
         */
        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.transcriptionDetail.ViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean transcriptDetail() {
            return true;
        }

        /**
         * Pairs with transcriptsList in ViewModelBindings.
         */
        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.transcriptionDetail.TranscriptsListViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean transcriptsList() {
            return true;
        }

        /**
         * Pairs with contactsList in ViewModelBindings.
         */
        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.contacts.list.ViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean contactsList() {
            return true;
        }

        // account management, billing, status and referral (acct)
        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.accountManagement.AccountInfoViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean accountInfo() {
            return true;
        }

        /**
         * Pairs with accountUpdate in ViewModelBindings.
         */
        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.accountManagement.AccountUpdateViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean accountUpdate() {
            return true;
        }

        /**
         * Pairs with accountVerification in ViewModelBindings.
         */
        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.accountManagement.AccountVerificationViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean accountVerification() {
            return true;
        }

        /**
         * Pairs with accountDeletion in ViewModelBindings.
         */
        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.accountManagement.patient.nav.AccountDeletionViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean accountDeletion() {
            return true;
        }

        /**
         * Pairs with providerAccountDeactivation in ViewModelBindings.
         */
        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.accountManagement.provider.nav.ProviderAccountDeactivationViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean providerAccountDeactivation() {
            return true;
        }

        /**
         * Pairs with organizationDeletion in ViewModelBindings.
         */
        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.accountManagement.organization.nav.OrganizationDeletionViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean organizationDeletion() {
            return true;
        }

        /**
         * Pairs with cancelDeletion in ViewModelBindings.
         */
        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.accountManagement.CancelDeletionViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean cancelDeletion() {
            return true;
        }

        /**
         * Pairs with accountManagement in ViewModelBindings.
         */
        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.accountManagement.ViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean accountManagement() {
            return true;
        }

        /**
         * Pairs with addPayment in ViewModelBindings.
         */
        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.billing.compose.AddPaymentViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean addPayment() {
            return true;
        }

        /**
         * Pairs with billingCancel in ViewModelBindings.
         */
        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.billing.cancel.ViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean billingCancel() {
            return true;
        }

        /**
         * Pairs with referral in ViewModelBindings.
         */
        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.referral.ViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean referral() {
            return true;
        }

        /**
         * Pairs with status in ViewModelBindings.
         */
        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.status.ViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean status() {
            return true;
        }

        // settings area: clinic settings, phone and SMS, numbers, ring lists, auto-replies, notifications
        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.clinic.additionalContactsFields.ViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean settingsClinicAdditionalContactsFields() {
            return true;
        }

        /**
         * Pairs with settingsClinicClinicPreferencesClinicPreferencesViewModel in
         * ViewModelBindings.
         */
        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.clinic.clinicPreferences.ClinicPreferencesViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean settingsClinicClinicPreferencesClinicPreferencesViewModel() {
            return true;
        }

        /**
         * Pairs with settingsClinicMyPreferences in ViewModelBindings.
         */
        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.clinic.myPreferences.ViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean settingsClinicMyPreferences() {
            return true;
        }

        /**
         * Pairs with settingsClinicMyCallSettings in ViewModelBindings.
         */
        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.clinic.myCallSettings.ViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean settingsClinicMyCallSettings() {
            return true;
        }

        /**
         * Pairs with settingsClinicAiTranscriptionAiTranscriptionViewModel in ViewModelBindings.
         */
        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.clinic.aiTranscription.AiTranscriptionViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean settingsClinicAiTranscriptionAiTranscriptionViewModel() {
            return true;
        }

        /**
         * Pairs with settingsManageNumbersManageNumbersViewModel in ViewModelBindings.
         */
        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.manageNumbers.ManageNumbersViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean settingsManageNumbersManageNumbersViewModel() {
            return true;
        }

        /**
         * Pairs with settingsManageNumbersPhoneSystem in ViewModelBindings.
         */
        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.manageNumbers.phoneSystem.ViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean settingsManageNumbersPhoneSystem() {
            return true;
        }

        /**
         * Pairs with settingsManageNumbersPhoneTreesPhoneTreeViewModel in ViewModelBindings.
         */
        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.manageNumbers.phoneTrees.PhoneTreeViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean settingsManageNumbersPhoneTreesPhoneTreeViewModel() {
            return true;
        }

        /**
         * Pairs with settingsManageNumbersPhoneTreesOverride in ViewModelBindings.
         */
        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.manageNumbers.phoneTrees.override.ViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean settingsManageNumbersPhoneTreesOverride() {
            return true;
        }

        /**
         * Pairs with settingsPortNumber in ViewModelBindings.
         */
        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.portNumber.ViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean settingsPortNumber() {
            return true;
        }

        /**
         * Pairs with settingsRalriRoCallAvailability in ViewModelBindings.
         */
        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.ralriRo.callAvailability.ViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean settingsRalriRoCallAvailability() {
            return true;
        }

        /**
         * Pairs with settingsSavedRingListsSavedRingListsViewModel in ViewModelBindings.
         */
        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.savedRingLists.SavedRingListsViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean settingsSavedRingListsSavedRingListsViewModel() {
            return true;
        }

        /**
         * Pairs with settingsContactGroupsContactGroupsViewModel in ViewModelBindings.
         */
        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.contactGroups.ContactGroupsViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean settingsContactGroupsContactGroupsViewModel() {
            return true;
        }

        /**
         * Pairs with settingsNormeMexAutoReplyAutoRepliesViewModel in ViewModelBindings.
         */
        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.normeMex.autoReply.AutoRepliesViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean settingsNormeMexAutoReplyAutoRepliesViewModel() {
            return true;
        }

        /**
         * Pairs with settingsNormeMexAutoReplyEditNormeMexEditViewModel in ViewModelBindings.
         */
        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.normeMex.autoReply.edit.NormeMexEditViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean settingsNormeMexAutoReplyEditNormeMexEditViewModel() {
            return true;
        }

        /**
         * Pairs with settingsNormeMexAutoReplyViewOverrideOverrideAutoReplyViewModel in
         * ViewModelBindings.
         */
        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.normeMex.autoReply.view.override.OverrideAutoReplyViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean settingsNormeMexAutoReplyViewOverrideOverrideAutoReplyViewModel() {
            return true;
        }

        /**
         * Pairs with settingsNotificationSettingsNotificationSettingsViewModel in
         * ViewModelBindings.
         */
        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.notificationSettings.NotificationSettingsViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean settingsNotificationSettingsNotificationSettingsViewModel() {
            return true;
        }

        /**
         * Pairs with settingsNumberBlocking in ViewModelBindings.
         */
        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.numberBlocking.ViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean settingsNumberBlocking() {
            return true;
        }

        /**
         * Pairs with settingsRalriRoUiRalriRoViewModel in ViewModelBindings. Without this key,
         * TorveToFragmentScreen's view model would not come from the Hilt map.
         */
        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.ralriRo.ui.RalriRoViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean settingsRalriRoUiRalriRoViewModel() {
            return true;
        }

        /**
         * Pairs with settingsRalriRoAddNumberAddNumberViewModel in ViewModelBindings.
         */
        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.ralriRo.addNumber.AddNumberViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean settingsRalriRoAddNumberAddNumberViewModel() {
            return true;
        }

        // phone calls, video calls, contacts, profiles and team, the patient side
        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.contacts.invitePatient.ViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean invitePatient() {
            return true;
        }

        /**
         * Pairs with inviteTeammate in ViewModelBindings.
         */
        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.inviteTeammate.ViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean inviteTeammate() {
            return true;
        }

        /**
         * Pairs with dialpad in ViewModelBindings.
         */
        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.dialpad.DialpadViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean dialpad() {
            return true;
        }

        // phone calls (areas5-phone)
        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.dialpad.DialerViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean dialer() {
            return true;
        }

        /**
         * Pairs with mobileNetworkPreference in ViewModelBindings.
         */
        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.dialpad.networkPreference.ViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean mobileNetworkPreference() {
            return true;
        }

        // inbox and conversations (areas6-inbox)
        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.messageDetail.MessageDetailViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean messageDetail() {
            return true;
        }

        // team (areas6-phone)
        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.accountManagement.teammate.nav.TeammateAccountDeactivationViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean teammateDeactivation() {
            return true;
        }

        // the patient side (areas6-phone)
        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.patientSettings.myPreferences.ViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean patientPreferences() {
            return true;
        }

        // settings area (areas6-settings)
        @Provides
        @IntoMap
        @LazyClassKey(com.zalrelin.messenger.numberTranscription.NumberTranscriptionViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean numberTranscription() {
            // Any other value would behave the same, since the factory tests only whether the key
            // is present.
            return true;
        }
    }
}
