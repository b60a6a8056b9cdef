package com.zalrelin.messenger.accountManagement

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.accountManagement.organization.nav.OrganizationDeletionViewModel
import com.zalrelin.messenger.accountManagement.patient.nav.AccountDeletionViewModel
import com.zalrelin.messenger.accountManagement.provider.nav.ProviderAccountDeactivationViewModel
import com.zalrelin.messenger.domain.apollo.type.TwoFactorAuthType
import com.zalrelin.messenger.domain.apollo.type.VerifyPasswordReason
import com.zalrelin.messenger.freshInstall
import com.zalrelin.messenger.idleUntil
import com.zalrelin.messenger.inbox.closeScreens
import com.zalrelin.messenger.inbox.launch
import com.zalrelin.messenger.signInPatient
import com.zalrelin.messenger.signInProvider
import com.zalrelin.messenger.stubs.server.ScheduledDeletion
import com.zalrelin.messenger.stubs.server.StubServer
import com.zalrelin.messenger.stubs.server.accountManagement
import com.zalrelin.messenger.utils.DeepLinkRouter
import com.zalrelin.messenger.utils.NavigationIntents
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The view model [T] of a screen the activity's navigation shows (each destination's store sits in its NavControllerViewModel). */
fun <T> NavHostActivity.findScreenViewModel(type: Class<T>): T? {
    val navStores = viewModelStore.keys().mapNotNull { viewModelStore[it] }.firstOrNull { it.javaClass.simpleName == "NavControllerViewModel" }
        ?: return null
    val stores = navStores.javaClass.getDeclaredField("viewModelStores").apply { isAccessible = true }.get(navStores) as Map<*, *>
    return (stores.values.filterIsInstance<ViewModelStore>() + viewModelStore).flatMap { s -> s.keys().mapNotNull { s[it] } }.filterIsInstance(type).firstOrNull()
}

inline fun <reified T> NavHostActivity.screenViewModel(): T {
    idleUntil { findScreenViewModel(T::class.java) != null }
    return checkNotNull(findScreenViewModel(T::class.java)) { "no ${T::class.java.simpleName}" }
}

/** Issue 17: account management, in the account screens (NavHostActivity) as settings and links open them. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() {
            server = StubServer.start()
            System.setProperty("messenger.server.url", server.url)
        }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @Before fun signOut() = freshInstall()

    @After fun closeTheScreens() = closeScreens()

    private val app get() = RuntimeEnvironment.getApplication()

    /** An address of its own for each test (the server keeps its accounts for the whole class). */
    private fun newEmail() = "acct${server.data.newId("")}@harbor.test"

    private fun open(intent: android.content.Intent) = launch(NavHostActivity::class.java, intent)


    /** Navigates as the screen's own buttons do, once the NavHost collects its navigator's commands (commands sent before are lost). */
    private fun NavHostActivity.navigate(route: Any, clearingBackStack: Boolean = false) {
        idleUntil { composeNavigator.navController.value != null }
        if (clearingBackStack) composeNavigator.navigateTo(route) else composeNavigator.navigate(route)
    }

    /** Job 85: the account screen shows the account's two-step method. */
    @Test fun accountInfoShowsTheTwoStepMethod() {
        val email = newEmail()
        server.signInProvider(email)
        server.data.accountByEmail(email)!!.twoFactorDestination = "+15555550144"
        val viewModel = open(NavigationIntents.createAccountFlowIntent(app)).screenViewModel<AccountInfoViewModel>()
        idleUntil { viewModel.accountInfoScreenState.value.initialized }
        assertEquals(TwoFactorAuthType.SMS, viewModel.accountInfoScreenState.value.twoFactorAuthType)
        assertTrue(viewModel.accountInfoScreenState.value.twoFactorAuthEnabled)
    }

    /** The account screen (job 85), and on it the edit action that opens [route] (its graph's screens share one AccountUpdateViewModel). */
    private fun openFromAccountScreen(route: Any): AccountUpdateViewModel {
        val screen = open(NavigationIntents.createAccountFlowIntent(app))
        screen.screenViewModel<AccountInfoViewModel>()
        screen.navigate(route, clearingBackStack = true)
        return screen.screenViewModel<AccountUpdateViewModel>()
    }

    /** The password step of an account update, then the code the server sent to [destination] (a new address, or the two-step phone). */
    private fun AccountUpdateViewModel.confirm(reason: VerifyPasswordReason, destination: String, codeToken: () -> String?, type: TwoFactorAuthType? = null) {
        val token = codeToken()!!
        checkVerificationCodeAndUpdateAccountData(server.data.lastCodeSentTo(destination)!!, token, reason, token, type)
        idleUntil { screenState.value.dataUpdateResponse != null || screenState.value.error != null }
        assertEquals(null, screenState.value.error)
    }

    private fun AccountUpdateViewModel.passPassword(reason: VerifyPasswordReason, type: TwoFactorAuthType? = null) {
        verifyPassword("secret-1", reason, type)
        idleUntil { screenState.value.verifyPasswordRes != null }
    }

    /** Job 86: the login email changes after the password and the code sent to the new address. */
    @Test fun loginEmailChangesAfterTheCodeSentToTheNewAddress() {
        val account = server.data.accountByEmail(newEmail().also { server.signInProvider(it) })!!
        val update = openFromAccountScreen(AccountUpdateRoute(VerifyPasswordReason.UPDATE_ACCOUNT_EMAIL, true))
        update.passPassword(VerifyPasswordReason.UPDATE_ACCOUNT_EMAIL)
        val address = newEmail()
        update.verifyEmailForEmailUpdate(address)
        idleUntil { update.screenState.value.verifyEmailForEmailUpdateRes != null }
        update.confirm(VerifyPasswordReason.UPDATE_ACCOUNT_EMAIL, address, { update.screenState.value.verifyEmailForEmailUpdateRes?.token })
        assertEquals(address, account.email)
    }

    /** Job 87: the account's phone number changes after the code texted to the new number. */
    @Test fun phoneNumberChangesAfterTheCodeSentToTheNewNumber() {
        val email = newEmail()
        server.signInProvider(email)
        val update = openFromAccountScreen(AccountUpdateRoute(VerifyPasswordReason.UPDATE_ACCOUNT_PHONE_NUMBER, false))
        update.passPassword(VerifyPasswordReason.UPDATE_ACCOUNT_PHONE_NUMBER)
        update.verifyPhoneNumberForPhoneNumberUpdate("+1 415 555 0188")
        idleUntil { update.screenState.value.verifyPhoneForPhoneUpdateRes != null }
        update.confirm(VerifyPasswordReason.UPDATE_ACCOUNT_PHONE_NUMBER, "+14155550188", { update.screenState.value.verifyPhoneForPhoneUpdateRes?.token })
        val me = server.data.entityOf(server.data.accountByEmail(email)!!, Session.getOrganizationId())!!
        assertEquals(listOf("+14155550188"), server.data.endpoints.values.filter { it.ownerEntityId == me.id }.map { it.address })
    }

    /** Job 88: the two-step method goes from text messages to email after the code sent to the phone. */
    @Test fun twoStepMethodSwitchesToEmail() {
        val email = newEmail()
        server.signInProvider(email)
        val account = server.data.accountByEmail(email)!!.apply { twoFactorDestination = "+14155550144" }
        val update = openFromAccountScreen(UpdateTwoFARoute)
        idleUntil { update.screenState.value.twoFactorAuthOption != null }
        update.updateTwoFactorAuthTypeSelection(TwoFactorAuthType.EMAIL)
        update.passPassword(VerifyPasswordReason.UPDATE_TWO_FACTOR_AUTH_TYPE, TwoFactorAuthType.EMAIL)
        update.confirm(VerifyPasswordReason.UPDATE_TWO_FACTOR_AUTH_TYPE, "+14155550144", { update.screenState.value.verifyPasswordRes?.twoFactorToken }, TwoFactorAuthType.EMAIL)
        assertEquals(email, account.twoFactorDestination)
    }

    /** The organization deletion flow, past its password screen with [password]. */
    private fun verifyPasswordToDeleteOrganization(password: String): Pair<NavHostActivity, AccountVerificationViewModel> {
        val screen = open(NavigationIntents.createAlternateAccountFlowIntent(app))
        val verification = screen.screenViewModel<AccountVerificationViewModel>()
        verification.verifyPassword(password, VerifyPasswordReason.DELETE_ORGANIZATION)
        idleUntil { verification.screenState.value.verifyPasswordResponse != null }
        return screen to verification
    }

    /** Job 91: the only admin deletes the organization after the password. */
    @Test fun adminDeletesTheOrganization() {
        val clinic = server.signInProvider(newEmail(), "secret-1").apply { flags["allowDelete"] = true }
        // The account screen refreshes the session; for the only member its button opens the organization's deletion.
        open(NavigationIntents.createAccountFlowIntent(app)).screenViewModel<AccountInfoViewModel>()
        idleUntil { com.zalrelin.messenger.SessionUtils.getProviderOrganization()?.allowDelete == true }
        val (screen, verification) = verifyPasswordToDeleteOrganization("secret-1")
        val token = verification.screenState.value.verifyPasswordResponse!!.res!!.token!!
        val viewModel = ViewModelProvider(screen)[OrganizationDeletionViewModel::class.java]
        viewModel.deleteOrganization(token, null)
        idleUntil { viewModel.screenState.value.deleteOrganization != null }
        assertTrue(server.data.accountManagement.deletions.values.any { it.organizationId == clinic.id && !it.canceled })
    }

    /** The account screen of [intent], past its password step for deleting the account (the screen's button leads there); the password's token. */
    private fun verifyPasswordToDeleteTheAccount(screen: NavHostActivity, password: String): String {
        screen.screenViewModel<AccountInfoViewModel>()
        screen.navigate(VerifyPasswordRoute)
        val verification = screen.screenViewModel<AccountVerificationViewModel>()
        verification.verifyPassword(password, VerifyPasswordReason.DELETE_ACCOUNT)
        idleUntil { verification.screenState.value.verifyPasswordResponse != null }
        return verification.screenState.value.verifyPasswordResponse!!.res!!.token!!
    }

    /** Job 89: a patient deletes their account from the patient settings' account screen, after the password. */
    @Test fun patientDeletesTheirAccount() {
        val email = newEmail()
        server.signInPatient(server.data.addOrganization("Harbor Clinic"), email)
        val screen = open(NavigationIntents.createOtherAccountFlowIntent(app))
        val token = verifyPasswordToDeleteTheAccount(screen, "secret-3")
        screen.navigate(PatientAccountDeletion(token, null)) // as the password screen's submit does once the token comes
        val deletion = screen.screenViewModel<AccountDeletionViewModel>()
        deletion.deleteAccount(token, null)
        idleUntil { deletion.screenState.value.deleteAccount != null }
        assertTrue(server.data.accountManagement.deletions.values.any { it.accountId == server.data.accountByEmail(email)!!.id })
    }

    /** Job 90: an admin with another admin beside them deactivates their account after the password. */
    @Test fun adminDeactivatesTheirAccount() {
        val email = newEmail()
        val clinic = server.signInProvider(email)
        server.data.addAccount(newEmail(), "secret-2", "Bo", "Berg", clinic, isAdmin = true)
        val screen = open(NavigationIntents.createAccountFlowIntent(app))
        val token = verifyPasswordToDeleteTheAccount(screen, "secret-1")
        screen.navigate(ProviderAccountDeactivation(token, null)) // as the password screen's submit does once the token comes
        val deactivation = screen.screenViewModel<ProviderAccountDeactivationViewModel>()
        deactivation.deleteAccount(token, null, null)
        idleUntil { deactivation.screenState.value.deleteAccount != null }
        assertTrue(server.data.accountManagement.deletions.values.any { it.accountId == server.data.accountByEmail(email)!!.id })
    }

    @Test fun wrongPasswordDoesNotLetTheOrganizationGo() {
        val email = newEmail()
        server.signInProvider(email, "secret-1")
        val verification = verifyPasswordToDeleteOrganization("secret-9").second
        assertEquals("The password is incorrect", verification.screenState.value.verifyPasswordResponse!!.verifyPasswordError?.message)
        assertTrue(server.data.accountManagement.passwordTokens.values.none { it == server.data.accountByEmail(email)!!.id })
    }

    @Test fun restoreLinkCancelsTheOrganizationDeletion() {
        val clinic = server.signInProvider(newEmail())
        val now = server.data.clock()
        val deletion = ScheduledDeletion(server.data.newToken(), "ORGANIZATION", null, clinic.id, clinic.name, "Liv", now, now + 86_400)
            .also { server.data.accountManagement.deletions[it.token] = it }
        val link = android.net.Uri.parse("https://${app.getString(R.string.deeplink_domain)}/cancel-deletion?token=${deletion.token}")
        val screen = open(DeepLinkRouter.of(link).createIntent(app))
        val viewModel = ViewModelProvider(screen)[CancelDeletionViewModel::class.java]
        idleUntil { viewModel.screenState.value.initialized }
        viewModel.cancelScheduledDeletion(deletion.token)
        idleUntil { deletion.canceled }
        assertTrue(deletion.canceled)
    }
}
