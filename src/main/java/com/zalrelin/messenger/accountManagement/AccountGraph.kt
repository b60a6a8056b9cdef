/*
 * Builds the navigation graphs for account management: organization deletion, patient account
 * deletion, teammate removal, account restoration and provider delete or deactivate. Each of the
 * five subtypes registers its destinations on a NavGraphBuilder in build and names its start
 * destination in getRoute. Several graphs put a password check in front of the destructive step,
 * and its callback carries the returned tokens forward while removing the password screen from the
 * back stack. Start routes and button actions that depend on SessionUtils are decided when
 * getRoute or build runs, not when a screen is shown.
 */
package com.zalrelin.messenger.accountManagement

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.toRoute
import com.zalrelin.messenger.NavGraphHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.accountManagement.organization.nav.organizationDeletionNavigation as addOrganizationDeletionGraph
import com.zalrelin.messenger.accountManagement.organization.restoration.RestoreOrganizationScreen1 as RestoreOrganizationScreen
import com.zalrelin.messenger.accountManagement.RestoreOrganizationScreen1 as RestoreOrganizationScreenArgs
import com.zalrelin.messenger.accountManagement.CancelDeletionViewModel as RestoreOrganizationViewModel
import com.zalrelin.messenger.accountManagement.patient.nav.patientAccountDeletionNavigation
import com.zalrelin.messenger.accountManagement.provider.nav.addDeactivationDestinations
import com.zalrelin.messenger.accountManagement.provider.nav.addDeactivationFeedbackDestinations
import com.zalrelin.messenger.accountManagement.provider.nav.providerAccountDeactivationNavigation
import com.zalrelin.messenger.accountManagement.DeactivateNotAnAdminScreen as DeactivateNotAnAdminRoute
import com.zalrelin.messenger.accountManagement.teammate.nav.teammateAccountDeactivateNavigation
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.domain.apollo.type.VerifyPasswordReason
import com.zalrelin.messenger.utils.NavigationIntents
import com.zalrelin.messenger.utils.findActivity
import kotlinx.parcelize.Parcelize
import kotlin.reflect.KClass

/**
 * The private constructor means only the subtypes nested here can extend the graph, so a `when`
 * over AccountGraph covers these five cases.
 */
sealed class AccountGraph private constructor() : NavGraphHolder() {
    @Parcelize
    object DeleteOrganization : AccountGraph() {
        /**
         * Registers both pre-check screens, the password step and the deletion flow in one graph,
         * so that any route getRoute picks has a destination to land on.
         */
        override fun build(
            navGraphBuilder: NavGraphBuilder,
            composeNavigator: ComposeNavigator,
            navController: NavHostController,
            args: Bundle
        ) {
            navGraphBuilder.composable<DeleteOrgNotAdminScreen> {
                OrganizationDeletionFirstRoute(composeNavigator)(this, it)
            }

            navGraphBuilder.composable<DeleteOrgWithNumbersScreen> {
                OrganizationDeletionSecondRoute(composeNavigator)(this, it)
            }

            // Once the password is verified, the flow moves on to OrganizationDeletion with the
            // verification token and the optional second token.
            navGraphBuilder.accountVerificationNavigation(
                composeNavigator = composeNavigator,
                navController = navController,
                verifyPasswordReason = VerifyPasswordReason.DELETE_ORGANIZATION
            ) { passwordVerificationToken, token ->
                composeNavigator.navigate(
                    OrganizationDeletion(passwordVerificationToken, token),
                    OrganizationDeletion(passwordVerificationToken, token)
                ) {
                    // Removing VerifyPasswordRoute inclusively means Back from the deletion
                    // screens skips the password screen instead of asking for the password again.
                    it.popUpTo(VerifyPasswordRoute) {
                        inclusive = true
                    }
                }
            }

            navGraphBuilder.addOrganizationDeletionGraph(
                composeNavigator,
                navController
            )
        }

        /**
         * The checks run in order, so the admin check wins. For example, a non-admin whose
         * organization has phone numbers still starts on DeleteOrgNotAdminScreen. Only an admin
         * with no phone or fax contact goes straight to password verification.
         */
        override fun getRoute(): KClass<*> {
            return if (!SessionUtils.isCurrentEntityAdmin()) {
                DeleteOrgNotAdminScreen::class
            } else if (SessionUtils.hasPhoneOrFaxContact()) {
                DeleteOrgWithNumbersScreen::class
            } else {
                VerifyPasswordRoute::class
            }
        }
    }

    @Parcelize
    object DeleteAccount : AccountGraph() {
        override fun build(
            navGraphBuilder: NavGraphBuilder,
            composeNavigator: ComposeNavigator,
            navController: NavHostController,
            args: Bundle
        ) {
            // The second token is nullable and is handed to PatientAccountDeletion unchanged; the
            // password route is removed from the back stack just as in the organization flow.
            val onPasswordVerified: (String, String?) -> Unit = { passwordVerificationToken, token ->
                composeNavigator.navigate(PatientAccountDeletion(passwordVerificationToken, token)) {
                    it.popUpTo(VerifyPasswordRoute) {
                        inclusive = true
                    }
                }
            }

            navGraphBuilder.composable<AccountInfo> {
                PatientAccountManagementContent(composeNavigator)(this, it)
            }

            navGraphBuilder.accountVerificationNavigation(
                composeNavigator,
                navController,
                verifyPasswordReason = VerifyPasswordReason.DELETE_ACCOUNT,
                onPasswordVerified
            )

            // The deactivation, reason and feedback destinations are added here as well as in the
            // patient deletion flow, so routes shared with DeleteOrDeactivateAccount resolve in
            // this graph too.
            navGraphBuilder.patientAccountDeletionNavigation(composeNavigator, navController)
            navGraphBuilder.addDeactivationDestinations(composeNavigator, navController)
            navGraphBuilder.addDeactivationReasonDestinations(composeNavigator, navController)
            navGraphBuilder.addDeactivationFeedbackDestinations(composeNavigator, navController)
        }

        override fun getRoute(): KClass<*> {
            return AccountInfo::class
        }
    }

    /**
     * entityToRemove is a constructor property of a Parcelize class, so it is written into the
     * parcel with the graph and handed to the teammate flow in build.
     */
    @Parcelize
    class RemoveTeammate(private val entityToRemove: SimpleEntity) : AccountGraph() {
        override fun build(
            navGraphBuilder: NavGraphBuilder,
            composeNavigator: ComposeNavigator,
            navController: NavHostController,
            args: Bundle
        ) {
            navGraphBuilder.teammateAccountDeactivateNavigation(
                entityToRemove,
                composeNavigator,
                navController
            )
        }

        override fun getRoute(): KClass<*> {
            return TeammateAccountDeactivationRoute::class
        }
    }

    @Parcelize
    class AccountRestoration(val cancellationToken: String) : AccountGraph() {
        override fun build(
            navGraphBuilder: NavGraphBuilder,
            composeNavigator: ComposeNavigator,
            navController: NavHostController,
            args: Bundle
        ) {
            navGraphBuilder.composable<AccountAlreadyCreatedPatient> {
                PatientRestorationRoute(composeNavigator)(this, it)
            }

            navGraphBuilder.composable<OutsideGracePeriodScreenPatient> {
                PatientRestorationEntryRoute(composeNavigator)(this, it)
            }

            navGraphBuilder.composable<RestorePatientScreen1> {
                // Passing the enclosing graph rather than the back stack entry lets this route
                // read cancellationToken, which is not part of the typed route arguments.
                PatientRestorationViewModelRoute(composeNavigator, this@AccountRestoration)(this, it)
            }

            navGraphBuilder.composable<RestorePatientScreen2> {
                PatientRestorationDialogRoute(composeNavigator)(this, it)
            }

            navGraphBuilder.composable<AccountAlreadyCreatedOrganization> {
                OrganizationRestorationRoute(composeNavigator)(this, it)
            }

            navGraphBuilder.composable<OutsideGracePeriodScreenOrganization> {
                OrganizationRestorationEntryRoute(composeNavigator)(this, it)
            }

            // The typed route object is rebuilt from the entry's arguments, giving requestedAt,
            // scheduledFor, name and requestedBy for the screen below.
            navGraphBuilder.composable<RestoreOrganizationScreenArgs> { backStackEntry ->
                val screenArgs = backStackEntry.toRoute<RestoreOrganizationScreenArgs>()
                // The view model is scoped to the hosting activity, not to the back stack entry.
                val viewModelStoreOwner = LocalContext.current.findActivity() as? ViewModelStoreOwner
                    ?: throw IllegalStateException("Current context is not a viewModelStoreOwner.")
                // viewModel() has to be called inside the provider's content so it sees the
                // overridden owner. The result is captured in this local because that content runs
                // during this composition.
                var activityViewModel: RestoreOrganizationViewModel? = null
                // With LocalViewModelStoreOwner pointed at the activity, viewModel() returns the
                // activity-wide instance. Other destinations that resolve against the same
                // activity store share it, and it outlives this back stack entry.
                CompositionLocalProvider(LocalViewModelStoreOwner provides viewModelStoreOwner) {
                    activityViewModel = viewModel<RestoreOrganizationViewModel>()
                }
                // Throws IllegalStateException with the class name if the provider content did not
                // assign the view model.
                val restoreOrganizationViewModel = checkNotNull(activityViewModel) {
                    "${RestoreOrganizationViewModel::class.java.name} is null"
                }
                RestoreOrganizationScreen(
                    composeNavigator,
                    restoreOrganizationViewModel,
                    cancellationToken,
                    screenArgs.requestedAt,
                    screenArgs.scheduledFor,
                    screenArgs.name,
                    screenArgs.requestedBy
                )
            }

            navGraphBuilder.composable<RestoreOrganizationScreen2> {
                OrganizationRestorationDialogRoute(composeNavigator)(this, it)
            }

            // RestoreAccountStartScreen is the start destination named by getRoute, and it also
            // receives the graph for access to cancellationToken.
            navGraphBuilder.composable<RestoreAccountStartScreen> {
                AccountRestorationRoute2(composeNavigator, this@AccountRestoration)(this, it)
            }

            // ErrorDialog is registered as a dialog destination, so it is drawn over the current
            // screen. Its route is invoked with the back stack entry only, unlike the composable
            // routes that also take the animation scope.
            navGraphBuilder.dialog<ErrorDialog> {
                AccountRestorationRoute(composeNavigator)(it)
            }
        }

        override fun getRoute(): KClass<*> {
            return RestoreAccountStartScreen::class
        }
    }

    @Parcelize
    object DeleteOrDeactivateAccount : AccountGraph() {
        override fun build(
            navGraphBuilder: NavGraphBuilder,
            composeNavigator: ComposeNavigator,
            navController: NavHostController,
            args: Bundle
        ) {
            // When the user has no other individual entity, the button reads delete; otherwise it
            // reads deactivate.
            val isOnlyEntity = SessionUtils.hasNoOtherIndividualEntity()
            val buttonText = if (isOnlyEntity) {
                R.string.delete_account
            } else {
                R.string.deactivate_account
            }
            // The branch is chosen once at build time, and the click only runs the chosen lambda.
            // The first branch starts the activity from
            // NavigationIntents.createAlternateAccountFlowIntent instead of navigating. For
            // example, with another entity that is an admin and a current entity that is also an
            // admin, the click opens VerifyPasswordRoute.
            val onProviderAccountDeactivationClick: (Context) -> Unit = if (SessionUtils.hasNoOtherIndividualEntity()) {
                { context: Context ->
                    context.startActivity(NavigationIntents.createAlternateAccountFlowIntent(context))
                }
            } else if (SessionUtils.noOtherEntityIsAdmin()) {
                { _: Context ->
                    composeNavigator.navigate(DeactivateOnlyAdminScreen)
                }
            } else if (SessionUtils.isCurrentEntityAdmin()) {
                { _: Context ->
                    composeNavigator.navigate(VerifyPasswordRoute)
                }
            } else {
                { _: Context ->
                    composeNavigator.navigate(DeactivateNotAnAdminRoute)
                }
            }

            // The AccountInfo start destination shows the single button whose label and action
            // were decided above.
            navGraphBuilder.composable<AccountInfo> {
                ProviderAccountManagementButton(
                    navigator = composeNavigator,
                    labelRes = buttonText,
                    onClick = onProviderAccountDeactivationClick
                )(this, it)
            }

            // A verified password leads to ProviderAccountDeactivation carrying both tokens, with
            // the password route removed inclusively.
            navGraphBuilder.accountVerificationNavigation(
                composeNavigator = composeNavigator,
                navController = navController,
                verifyPasswordReason = VerifyPasswordReason.DELETE_ACCOUNT
            ) { passwordVerificationToken, token ->
                composeNavigator.navigate(ProviderAccountDeactivation(passwordVerificationToken, token)) {
                    it.popUpTo(VerifyPasswordRoute) {
                        inclusive = true
                    }
                }
            }

            navGraphBuilder.providerAccountDeactivationNavigation(composeNavigator, navController)
            navGraphBuilder.addDeactivationDestinations(composeNavigator, navController)
            navGraphBuilder.addDeactivationReasonDestinations(composeNavigator, navController)
            navGraphBuilder.addDeactivationFeedbackDestinations(composeNavigator, navController)
        }

        /**
         * Both this graph and DeleteAccount start at AccountInfo, but each registers its own
         * content for that route.
         */
        override fun getRoute(): KClass<*> {
            return AccountInfo::class
        }
    }
}

// The reason destinations tell a provider why the account can't be deactivated straight away (the
// only admin, or not an admin). DeleteOrDeactivateAccount opens them from AccountInfo.
private fun NavGraphBuilder.addDeactivationReasonDestinations(
    composeNavigator: ComposeNavigator,
    navController: NavHostController,
) {
    // The only admin is told to name another admin first; a teammate who isn't an admin, to ask one.
    composable<DeactivateOnlyAdminScreen> {
        ProviderDeletionRoute(composeNavigator)(this, it)
    }

    // DeactivateNotAnAdminRoute is the alias imported for DeactivateNotAnAdminScreen, the same
    // type navigated to by the last click branch in DeleteOrDeactivateAccount.
    composable<DeactivateNotAnAdminRoute> {
        ProviderDeletionConfirmRoute(composeNavigator)(this, it)
    }
}
