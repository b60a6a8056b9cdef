/*
 * Static helpers around the current session's organization and its contacts, plus small
 * conversions, ids and resource lookups. Several methods read Session for the current organization
 * and search its contacts through findProvisionedContact, returning false or null when no
 * organization is set. A per-install local id is read or created in SharedPrefs when the class
 * loads. newClientId puts that id in front of random UUIDs, and isLocalIdentifier recognizes ids
 * that start with it. fetchAllSettings builds a settings request through Api and leaves it to the
 * caller to execute.
 */
package com.zalrelin.messenger.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.zalrelin.messenger.MessengerApplication;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.Session;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.BaymaxWrapperService;
import com.zalrelin.messenger.communication.network.requests.SettingsInput;
import com.zalrelin.messenger.communication.network.responses.AllSettingPayload;
import com.zalrelin.messenger.communication.network.responses.ContactInfo;
import com.zalrelin.messenger.communication.network.responses.ContactType;
import com.zalrelin.messenger.communication.network.responses.Entity;
import com.zalrelin.messenger.communication.network.responses.Organization;
import com.zalrelin.messenger.communication.network.responses.ProviderOrganization;

import java.io.File;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;

import timber.log.Timber;
import retrofit2.Call;

public class ContactUtils {
    /**
     * Install-wide prefix for client-made ids, fixed for the life of the process once the static
     * block below sets it.
     */
    private static final String localId;

    static {
        // Runs on first use of the class, so SharedPrefs.INSTANCE must already be usable by then.
        // The value is read or created once and then reused by newClientId and isLocalIdentifier.
        localId = loadOrCreateLocalId();
    }

    /**
     * Returns a fixed string; ctx is not read.
     */
    public static String getVersionName(Context ctx) {
        return "4.5.9-24050902-a0e872143";
    }

    /**
     * True only when the session organization is a ProviderOrganization with allowSearch set; a
     * null or any other organization gives false.
     */
    public static boolean isProviderSearchAllowed() {
        Organization org = Session.getOrganization();
        return (org instanceof ProviderOrganization) && ((ProviderOrganization)org).allowSearch;
    }

    public static boolean isValidEmail(CharSequence target) {
        // Lowercases with the English locale first, so the match does not depend on the device
        // locale's case rules; a null target throws on toString.
        Matcher matcher = RegexPatterns.emailPattern().matcher(target.toString().toLowerCase(Locale.ENGLISH));
        return matcher.matches();
    }

    /**
     * True when the text has the shape of a phone number (digits with the usual separators and an
     * optional leading +), as opposed to a name or an email address.
     */
    public static boolean looksLikePhoneNumber(CharSequence text) {
        return text != null && android.util.Patterns.PHONE.matcher(text).matches();
    }

    @Deprecated
    public static boolean isEmergencyNumber(CharSequence number) {
        // True for any number the phone-number library judges possible for the device's country,
        // or for exactly "911".
        return com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance().isPossibleNumber(number, Locale.getDefault().getCountry())
                || TextUtils.equals(number, "911");
    }

    /**
     * Matches by the entity's id, so a null entity throws; see removeEntityById.
     */
    public static List<Entity> removeEntity(List<Entity> entities, Entity entity) {
        return removeEntityById(entities, entity.id);
    }

    /**
     * Mutates and returns the same list. Scans from the end and removes only the last entry whose
     * id equals id, so a null id matches an entry whose id is null. Example: ids [a, b, a] with a
     * leaves [a, b].
     */
    public static List<Entity> removeEntityById(List<Entity> entities, @Nullable String id) {
        for (int i = entities.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(id, entities.get(i).id)) {
                entities.remove(i);
                break;
            }
        }
        return entities;
    }

    /**
     * Compares version with "4.5.9" using loose parsing and returns true when it is lower: "4.5.8"
     * gives true, "4.5.10" gives false. Text that cannot be parsed is logged and counts as
     * supported, giving false.
     */
    public static boolean isVersionUnsupported(String version) {
        try {
            com.vdurmont.semver4j.Semver current = new com.vdurmont.semver4j.Semver("4.5.9", com.vdurmont.semver4j.Semver.SemverType.LOOSE);
            com.vdurmont.semver4j.Semver candidate = new com.vdurmont.semver4j.Semver(version, com.vdurmont.semver4j.Semver.SemverType.LOOSE);
            return !candidate.isGreaterThanOrEqualTo(current);
        } catch (Exception e) {
            Timber.e(e, ">>>>");
            return false;
        }
    }

    /**
     * Returns an unexecuted Retrofit Call, or null when the session's organization id finds no
     * organization, so callers must check for null before running it.
     */
    public static Call<AllSettingPayload> fetchAllSettings() {
        String orgId = Session.getOrganizationId();
        Organization org = Session.findOrganization(orgId);
        if (org == null)
            return null;
        // Only a provisioned phone contact counts. Whether it exists becomes the phone-available
        // flag, and its value goes with the voicemail setting.
        ContactInfo phoneContact = ContactUtils.findProvisionedContact(org.contacts, ContactType.PHONE);
        boolean isPhoneAvailable = phoneContact != null;
        String voicemailForwardingUri = phoneContact == null ? null : phoneContact.value;
        String entityId = Session.getEntityId();
        BaymaxWrapperService service = Api.getService();

        // Each SettingsInput pairs a setting key with an optional value and an id: the session
        // entity id for the personal preferences, and the organization id for the two voicemail
        // settings.
        return service.allSetting(orgId, true, isPhoneAvailable, new SettingsInput[]{
                new SettingsInput("receive_notifications", null, entityId),
                new SettingsInput("send_calls_to_voicemail", voicemailForwardingUri, orgId),
                new SettingsInput("team_notification_preference", null, entityId),
                new SettingsInput("patient_notification_preference", null, entityId),
                new SettingsInput("transcribe_voicemail", null, orgId),
                new SettingsInput("notify_of_internal_message", null, entityId),
                new SettingsInput("notify_of_teammate_message_to_patient", null, entityId),
                new SettingsInput("available_to_receive_calls", null, entityId)});
    }

    public static float percentToFraction(int percent) {
        // Casts before dividing so the fraction survives: 75 gives 0.75, where int division would
        // give 0.
        return ((float) percent) / 100;
    }

    /**
     * The age goes up once today's day-of-year reaches the birth day-of-year. Example: born on
     * day 100 of 1990, day 99 of 2020 gives 29 and day 100 gives 30.
     */
    public static int getAge(Calendar dob) {
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
        if (today.get(Calendar.DAY_OF_YEAR) < dob.get(Calendar.DAY_OF_YEAR)) {
            age--;
        }
        return age;
    }

    public static String newClientId() {
        // A random UUID with the install's local id in front, 36 + 36 characters, so
        // isLocalIdentifier can later spot it.
        return localId + UUID.randomUUID().toString();
    }

    public static String newUuid() {
        return UUID.randomUUID().toString();
    }

    public static Uri getResourceUri(Context context, int resId) {
        return Uri.parse(
                ContentResolver.SCHEME_ANDROID_RESOURCE +
                        File.pathSeparator + File.separator + File.separator +
                        context.getPackageName() + File.separator +
                        resId);
    }

    /**
     * Created on the first formatCurrency call and reused afterwards.
     */
    private static NumberFormat currencyFormat;

    public static String formatCurrency(Number value) {
        if (currencyFormat == null) {
            // US dollars with at most two decimals and none forced: 5 formats as "$5", and 1234.5
            // as "$1,234.5".
            currencyFormat = NumberFormat.getCurrencyInstance(Locale.US);
            currencyFormat.setMaximumFractionDigits(2);
            currencyFormat.setMinimumFractionDigits(0);
        }
        return currencyFormat.format(value);
    }

    @DrawableRes public static int getArchiveIcon(boolean archived) {
        return archived ? R.drawable.ic_unarchive_filled : R.drawable.ic_archive;
    }

    /**
     * Maps the flag, named starred here, to the unarchive label when true and to the archive label
     * otherwise.
     */
    public static int getArchiveLabel(boolean starred) {
        return starred ? R.string.unarchive : R.string.archive;
    }

    /**
     * Stores a random UUID under "device_id" on the first call, so later calls return the same
     * value until the preferences are cleared.
     */
    public static String loadOrCreateDeviceId() {
        SharedPrefs prefs = SharedPrefs.INSTANCE;
        String deviceId = prefs.getString("device_id");
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
            prefs.putString("device_id", deviceId);
        }
        return deviceId;
    }

    @NonNull
    private static String loadOrCreateLocalId() {
        SharedPrefs prefs = SharedPrefs.INSTANCE;
        String clientId = prefs.getString("local_id_v2");
        if (TextUtils.isEmpty(clientId)) {
            clientId = UUID.randomUUID().toString();
            prefs.putString("local_id_v2", clientId);
        }
        return clientId;
    }

    /**
     * Keeps the first provisioned contact of each type, skips unprovisioned ones and later
     * duplicates, and stops once every ContactType has an entry. Example: PHONE unprovisioned,
     * PHONE A, PHONE B, EMAIL C gives {PHONE: A, EMAIL: C}.
     */
    public static Map<ContactType, ContactInfo> mapContactsByType(List<ContactInfo> contacts) {
        Map<ContactType, ContactInfo> map = new HashMap<>();
        int typeCount = ContactType.values().length;
        for (ContactInfo contact : contacts) {
            if (map.size() == typeCount)
                break;
            if (map.containsKey(contact.type) || !contact.provisioned)
                continue;
            map.put(contact.type, contact);
        }
        return map;
    }

    @Nullable
    public static ContactInfo findProvisionedContact(List<ContactInfo> contacts, ContactType contactType) {
        if (CollectionUtils.isEmpty(contacts))
            return null;
        for (ContactInfo contact : contacts) {
            if (contact.type == contactType && contact.provisioned)
                return contact;
        }
        return null;
    }

    @DrawableRes
    public static int getInboxIcon(boolean read) {
        return read ? R.drawable.ic_inbox_read : R.drawable.ic_inbox_unread;
    }

    @StringRes
    public static int getReadLabel(boolean read) {
        return read ? R.string.read : R.string.unread;
    }

    @DrawableRes
    public static int getStarIcon(boolean starred) {
        return starred ? R.drawable.ic_star_filled : R.drawable.ic_star;
    }

    @StringRes
    public static int getStarLabel(boolean starred) {
        return starred ? R.string.unstar : R.string.star;
    }

    @Nullable
    public static String joinStrings(List<String> strings) {
        if (CollectionUtils.isEmpty(strings))
            return null;
        return TextUtils.join(", ", strings);
    }

    /**
     * Each has*Contact check returns false without an organization, and otherwise whether a
     * provisioned contact of that type exists.
     */
    public static boolean hasEmailContact() {
        if (Session.getOrganization() == null)
            return false;
        return ContactUtils.findProvisionedContact(Session.getOrganization().contacts, ContactType.EMAIL) != null;
    }

    public static boolean hasFaxContact() {
        if (Session.getOrganization() == null)
            return false;
        return ContactUtils.findProvisionedContact(Session.getOrganization().contacts, ContactType.FAX) != null;
    }

    public static boolean hasPhoneContact() {
        if (Session.getOrganization() == null)
            return false;
        return ContactUtils.findProvisionedContact(Session.getOrganization().contacts, ContactType.PHONE) != null;
    }

    /**
     * Whether the inbox's end-of-results tap has somewhere to go: the organization's support thread
     * (NavigationIntents.createGettingStartedIntent).
     */
    public static boolean isAvailable() {
        return hasSupportThread();
    }

    /**
     * True only when an organization is set and its supportThreadID is non-empty.
     */
    public static boolean hasSupportThread() {
        Organization org = Session.getOrganization();
        if (org == null)
            return false;
        return !TextUtils.isEmpty(org.supportThreadID);
    }

    /**
     * True only when a size can be found and it is strictly below maxFileSize, so an equal size
     * gives false.
     */
    public static boolean isFileSmallerThan(@NonNull Context context, Uri uri, long maxFileSize) {
        // A file path, when one resolves, is checked first. File.length() gives 0 for a missing
        // file, so such a path counts as smaller for any positive limit.
        String filePath = FilePaths.getPath(context, uri);
        if (filePath != null) {
            File file = new File(filePath);
            long fileSize = file.length();
            return fileSize < maxFileSize;
        } else if (URLUtil.isContentUrl(uri.toString())) {
            Cursor cursor = null;
            try {
                // Queries through the application's content resolver, not through the passed
                // context.
                cursor = MessengerApplication.getInstance().getContentResolver().query(uri, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                    long fileSize = cursor.getLong(sizeIndex);

                    return fileSize < maxFileSize;
                }
            } catch (Exception e) {
                // Any failure in the query or in reading the column is reported as not smaller.
                return false;
            } finally {
                // Runs on every exit, including the return from inside the try.
                if (cursor != null) cursor.close();
            }
        }
        return false;
    }

    public static boolean isLocalIdentifier(String identifier) {
        // True for ids made by newClientId, found by the local id prefix; null or empty gives
        // false.
        return !TextUtils.isEmpty(identifier) && identifier.startsWith(localId);
    }

    public static boolean isValidIdentifier(String identifier) {
        // Needs at least eight characters, each a letter, a digit, '_' or '-', as Character judges
        // them, so non-ASCII letters also pass. "abc-1234" passes, "abc 1234" fails at the space
        // and "abc123" fails on length.
        if (identifier == null  || (identifier.length() < 8))
            return false;
        for (int i = 0; i < identifier.length(); i++) {
            char c = identifier.charAt(i);
            if (Character.isLetterOrDigit(c) || c == '_' || c == '-')
                continue;
            return false;
        }
        return true;
    }
}
