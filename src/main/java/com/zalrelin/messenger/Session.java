/*
 * Keeps the signed-in account, the selected organization and the settings payload in one
 * process-wide instance, backed by SharedPrefs keys. init must run first: its constructor parses
 * the legacy "session" payload, then a default organization is chosen, and the small "session_v2"
 * record is read as a fallback for organization id and account type. Sign-in goes through login or
 * createSession into applySession, which stores the account, reselects the organization, persists,
 * posts SessionChanged and sets identity and cookies. logout wipes the keys and calls init again.
 * State changes are announced on EventBus, and the account getters return null until an account is
 * present.
 */
package com.zalrelin.messenger;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.work.WorkManager;

import com.apollographql.apollo3.ApolloClient;
import com.apollographql.apollo3.exception.ApolloException;

import app.events.DefaultOrganizationChanged;
import app.events.BadgeCountUpdated;
import app.events.OrganizationReplaced;
import app.events.SessionChanged;
import app.events.SettingsUpdated;

import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.jobs.CleanupWorker;
import com.zalrelin.messenger.communication.network.jobs.DeRegisterFCMTokenJob;
import com.zalrelin.messenger.communication.network.responses.Account;
import com.zalrelin.messenger.communication.network.responses.AllSettingPayload;
import com.zalrelin.messenger.communication.network.responses.AppEntryPoints;
import com.zalrelin.messenger.communication.network.responses.Entity;
import com.zalrelin.messenger.communication.network.responses.EntityPreferences;
import com.zalrelin.messenger.communication.network.responses.IntercomToken;
import com.zalrelin.messenger.communication.network.responses.MePayload;
import com.zalrelin.messenger.communication.network.responses.Node;
import com.zalrelin.messenger.communication.network.responses.Organization;
import com.zalrelin.messenger.communication.network.responses.PatientAccount;
import com.zalrelin.messenger.communication.network.responses.PaymentMethod;
import com.zalrelin.messenger.communication.network.responses.ProviderAccount;
import com.zalrelin.messenger.communication.network.responses.ProviderOrganization;
import com.zalrelin.messenger.communication.network.responses.SavedThreadQuery;
import com.zalrelin.messenger.communication.network.responses.Setting;
import com.zalrelin.messenger.domain.apollo.type.AccountType;
import com.zalrelin.messenger.inbox.Inbox;
import com.zalrelin.messenger.main.provider.ProviderMainActivityDelegate;
import com.zalrelin.messenger.notification.NotificationHelper;
import com.zalrelin.messenger.notificationSettings.NotificationSettingsViewModel;
import com.zalrelin.messenger.ui.ActivityDelegate;
import com.zalrelin.messenger.ui.MainActivity;
import com.zalrelin.messenger.ui.fragments.patient.PatientMainActivityDelegate;
import com.zalrelin.messenger.utils.AnalyticsTracker;
import com.zalrelin.messenger.utils.CollectionUtils;
import com.zalrelin.messenger.utils.CookieUtils;
import com.zalrelin.messenger.utils.EventBus;
import com.zalrelin.messenger.utils.IdentityManager;
import com.zalrelin.messenger.utils.JsonUtils;
import com.zalrelin.messenger.utils.LegacySessionParser;
import com.zalrelin.messenger.utils.SharedPrefs;

import java.net.CookieHandler;
import java.net.URI;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dagger.hilt.EntryPoints;
import retrofit2.Response;
import timber.log.Timber;

public class Session {
    /**
     * Set only by init, which clearSession also calls, so each logout swaps in a fresh object and
     * the old one's fields are no longer reachable through these statics.
     */
    private static Session instance;
    /**
     * Wraps the current account. It stays null when the "session" key is empty or parsing fails,
     * and every account getter treats that as "no account".
     */
    private SessionData sessionData;
    /**
     * Selected organization, resolved by loadDefaultOrganization from the DEFAULT_ORGANIZATION
     * pref, or else the first organization of the account.
     */
    private Organization organization;
    private AllSettingPayload allSettings;
    /**
     * Held in memory only. Unlike the "key_email" pref written by saveEmail, it is null in each
     * new instance until createSession or setLoginEmail sets it.
     */
    private String loginEmail;
    /**
     * Starts false in every new instance; only createSession changes it.
     */
    private boolean rememberLogin = false;
    /**
     * Copy of "session_v2", read once in init. It serves as the fallback for getOrganizationId and
     * takes priority over the account in createHomeFragment.
     */
    private PersistedSession persistedSession;

    /**
     * Private so instances come only from init; sessionData is loaded here, before init asks for a
     * default organization.
     */
    private Session() {
        loadSession();
    }

    /**
     * Checks only the in-memory login email, so a session restored from prefs reports false until
     * a login email is set again.
     */
    public static boolean hasSession() {
        return getLoginEmail() != null;
    }

    /**
     * Order matters: the constructor must load sessionData first, because loadDefaultOrganization
     * finds organizations only through hasAccount.
     */
    public static void init() {
        instance = new Session();
        instance.loadDefaultOrganization();
        instance.persistedSession = JsonUtils.fromJson(
                SharedPrefs.getString("session_v2"),
                PersistedSession.class
        );
    }

    /**
     * Returns null before init has run; callers that dereference it directly assume init already
     * happened.
     */
    private static synchronized Session getInstance() {
        return instance;
    }

    public static boolean isRememberLogin() {
        // Reads false whenever there is no account, even if the flag itself is true.
        return hasAccount() && getInstance().rememberLogin;
    }

    public static boolean hasAccount() {
        Session session = getInstance();
        return session != null && session.sessionData != null &&
                session.sessionData.account != null;
    }

    public static boolean isPatient() {
        return getAccount() instanceof PatientAccount;
    }

    /** A patient's support goes to the care concierge's profile (as DeepLinkRouter's support link does). */
    public static boolean isCareConciergeEnabled() {
        return isPatient();
    }

    public static boolean isProvider() {
        return getAccount() instanceof ProviderAccount;
    }

    private void loadSession() {
        String session = SharedPrefs.getString("session");
        // A missing or empty payload leaves sessionData null, meaning no account.
        if (!TextUtils.isEmpty(session)) {
            try {
                // If our SessionData object is empty, fall back to the legacy format.
                sessionData = JsonUtils.fromJson(session, SessionData.class);
                // A parse that yields no account is treated as the older format and reparsed by
                // LegacySessionParser.
                if (sessionData == null || sessionData.account == null) {
                    sessionData = LegacySessionParser.parse(session);
                }
            } catch (Throwable e) {
                // Clean this session up and force a log-out.
                e.printStackTrace();
                // logout removes the "session" key before init builds a fresh instance, so the bad
                // payload is not parsed again.
                Session.logout();
            }
        }
    }

    /**
     * Stores the email pref, then starts a session with remember-login off; tracking and cleanup
     * follow only after the account is applied.
     */
    public static void login(String email, Account account, String entityId,
                             IntercomToken intercomToken) {
        saveEmail(email);
        beginSession(account, entityId, intercomToken);

        // Read after beginSession because the entity comes from the organization that applySession
        // has just selected; earlier it would resolve to null.
        String entityId1 = getEntityId();
        if (entityId1 != null) {
            AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
            analyticsTracker.setUserId(entityId1);
            analyticsTracker.setUserProperties();
            analyticsTracker.trackEventDefault("logged_in");
        }

        // With no organization resolved, the tracker keeps whatever organization id it had.
        String organizationId = getOrganizationId();
        if (organizationId != null) {
            UserTracker.INSTANCE.setOrganizationId(organizationId);
        }

        if (entityId1 != null) {
            UserTracker.INSTANCE.setUserId(entityId1);
        }

        // Periodic cleanup lives only while signed in; logout cancels it.
        CleanupWorker.Companion.scheduleCleanup();
    }

    /**
     * Serializes and persists a light weight version of our account and organization
     * information in our session, as well as saves the full payload within
     * {@link SessionUtils}.
     */
    private static void persistSession() {
        // Callers must set sessionData first; its account may be null, in which case only the
        // SessionUtils save and the key removal happen.
        SessionData sessionData = getInstance().sessionData;

        PersistedSession newSession = new PersistedSession();

        Account account = sessionData.account;
        if (account != null) {
            if (account instanceof ProviderAccount) {
                newSession.accountType = AccountType.PROVIDER;
            } else if (account instanceof PatientAccount) {
                newSession.accountType = AccountType.PATIENT;
            }

            // Stores the account's first organization, not the selected one: with organizations
            // [A, B] and B selected, orgId is A's id. The list must not be empty.
            newSession.orgId = account.getOrganizations().get(0).id;

            SharedPrefs.putString(
                    "session_v2",
                    JsonUtils.toJson(newSession)
            );
        }

        // Once the full payload is saved through SessionUtils, the legacy "session" key is
        // dropped, so the constructor's loadSession finds nothing to reparse.
        SessionUtils.INSTANCE.saveSession(sessionData);
        SharedPrefs.remove("session");
    }

    public static boolean hasPersistedSession() {
        return getInstance() != null && getInstance().persistedSession != null;
    }

    /**
     * The lookup goes through findOrganization, so it yields nothing while there is no account or
     * the pref is unset.
     */
    private void loadDefaultOrganization() {
        String pref = SharedPrefs.getString("DEFAULT_ORGANIZATION");
        organization = findOrganization(pref);

        if (organization == null) {
            List<Organization> organizations = getOrganizations();
            if (CollectionUtils.isNotEmpty(organizations)) {
                // Select the first organization if we have not done so yet.
                organization = organizations.get(0);
                setDefaultOrganization(organization);
            }
        }
    }

    public static boolean hasAnySession() {
        return hasPersistedSession() || hasAccount();
    }

    /**
     * Replaces the account in memory only. Unlike the three-argument overload, it does not
     * persist, does not touch loginEmail or rememberLogin, and sets no identity or cookies.
     */
    public static void updateAccount(Account account) {
        getInstance().sessionData = new SessionData(account);
        getInstance().loadDefaultOrganization();
        EventBus.post(new SessionChanged());
    }

    /**
     * Replaces the signed-in account with a fresh copy from the server, with its client encryption
     * key and chat token; the remember-login choice stays as it was.
     */
    public static void updateAccount(Account account, String clientEncryptionKey, IntercomToken intercomToken) {
        // isRememberLogin is read before the account is replaced, so the current flag carries
        // over; with no account it reads false.
        createSession(account, clientEncryptionKey, intercomToken, isRememberLogin());
    }

    @Deprecated
    public static void updateOrganization(Organization organization) {
        // Looks up the selected organization inside the account's list, so the update lands on the
        // object the session holds; that organization must be present.
        Organization newOrg = findOrganization(getOrganizationId());
        // Copies the fields in place rather than swapping objects, so existing references to this
        // organization see the new data before it is persisted.
        newOrg.replaceBasicData(organization);
        persistSession();
        EventBus.post(new OrganizationReplaced());
    }

    /**
     * Mutates the entity's own list. A null or empty argument leaves it empty, and nothing is
     * saved when there is no account or entity.
     */
    public static void updatePaymentMethods(List<PaymentMethod> paymentMethods) {
        Account account = getAccount();
        if (account != null) {
            Entity myEntity = account.getEntity();
            if (myEntity != null) {
                myEntity.getPaymentMethods().clear();
                if (CollectionUtils.isNotEmpty(paymentMethods)) {
                    myEntity.getPaymentMethods().addAll(paymentMethods);
                }

                persistSession();
            }
        }
    }

    /**
     * Only the two session keys go; "key_email", "DEFAULT_ORGANIZATION" and the flag prefs stay.
     * init then resets the in-memory email, remember flag and settings.
     */
    public static void clearSession() {
        SharedPrefs.remove("session");
        SharedPrefs.remove("session_v2");

        Session.init();
    }

    /**
     * The reload resolves the saved id. If the id is not in the account, it falls back to the
     * first organization and overwrites the pref with that one.
     */
    private static void setDefaultOrganization(Organization organization) {
        SharedPrefs.putString(
                "DEFAULT_ORGANIZATION",
                organization.getId()
        );
        getInstance().loadDefaultOrganization();
        EventBus.post(new DefaultOrganizationChanged());
    }

    /**
     * Persisted across restarts and read back by getEmail, unlike setLoginEmail, which only
     * changes the current instance.
     */
    public static void saveEmail(String email) {
        SharedPrefs.putString("key_email", email);
    }

    public static synchronized void setLoginEmail(String loginEmail) {
        getInstance().loginEmail = loginEmail;
    }

    /**
     * Writes the same "firstSession" key as setFirstSessionFlag.
     */
    public static void setFirstSession(boolean firstSession) {
        SharedPrefs.putBoolean("firstSession", firstSession);
    }

    /** Whether the user signed out; logout() sets it and a successful sign-in clears it. */
    public static void setLoggedOut(boolean loggedOut) {
        SharedPrefs.putBoolean("loggedOut", loggedOut);
    }

    /** Whether an account signed out on this device (the flag setLoggedOut keeps). */
    public static boolean hasPreviousAccount() {
        return SharedPrefs.getBoolean("loggedOut", false);
    }

    /**
     * isFirstTime reads this key and defaults to true until it is written.
     */
    public static void setFirstTime(boolean firstTime) {
        SharedPrefs.putBoolean("firstTime", firstTime);
    }

    public static void setFirstSessionFlag(boolean flag) {
        SharedPrefs.putBoolean("firstSession", flag);
    }

    /**
     * Changes the selected organization's entity in memory only: nothing is persisted and no event
     * is posted. It is silently skipped without an account or a resolved organization.
     */
    public static void updateEntityPreferences(EntityPreferences preferences) {
        if (hasAccount()) {
            String organizationId = getOrganizationId();
            Organization organization = findOrganization(organizationId);
            if (organization != null) {
                organization.myEntity.setPreferences(preferences);
            }
        }
    }

    /**
     * Each known key replaces one field of the settings payload, and unknown keys are ignored.
     * SettingsUpdated is posted even when nothing changed, including when there is no account.
     */
    public static void updateNotificationSetting(Setting notification) {
        if (hasAccount() && getInstance().allSettings != null && notification != null) {
            if ("receive_notifications".equals(notification.key)) {
                getInstance().allSettings.data.receiveNotifications = notification;
            } else if ("patient_notification_preference".equals(notification.key)) {
                getInstance().allSettings.data.patientNotifications = notification;
            } else if ("team_notification_preference".equals(notification.key)) {
                getInstance().allSettings.data.teamNotifications = notification;
            } else if ("transcribe_voicemail".equals(notification.key)) {
                getInstance().allSettings.data.transcribeVoiceMail = notification;
            } else if ("notify_of_internal_message".equals(notification.key)) {
                getInstance().allSettings.data.notifyOfInternalMessage = notification;
            } else if ("notify_of_teammate_message_to_patient".equals(notification.key)) {
                getInstance().allSettings.data.notifyOfTeammateMessageToPatient = notification;
            } else if ("available_to_receive_calls".equals(notification.key)) {
                getInstance().allSettings.data.availableToReceiveCalls = notification;
            }
        }
        EventBus.post(new SettingsUpdated());
    }

    public static void updateSavedThreadQuery(NotificationSettingsViewModel.SimpleSavedThreadQuery simpleSavedThreadQuery) {
        if (hasAccount() && getInstance().allSettings != null) {
            // The saved thread queries hang off an organization stored in the settings payload;
            // they are only handled when it is a ProviderOrganization.
            Organization organization = getInstance().allSettings.data.savedThreadQuerySettings;
            if (organization instanceof ProviderOrganization) {
                List<SavedThreadQuery> savedQueries =
                        ((ProviderOrganization) organization).savedThreadQueries;

                if (savedQueries != null && savedQueries.size() > 0) {
                    // Updates only the first query whose id matches; no match means no change,
                    // though the event below is still posted.
                    for (SavedThreadQuery query : savedQueries) {
                        if (TextUtils.equals(query.id, simpleSavedThreadQuery.getId())) {
                            query.allowUpdateNotificationsEnabled = simpleSavedThreadQuery.getAllowUpdateNotificationsEnabled();
                            query.notificationsEnabled = simpleSavedThreadQuery.getNotificationsEnabled();
                            break;
                        }
                    }
                }

                EventBus.post(new SettingsUpdated());
            }
        }
    }

    public static boolean allowsThreadAssignment() {
        Organization baseOrganization = Session.getOrganization();
        return baseOrganization instanceof ProviderOrganization &&
                ((ProviderOrganization) baseOrganization).allowThreadAssignment;
    }

    /**
     * Settings arriving with no account are dropped and no event is sent.
     */
    public static void setAllSettings(AllSettingPayload allSettings) {
        if (hasAccount()) {
            getInstance().allSettings = allSettings;
            EventBus.post(new SettingsUpdated());
        }
    }

    /**
     * Selecting the organization that is already current returns early, so no pref write or
     * DefaultOrganizationChanged event happens; the argument must not be null.
     */
    public static void switchOrganization(Organization organization) {
        if (getInstance().organization != null
                && TextUtils.equals(getInstance().organization.getId(), organization.getId())) {
            return;
        }

        setDefaultOrganization(organization);
    }

    private static synchronized void applySession(SessionData sessionData, IntercomToken token) {
        // The account must be set before loadDefaultOrganization, and persisted before
        // SessionChanged, so listeners read the saved state.
        getInstance().sessionData = sessionData;
        getInstance().loadDefaultOrganization();
        persistSession();
        EventBus.post(new SessionChanged());

        Node node = Session.getAccount();
        if (node instanceof ProviderAccount) {
            IdentityManager.setUser(node.id, node.id + "@provider.com", null);
        } else if (node instanceof PatientAccount) {
            IdentityManager.setUser(node.id, node.id + "@patient.com", null);
        }

        Api.setCookies();
    }

    /**
     * Resets app state first, then wipes and rebuilds the session, marks the device as logged out,
     * drops cookies from both stores, resets the event bus, flushes analytics and stops the
     * cleanup schedule.
     */
    public static void logout() {
        ProviderAccount.resetAppState();
        clearSession();
        setLoggedOut(true);
        CookieUtils.clear(MessengerApplication.getInstance());
        clearCookies();
        EventBus.reset();
        // Flush any pending analytics
        AnalyticsTracker.instance.flush();
        CleanupWorker.Companion.cancelCleanup();
    }

    /**
     * Every sign-in through login starts with remember-login off.
     */
    private static synchronized void beginSession(Account account, String entityId, IntercomToken token) {
        createSession(account, entityId, token, false);
    }

    /**
     * The sign-in token: the "at" cookie the network layer sends to the API host, or null when
     * the cookie store holds none.
     */
    public static String getToken() {
        try {
            // Asks the default cookie handler which Cookie headers it would send to the API host.
            // Any failure, including a missing handler, is caught and ends in null.
            List<String> cookies = CookieHandler.getDefault()
                    .get(new URI(Api.getApiHost()), new HashMap<String, List<String>>()).get("Cookie");
            if (cookies != null) {
                for (String header : cookies) {
                    // Headers hold several "name=value" pairs joined by ";"; e.g. "x=1; at=abc"
                    // yields "abc". Only the first "at" entry counts.
                    for (String cookie : header.split(";")) {
                        if (cookie.trim().startsWith("at=")) {
                            return cookie.trim().substring(3);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Timber.d("Unable to read cookie: %s", e.getMessage());
        }
        return null;
    }

    /**
     * Clears the network layer's cookie, then overwrites "at" in the default handler. Max-Age=0
     * expires the cookie at once, so its value has no effect.
     */
    private static void clearCookies() {
        try {
            Api.clearCookie();
            URI uri = new URI(Api.getApiHost());

            String cookieString = "at=dewabi;Path=/;Domain="
                    + uri.getHost() + "; Max-Age=0;";

            Map<String, List<String>> headers = new HashMap<>();
            headers.put("Set-Cookie", Arrays.asList(cookieString));
            CookieHandler.getDefault().put(uri, headers);
        } catch (Exception e) {
            Timber.d("Unable to clear cookie: %s", e.getMessage());
        }
    }

    /**
     * Sets the in-memory email and remember flag before applySession, so SessionChanged listeners
     * already see them.
     */
    public static synchronized void createSession(Account account,
                                                  String loginEmail,
                                                  IntercomToken token,
                                                  boolean rememberLogin) {
        getInstance().loginEmail = loginEmail;
        getInstance().rememberLogin = rememberLogin;
        applySession(new SessionData(account), token);
    }

    /**
     * Runs the full logout first, then clears trackers, notifications, the Apollo normalized
     * cache, identity SDKs and all WorkManager work.
     */
    public static void logoutAndDeregister(String fcmToken) {
        logout();
        UserTracker.INSTANCE.clear();
        MessengerApplication app = MessengerApplication.getInstance();

        // Clear all notifications before logging out
        NotificationHelper.clearAllNotifications();

        // Flush any pending analytics
        AnalyticsTracker.instance.flush();

        MessengerApplication.doNothing();

        ApolloClient apolloClient = EntryPoints.get(MessengerApplication.getInstance(), AppEntryPoints.class).getApolloClient();
        try {
            // An ApolloException from clearing the cache is only printed, so the rest of the
            // teardown still runs.
            com.apollographql.apollo3.cache.normalized.NormalizedCache.getApolloStore(apolloClient).clearAll();
        } catch (ApolloException e) {
            e.printStackTrace();
        }

        // Clear and reset our identity management SDKs
        IdentityManager.clearUser();

        WorkManager workManager = WorkManager.getInstance(app);
        // Cancels every enqueued job, then prunes finished work records from WorkManager's
        // database.
        workManager.cancelAllWork();
        workManager.pruneWork();

        // Deregister the FCM token and delete it
        DeRegisterFCMTokenJob.Companion.deregisterAndDeleteFCMToken(fcmToken);
    }

    /**
     * The response body and its account must be non-null. Only organizations already in the
     * session are counted: server counts A=3, B=2 and an unknown C=4 give a total of 5.
     */
    public static void updateBadgeCounts(Response<MePayload> response) {
        Account account = response.body().data.me.account;
        int totalCount = 0;
        // Update the badge counts with fresh values
        for (Organization organization : account.getOrganizations()) {
            Organization freshOrganization = Session.findOrganization(organization.id);
            if (freshOrganization != null) {
                freshOrganization.badgeCount = organization.badgeCount;
                totalCount += organization.badgeCount;
            }
        }

        EventBus.post(new BadgeCountUpdated(totalCount));
        NotificationHelper.setBadgeCount(
                MessengerApplication.getInstance(),
                totalCount
        );

        // A total of zero also dismisses every shown notification.
        if (totalCount == 0) {
            NotificationHelper.cancelAll();
        }
    }

    public static boolean isFirstTime() {
        return SharedPrefs.getBoolean("firstTime", true);
    }

    public static Account getAccount() {
        return hasAccount() ? getInstance().sessionData.account : null;
    }

    public static String getAccountId() {
        Account account = getAccount();
        return account != null ? account.id : null;
    }

    /**
     * Returns null without an account, even if a payload was stored earlier.
     */
    public static AllSettingPayload getAllSettings() {
        return hasAccount() ? getInstance().allSettings : null;
    }

    /**
     * Returns the contacts filter String
     *
     * @return the contacts filter String
     */
    public static String getContactsFilter() {
        return "contacts";
    }

    public static Organization getOrganization() {
        Session session = getInstance();
        return session == null ? null : session.organization;
    }

    /**
     * Returns the current organization Id
     *
     * @return the current organization Id
     */
    public static String getOrganizationId() {
        if (getInstance() == null) {
            return null;
        }

        // The selected organization wins. Otherwise the persisted id is used, which persistSession
        // took from the account's first organization.
        if (getInstance().organization != null) {
            return getInstance().organization.getId();
        }

        if (getInstance().persistedSession != null) {
            return getInstance().persistedSession.orgId;
        }

        return null;
    }

    public static String getEmail() {
        return SharedPrefs.getString("key_email");
    }

    public static synchronized String getLoginEmail() {
        Session session = getInstance();
        return session != null ? session.loginEmail : null;
    }

    /**
     * Resolves the selected organization's own entity. It returns null with no account, with no
     * resolvable id, or when that id isn't in the account's list, e.g. a persisted id from another
     * account.
     */
    public static Entity getEntity() {
        if (hasAccount()) {
            Organization organization = findOrganization(getOrganizationId());
            if (organization == null) {
                return null;
            }

            Entity BaseEntity = organization.myEntity;
            if (BaseEntity == null) {
                return null;
            }

            return BaseEntity;
        } else {
            Timber.d("Entity ID is null");
            return null;
        }
    }

    /**
     * Returns the current entity Id
     *
     * @return the current entity Id
     */
    public static String getEntityId() {
        Entity entity = Session.getEntity();
        if (entity != null) {
            return entity.id;
        } else {
            Timber.d("Entity ID is null");
            return null;
        }
    }

    /**
     * Returns the inbox filter String
     *
     * @return the inbox filter String
     */
    public static String getInboxFilter() {
        return "inbox";
    }

    public static Inbox.TabQuery createTeamUnresolvedQuery() {
        Inbox.TabQuery query = new Inbox.TabQuery();
        query.setIncludes("type:team has:unresolvedpage");
        return query;
    }

    /**
     * A persisted record takes priority over the loaded account when choosing the delegate; with
     * neither, or an unknown account type, there is no delegate.
     */
    public static ActivityDelegate createHomeFragment(MainActivity mainActivity) {
        Session session = Session.instance;
        if (session == null) {
            return null;
        }

        // Without a persisted session, the account type comes from the session data
        if (session.persistedSession == null) {
            if (getInstance().sessionData != null && getInstance().sessionData.account != null) {
                if (getInstance().sessionData.account instanceof ProviderAccount) {
                    return new ProviderMainActivityDelegate(mainActivity);
                } else if (getInstance().sessionData.account instanceof PatientAccount) {
                    return new PatientMainActivityDelegate(mainActivity);
                }
            }
            return null;
        }

        switch (session.persistedSession.accountType) {
            case PROVIDER:
                return new ProviderMainActivityDelegate(mainActivity);
            case PATIENT:
                return new PatientMainActivityDelegate(mainActivity);
            default:
                return null;
        }
    }

    /**
     * Its field name must survive code shrinking, because the class is built from and saved as
     * JSON.
     */
    @Keep
    public static class SessionData {
        @Keep
        public final Account account;

        public SessionData(Account _account) {
            account = _account;
        }
    }

    @Keep
    public static class PersistedSession {
        @Keep
        public AccountType accountType;
        @Keep
        public String orgId;
    }

    /**
     * Linear search by id. Null id, no account or an empty list give null, and with duplicate ids
     * the first match wins.
     */
    public static Organization findOrganization(String orgId) {
        if (orgId == null || !hasAccount()) {
            return null;
        }

        List<Organization> organizations = getOrganizations();
        if (organizations == null || organizations.size() == 0) {
            return null;
        }

        for (Organization organization : organizations) {
            if (orgId.equals(organization.id)) {
                return organization;
            }
        }

        return null;
    }

    /**
     * Returns the account's own list, so callers such as updateBadgeCounts change session state in
     * place.
     */
    public static List<Organization> getOrganizations() {
        return hasAccount() ? getInstance().sessionData.account.getOrganizations() : null;
    }

    /**
     * Returns the current page filter String
     *
     * @return the current page filter String
     */
    public static String getPageFilter() {
        return "page";
    }

    public static Inbox.TabQuery createUnresolvedPageQuery() {
        Inbox.TabQuery query = new Inbox.TabQuery();
        query.setIncludes("has:unresolvedpage");
        return query;
    }

    /**
     * Assumes the resolved organization has a non-null myEntity.
     */
    public static EntityPreferences getPreferences() {
        if (hasAccount()) {
            String organizationId = getOrganizationId();
            Organization organization = findOrganization(organizationId);
            if (organization != null) {
                return organization.myEntity.getPreferences();
            }
        }
        return null;
    }

    /**
     * Mirrors updateNotificationSetting's key mapping; an unknown key, a missing payload or no
     * account all give null.
     */
    public static Setting getNotificationSetting(String key) {
        if (hasAccount() && getInstance().allSettings != null && key != null) {
            switch (key) {
                case "receive_notifications":
                    return getInstance().allSettings.data.receiveNotifications;
                case "patient_notification_preference":
                    return getInstance().allSettings.data.patientNotifications;
                case "team_notification_preference":
                    return getInstance().allSettings.data.teamNotifications;
                case "transcribe_voicemail":
                    return getInstance().allSettings.data.transcribeVoiceMail;
                case "notify_of_internal_message":
                    return getInstance().allSettings.data.notifyOfInternalMessage;
                case "notify_of_teammate_message_to_patient":
                    return getInstance().allSettings.data.notifyOfTeammateMessageToPatient;
                case "available_to_receive_calls":
                    return getInstance().allSettings.data.availableToReceiveCalls;
            }
        }
        return null;
    }

    /**
     * Returns the team filter String
     *
     * @return the team filter String
     */
    public static String getTeamFilter() {
        return "team";
    }

    /**
     * Returns the code of the inbox tab (the key of its selected list and of its unread badge)
     *
     * @return the inbox tab code
     */
    public static String getInboxTabCode() {
        return "inbox";
    }

    public static Inbox.TabQuery createTeamQuery() {
        Inbox.TabQuery query = new Inbox.TabQuery();
        query.setIncludes("type:team");
        return query;
    }
}
