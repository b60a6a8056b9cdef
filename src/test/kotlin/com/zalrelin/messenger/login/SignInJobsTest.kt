package com.zalrelin.messenger.login

import com.zalrelin.messenger.freshInstall
import android.widget.EditText
import androidx.compose.ui.semantics.getAllSemanticsNodes
import app.biometric.BiometricAuthManager
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.textfield.TextInputLayout
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.domain.apollo.type.LeadPracticeType
import com.zalrelin.messenger.leadForm.Controller
import com.zalrelin.messenger.leadForm.LeadForm
import com.zalrelin.messenger.nux.CreateAccountActivity
import com.zalrelin.messenger.idleUntil
import com.zalrelin.messenger.inbox.closeScreens
import com.zalrelin.messenger.inbox.launch
import com.zalrelin.messenger.signInProvider
import com.zalrelin.messenger.stubs.server.StubServer
import com.zalrelin.messenger.ui.MainActivity
import com.zalrelin.messenger.utils.DeepLinkRouter
import com.zalrelin.messenger.utils.IntentFactory
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.zalrelin.messenger.leadForm.ViewModel as LeadViewModel

/** Issue 8: sign-in, password reset, sign-up and the lead form, from the screens the app opens. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the account form draws vector icons, which need real bitmaps
class SignInJobsTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() {
            server = StubServer.start()
            System.setProperty("messenger.server.url", server.url)
        }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    /** The session of an earlier test outlives its Application; each test starts signed out. */
    @Before fun signOut() = freshInstall()

    @After fun closeTheScreens() {
        closeScreens()
        Biometrics.forget()
    }

    /** An address of its own for each test (the server keeps its accounts for the whole class). */
    private fun newEmail(name: String) = "$name${server.data.newId("")}@harbor.test"

    private val app get() = RuntimeEnvironment.getApplication()

    /** The sign-in screen as IntentFactory opens it, with email and password typed in and submitted. */
    private fun submitLogin(email: String, password: String): LoginActivity {
        val activity = launch(LoginActivity::class.java, IntentFactory.loginIntent(app, false))
        activity.findViewById<EditText>(R.id.emailInput).setText(email)
        activity.findViewById<EditText>(R.id.passwordInput).setText(password)
        activity.findViewById<android.view.View>(R.id.signIn).performClick()
        return activity
    }

    private fun loginViewModel(activity: LoginActivity): ViewModel {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return androidx.lifecycle.ViewModelProvider(host.navController.getBackStackEntry(R.id.login_graph))[ViewModel::class.java]
    }

    @Test fun wrongPasswordShowsOnTheField() {
        val email = newEmail("kai")
        server.data.addAccount(email, "secret-1", "Kai", "Ek", server.data.addOrganization("Fjord Clinic"), isAdmin = true)
        val activity = submitLogin(email, "secret-2")
        val layouts = listOf(R.id.emailLayout, R.id.passwordLayout).map { activity.findViewById<TextInputLayout>(it) }
        idleUntil { layouts.any { it.error != null } }
        assertEquals("The password is incorrect", layouts.mapNotNull { it.error }.single().toString())
        assertFalse(Session.hasAccount())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test fun signOutFromSettingsEndsTheSession() {
        server.signInProvider(newEmail("ola"))
        val accountId = Session.getAccountId()
        val main = launch(MainActivity::class.java, android.content.Intent(app, MainActivity::class.java))
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.settings
        idleUntil { main.supportFragmentManager.findFragmentById(R.id.content) is com.zalrelin.messenger.clinic.Clinic }
        val viewModel = androidx.lifecycle.ViewModelProvider(main)[com.zalrelin.messenger.accountManagement.ViewModel::class.java]
        viewModel.signOut()
        idleUntil { viewModel.signedOut.value?.peekContent() == true }

        assertFalse(Session.hasAccount())
        assertTrue(accountId !in server.data.sessions.values)
    }

    @Test fun twoStepSignInTakesTheCodeSent() {
        val email = newEmail("ivo")
        server.data.addAccount(email, "secret-1", "Ivo", "Berg", server.data.addOrganization("Vik Clinic"), isAdmin = true)
            .twoFactorDestination = "+15555550133"
        val activity = submitLogin(email, "secret-1")
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        idleUntil { nav.currentDestination?.id == R.id.twoFAFragment && activity.findViewById<android.view.View>(R.id.code) != null }
        assertEquals("${loginViewModel(activity).error.value?.peekContent()}", R.id.twoFAFragment, nav.currentDestination?.id)
        assertFalse(Session.hasAccount())

        activity.findViewById<EditText>(R.id.code).setText(server.data.lastCodeSentTo("+15555550133"))
        activity.findViewById<android.view.View>(R.id.verify).performClick()
        idleUntil { Session.hasAccount() }
        assertEquals(email, Session.getEmail())
    }

    /** Job 2, its resend screen: the code that didn't come is sent again (the sign-in runs again), and the new code signs in. */
    @Test fun resentCodeSignsIn() {
        val email = newEmail("ivo")
        server.data.addAccount(email, "secret-1", "Ivo", "Berg", server.data.addOrganization("Vik Clinic"), isAdmin = true)
            .twoFactorDestination = "+15555550135"
        val activity = submitLogin(email, "secret-1")
        for (id in listOf(R.id.didntReceive, R.id.resend)) {
            idleUntil { activity.findViewById<android.view.View>(id) != null }
            activity.findViewById<android.view.View>(id).performClick()
        }
        idleUntil { server.data.outbox.count { it.destination == "+15555550135" } == 2 && activity.findViewById<android.view.View>(R.id.code) != null }
        activity.findViewById<EditText>(R.id.code).setText(server.data.lastCodeSentTo("+15555550135"))
        activity.findViewById<android.view.View>(R.id.verify).performClick()
        idleUntil { Session.hasAccount() }
        assertEquals(email, Session.getEmail())
    }

    @Test fun emptyPasswordIsNotSent() {
        val activity = submitLogin(newEmail("kai"), "")
        assertEquals(activity.getString(R.string.error_invalid_password), activity.findViewById<TextInputLayout>(R.id.passwordLayout).error)
        assertFalse(loginViewModel(activity).loggingIn)
    }

    @Test fun resetLinkOpensResetScreenThatMailsTheLink() {
        val email = newEmail("oda")
        server.data.addAccount(email, "secret-1", "Oda", "Lie", server.data.addOrganization("Ness Clinic"), isAdmin = true)
        val main = launch(MainActivity::class.java, android.content.Intent(app, MainActivity::class.java).putExtra("resetPassword", true))
        val frame = launch(com.zalrelin.messenger.ui.FrameActivity::class.java, shadowOf(main).nextStartedActivity)
        frame.findViewById<EditText>(R.id.emailInput).setText(email)
        frame.findViewById<android.view.View>(R.id.send).performClick()
        idleUntil { server.data.outbox.any { it.destination == email } }
        assertTrue(server.data.outbox.last().text.startsWith("Reset your password"))
    }

    /** The welcome screen a first run opens, and the sign-up flow's view model as its screens share it. */
    private fun signUpViewModel(): com.zalrelin.messenger.nux.ViewModel {
        val main = launch(MainActivity::class.java, android.content.Intent(app, MainActivity::class.java))
        val activity = launch(CreateAccountActivity::class.java, shadowOf(main).nextStartedActivity)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return androidx.lifecycle.ViewModelProvider(host.navController.getBackStackEntry(R.id.account_creation),
            activity.defaultViewModelProviderFactory)[com.zalrelin.messenger.nux.ViewModel::class.java]
    }

    /** Job 12: a provider who asks to join an existing organization is sent to mail support (signed out, there is no support thread). */
    @Test fun joiningAnExistingOrganizationMailsSupport() {
        val main = launch(MainActivity::class.java, android.content.Intent(app, MainActivity::class.java))
        val activity = launch(CreateAccountActivity::class.java, shadowOf(main).nextStartedActivity)
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        idleUntil { nav.currentDestination?.id == R.id.welcomeToSpruceFragment }
        nav.navigate(R.id.action_welcomeToSpruceFragment_to_chooseAccountTypeFragment) // the welcome screen's sign-up
        for (id in listOf(R.id.provider, R.id.joinExisting, R.id.emailSupport)) {
            idleUntil { activity.findViewById<android.view.View>(id) != null }
            activity.findViewById<android.view.View>(id).performClick()
        }
        val mail = shadowOf(activity).nextStartedActivity.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        assertEquals(app.getString(R.string.support_email), mail.data!!.schemeSpecificPart)
    }

    /** The sign-up screen the flow shows at [destination] once it is on screen, by its binding. */
    private fun <B : androidx.databinding.ViewDataBinding> NavHostFragment.screen(destination: Int): B {
        val nav = navController
        val shown = { childFragmentManager.primaryNavigationFragment?.takeIf { it.view != null }?.javaClass?.name }
        idleUntil { nav.currentDestination?.id == destination && shown() == (nav.currentDestination as androidx.navigation.fragment.FragmentNavigator.Destination).className }
        assertEquals(nav.currentDestination?.displayName, destination, nav.currentDestination?.id)
        return androidx.databinding.DataBindingUtil.getBinding<B>(childFragmentManager.primaryNavigationFragment!!.requireView())!!
    }

    /**
     * A sign-up from the welcome screen through its screens: the [choices] of account type, the mobile number and the code
     * sent to it, the screens of the account type ([profile]), then email and password on the account form. Returns the
     * activity and its navigation once the account is created.
     */
    private fun signUpThroughTheScreens(email: String, phone: String, choices: List<Int>, profile: NavHostFragment.() -> Unit):
        Pair<CreateAccountActivity, androidx.navigation.NavController> {
        val main = launch(MainActivity::class.java, android.content.Intent(app, MainActivity::class.java))
        val activity = launch(CreateAccountActivity::class.java, shadowOf(main).nextStartedActivity)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val nav = host.navController
        idleUntil { nav.currentDestination?.id == R.id.welcomeToSpruceFragment }
        nav.navigate(R.id.action_welcomeToSpruceFragment_to_chooseAccountTypeFragment) // the welcome screen's sign-up
        for (id in choices) {
            idleUntil { activity.findViewById<android.view.View>(id) != null }
            activity.findViewById<android.view.View>(id).performClick()
        }
        val typedPhone = host.screen<app.binding.EnterMobileNumberBinding>(R.id.enterMobileNumberFragment).run {
            phoneInput.setText(phone)
            idleUntil { nextButton.isEnabled }
            nextButton.performClick()
            phoneInput.text.toString()
        }
        host.screen<app.binding.CheckVerificationCodeBinding>(R.id.checkVerificationCodeFragment).run {
            idleUntil { server.data.lastCodeSentTo(typedPhone) != null }
            codeInput.setText(server.data.lastCodeSentTo(typedPhone))
            resendButton.performClick() // the screen's submit button
        }
        host.profile()
        val form = host.screen<app.binding.ComposeFragmentBinding>(R.id.createAccountFragment).composeView
        val nodes = { (form.getChildAt(0) as androidx.compose.ui.platform.ViewRootForTest).semanticsOwner.getAllSemanticsNodes(true) }
        idleUntil { nodes().count { androidx.compose.ui.semantics.SemanticsActions.SetText in it.config } == 2 }
        val (emailField, passwordField) = nodes().filter { androidx.compose.ui.semantics.SemanticsActions.SetText in it.config }
        emailField.config[androidx.compose.ui.semantics.SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString(email))
        passwordField.config[androidx.compose.ui.semantics.SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString("long-secret"))
        val send = app.getString(R.string.buttonSendVerificationCode)
        idleUntil { nodes().any { send in it.texts() && androidx.compose.ui.semantics.SemanticsProperties.Disabled !in it.config } }
        nodes().first { send in it.texts() }.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!()
        idleUntil { Session.hasAccount() && nav.currentDestination?.id != R.id.createAccountFragment }
        return activity to nav
    }

    /** A new provider's sign-up: a new clinic, its name and the provider's profile. */
    private fun signUpProviderThroughTheScreens(email: String, phone: String) =
        signUpThroughTheScreens(email, phone, listOf(R.id.provider, R.id.createNewOrganization)) {
            screen<app.binding.NameYourClinicBinding>(R.id.nameYourClinicFragment).run {
                nameInput.setText("Alder Clinic")
                nextButton.performClick()
            }
            screen<app.binding.ProviderProfileSetupBinding>(R.id.setupProviderProfileFragment).run {
                nameInput.setText("Ines") // first name
                emailInput.setText("Moe") // last name
                saveButton.performClick()
            }
        }

    private fun androidx.compose.ui.semantics.SemanticsNode.texts() =
        config.getOrElse(androidx.compose.ui.semantics.SemanticsProperties.Text) { emptyList() }.map { it.text }

    /** Job 8: a new provider signs up through the screens; the account and its clinic stand on the server, signed in. */
    @Test fun providerSignsUpThroughTheScreens() {
        val email = newEmail("ines")
        val (_, nav) = signUpProviderThroughTheScreens(email, "+15555550144")

        val account = checkNotNull(server.data.accountByEmail(email))
        assertEquals("Alder Clinic", server.data.organizations.getValue(account.entityByOrganization.keys.single()).name)
        assertEquals(email, Session.getEmail())
        assertEquals(R.id.enableNotificationsFragment, nav.currentDestination?.id) // SDK 35 asks for the notifications permission
    }

    /**
     * Job 10: after creating the account, the new provider allows notifications and turns on biometric sign-in (the sensor
     * recognises the finger); the lead form comes next.
     */
    @org.robolectric.annotation.Config(shadows = [CryptoBiometricPrompt::class])
    @Test fun newProviderEnablesNotificationsAndBiometrics() {
        Biometrics.enroll()
        val (activity, nav) = signUpProviderThroughTheScreens(newEmail("tor"), "+15555550155")
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val view = { host.childFragmentManager.primaryNavigationFragment?.view }
        idleUntil { nav.currentDestination?.id == R.id.enableNotificationsFragment && view() != null }
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        androidx.databinding.DataBindingUtil.getBinding<app.binding.EnableNotificationsBinding>(view()!!)!!.enableButton.performClick()
        idleUntil { nav.currentDestination?.id == R.id.enableFingerprintFragment && view() != null }
        androidx.databinding.DataBindingUtil.getBinding<app.binding.FingerprintsFragmentBinding>(view()!!)!!.primaryButton.performClick()
        idleUntil { Biometrics.prompting() }
        Biometrics.touch()
        idleUntil { activity.isFinishing }

        assertTrue(BiometricAuthManager.isBiometricEnabled())
        assertEquals(LeadForm::class.java.name, shadowOf(activity).nextStartedActivity.getStringExtra("fragment_class"))
    }

    /**
     * Job 9: a new patient signs up through the screens and finds the provider by the link the clinic gave out (the
     * explanation screen follows, then the profile); the account joins that clinic.
     */
    @Test fun patientFindsTheProviderBySpruceLink() {
        val email = newEmail("liv")
        val clinic = server.data.addOrganization("Rowan Clinic")
        val link = "https://${app.getString(R.string.invite_domain)}/${server.data.addInvite(clinic, "PATIENT").token}"
        signUpThroughTheScreens(email, "+15555550166", listOf(R.id.patient)) {
            screen<app.binding.LocateDoctorBinding>(R.id.locateYourProviderFragment).chip1.performClick() // enter a link
            screen<app.binding.EnterProviderLinkBinding>(R.id.enterProviderSpruceLinkFragment).run {
                linkEditText.setText(link)
                submitButton.performClick()
            }
            screen<app.binding.HowItWorksBinding>(R.id.howSpruceWorksFragment).button.performClick()
            screen<app.binding.FragmentSetupPatientProfileBinding>(R.id.setupPatientProfileFragment).run {
                firstNameInput.setText("Liv")
                lastNameInput!!.setText("Aas")
                genderInput.onItemClickListener.onItemClick(null, null, 0, 0) // the first of the list: female
                dobInput.performClick()
                (org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.DatePickerDialog).run {
                    updateDate(1990, 4, 17)
                    getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
                }
                idleUntil { continueButton.isEnabled }
                continueButton.performClick()
            }
        }

        val account = checkNotNull(server.data.accountByEmail(email))
        assertEquals(com.zalrelin.messenger.stubs.server.AccountType.PATIENT, account.type)
        assertEquals(setOf(clinic.id), account.entityByOrganization.keys)
        assertEquals(email, Session.getEmail())
    }

    /** The sign-up flow as an invite link opens it (DeepLinkRouter), once the invite is read; its nav host and view model. */
    private fun openInviteLink(token: String): Pair<NavHostFragment, com.zalrelin.messenger.nux.ViewModel> {
        val link = android.net.Uri.parse("https://${app.getString(R.string.invite_domain)}/$token")
        val activity = launch(CreateAccountActivity::class.java, DeepLinkRouter.of(link).createIntent(app))
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        idleUntil { host.navController.currentDestination?.id == R.id.youAreJoiningFragment }
        val viewModel = androidx.lifecycle.ViewModelProvider(host.navController.getBackStackEntry(R.id.account_creation),
            activity.defaultViewModelProviderFactory)[com.zalrelin.messenger.nux.ViewModel::class.java]
        assertEquals("${viewModel.error.value?.peekContent()}", R.id.youAreJoiningFragment, host.navController.currentDestination?.id)
        return host to viewModel
    }

    @Test fun inviteLinkOpensWhoInvitedMe() {
        val email = newEmail("mia")
        val invite = server.data.addInvite(server.data.addOrganization("Birch Clinic"), "PATIENT", email = email)
        val (host, viewModel) = openInviteLink(invite.token)
        assertEquals("Join Birch Clinic", host.navController.currentBackStackEntry?.arguments?.getString("title"))
        assertTrue(viewModel.isPatientFlow())
    }

    @Test fun invitedPatientSignsUpWithVerifiedEmail() {
        val email = newEmail("noa")
        val clinic = server.data.addOrganization("Elm Clinic")
        val invite = server.data.addInvite(clinic, "PATIENT", email = email)
        val viewModel = openInviteLink(invite.token).second
        viewModel.verifyEmailForAccountCreation(email)
        idleUntil { viewModel.codeSentOnEmail }
        viewModel.checkVerificationCodeForEmail(server.data.lastCodeSentTo(email)!!, email)
        idleUntil { viewModel.checkVerificationCodeResponse.value != null }
        assertTrue("${viewModel.error.value?.peekContent()}", viewModel.checkVerificationCodeResponse.value?.peekContent()?.success == true)
        mapOf("email" to email, "password" to "long-secret", "firstName" to "Noa", "lastName" to "Vik", "gender" to "female",
            "dob" to 946_728_000_000L).forEach { (key, value) -> viewModel.flowData[key] = value }
        viewModel.createPatientAccount()
        idleUntil { viewModel.accountCreated.value != null }

        val account = checkNotNull(server.data.accountByEmail(email)) { "${viewModel.error.value?.peekContent()}" }
        assertEquals(com.zalrelin.messenger.stubs.server.AccountType.PATIENT, account.type)
        assertEquals(setOf(clinic.id), account.entityByOrganization.keys)
        assertEquals(email, Session.getEmail())
    }

    @Test fun wrongVerificationCodeIsRefused() {
        val viewModel = signUpViewModel()
        viewModel.flowData["accountTypeChoice"] = R.id.provider
        viewModel.verifyPhoneNumber("+15555550122")
        idleUntil { viewModel.codeSent.value != null }

        viewModel.checkVerificationCodeForPhone("000000", "+15555550122")
        idleUntil { viewModel.error.value != null }
        assertNull(viewModel.checkVerificationCodeResponse.value)
        assertNull(viewModel.flowData["mobileNumberVerified:+15555550122"])
    }

    @Test fun newProviderDescribesThePractice() {
        val email = newEmail("lou")
        server.signInProvider(email)
        val activity = launch(com.zalrelin.messenger.ui.FrameActivity::class.java, IntentFactory.leadFormIntent(app))
        val form = activity.supportFragmentManager.fragments.filterIsInstance<LeadForm>().single()
        val viewModel = androidx.lifecycle.ViewModelProvider(activity)[LeadViewModel::class.java]
        viewModel.leadFormData = LeadViewModel.LeadFormData(practiceType = LeadPracticeType.PULMONOLOGY,
            selectedOptions = mutableListOf(Controller.TeamSizeItem("size", "TWO_TO_FIVE", "2 to 5"), Controller.FeatureItem("IMPROVE_COMPLIANCE")))
        viewModel.createLead(form.createLead)
        idleUntil { viewModel.leadCreated.value != null }

        val lead = server.data.leads.last()
        assertEquals(server.data.accountByEmail(email)!!.id, lead.accountId)
        assertEquals(2, (lead.fields["providerCount"] as Number).toInt())
        assertEquals("PULMONOLOGY", lead.fields["practiceType"])
    }
}
