/*
 * Entry activity that decides at creation whether to stay open. onCreate starts the app, applies
 * dark mode, creates an ActivityDelegate and a MainNavigator, then branches on session state.
 * Without a session it tries deep links and a reset-password extra in turn, and otherwise opens
 * sign-in or onboarding. With a session it checks sign-out state, the account and the biometric
 * lock before finishing setup. Lifecycle callbacks are forwarded to the delegate when it exists,
 * and MainNavigator update events appear as snackbars.
 */
package com.zalrelin.messenger.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bugsnag.android.BreadcrumbType;
import com.bugsnag.android.Bugsnag;
import com.google.android.material.snackbar.Snackbar;
import com.zalrelin.messenger.MessengerApplication;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.Session;
import com.zalrelin.messenger.SessionUtils;
import com.zalrelin.messenger.discovery.Discover;
import com.zalrelin.messenger.notification.NotificationBuilder;
import com.zalrelin.messenger.security.SecurityState;
import com.zalrelin.messenger.utils.DeepLinkRouter;
import com.zalrelin.messenger.utils.EventBus;
import com.zalrelin.messenger.utils.NavigationIntents;
import com.zalrelin.messenger.utils.IntentFactory;

import app.biometric.BiometricAuthManager;
import darkmode.DarkModeManager;
import timber.log.Timber;
import navigation.ComponentHolder;
import navigation.MainNavigator;
import startup.AppBootstrap;

import java.util.HashMap;
import javax.inject.Inject;

public class MainActivity extends MainActivityBase implements MainNavigator.MainNavigatorListener {
    /**
     * Returned by Session.createHomeFragment before super.onCreate and may be null; the lifecycle
     * forwarders check it before use.
     */
    private ActivityDelegate lifecycleDelegate;
    /**
     * Assigned in onCreate before any of its returns, so onResume and the snackbar actions can use
     * it.
     */
    MainNavigator navigator;
    private MainActivityViewModel viewModel6;
    /**
     * Read right after super.onCreate, so it must be populated by then.
     */
    @Inject
    ComponentHolder navigatorFactory;

    /**
     * Replaces this activity with the intent built by IntentFactory.fetchEncryptionKeyIntent from
     * the original intent; the two zeros remove the transition animation.
     */
    private void redirectTo(Intent intent) {
        startActivity(IntentFactory.fetchEncryptionKeyIntent(this, intent));
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Returns true only for an invite link, after opening it and finishing this activity. A
     * missing or empty data string, any other link, or a parse exception returns false so onCreate
     * moves on.
     */
    private boolean handleDeepLinkFirst(Intent intent) {
        DeepLinkRouter deepLinkRouter;
        if (intent == null || TextUtils.isEmpty(intent.getDataString())) {
            return false;
        }
        String dataString = intent.getDataString();
        try {
            Uri parse = Uri.parse(dataString);
            deepLinkRouter = DeepLinkRouter.of(parse);
            if (deepLinkRouter.isInvite()) {
                deepLinkRouter.open(this);
                finish();
                return true;
            }
            Timber.d("dataUri: " + parse);
            return false;
        } catch (Exception e10) {
            Timber.e(e10, "couldn't parse");
            return false;
        }
    }

    /**
     * Same flow as handleDeepLinkFirst, but it matches cancel-deletion links; onCreate tries this
     * handler first.
     */
    private boolean handleDeepLinkSecond(Intent intent) {
        DeepLinkRouter deepLinkRouter;
        if (intent == null || TextUtils.isEmpty(intent.getDataString())) {
            return false;
        }
        String dataString = intent.getDataString();
        try {
            Uri parse = Uri.parse(dataString);
            deepLinkRouter = DeepLinkRouter.of(parse);
            if (deepLinkRouter.isCancelDeletion()) {
                deepLinkRouter.open(this);
                finish();
                return true;
            }
            Timber.d("dataUri: " + parse);
            return false;
        } catch (Exception e10) {
            Timber.e(e10, "couldn't parse");
            return false;
        }
    }

    /**
     * Same flow again, matching login links; onCreate tries it third.
     */
    private boolean handleDeepLinkThird(Intent intent) {
        DeepLinkRouter deepLinkRouter;
        if (intent == null) {
            return false;
        }
        String dataString = intent.getDataString();
        if (TextUtils.isEmpty(dataString)) {
            return false;
        }
        try {
            Uri parse = Uri.parse(dataString);
            deepLinkRouter = DeepLinkRouter.of(parse);
            if (deepLinkRouter.isLogin()) {
                deepLinkRouter.open(this);
                finish();
                return true;
            }
            Timber.d("dataUri: " + parse);
            return false;
        } catch (Exception e10) {
            Timber.e(e10, "couldn't parse");
            return false;
        }
    }

    /**
     * A true resetPassword extra opens the reset-password screen and finishes this activity; a
     * missing extra counts as false.
     */
    private boolean handleResetPasswordIntent(Intent intent) {
        if (intent == null) {
            return false;
        }
        if (!intent.getBooleanExtra("resetPassword", false)) {
            return false;
        }
        startActivity(IntentFactory.resetPasswordIntent(this));
        finish();
        return true;
    }

    /**
     * A failed download is retried by starting a new update check.
     */
    private void retryDownload(View view) {
        this.navigator.checkForUpdates();
    }

    private void installUpdate(View view) {
        this.navigator.installUpdate();
    }

    /**
     * A failed update is also retried with a new update check.
     */
    private void retryUpdate(View view) {
        this.navigator.checkForUpdates();
    }

    /**
     * Sign-in and onboarding use the same account-creation intent and differ only in the last
     * flag.
     */
    private void openSignIn() {
        startActivity(NavigationIntents.INSTANCE.createAccountCreationIntent(this, null, Boolean.FALSE, Boolean.FALSE));
    }

    private void openOnboarding() {
        startActivity(NavigationIntents.INSTANCE.createAccountCreationIntent(this, null, Boolean.FALSE, Boolean.TRUE));
    }

    /**
     * Each snackbar is attached to R.id.content and stays until it is dismissed or its action is
     * tapped; if the view is missing, nothing is shown.
     */
    private void showDownloadFailedSnackbar() {
        View findViewById = findViewById(R.id.content);
        if (findViewById == null) {
            return;
        }
        Snackbar snackbar = Snackbar.make(findViewById, getString(R.string.update_download_failed_message), Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(getString(R.string.retry_cap), view -> retryDownload(view));
        snackbar.show();
    }

    private void showUpdateSnackbar() {
        View findViewById = findViewById(R.id.content);
        if (findViewById == null) {
            return;
        }
        Snackbar snackbar = Snackbar.make(findViewById, getString(R.string.update_message), Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(getString(R.string.install_cap), view -> installUpdate(view));
        snackbar.show();
    }

    private void showUpdateFailedSnackbar() {
        View findViewById = findViewById(R.id.content);
        if (findViewById == null) {
            return;
        }
        Snackbar snackbar = Snackbar.make(findViewById, getString(R.string.update_failed_message), Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(getString(R.string.retry_cap), view -> retryUpdate(view));
        snackbar.show();
    }

    /**
     * Only applies the stored dark-mode preference.
     */
    private void registerDevice() {
        DarkModeManager.INSTANCE.applyPreference(this, DarkModeManager.INSTANCE.getDarkModePreference());
    }

    @Override // com.zalrelin.messenger.ui.MainActivityBase
    protected boolean shouldSkipBackHandling() {
        return true;
    }

    /**
     * MainNavigator reports update state through these listener callbacks, and each one shows a
     * snackbar.
     */
    @Override
    public void showUpdateAvailable() {
        showUpdateSnackbar();
    }

    @Override
    public void onSessionRefresh() {
        this.navigator.refreshSession();
    }

    @Override
    public void showDownloadFailed() {
        showDownloadFailedSnackbar();
    }

    @Override
    public void showUpdateFailed() {
        showUpdateFailedSnackbar();
    }

    /**
     * The result goes to the navigator first and then to the delegate, each only if it exists.
     */
    @Override // android.app.Activity
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        MainNavigator mainNavigator = this.navigator;
        if (mainNavigator != null) {
            mainNavigator.handleActivityResult(requestCode, resultCode, intent);
        }
        ActivityDelegate activityDelegate = this.lifecycleDelegate;
        if (activityDelegate != null) {
            activityDelegate.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        ActivityDelegate activityDelegate = this.lifecycleDelegate;
        if (activityDelegate != null) {
            activityDelegate.onAttachFragment(fragment);
        }
    }

    @Override // android.app.Activity
    protected void onCreate(Bundle bundle) {
        // Startup, dark mode and delegate pre-creation run before super.onCreate, so they happen
        // before the base class restores fragments.
        AppBootstrap.initialize(this);
        registerDevice();
        DarkModeManager.INSTANCE.syncWithSystem(this);
        ActivityDelegate activityDelegate = Session.createHomeFragment(this);
        this.lifecycleDelegate = activityDelegate;
        if (activityDelegate != null) {
            activityDelegate.onPreCreate(bundle);
        }
        Intent intent = getIntent();
        EdgeToEdge.enable(this);
        super.onCreate(bundle);
        MainNavigator createNavigator = this.navigatorFactory.createNavigator(this);
        this.navigator = createNavigator;
        // A finish extra closes the activity at once, before any session or deep-link handling.
        if (intent.getBooleanExtra("finish", false)) {
            finish();
            return;
        }
        // The handlers run only when no session exists, in this order: cancel deletion, invite,
        // login, reset password. The first one that returns true has already finished the
        // activity, and its branch is skipped. With a session the whole chain is skipped.
        boolean hasAnySession = Session.hasAnySession();
        if (hasAnySession || !handleDeepLinkSecond(intent)) {
            if (hasAnySession || !handleDeepLinkFirst(intent)) {
                if (hasAnySession || !handleDeepLinkThird(intent)) {
                    if (hasAnySession || !handleResetPasswordIntent(intent)) {
                        // Checked before the no-session case, so a first launch goes to sign-in
                        // even with no session.
                        if (Session.isFirstTime()) {
                            finish();
                            openSignIn();
                            return;
                        }
                        if (!hasAnySession) {
                            // Leftover session state is cleared before onboarding opens.
                            Session.clearSession();
                            finish();
                            openOnboarding();
                            return;
                        }
                        // Always true at this point, because the no-session case has already
                        // returned.
                        if (hasAnySession) {
                            if (isFinishing()) {
                                return;
                            }
                            // A session exists but the user counts as signed out: a breadcrumb is
                            // left, then the activity redirects.
                            if (SessionUtils.INSTANCE.isSignedOut()) {
                                HashMap<String, Object> hashMap = new HashMap<>();
                                hashMap.put("encryptionKey", "not found");
                                Bugsnag.leaveBreadcrumb("MainActivity::onCreate", hashMap, BreadcrumbType.LOG);
                                redirectTo(intent);
                                return;
                            }
                            // Without an account the activity simply closes, with no redirect.
                            if (Session.getAccount() == null) {
                                finish();
                                return;
                            }
                            boolean isBiometricEnabled = BiometricAuthManager.isBiometricEnabled();
                            boolean isRecreated = bundle != null;
                            SecurityState securityState = SecurityState.INSTANCE;
                            boolean enabled = securityState.getEnabled();
                            // Redirects only when all four hold: biometrics on, security flag off,
                            // a fresh creation with no saved bundle, and SecurityState not
                            // unlocked. A recreation with a saved bundle skips the redirect.
                            if (isBiometricEnabled && !enabled && !isRecreated && !securityState.isUnlocked()) {
                                redirectTo(intent);
                                return;
                            }
                            // Only this path completes delegate setup and subscribes the delegate
                            // to EventBus; onDestroy unregisters it.
                            this.lifecycleDelegate.onPostCreate(bundle);
                            EventBus.register(this.lifecycleDelegate);
                            // A set security flag is cleared once and the security screen is
                            // opened with true.
                            if (enabled) {
                                securityState.setEnabled(false);
                                startActivity(IntentFactory.securityIntent(this, true));
                            }
                            Discover.INSTANCE.showBiometricDiscoveryIfRequired(this, new ViewModelProvider(this).get(DialogQueue.class));
                            // Call checks and the update check run only on first creation. Each
                            // call check has its own try, so a failure in one still lets the other
                            // and the update check run. The incoming check runs only when no call
                            // of that kind is already running.
                            if (bundle == null) {
                                try {
                                    NotificationBuilder callNotifier = NotificationBuilder.INSTANCE;
                                    if (!callNotifier.isVideoCallRunning(this)) {
                                        callNotifier.isIncomingVideoCallRunning(this);
                                    }
                                } catch (Exception e10) {
                                    Timber.e(e10);
                                }
                                try {
                                    NotificationBuilder callNotifier2 = NotificationBuilder.INSTANCE;
                                    if (!callNotifier2.isAudioCallRunning(this)) {
                                        callNotifier2.isIncomingAudioCallRunning(this);
                                    }
                                } catch (Exception e11) {
                                    Timber.e(e11);
                                }
                                this.navigator.checkForUpdates();
                            }
                            // The ViewModel is scoped to this activity and survives recreation,
                            // but initializeEndpoints is still called on every creation that
                            // reaches this point.
                            MainActivityViewModel mainActivityViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);
                            this.viewModel6 = mainActivityViewModel;
                            mainActivityViewModel.initializeEndpoints();
                        }
                    }
                }
            }
        }
    }

    @Override // android.app.Activity
    public void onDestroy() {
        // The delegate is unregistered and destroyed on every destroy. EventBus and SecurityState
        // are reset only when the activity is really finishing, not on a configuration change.
        ActivityDelegate activityDelegate = this.lifecycleDelegate;
        if (activityDelegate != null) {
            EventBus.unregister(activityDelegate);
            this.lifecycleDelegate.onDestroy();
        }
        if (isFinishing()) {
            EventBus.clear();
            SecurityState.reset();
        }
        super.onDestroy();
    }

    @Override // android.app.Activity
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The intentConsumed extra marks an intent as handled, so the same intent object is
        // ignored if it is delivered again.
        if (intent.getBooleanExtra("intentConsumed", false)) {
            return;
        }
        intent.putExtra("intentConsumed", true);
        // Without a session, a breadcrumb is left and the activity redirects instead of forwarding
        // the intent.
        if (!Session.hasSession()) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("encryptionKey", "not found");
            Bugsnag.leaveBreadcrumb("MainActivity::onNewIntent", hashMap, BreadcrumbType.LOG);
            redirectTo(intent);
            return;
        }
        ActivityDelegate activityDelegate = this.lifecycleDelegate;
        if (activityDelegate != null) {
            activityDelegate.onNewIntent(intent, "onNewIntent");
        }
    }

    @Override // android.app.Activity
    protected void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        ActivityDelegate activityDelegate = this.lifecycleDelegate;
        if (activityDelegate != null) {
            activityDelegate.onRestoreInstanceState(bundle);
        }
    }

    @Override // android.app.Activity
    public void onResume() {
        super.onResume();
        ActivityDelegate activityDelegate = this.lifecycleDelegate;
        if (activityDelegate != null) {
            activityDelegate.onResume();
        }
        // navigator is assigned in onCreate before any return, so it exists here.
        this.navigator.resume();
    }

    @Override // android.app.Activity
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        ActivityDelegate activityDelegate = this.lifecycleDelegate;
        if (activityDelegate != null) {
            activityDelegate.onSaveInstanceState(bundle);
        }
    }

    @Override // android.app.Activity
    protected void onStart() {
        super.onStart();
        ActivityDelegate activityDelegate = this.lifecycleDelegate;
        if (activityDelegate != null) {
            activityDelegate.onStart();
        }
        // A notification count update is scheduled on every start.
        MessengerApplication.scheduleNotificationCountUpdate();
    }

    @Override // android.app.Activity
    protected void onStop() {
        super.onStop();
        ActivityDelegate activityDelegate = this.lifecycleDelegate;
        if (activityDelegate != null) {
            activityDelegate.onStop();
        }
        // On stop, a second count update is scheduled only when the activity is finishing.
        if (isFinishing()) {
            MessengerApplication.scheduleNotificationCountUpdate();
        }
    }
}
