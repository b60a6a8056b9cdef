/*
 * Static helpers for the messenger: token and email checks, link spans in message text, error and
 * alert dialogs, a batched settings request, id generation, attachment URLs, lookups of contacts
 * on the session's organization, and icon and label choices for toggles. The error helpers all go
 * through showDialog or a MessageDialogFragment Builder on a FragmentManager and key each dialog
 * by a tag. A second error without extras therefore updates the dialog already shown. Ids from
 * generatePrefixedId start with a local id that is read or created once when the class loads, and
 * isLocalId tests for that prefix.
 */
package com.zalrelin.messenger.utils;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.webkit.URLUtil;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zalrelin.messenger.MessengerApplication;
import com.zalrelin.messenger.ServerUrls;
import com.zalrelin.messenger.Session;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.requests.SettingsInput;
import com.zalrelin.messenger.communication.network.responses.AllSettingPayload;
import com.zalrelin.messenger.communication.network.responses.AssociateInvitePayload;
import com.zalrelin.messenger.communication.network.responses.ChannelType;
import com.zalrelin.messenger.communication.network.responses.ClientData;
import com.zalrelin.messenger.communication.network.responses.ContactInfo;
import com.zalrelin.messenger.communication.network.responses.ContactType;
import com.zalrelin.messenger.communication.network.responses.Endpoint;
import com.zalrelin.messenger.communication.network.responses.Entity;
import com.zalrelin.messenger.communication.network.responses.Organization;
import com.zalrelin.messenger.communication.network.responses.ProviderOrganization;
import com.zalrelin.messenger.ui.fragments.MessageDialogFragment;

import java.io.File;
import java.net.SocketTimeoutException;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import retrofit2.Call;

public class BaymaxUtils {
    /**
     * Read from SharedPrefs, or created and stored there, during class initialization; it then
     * stays fixed for the process and prefixes every id from generatePrefixedId.
     */
    private static final String localId = getLocalId();

    /**
     * Built on the first formatCurrency call and reused by all later calls.
     */
    private static NumberFormat currencyFormat;

    /**
     * Accepts at least 8 characters, each a letter or digit (Unicode ones included, by
     * Character.isLetterOrDigit), '_' or '-': "abc_1234" passes, "abc 1234" fails on the space,
     * "abc123" fails on length, and null fails.
     */
    public static boolean isValidToken(String token) {
        if (token == null || token.length() < 8) {
            return false;
        }

        for (int i = 0; i < token.length(); i++) {
            char c = token.charAt(i);
            if (!Character.isLetterOrDigit(c) && c != '_' && c != '-') {
                return false;
            }
        }
        return true;
    }

    public static boolean isSearchAllowed() {
        Organization organization = Session.getOrganization();
        // Only a ProviderOrganization can allow search; any other organization type, or no
        // organization, gives false.
        return organization instanceof ProviderOrganization && ((ProviderOrganization)organization).allowSearch;
    }

    public static boolean isValidEmail(CharSequence target) {
        Pattern emailPattern = RegexPatterns.emailPattern();
        // The text is lowercased with the English locale before matching, so letter case never
        // changes the result; target must not be null.
        return emailPattern.matcher(target.toString().toLowerCase(Locale.ENGLISH)).matches();
    }

    @Deprecated
    public static boolean isEmergencyNumber(CharSequence target) {
        // True when libphonenumber finds the text a possible number for the device's region, or
        // when it is exactly "911".
        return com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance().isPossibleNumber(target, Locale.getDefault().getCountry())
                || TextUtils.equals(target, "911");
    }

    public static boolean linkifyPhone(Spannable text, int messageId) {
        return linkifyTyped(text, 11, messageId);
    }

    public static boolean linkifyTyped(Spannable text, int matchType, int messageId) {
        return linkifyPattern(text, matchType, messageId, false);
    }

    public static boolean linkifyPattern(Spannable text, int linkType, int messageId, boolean switchPhone) {
        // Null or empty text returns false without calling AccessibilityUtils; otherwise its
        // result is passed back to every linkify wrapper above.
        if (TextUtils.isEmpty(text)) {
            return false;
        }

        return AccessibilityUtils.addLinks(text, linkType, messageId, switchPhone);
    }

    public static boolean linkifyPatternFlag(Spannable text, int messageId, boolean switchPhone) {
        return linkifyPattern(text, 13, messageId, switchPhone);
    }

    public static List<Entity> removeEntity(List<Entity> entities, Entity selectedEntity) {
        // selectedEntity must not be null; only its id is compared.
        return removeEntityById(entities, selectedEntity.id);
    }

    public static List<Entity> removeEntityById(List<Entity> entities, String id) {
        // Scans from the end and removes only the first match found there, which is the last
        // occurrence: ids [a, b, a] with id a become [a, b]. The list is changed in place and the
        // same list is returned, and TextUtils.equals lets a null id match an entity whose id is
        // null.
        for (int i = entities.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(id, entities.get(i).id)) {
                entities.remove(i);
                break;
            }
        }
        return entities;
    }

    public static void replaceUrlSpans(final Spannable s, final int linkColor) {
        // Same swap with underlines off.
        replaceUrlSpansWithFlag(s, linkColor, false);
    }

    public static void replaceUrlSpansWithFlag(final Spannable s, final int linkColor, final boolean showUnderLine) {
        // Each URLSpan is swapped for an InternalUrlSpan over the same range. The new span is added
        // before the old one is removed, so the old one's bounds can still be read.
        URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);
        if (spans != null) {
            for (URLSpan span : spans) {
                InternalUrlSpan typedUrlSpan = new InternalUrlSpan(span.getURL(), linkColor, showUnderLine);
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge out of the
                // link.
                s.setSpan(typedUrlSpan, s.getSpanStart(span), s.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                s.removeSpan(span);
            }
        }
    }

    public static boolean isVersionOutdated(String currentVersionString) {
        try {
            // currentVersion holds this fixed reference and currentLiveVersion holds the caller's
            // string, so the result is true only when the caller's version is lower: "4.3.34"
            // gives true, "4.3.35" and "4.3.36" give false.
            String latestVersionString = "4.3.35";
            final com.vdurmont.semver4j.Semver currentVersion = new com.vdurmont.semver4j.Semver(latestVersionString, com.vdurmont.semver4j.Semver.SemverType.LOOSE);
            final com.vdurmont.semver4j.Semver currentLiveVersion = new com.vdurmont.semver4j.Semver(currentVersionString, com.vdurmont.semver4j.Semver.SemverType.LOOSE);

            final boolean isVersionUpToDate = currentLiveVersion.isGreaterThanOrEqualTo(currentVersion);
            return !isVersionUpToDate;
        } catch (final Exception e) {
            // A string the LOOSE parser rejects is logged and treated as not outdated.
            timber.log.Timber.e(e, ">>>>");
        }
        return false;
    }

    public static void showError(final Fragment fragment, final String message) {
        showErrorDialog(fragment, message, null);
    }

    public static void showErrorDialog(final Fragment fragment, final String message, Bundle params) {
        // Returns without showing anything when there is no fragment, it has no activity, or it is
        // detached, because the dialog goes on its child FragmentManager.
        if (fragment == null
                || fragment.getActivity() == null
                || fragment.isDetached()) {
            return;
        }

        showDialog(message, params, "ErrorDialogFragment", fragment.getChildFragmentManager());
    }

    /** A dialog with a title and a message, and an OK button that closes it. */
    public static void showAlert(final Fragment fragment, final String title, final String message) {
        // Unlike the error helpers, this has no guard: fragment must be non-null and attached for
        // getString and getChildFragmentManager.
        new MessageDialogFragment.Builder()
                .title(title)
                .message(message)
                .positiveButton(fragment.getString(android.R.string.ok))
                .show(fragment.getChildFragmentManager(), "AlertDialogFragment");
    }

    /** The invite's client data: its "client_data" value read as JSON (the last one wins), or null. */
    public static ClientData toClientData(AssociateInvitePayload.AssociateInvitePayloadResponse invite) {
        ClientData clientData = null;
        // A null values list gives null; invite itself must not be null.
        if (invite.values != null) {
            for (AssociateInvitePayload.InviteValue value : invite.values) {
                if ("client_data".equals(value.key)) {
                    clientData = JsonUtils.fromJson(value.value, ClientData.class);
                }
            }
        }
        return clientData;
    }

    public static void showActivityError(final FragmentActivity activity, final String message) {
        showActivityErrorDialog(activity, message, null);
    }

    public static void showActivityErrorDialog(final FragmentActivity activity, final String message, Bundle params) {
        // No lifecycle guard here; any exception from show is absorbed inside showDialog.
        showDialog(message, params, "ErrorDialogFragment", activity.getSupportFragmentManager());
    }

    private static void showDialog(final String message, Bundle params, final String tag, FragmentManager fm) {
        // Only without extras is an open ErrorDialogFragment under the same tag reused by
        // replacing its message; with extras a new dialog is always built.
        if (params == null) {
            final Fragment prevFragment = fm.findFragmentByTag(tag);
            if (prevFragment instanceof ErrorDialogFragment) {
                ((ErrorDialogFragment) prevFragment).showMessage(message);
                return;
            }
        }

        // The caller's extras go into the arguments Bundle that build() returns, which replaces
        // params from here on.
        params = new MessageDialogFragment.Builder()
                .message(message)
                .positiveButton(MessengerApplication.getStringById(2132018881))
                .extras(params)
                .build();
        final MessageDialogFragment messageDialogFragment = new ErrorDialogFragment();
        // Back presses and outside taps do not dismiss it, so the positive button closes it.
        messageDialogFragment.setCancelable(false);
        messageDialogFragment.setArguments(params);
        try {
            // Any exception from show is dropped, so the error may simply not appear.
            messageDialogFragment.show(fm, tag);
        } catch (Exception e) {
            return;
        }
    }

    public static void showThrowable(final Fragment fragment, final Throwable throwable) {
        showThrowableDialog(fragment, throwable, null);
    }

    public static void showThrowableDialog(final Fragment fragment, final Throwable throwable, Bundle params) {
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }

        // Only a SocketTimeoutException picks the internet message; every other throwable gets the
        // generic string through showErrorDialog, which also skips a detached fragment.
        if (isTimeout(throwable)) {
            showInternetErrorDialog(fragment.getChildFragmentManager(), params);
        } else {
            showErrorDialog(fragment, MessengerApplication.getStringById(2132018121), params);
        }
    }

    public static void showInternetErrorDialog(final FragmentManager fragmentManager, Bundle params) {
        try {
            // At most one internet-error dialog is shown at a time, keyed by "errorInternet". The
            // call to executePendingTransactions() runs right after show.
            if (fragmentManager.findFragmentByTag("errorInternet") == null) {
                new MessageDialogFragment.Builder()
                        .message(MessengerApplication.getStringById(2132018410))
                        .extras(params)
                        .positiveButton(MessengerApplication.getInstance().getString(2132018881))
                        .show(fragmentManager, "errorInternet");
                // show commits asynchronously; running the transaction now makes the tag findable
                // at once, so a second call straight after finds it and adds no duplicate.
                fragmentManager.executePendingTransactions();
            }
        } catch (Exception e) {
            //swallowed
        }
    }

    public static Call<AllSettingPayload> fetchAllSettings() {
        final String accountId = Session.getAccountId();
        final Organization organization = Session.findOrganization(accountId);
        // Returns null when the session has no organization for its account, so callers must check
        // before enqueueing.
        if (organization == null) {
            return null;
        }

        List<ContactInfo> contacts = organization.contacts;
        // A provisioned phone contact decides settingsExist and supplies patientId for the two
        // settings that take one; without such a contact, settingsExist is false and patientId is
        // null.
        ContactInfo patientContact = findProvisionedContact(contacts, ContactType.PHONE);
        boolean settingsExist = patientContact != null;
        String patientId = null;
        if (patientContact != null) {
            patientId = patientContact.value;
        }
        final String userId = Session.getEntityId();
        // The Call is only built here; nothing is sent until the caller executes or enqueues it.
        // Most settings are keyed to the user's entity id, and the voicemail and transcription
        // ones are keyed to the account id.
        Call<AllSettingPayload> allSettingPayloadCall = Api.getService().allSetting(accountId, true, settingsExist,
                new SettingsInput("receive_notifications", null, userId),
                new SettingsInput("send_calls_to_voicemail", patientId, accountId),
                new SettingsInput("team_notification_preference", null, userId),
                new SettingsInput("patient_notification_preference", null, userId),
                new SettingsInput("voicemail_option", patientId, accountId),
                new SettingsInput("transcribe_voicemail", null, accountId),
                new SettingsInput("notify_of_internal_message", null, userId),
                new SettingsInput("notify_of_teammate_message_to_patient", null, userId),
                new SettingsInput("available_to_receive_calls", null, userId)
                );

        return allSettingPayloadCall;
    }

    public static float percentToFloat(int brightness) {
        // No clamping: 50 gives 0.5, 150 gives 1.5.
        return brightness / 100f;
    }

    public static int yearsSince(Calendar date) {
        Calendar currentDate = Calendar.getInstance();
        int diffYear = currentDate.get(Calendar.YEAR) - date.get(Calendar.YEAR);
        // One year is dropped until the day of year is reached. The same day counts as reached,
        // so a date exactly N years ago gives N. In leap years the result can be off by a day
        // near the boundary.
        if (currentDate.get(Calendar.DAY_OF_YEAR) < date.get(Calendar.DAY_OF_YEAR)) {
            // Example: a date on day 70, seen 24 calendar years later on day 61, gives 24 - 1 =
            // 23; seen on day 70 or later, it stays 24.
            diffYear--;
        }
        return diffYear;
    }

    public static String generatePrefixedId() {
        // The local id followed by a fresh random UUID, so isLocalId recognises it later in this
        // install.
        return localId + UUID.randomUUID().toString();
    }

    public static String generateId() {
        // Carries no local prefix, unlike generatePrefixedId.
        return UUID.randomUUID().toString();
    }

    /** The media host's address of an uploaded attachment: https://media-host/media/{id}. */
    public static String getAttachmentUrl(String attachmentId) {
        return ServerUrls.INSTANCE.getMediaBaseUrl() + "/media/" + attachmentId;
    }

    /** The media host's thumbnail of an uploaded attachment (an image, or a video's first frame). */
    public static String getThumbnailUrl(String attachmentId) {
        return getAttachmentUrl(attachmentId) + "/thumbnail";
    }

    /** Whether any of the message's destinations goes out by email. */
    public static boolean containsEmail(List<Endpoint> endpoints) {
        return containsChannel(endpoints, ChannelType.EMAIL);
    }

    public static boolean containsSms(List<Endpoint> endpoints) {
        return containsChannel(endpoints, ChannelType.SMS);
    }

    public static boolean containsFax(List<Endpoint> endpoints) {
        return containsChannel(endpoints, ChannelType.FAX);
    }

    private static boolean containsChannel(List<Endpoint> endpoints, ChannelType channel) {
        // Compares the enum constant's name with the endpoint's channel string, case-sensitively;
        // endpoints must not be null, and an empty list gives false.
        for (Endpoint endpoint : endpoints) {
            if (channel.name().equals(endpoint.getChannel())) return true;
        }
        return false;
    }

    /**
     * A list row's stable id from an item's string id (a uuid): the same string always gives the
     * same id.
     */
    public static long toRecyclerId(String id) {
        long hash = 1125899906842597L;
        for (int i = 0; i < id.length(); i++) {
            // Multiplies by 31 and adds each char, wrapping on overflow: "a" gives 31 *
            // 1125899906842597 + 97 = 34902897112120604. Different strings can still share an id.
            hash = 31 * hash + id.charAt(i);
        }
        return hash;
    }

    public static Uri getResourceUri(Context context, int id) {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + File.pathSeparator + File.separator + File.separator + context.getPackageName() + File.separator + id);
    }

    public static String formatCurrency(Number value) {
        if (currencyFormat == null) {
            // US dollars with 0 to 2 fraction digits: 12 gives "$12", 12.5 gives "$12.5", 3.456
            // gives "$3.46".
            currencyFormat = NumberFormat.getCurrencyInstance(Locale.US);
            currencyFormat.setMaximumFractionDigits(2);
            currencyFormat.setMinimumFractionDigits(0);
        }
        return currencyFormat.format(value);
    }

    public static int getIconResource(boolean on) {
        // Each of these getters returns one of two fixed resource ids, chosen by the flag.
        return on ? 2131231411 : 2131231083;
    }

    public static int getStatusLabel(boolean on) {
        return on ? 2132019788 : 2132017436;
    }

    public static String getDeviceId() {
        // Created once and stored under "device_id", so later calls return the same value for as
        // long as it stays stored.
        String deviceId = SharedPrefs.getString("device_id");
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
            SharedPrefs.putString("device_id", deviceId);
        }
        return deviceId;
    }

    private static String getLocalId() {
        // Same read-or-create pattern as getDeviceId under its own key; called only from the
        // localId initializer.
        String id = SharedPrefs.getString("local_id_v2");

        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            SharedPrefs.putString("local_id_v2", id);
        }

        return id;
    }

    public static Map<ContactType, ContactInfo> indexContactsByType(List<ContactInfo> contacts) {
        Map<ContactType, ContactInfo> map = new HashMap<ContactType, ContactInfo>();
        // Once every ContactType has an entry, the scan stops early.
        int mapSize = ContactType.values().length;
        for (ContactInfo contactInfo : contacts) {
            if (map.size() == mapSize) {
                break;
            }
            // The first provisioned contact of each type wins; later ones and unprovisioned ones
            // are skipped. Example: [unprovisioned PHONE p1, PHONE p2, PHONE p3] maps PHONE to p2.
            if (map.containsKey(contactInfo.type)) {
                continue;
            }
            if (!contactInfo.provisioned) {
                continue;
            }
            map.put(contactInfo.type, contactInfo);
        }
        return  map;
    }

    public static ContactInfo findProvisionedContact(List<ContactInfo> contacts, ContactType type) {
        // Returns the first contact that matches both the type and provisioned, or null when
        // CollectionUtils reports the list empty or nothing matches.
        if (CollectionUtils.isEmpty(contacts)) {
            return null;
        }
        for (ContactInfo contactInfo : contacts) {
            if (contactInfo.type == type && contactInfo.provisioned) {
                return contactInfo;
            }
        }
        return null;
    }

    public static int getBadgeIcon(final boolean on) {
        return on ? 2131231214 : 2131231217;
    }

    public static int getBadgeLabel(final boolean available) {
        return available ? 2132019158 : 2132019810;
    }

    public static int getToggleIcon(final boolean on) {
        return on ? 2131231386 : 2131231384;
    }

    public static int getToggleLabel(final boolean on) {
        return on ? 2132019815 : 2132019500;
    }

    public static String joinStrings(List<String> strings) {
        if (CollectionUtils.isEmpty(strings)) {
            // Empty input gives null rather than an empty string; ["a", "b"] gives "a, b".
            return null;
        }

        return TextUtils.join(", ", strings);
    }

    public static String getAppVersion(Context context) {
        // Returns a fixed string; context is not read.
        return "4.3.35-24033050-272029a35";
    }

    public static boolean hasEmailContact() {
        // Each of the three has…Contact checks returns false without an organization, and
        // otherwise true only when a provisioned contact of its type exists.
        if ( Session.getOrganization() == null ) {
            return false;
        }

        final ContactInfo email = findProvisionedContact( Session.getOrganization().contacts, ContactType.EMAIL );
        return email != null;
    }

    public static boolean hasFaxContact() {
        if ( Session.getOrganization() == null ) {
            return false;
        }

        final ContactInfo fax = findProvisionedContact( Session.getOrganization().contacts, ContactType.FAX );
        return fax != null;
    }

    public static boolean hasPhoneContact() {
        if ( Session.getOrganization() == null ) {
            return false;
        }

        final ContactInfo phone = findProvisionedContact( Session.getOrganization().contacts, ContactType.PHONE );
        return phone != null;
    }

    public static boolean hasSupportThread() {
        Organization organization = Session.getOrganization();
        if (organization == null) {
            return false;
        }
        // A null or empty supportThreadID means there is no support thread.
        return !TextUtils.isEmpty(organization.supportThreadID);
    }

    /** The message a failed request shows: a timeout, the throwable's own message, or the generic server error. */
    public static String getErrorMessage(Context context, Throwable throwable) {
        if (isTimeout(throwable)) {
            return context.getString(com.zalrelin.messenger.R.string.internet_connectivity_error);
        }
        String message = throwable.getMessage();
        return TextUtils.isEmpty(message) ? context.getString(com.zalrelin.messenger.R.string.error_server) : message;
    }

    private static boolean isTimeout(Throwable throwable) {
        // Subclasses of SocketTimeoutException count too; null and every other error do not.
        if (throwable instanceof SocketTimeoutException) {
            return true;
        }
        return false;
    }

    public static boolean isFileSizeUnder(Context context, Uri data, long maxSize) {
        // FilePaths.getPath is tried first, and a content URI without a path falls back to the
        // provider's SIZE column. Both comparisons are strict, so a size equal to maxSize fails.
        String filePath = FilePaths.getPath(context, data);
        if (filePath != null) {
            File file = new File(filePath);
            // File.length is 0 for a missing file, so that case passes.
            if (file.length() < maxSize) {
                return true;
            } else {
                return false;
            }
        } else {
            // Try to get size from content uri
            if (URLUtil.isContentUrl(data.toString())) {
                Cursor cursor = null;
                try {
                    cursor = MessengerApplication.getInstance().getContentResolver().query(data, null, null, null, null);
                    // A null cursor, an empty cursor or any exception while reading gives false;
                    // the cursor is closed in every case.
                    if (cursor != null && cursor.moveToFirst()) {
                        int sizeColumnIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                        long size = cursor.getLong(sizeColumnIndex);
                        return size < maxSize;
                    }
                } catch (Exception e) {
                    return false;
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }
        // Reached for a URI with no path that is not a content URI, and for a null or empty
        // cursor.
        return false;
    }

    public static boolean isLocalId(String id) {
        // True only for ids that start with this class's stored local id, as made by
        // generatePrefixedId.
        return !TextUtils.isEmpty(id) && id.startsWith(localId);
    }

    public static class ErrorDialogFragment extends MessageDialogFragment {
        public void showMessage(String message) {
            // Updates the shown dialog's text in place; if getDialog returns no AlertDialog, for
            // example before the dialog is created, the call does nothing.
            Dialog d = getDialog();
            if (d instanceof AlertDialog) {
                ((AlertDialog) d).setMessage(message);
            }
        }

    }
}
