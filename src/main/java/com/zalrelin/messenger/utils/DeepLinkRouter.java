/*
 * Maps incoming deep-link URIs to in-app screens. A static table of UriMatcher patterns, keyed by
 * authority and path shape, turns a URI into an integer match code. A router instance built around
 * one URI keeps that code together with the URI's path segments, and its accessors read ids from
 * fixed segment positions for each code. createIntent switches on the code and consults Session
 * for role, account and organization to build the Intent for the target screen; open records a
 * breadcrumb and starts that Intent. A URI that matches no pattern and is not on the media host
 * yields no code, no segments and no Intent.
 */
package com.zalrelin.messenger.utils;

import android.content.Context;
import android.content.Intent;
import android.content.UriMatcher;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.bugsnag.android.BreadcrumbType;
import com.bugsnag.android.Bugsnag;
import com.zalrelin.messenger.MessengerApplication;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.ServerUrls;
import com.zalrelin.messenger.Session;
import com.zalrelin.messenger.communication.network.responses.ContactType;
import com.zalrelin.messenger.communication.network.responses.Organization;
import com.zalrelin.messenger.communication.network.responses.ProviderOrganization;
import com.zalrelin.messenger.domain.apollo.type.CreateThreadMethod;
import com.zalrelin.messenger.domain.apollo.type.ThreadTypeIndicator;
import com.zalrelin.messenger.portNumber.NumberType;
import com.zalrelin.messenger.ui.fragments.CreateDomainFragment;
import com.zalrelin.messenger.ui.fragments.EmailSetupSummaryFragment;

import kotlin.Unit;

import java.util.HashMap;
import java.util.List;

/**
 * Instances never change after construction, so one router can be asked for ids, predicates and
 * intents repeatedly with consistent answers. The static helpers (matching, mime checks and the
 * Uri builders) need no instance and share only the matcher tables, which are filled once in the
 * static block.
 */
public class DeepLinkRouter {

    /**
     * Resolved once, when the class is first loaded, from string resources and ServerUrls. The
     * matchers are built from these values in the static block, so a later change to either source
     * is not seen by this class.
     */
    private static final String deeplinkDomain = MessengerApplication.getStringById(R.string.deeplink_domain);
    /**
     * Authority of the media base URL, meaning the host part plus any user info and port. It is
     * both a key in uriMatcher and the value isMediaUri compares against, case-insensitively.
     */
    private static final String mediaAuthority = Uri.parse(ServerUrls.INSTANCE.getMediaBaseUrl()).getAuthority();

    /**
     * Three invite hosts all register the same single-segment pattern under MATCH_INVITE_LINK. A
     * link on any of them is therefore treated identically, and its one path segment is read as
     * the invite token.
     */
    private static final String inviteDomain = MessengerApplication.getStringById(R.string.invite_domain);
    private static final String inviteDomain2 = MessengerApplication.getStringById(R.string.invite_domain_2);
    private static final String inviteDomain3 = MessengerApplication.getStringById(R.string.invite_domain_3);

    /**
     * Match codes returned by the matchers and switched on throughout this class. Their values
     * carry no order or meaning beyond being distinct from each other and from UriMatcher.NO_MATCH
     * (-1); two constants sharing a value would be rejected as duplicate case labels in any switch
     * that lists both. Mostly a *_PATH code takes the org/{ORG_ID}/ form and its *_FULL_PATH
     * partner the org-less form, but the registration and call-settings codes and the pair just
     * below follow other shapes, so check the static block before relying on the suffix.
     */
    private static final int MATCH_MESSAGE_WITHOUT_ORGANIZATION = 100;
    private static final int MATCH_IMAGE_CONVERSATION = 101;
    private static final int MATCH_THREAD_IMAGE_CONVERSATION = 150;
    private static final int MATCH_MESSAGE = 102;
    private static final int MATCH_PAYMENT = 112;
    private static final int MATCH_CONVERSATION_PATH = 103;
    private static final int MATCH_CONTACT_LIST_CONTACT = 156;
    private static final int MATCH_CONTACT_LIST_PATH = 155;
    private static final int MATCH_CONTACTS_PATH = 118;
    private static final int MATCH_CONTACT_PATH = 154;
    private static final int MATCH_SAVED_LIST_PATH = 123;
    private static final int MATCH_EMAIL_CHANNEL_PATH = 104;
    private static final int MATCH_EMAIL_CHANNEL_FULL_PATH = 146;
    private static final int MATCH_PHONE_CHANNEL_PATH = 105;
    private static final int MATCH_BILLING_CHANNEL_PATH = 117;
    private static final int MATCH_BILLING_CHANNEL_FULL_PATH = 119;
    private static final int MATCH_PRACTICE_LINKS_CHANNEL_PATH = 121;
    private static final int MATCH_PRACTICE_LINKS_CHANNEL_FULL_PATH = 122;
    private static final int MATCH_CLAIM_NUMBERS_PATH = 158;
    private static final int MATCH_CLAIM_NUMBERS_FULL_PATH = 159;
    private static final int MATCH_PORT_NUMBERS_PATH = 160;
    private static final int MATCH_PORT_NUMBERS_FULL_PATH = 161;
    private static final int MATCH_FAX_NUMBERS_PATH = 136;
    private static final int MATCH_FAX_NUMBERS_FULL_PATH = 137;
    private static final int MATCH_FAX_CLAIM_NUMBERS_PATH = 162;
    private static final int MATCH_FAX_CLAIM_NUMBERS_FULL_PATH = 163;
    private static final int MATCH_FAX_PORT_NUMBERS_PATH = 164;
    private static final int MATCH_FAX_PORT_NUMBERS_FULL_PATH = 165;
    private static final int MATCH_ORDER_VOIP_NUMBERS_PATH = 166;
    private static final int MATCH_ORDER_VOIP_NUMBERS_FULL_PATH = 167;
    private static final int MATCH_CLINIC_PROFILE_PATH = 126;
    private static final int MATCH_CLINIC_PROFILE_FULL_PATH = 127;
    private static final int MATCH_CLINIC_PREFERENCES_PATH = 128;
    private static final int MATCH_CLINIC_PREFERENCES_FULL_PATH = 129;
    private static final int MATCH_ABOUT_ME_PATH = 130;
    private static final int MATCH_ABOUT_ME_FULL_PATH = 131;
    private static final int MATCH_MY_PREFERENCES_PATH = 132;
    private static final int MATCH_MY_PREFERENCES_FULL_PATH = 133;
    private static final int MATCH_CALL_SETTINGS_FULL_PATH = 178;
    private static final int MATCH_ACCOUNT_FLOW_PATH = 171;
    private static final int MATCH_ACCOUNT_FLOW_FULL_PATH = 172;
    private static final int MATCH_APP_STATUS_PATH = 173;
    private static final int MATCH_APP_STATUS_FULL_PATH = 174;
    private static final int MATCH_MANAGE_NUMBERS_PATH = 134;
    private static final int MATCH_MANAGE_NUMBERS_FULL_PATH = 135;
    private static final int MATCH_SAVED_MESSAGES_PATH = 144;
    private static final int MATCH_SAVED_MESSAGES_FULL_PATH = 145;
    private static final int MATCH_NOTIFICATION_SETTINGS_PATH = 116;
    /**
     * MATCH_INVITE_PATH_LINK is the org-scoped /invite path and opens the teammate-invite screen.
     * MATCH_INVITE_LINK is the token link on the invite hosts and goes through the account-aware
     * invite flow in createIntent.
     */
    private static final int MATCH_INVITE_PATH_LINK = 106;
    private static final int MATCH_INVITE_LINK = 115;
    private static final int MATCH_POST_EVENT_PATH_LINK = 107;
    private static final int MATCH_CARE_PLAN_PATH = 108;
    private static final int MATCH_THREAD_CARE_PLAN_PATH = 109;
    private static final int MATCH_VISIT_PATH = 110;
    private static final int MATCH_THREAD_VISIT_PATH = 111;
    private static final int MATCH_THREAD_VISIT_FULL_PATH = 151;
    private static final int MATCH_ORGANIZATION_THREAD_VISIT_FULL_PATH = 152;
    private static final int MATCH_THREAD_CONVERSATION_VISIT_FULL_PATH = 153;
    /**
     * Returned both for media/{MEDIA_ID} on the media host and, through matchUri's fallback, for
     * any other path on that host. createIntent then chooses a viewer from the mimetype query
     * parameter, not from the path.
     */
    private static final int MATCH_MEDIA = 113;
    private static final int MATCH_SUPPORT_PATH = 114;
    private static final int MATCH_AUTO_SEND_PATH = 125;
    private static final int MATCH_PRACTICE_PROFILE_PATH = 120;
    private static final int MATCH_CAMERA_PATH = 175;
    private static final int MATCH_CREATE_NEW_SECURE_MESSAGE = 124;
    private static final int MATCH_NEW_PHONE_CALL_PATH = 147;
    private static final int MATCH_PHONE_REGISTRATION_PATH = 148;
    private static final int MATCH_PHONE_REGISTRATION_FULL_PATH = 149;
    private static final int MATCH_E911_REGISTRATION_PATH = 176;
    private static final int MATCH_E911_REGISTRATION_FULL_PATH = 177;
    private static final int MATCH_AUTO_REPLIES_PATH = 140;
    private static final int MATCH_AUTO_REPLIES_FULL_PATH = 141;
    private static final int MATCH_AUTO_RESPONDER_PATH = 142;
    private static final int MATCH_AUTO_RESPONDER_FULL_PATH = 143;
    private static final int MATCH_CANCEL_DELETION = 157;
    private static final int MATCH_LOGIN_PATH = 168;
    private static final int MATCH_REFERRAL_PROGRAM_PATH = 169;
    private static final int MATCH_REFERRAL_PROGRAM_FULL_PATH = 170;
    /**
     * Unlike most pairs, this *_FULL_PATH code is registered for the org/{ORG_ID}/settings form
     * and the *_PATH code for the org-less form. isAllowedWithoutSession and getThreadId follow
     * the registrations rather than the names.
     */
    private static final int MATCH_PRACTICE_LINKS_FULL_PATH = 138;
    private static final int MATCH_PRACTICE_LINKS_PATH = 139;

    /**
     * Kept in a separate matcher so action URIs are tried only after every web pattern fails.
     * createIntent handles this code exactly like MATCH_SUPPORT_PATH.
     */
    private static final int MATCH_SUPPORT_ACTION_PATH = 600;

    /**
     * Main pattern table, filled by the static block. UriMatcher compares only the authority and
     * the path segments, so neither the scheme shown in each comment nor a query string is
     * checked. Each * stands for exactly one segment, which keeps the segment positions read by
     * the getters fixed for each code.
     */
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    private static final UriMatcher actionMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // https://$deeplink_domain/org/{ORG_ID}/list/{LIST_ID}/thread/{THREAD_ID}/message/{MESSAGE_ID}/details
        uriMatcher.addURI(deeplinkDomain, "org/*/list/*/thread/*/message/*/details", MATCH_MESSAGE_WITHOUT_ORGANIZATION);

        // https://$deeplink_domain/org/{ORG_ID}/list/{LIST_ID}/thread/{THREAD_ID}/message/{MESSAGE_ID}
        uriMatcher.addURI(deeplinkDomain, "org/*/list/*/thread/*/message/*", MATCH_IMAGE_CONVERSATION);

        // https://$deeplink_domain/org/{ORG_ID}/list/{LIST_ID}/thread/{THREAD_ID}
        uriMatcher.addURI(deeplinkDomain, "org/*/list/*/thread/*", MATCH_THREAD_IMAGE_CONVERSATION);

        // https://$deeplink_domain/org/{ORG_ID}/thread/{THREAD_ID}/message/{MESSAGE_ID}
        uriMatcher.addURI(deeplinkDomain, "org/*/thread/*/message/*", MATCH_MESSAGE);

        // https://$deeplink_domain/org/{ORG_ID}/thread/{THREAD_ID}/payment/{PAYMENT_ID}
        uriMatcher.addURI(deeplinkDomain, "org/*/thread/*/payment/*", MATCH_PAYMENT);

        // https://$deeplink_domain/org/{ORG_ID}/thread/{THREAD_ID}
        uriMatcher.addURI(deeplinkDomain, "org/*/thread/*", MATCH_CONVERSATION_PATH);

        // https://$deeplink_domain/org/{ORG_ID}/contacts/list/{LIST_ID}/contact/{CONTACT_CARD_ID}
        uriMatcher.addURI(deeplinkDomain, "org/*/contacts/list/*/contact/*", MATCH_CONTACT_LIST_CONTACT);

        // https://$deeplink_domain/org/{ORG_ID}/contacts/list/{LIST_ID}
        uriMatcher.addURI(deeplinkDomain, "org/*/contacts/list/*", MATCH_CONTACT_LIST_PATH);

        // https://$deeplink_domain/org/{ORG_ID}/contacts/{SEGMENT}
        uriMatcher.addURI(deeplinkDomain, "org/*/contacts/*", MATCH_CONTACTS_PATH);

        // https://$deeplink_domain/org/{ORG_ID}/contact/{CONTACT_CARD_ID}
        uriMatcher.addURI(deeplinkDomain, "org/*/contact/*", MATCH_CONTACT_PATH);

        // https://$deeplink_domain/org/{ORG_ID}/list/{LIST_ID}
        uriMatcher.addURI(deeplinkDomain, "org/*/list/*", MATCH_SAVED_LIST_PATH);

        // https://$deeplink_domain/org/{ORG_ID}/settings/email
        uriMatcher.addURI(deeplinkDomain, "org/*/settings/email", MATCH_EMAIL_CHANNEL_PATH);

        // https://$deeplink_domain/settings/email
        uriMatcher.addURI(deeplinkDomain, "settings/email", MATCH_EMAIL_CHANNEL_FULL_PATH);

        // https://$deeplink_domain/org/{ORG_ID}/settings/phone
        uriMatcher.addURI(deeplinkDomain, "org/*/settings/phone", MATCH_PHONE_CHANNEL_PATH);

        // https://$deeplink_domain/org/{ORG_ID}/settings/billing
        uriMatcher.addURI(deeplinkDomain, "org/*/settings/billing", MATCH_BILLING_CHANNEL_PATH);

        // https://$deeplink_domain/settings/billing
        uriMatcher.addURI(deeplinkDomain, "settings/billing", MATCH_BILLING_CHANNEL_FULL_PATH);

        // https://$deeplink_domain/org/{ORG_ID}/settings/practice-links
        uriMatcher.addURI(deeplinkDomain, "org/*/settings/practice-links", MATCH_PRACTICE_LINKS_CHANNEL_PATH);

        // https://$deeplink_domain/settings/practice-links
        uriMatcher.addURI(deeplinkDomain, "settings/practice-links", MATCH_PRACTICE_LINKS_CHANNEL_FULL_PATH);

        // https://$deeplink_domain/org/{ORG_ID}/settings/sprucelinks
        uriMatcher.addURI(deeplinkDomain, "org/*/settings/sprucelinks", MATCH_PRACTICE_LINKS_FULL_PATH);

        // https://$deeplink_domain/settings/sprucelinks
        uriMatcher.addURI(deeplinkDomain, "settings/sprucelinks", MATCH_PRACTICE_LINKS_PATH);

        // https://$deeplink_domain/org/{ORG_ID}/settings/clinic-profile
        uriMatcher.addURI(deeplinkDomain, "org/*/settings/clinic-profile", MATCH_CLINIC_PROFILE_PATH);

        // https://$deeplink_domain/settings/clinic-profile
        uriMatcher.addURI(deeplinkDomain, "settings/clinic-profile", MATCH_CLINIC_PROFILE_FULL_PATH);

        // https://$deeplink_domain/org/{ORG_ID}/settings/clinic-preferences
        uriMatcher.addURI(deeplinkDomain, "org/*/settings/clinic-preferences", MATCH_CLINIC_PREFERENCES_PATH);

        // https://$deeplink_domain/settings/clinic-preferences
        uriMatcher.addURI(deeplinkDomain, "settings/clinic-preferences", MATCH_CLINIC_PREFERENCES_FULL_PATH);

        // https://$deeplink_domain/org/{ORG_ID}/settings/about-me
        uriMatcher.addURI(deeplinkDomain, "org/*/settings/about-me", MATCH_ABOUT_ME_PATH);

        // https://$deeplink_domain/settings/about-me
        uriMatcher.addURI(deeplinkDomain, "settings/about-me", MATCH_ABOUT_ME_FULL_PATH);

        // https://$deeplink_domain/org/{ORG_ID}/settings/my-preferences
        uriMatcher.addURI(deeplinkDomain, "org/*/settings/my-preferences", MATCH_MY_PREFERENCES_PATH);

        // https://$deeplink_domain/settings/my-preferences
        uriMatcher.addURI(deeplinkDomain, "settings/my-preferences", MATCH_MY_PREFERENCES_FULL_PATH);

        // https://$deeplink_domain/org/{ORG_ID}/settings/phone-numbers
        uriMatcher.addURI(deeplinkDomain, "org/*/settings/phone-numbers", MATCH_MANAGE_NUMBERS_PATH);

        // https://$deeplink_domain/settings/phone-numbers
        uriMatcher.addURI(deeplinkDomain, "settings/phone-numbers", MATCH_MANAGE_NUMBERS_FULL_PATH);

        // https://$deeplink_domain/org/{ORG_ID}/settings/phone/numbers/claim
        uriMatcher.addURI(deeplinkDomain, "org/*/settings/phone/numbers/claim", MATCH_CLAIM_NUMBERS_PATH);

        // https://$deeplink_domain/settings/phone/numbers/claim
        uriMatcher.addURI(deeplinkDomain, "settings/phone/numbers/claim", MATCH_CLAIM_NUMBERS_FULL_PATH);

        // https://$deeplink_domain/org/{ORG_ID}/settings/phone/numbers/port
        uriMatcher.addURI(deeplinkDomain, "org/*/settings/phone/numbers/port", MATCH_PORT_NUMBERS_PATH);

        // https://$deeplink_domain/settings/phone/numbers/port
        uriMatcher.addURI(deeplinkDomain, "settings/phone/numbers/port", MATCH_PORT_NUMBERS_FULL_PATH);

        // https://$deeplink_domain/org/{ORG_ID}/settings/fax
        uriMatcher.addURI(deeplinkDomain, "org/*/settings/fax", MATCH_FAX_NUMBERS_PATH);

        // https://$deeplink_domain/settings/fax
        uriMatcher.addURI(deeplinkDomain, "settings/fax", MATCH_FAX_NUMBERS_FULL_PATH);

        // https://$deeplink_domain/org/{ORG_ID}/settings/fax/numbers/claim
        uriMatcher.addURI(deeplinkDomain, "org/*/settings/fax/numbers/claim", MATCH_FAX_CLAIM_NUMBERS_PATH);

        // https://$deeplink_domain/settings/fax/numbers/claim
        uriMatcher.addURI(deeplinkDomain, "settings/fax/numbers/claim", MATCH_FAX_CLAIM_NUMBERS_FULL_PATH);

        // https://$deeplink_domain/org/{ORG_ID}/settings/fax/numbers/port
        uriMatcher.addURI(deeplinkDomain, "org/*/settings/fax/numbers/port", MATCH_FAX_PORT_NUMBERS_PATH);

        // https://$deeplink_domain/settings/fax/numbers/port
        uriMatcher.addURI(deeplinkDomain, "settings/fax/numbers/port", MATCH_FAX_PORT_NUMBERS_FULL_PATH);

        // https://$deeplink_domain/org/{ORG_ID}/settings/phone/order-desk-phones
        uriMatcher.addURI(deeplinkDomain, "org/*/settings/phone/order-desk-phones", MATCH_ORDER_VOIP_NUMBERS_PATH);

        // https://$deeplink_domain/settings/phone/order-desk-phones
        uriMatcher.addURI(deeplinkDomain, "settings/phone/order-desk-phones", MATCH_ORDER_VOIP_NUMBERS_FULL_PATH);

        // https://$deeplink_domain/org/{ORG_ID}/settings/normemex
        uriMatcher.addURI(deeplinkDomain, "org/*/settings/normemex", MATCH_AUTO_REPLIES_PATH);

        // https://$deeplink_domain/settings/normemex
        uriMatcher.addURI(deeplinkDomain, "settings/normemex", MATCH_AUTO_REPLIES_FULL_PATH);

        // https://$deeplink_domain/org/{ORG_ID}/settings/autowelcome
        uriMatcher.addURI(deeplinkDomain, "org/*/settings/autowelcome", MATCH_AUTO_RESPONDER_PATH);

        // https://$deeplink_domain/settings/autowelcome
        uriMatcher.addURI(deeplinkDomain, "settings/autowelcome", MATCH_AUTO_RESPONDER_FULL_PATH);

        // https://$deeplink_domain/org/{ORG_ID}/settings/saved-messages
        uriMatcher.addURI(deeplinkDomain, "org/*/settings/saved-messages", MATCH_SAVED_MESSAGES_PATH);

        // https://$deeplink_domain/settings/saved-messages
        uriMatcher.addURI(deeplinkDomain, "settings/saved-messages", MATCH_SAVED_MESSAGES_FULL_PATH);

        // https://$deeplink_domain/org/{ORG_ID}/settings/referral
        uriMatcher.addURI(deeplinkDomain, "org/*/settings/referral", MATCH_REFERRAL_PROGRAM_PATH);

        // https://$deeplink_domain/settings/referral
        uriMatcher.addURI(deeplinkDomain, "settings/referral", MATCH_REFERRAL_PROGRAM_FULL_PATH);

        // https://$deeplink_domain/org/{ORG_ID}/settings/account
        uriMatcher.addURI(deeplinkDomain, "org/*/settings/account", MATCH_ACCOUNT_FLOW_PATH);

        // https://$deeplink_domain/settings/account
        uriMatcher.addURI(deeplinkDomain, "settings/account", MATCH_ACCOUNT_FLOW_FULL_PATH);

        // https://$deeplink_domain/org/{ORG_ID}/settings/app-status
        uriMatcher.addURI(deeplinkDomain, "org/*/settings/app-status", MATCH_APP_STATUS_PATH);

        // https://$deeplink_domain/settings/app-status
        uriMatcher.addURI(deeplinkDomain, "settings/app-status", MATCH_APP_STATUS_FULL_PATH);

        // https://$deeplink_domain/settings/my-call-settings
        uriMatcher.addURI(deeplinkDomain, "settings/my-call-settings", MATCH_CALL_SETTINGS_FULL_PATH);

        // https://$deeplink_domain/dial{?number}
        uriMatcher.addURI(deeplinkDomain, "dial", MATCH_NEW_PHONE_CALL_PATH);

        // https://$deeplink_domain/phone-registration
        uriMatcher.addURI(deeplinkDomain, "phone-registration", MATCH_PHONE_REGISTRATION_PATH);

        // https://$deeplink_domain/phone-registration/fullscreen
        uriMatcher.addURI(deeplinkDomain, "phone-registration/fullscreen", MATCH_PHONE_REGISTRATION_FULL_PATH);

        // https://$deeplink_domain/settings/e911-registration
        uriMatcher.addURI(deeplinkDomain, "settings/e911-registration", MATCH_E911_REGISTRATION_PATH);

        // https://$deeplink_domain/settings/e911-registration/fullscreen
        uriMatcher.addURI(deeplinkDomain, "settings/e911-registration/fullscreen", MATCH_E911_REGISTRATION_FULL_PATH);

        // https://$deeplink_domain/org/{ORG_ID}/invite
        uriMatcher.addURI(deeplinkDomain, "org/*/invite", MATCH_INVITE_PATH_LINK);

        // https://$deeplink_domain/post_event
        uriMatcher.addURI(deeplinkDomain, "post_event", MATCH_POST_EVENT_PATH_LINK);

        // https://$deeplink_domain/thread/{THREAD_ID}/careplan/{CARE_PLAN_ID}
        uriMatcher.addURI(deeplinkDomain, "thread/*/careplan/*", MATCH_THREAD_CARE_PLAN_PATH);

        // https://$deeplink_domain/careplan/{CARE_PLAN_ID}
        uriMatcher.addURI(deeplinkDomain, "careplan/*", MATCH_CARE_PLAN_PATH);

        // https://$deeplink_domain/thread/{THREAD_ID}/visit/{VISIT_ID}
        uriMatcher.addURI(deeplinkDomain, "thread/*/visit/*", MATCH_THREAD_VISIT_PATH);

        // https://$deeplink_domain/org/{ORG_ID}/thread/{THREAD_ID}/visit/{VISIT_ID}/fullscreen
        uriMatcher.addURI(deeplinkDomain, "org/*/thread/*/visit/*/fullscreen", MATCH_THREAD_VISIT_FULL_PATH);

        // https://$deeplink_domain/organization/{ORG_ID}/thread/{THREAD_ID}/visit/{VISIT_ID}/fullscreen
        uriMatcher.addURI(deeplinkDomain, "organization/*/thread/*/visit/*/fullscreen", MATCH_ORGANIZATION_THREAD_VISIT_FULL_PATH);

        // https://$deeplink_domain/org/{ORG_ID}/list/{LIST_ID}/thread/{THREAD_ID}/visit/{VISIT_ID}
        uriMatcher.addURI(deeplinkDomain, "org/*/list/*/thread/*/visit/*", MATCH_THREAD_CONVERSATION_VISIT_FULL_PATH);

        // https://$deeplink_domain/visit/{VISIT_ID}
        uriMatcher.addURI(deeplinkDomain, "visit/*", MATCH_VISIT_PATH);

        // https://$deeplink_domain/support
        uriMatcher.addURI(deeplinkDomain, "support", MATCH_SUPPORT_PATH);

        // https://$deeplink_domain/autosend-secure-message
        uriMatcher.addURI(deeplinkDomain, "autosend-secure-message", MATCH_AUTO_SEND_PATH);

        // https://$deeplink_domain/notifications
        uriMatcher.addURI(deeplinkDomain, "notifications", MATCH_NOTIFICATION_SETTINGS_PATH);

        // https://$deeplink_domain/practice-profile
        uriMatcher.addURI(deeplinkDomain, "practice-profile", MATCH_PRACTICE_PROFILE_PATH);

        // https://$deeplink_domain/create-secure-conversation
        uriMatcher.addURI(deeplinkDomain, "create-secure-conversation", MATCH_CREATE_NEW_SECURE_MESSAGE);

        // https://$deeplink_domain/cancel-deletion{?token}
        uriMatcher.addURI(deeplinkDomain, "cancel-deletion", MATCH_CANCEL_DELETION);

        // https://$deeplink_domain/login
        uriMatcher.addURI(deeplinkDomain, "login", MATCH_LOGIN_PATH);

        // https://$mediaAuthority/media/{MEDIA_ID}
        uriMatcher.addURI(mediaAuthority, "media/*", MATCH_MEDIA);

        // https://$mediaAuthority/media/{MEDIA_ID}/view/{VIEW_ID}
        uriMatcher.addURI(mediaAuthority, "media/*/view/*", MATCH_CAMERA_PATH);

        // https://$inviteDomain/{ID}
        uriMatcher.addURI(inviteDomain, "*", MATCH_INVITE_LINK);
        // https://$inviteDomain2/{ID}
        uriMatcher.addURI(inviteDomain2, "*", MATCH_INVITE_LINK);
        // https://$inviteDomain3/{ID}
        uriMatcher.addURI(inviteDomain3, "*", MATCH_INVITE_LINK);

        // action://support
        actionMatcher.addURI("action", "support", MATCH_SUPPORT_ACTION_PATH);
    }

    /**
     * The URI this router was built for. createIntent reads its query parameters and attaches it
     * to outgoing intents under the extra key uri.
     */
    private final Uri uri;
    /**
     * Result of matchUri at construction. Every accessor and createIntent switches on this value,
     * and NO_MATCH falls to each switch's default.
     */
    private final int matchCode;
    /**
     * Non-null only when matchCode is a real match. Accessors index into it only in cases whose
     * pattern guarantees the segment count, so those indices cannot run past the end.
     */
    private final List<String> pathSegments;

    /**
     * Matching runs once here. An unmatched URI is still accepted: the router then reports null
     * ids and false from isOrganizationValid, isAllowedWithoutSession, isInvite and isLogin, and
     * createIntent builds nothing.
     */
    public DeepLinkRouter(Uri uri) {
        this.uri = uri;
        this.matchCode = matchUri(uri);

        // Segments are stored only for matched URIs. The null checks in isOrganizationValid and
        // hasSecondSegment depend on this.
        if (this.matchCode != UriMatcher.NO_MATCH) {
            this.pathSegments = uri.getPathSegments();
        } else {
            this.pathSegments = null;
        }
    }

    /**
     * Check to see if the uri passed in is one that this class can handle
     *
     * @return boolean whether we can handle the url
     */
    public static boolean isRoutable(Uri uri) {
        // Runs the same three checks as matchUri, in the same order. It is true exactly when
        // matchUri would return something other than NO_MATCH, and the media-host check accepts
        // any path on that host, not only media/{MEDIA_ID}.
        return uriMatcher.match(uri) != UriMatcher.NO_MATCH ||
                actionMatcher.match(uri) != UriMatcher.NO_MATCH ||
                isMediaUri(uri);
    }

    /**
     * Checks whether a mimetype matches a mime type pattern (with possible * ending). A null mimetype never matches.
     */
    public static boolean mimeMatches(String mime, String pattern) {
        // A missing mimetype query parameter arrives here as null. A media URI without one
        // therefore matches no viewer, and createIntent leaves its intent null.
        if (mime == null) {
            return false;
        }

        int length = pattern.length();

        // Takes care of '*/*'
        if (length == 3 && pattern.equals("*/*")) {
            return true;
        }

        // Only patterns with a non-empty type before the slash go on. A pattern with no slash, or
        // one that starts with a slash, never matches.
        int slash = pattern.indexOf('/');
        if (slash > 0) {
            final int slashp1 = slash + 1;

            // check for patterns of the format "type/*"
            if (length == slashp1 + 1 && pattern.charAt(slashp1) == '*') {
                return pattern.regionMatches(0, mime, 0, slashp1);
            }

            return pattern.equals(mime);
        }

        return false;
    }

    /**
     * Figure out what kind of url was entered
     *
     * @return the int code of the type of uri this is
     */
    public static int matchUri(Uri uri) {
        // Web patterns take priority over action patterns, and both over the media-host fallback.
        // A URI matched by uriMatcher is never checked further.
        int uriMatchCode = uriMatcher.match(uri);
        if (uriMatchCode != UriMatcher.NO_MATCH) {
            return uriMatchCode;
        }
        int actionsMatchCode = actionMatcher.match(uri);
        if (actionsMatchCode != UriMatcher.NO_MATCH) {
            return actionsMatchCode;
        }
        // Fallback: any URI on the media host is treated as media whatever its path, so a
        // media-host URI whose path is not media/{MEDIA_ID} still yields MATCH_MEDIA.
        return isMediaUri(uri) ? MATCH_MEDIA : UriMatcher.NO_MATCH;
    }

    /**
     * Create a DeepLinkRouter to handle this particular URI
     *
     * @return DeepLinkRouter that can handle this url
     */
    public static DeepLinkRouter of(Uri uri) {
        // Equivalent to the constructor, so matching happens immediately.
        return new DeepLinkRouter(uri);
    }

    public static Uri contactUri(String organizationId, String contactId) {
        // Builds the web base URL followed by /org/{organizationId}/contact/{contactId}, which is
        // the path shape MATCH_CONTACT_PATH registers. appendPath encodes each id, so an id
        // containing a slash stays a single segment.
        return Uri.parse(ServerUrls.INSTANCE.getWebBaseUrl()).buildUpon().appendPath("org").appendPath(organizationId).appendPath("contact").appendPath(contactId).build();
    }

    @Deprecated
    public static Uri supportUri() {
        // Appends the single segment support, the path shape MATCH_SUPPORT_PATH registers.
        return Uri.parse(ServerUrls.INSTANCE.getWebBaseUrl()).buildUpon().appendPath("support").build();
    }

    public static Uri threadMessageUri(String organizationId, String threadId, String messageId) {
        // Produces /org/{organizationId}/thread/{threadId}/message/{messageId} on the web base
        // URL, the path shape MATCH_MESSAGE registers. Each id is encoded as a single segment.
        return Uri.parse(ServerUrls.INSTANCE.getWebBaseUrl()).buildUpon().appendPath("org").appendPath(organizationId).appendPath("thread").appendPath(threadId).appendPath("message").appendPath(messageId).build();
    }

    /**
     * Is this a url that is related to media
     *
     * @return whether this is a media url or not
     */
    public static boolean isMediaUri(Uri uri) {
        // The authority includes any user info and port, so a URL on the same host with a
        // different explicit port does not count as media. A URI with no authority, such as a
        // relative one, never counts.
        String domain = uri.getAuthority();
        if (domain == null) {
            return false;
        }
        // equalsIgnoreCase lets host case differ from the base URL. It returns false if
        // mediaAuthority itself is null.
        return domain.equalsIgnoreCase(mediaAuthority);
    }

    /**
     * Whether the id belongs to one of the session's organizations
     */
    private boolean containsOrganization(String organizationId) {
        // Linear scan over the session's organizations; the result is false when the session has
        // none. TextUtils.equals treats two nulls as equal, so a null id matches an organization
        // whose id is also null.
        List<Organization> organizations = Session.getOrganizations();
        if (CollectionUtils.isEmpty(organizations)) {
            return false;
        }
        for (Organization organization : organizations) {
            if (TextUtils.equals(organizationId, organization.id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Do we have an open organization for this uri
     * This checks if the second path segment is one of the session's organizations
     */
    public boolean isOrganizationValid() {
        return pathSegments != null && pathSegments.size() > 1 && containsOrganization(pathSegments.get(1));
    }

    /**
     * Checks whether this uri can be handled without a session
     */
    public boolean isAllowedWithoutSession() {
        // Returns true for any code whose URI names one of the session's organizations before the
        // list below is consulted. Even a code absent from that list, such as
        // MATCH_CONVERSATION_PATH, passes when its org segment belongs to the session.
        if (isOrganizationValid()) {
            return true;
        } else {
            // Otherwise only these codes pass: the org-less settings paths, the contact and
            // saved-list paths, phone and e911 registration, invite, login, deletion-cancel and
            // care-plan links, among others. A newly added code defaults to false and must be
            // listed here to pass without an organization match.
            switch (matchCode) {
                case MATCH_CONTACT_LIST_CONTACT:
                case MATCH_CONTACT_LIST_PATH:
                case MATCH_CONTACTS_PATH:
                case MATCH_CONTACT_PATH:
                case MATCH_SAVED_LIST_PATH:
                case MATCH_SUPPORT_PATH:
                case MATCH_NOTIFICATION_SETTINGS_PATH:
                case MATCH_INVITE_LINK:
                case MATCH_AUTO_SEND_PATH:
                case MATCH_PHONE_REGISTRATION_PATH:
                case MATCH_PHONE_REGISTRATION_FULL_PATH:
                case MATCH_E911_REGISTRATION_PATH:
                case MATCH_E911_REGISTRATION_FULL_PATH:
                case MATCH_PRACTICE_LINKS_PATH:
                case MATCH_BILLING_CHANNEL_FULL_PATH:
                case MATCH_PRACTICE_LINKS_CHANNEL_FULL_PATH:
                case MATCH_EMAIL_CHANNEL_FULL_PATH:
                case MATCH_CLINIC_PROFILE_FULL_PATH:
                case MATCH_CLINIC_PREFERENCES_FULL_PATH:
                case MATCH_ABOUT_ME_FULL_PATH:
                case MATCH_MY_PREFERENCES_FULL_PATH:
                case MATCH_MANAGE_NUMBERS_FULL_PATH:
                case MATCH_CLAIM_NUMBERS_FULL_PATH:
                case MATCH_FAX_NUMBERS_FULL_PATH:
                case MATCH_FAX_CLAIM_NUMBERS_FULL_PATH:
                case MATCH_FAX_PORT_NUMBERS_FULL_PATH:
                case MATCH_ORDER_VOIP_NUMBERS_FULL_PATH:
                case MATCH_AUTO_REPLIES_FULL_PATH:
                case MATCH_AUTO_RESPONDER_FULL_PATH:
                case MATCH_SAVED_MESSAGES_FULL_PATH:
                case MATCH_PORT_NUMBERS_FULL_PATH:
                case MATCH_CANCEL_DELETION:
                case MATCH_LOGIN_PATH:
                case MATCH_REFERRAL_PROGRAM_FULL_PATH:
                case MATCH_ACCOUNT_FLOW_FULL_PATH:
                case MATCH_APP_STATUS_FULL_PATH:
                case MATCH_CARE_PLAN_PATH:
                case MATCH_THREAD_CARE_PLAN_PATH:
                case MATCH_CALL_SETTINGS_FULL_PATH:
                    return true;
                default:
                    return false;
            }
        }
    }

    public String getCarePlanId() {
        switch (matchCode) {
            case MATCH_CARE_PLAN_PATH:
                // careplan/{id} gives segments [careplan, id], so the care-plan id is at index 1.
                return pathSegments.get(1);
            case MATCH_THREAD_CARE_PLAN_PATH:
                // thread/{THREAD_ID}/careplan/{id} puts the care-plan id at index 3.
                return pathSegments.get(3);
            default:
                return null;
        }
    }

    /**
     * If a url is an invite url then it should have the invite token as its first path segment
     *
     * @return token if present or null
     */
    public String getInviteToken() {
        // isInvite guarantees a matched single-segment pattern, so pathSegments is non-null and
        // index 0 exists.
        return isInvite() ? pathSegments.get(0) : null;
    }

    public String getMessageId() {
        switch (matchCode) {
            // org/O/list/L/thread/T/message/M, with or without a trailing details segment, has M
            // at index 7. The details segment changes only the match code, not the position.
            case MATCH_MESSAGE_WITHOUT_ORGANIZATION:
            case MATCH_IMAGE_CONVERSATION:
                return pathSegments.get(7);
            case MATCH_MESSAGE:
                // org/O/thread/T/message/M has M at index 5.
                return pathSegments.get(5);
            default:
                return null;
        }
    }

    public Intent createIntent(Context context) {
        // Same as passing a null bundle. Only the PDF and vCard media cases use the bundle at all.
        return createIntent(context, null);
    }

    public Intent createIntent(Context context, Bundle savedInstanceState) {
        // intent stays null for unmatched codes, for MATCH_PRACTICE_PROFILE_PATH, and wherever a
        // role or organization check fails, so callers must handle null. Cases ending in break
        // reach the shared step at the end that attaches the source URI; cases that return
        // directly skip that step.
        Intent intent = null;
        switch (matchCode) {
            case MATCH_NEW_PHONE_CALL_PATH:
                // Only providers get the dialpad. The number query parameter is passed as given
                // and is null when the link has none.
                if (Session.isProvider()) {
                    intent = NavigationIntents.INSTANCE.createDialpadIntent(context, uri.getQueryParameter("number"), null, null, null, null, false);
                }
                break;
            case MATCH_PHONE_REGISTRATION_PATH:
                // Redirects to the fullscreen variant: withAppendedPath turns
                // .../phone-registration into .../phone-registration/fullscreen, which is the
                // MATCH_PHONE_REGISTRATION_FULL_PATH shape. The redirect returns at once, so this
                // intent carries no uri extra.
                return NavigationIntents.INSTANCE.createWebViewIntent(context, Uri.withAppendedPath(uri, "fullscreen"), false, false, null, null);
            case MATCH_PHONE_REGISTRATION_FULL_PATH:
                intent = NavigationIntents.INSTANCE.createWebViewIntent(context, uri, false, false, null, null);
                break;
            case MATCH_CALL_SETTINGS_FULL_PATH:
                if (Session.isProvider()) {
                    intent = NavigationIntents.INSTANCE.createCallSettingsIntent(context);
                }
                break;
            case MATCH_E911_REGISTRATION_PATH:
                // Same fullscreen redirect as phone registration, with the e911 registration
                // string as the title resource. It also returns directly, without the uri extra.
                return NavigationIntents.INSTANCE.createWebViewIntent(context, Uri.withAppendedPath(uri, "fullscreen"), false, true, null, R.string.e911_registration);
            case MATCH_E911_REGISTRATION_FULL_PATH:
                intent = NavigationIntents.INSTANCE.createWebViewIntent(context, uri, false, true, null, R.string.e911_registration);
                break;
            case MATCH_INVITE_PATH_LINK:
                intent = IntentFactory.inviteTeammateIntent(context);
                break;
            case MATCH_INVITE_LINK:
                // The token is the link's only path segment.
                final String token = getInviteToken();

                // With an account, the account builds the intent and a null from it is returned as
                // null. A non-null intent gets the uri extra inside this branch, because the
                // branch returns before the shared step below.
                if (Session.hasAccount()) {
                    intent = Session.getAccount().buildInviteLinkClickIntent(context, token);
                    if (intent != null) {
                        intent.putExtra("uri", uri);
                    }
                    return intent;
                } else {
                    // Without an account, the token is kept for the account creation that starts
                    // here (which clears it once the account exists).
                    AppStateCleaner.setToken(token);
                    intent = NavigationIntents.INSTANCE.createAccountCreationIntent(context, token, true, false);
                }
                break;
            case MATCH_MESSAGE_WITHOUT_ORGANIZATION:
            case MATCH_IMAGE_CONVERSATION:
            case MATCH_MESSAGE:
            case MATCH_THREAD_IMAGE_CONVERSATION:
            case MATCH_CONVERSATION_PATH:
                // All five message and thread codes share one builder. getThreadId supplies
                // segment 1, getVisitId the segment after thread, and getMessageId gives null for
                // the two thread-only codes. Session.getAccount() is dereferenced directly, so an
                // account must exist here.
                intent = Session.getAccount().buildMessageIntent(context, null, getThreadId(), getVisitId(), getMessageId());
                break;
            case MATCH_CONTACTS_PATH:
                if (Session.isProvider()) {
                    intent = NavigationIntents.INSTANCE.createContactsIntent(context);
                }
                break;
            case MATCH_SAVED_LIST_PATH:
                if (Session.isProvider()) {
                    intent = NavigationIntents.INSTANCE.createSavedThreadQueryIntent(context);
                }
                break;
            case MATCH_CONTACT_LIST_CONTACT:
            case MATCH_CONTACT_PATH:
                if (Session.isProvider()) {
                    // getLastPathSegment gives the contact card id for both shapes, since both end
                    // in contact/{id}.
                    intent = IntentFactory.entityDetailByIdIntent(context, uri.getLastPathSegment());
                }
                break;
            case MATCH_CONTACT_LIST_PATH:
                if (Session.isProvider()) {
                    // putListToSelectId is passed as the bundle callback, so the list id reaches
                    // the contacts screen; for org/O/contacts/list/L that id is L.
                    intent = NavigationIntents.INSTANCE.createContactsListIntent(context, false, null, this::putListToSelectId);
                }
                break;
            case MATCH_PRACTICE_LINKS_CHANNEL_PATH:
            case MATCH_PRACTICE_LINKS_CHANNEL_FULL_PATH:
            case MATCH_PRACTICE_LINKS_FULL_PATH:
            case MATCH_PRACTICE_LINKS_PATH:
                // Both the org-scoped and the org-less form of both settings names open the same
                // screen, with no role check.
                intent = IntentFactory.practiceLinksIntent(context);
                break;
            case MATCH_BILLING_CHANNEL_PATH:
            case MATCH_BILLING_CHANNEL_FULL_PATH:
                intent = NavigationIntents.INSTANCE.createBillingIntent(context);
                break;
            case MATCH_MEDIA:
            case MATCH_CAMERA_PATH:
                String mimeType = uri.getQueryParameter("mimetype");
                if (mimeMatches(mimeType, "application/pdf") || mimeMatches(mimeType, "application/x-pdf")) {
                    intent = IntentFactory.attachmentIntent(context, uri, savedInstanceState);
                } else if (mimeMatches(mimeType, "image/*")) {
                    intent = IntentFactory.imageViewerIntent(context, null, uri);
                } else if (mimeMatches(mimeType, "video/*")) {
                    intent = IntentFactory.videoIntent(context, uri.toString(), null);
                } else if (mimeMatches(mimeType, "audio/*")) {
                    intent = IntentFactory.audioPlayerIntent(context, uri.toString());
                } else if (mimeMatches(mimeType, "text/x-vcard") || mimeMatches(mimeType, "text/vcard")) {
                    intent = IntentFactory.attachmentIntent(context, uri, savedInstanceState);
                }
                break;
            case MATCH_THREAD_VISIT_FULL_PATH:
            case MATCH_ORGANIZATION_THREAD_VISIT_FULL_PATH:
            case MATCH_THREAD_CONVERSATION_VISIT_FULL_PATH:
                // getVisitThreadId reads the segment after visit and getVisitId the one after
                // thread. For org/O/thread/T/visit/V/fullscreen this passes V and then T; the
                // organization/ and list forms give the same pair.
                intent = Session.getAccount().buildVisitIntent(context, getVisitThreadId(), getVisitId());
                break;
            case MATCH_SUPPORT_PATH:
            case MATCH_SUPPORT_ACTION_PATH:
                // Support needs a current organization, and nothing opens without one. When that
                // organization has no support thread, patients get a profile screen and everyone
                // else an email chooser, both returned directly without the uri extra; otherwise
                // the organization's support thread opens.
                Organization organization = Session.getOrganization();
                if (organization == null) return null;
                String supportThreadID = organization.supportThreadID;
                if (TextUtils.isEmpty(supportThreadID)) {
                    if (Session.isPatient()) {
                        return IntentFactory.tokenProfileIntent(context, context.getString(R.string.spruce_care_concierge_profile_token));
                    } else {
                        return IntentFactory.emailChooserIntent("support@helpdesk.example", null, null, context.getString(R.string.send_email_using));
                    }
                } else {
                    intent = IntentFactory.threadIntent(context, null, Session.getOrganizationId(), supportThreadID, null, ThreadTypeIndicator.UNKNOWN__);
                }
                break;
            case MATCH_AUTO_SEND_PATH:
                // The full URI, query included, is handed to the auto-send screen.
                intent = NavigationIntents.INSTANCE.createAutoSendIntent(context, uri);
                break;
            case MATCH_NOTIFICATION_SETTINGS_PATH:
                // The settings screen is chosen by role, so the same link opens different screens
                // for patients and for everyone else.
                if (Session.isPatient()) {
                    intent = IntentFactory.patientNotificationSettingsIntent(context);
                } else {
                    intent = IntentFactory.notificationSettingsIntent(context);
                }
                break;
            case MATCH_PRACTICE_PROFILE_PATH:
                // Nothing to open for this path
                break;
            case MATCH_CREATE_NEW_SECURE_MESSAGE:
                // Always starts a new conversation with the secure creation method and no preset
                // recipients.
                intent = NavigationIntents.INSTANCE.createNewConversationIntent(context, CreateThreadMethod.SECURE, null, null);
                break;
            case MATCH_THREAD_VISIT_PATH:
            case MATCH_VISIT_PATH:
                // For thread/T/visit/V this passes V and then T. For visit/V it passes V and a
                // null second argument, since getVisitId has no case for MATCH_VISIT_PATH.
                intent = Session.getAccount().buildVisitIntent(context, getVisitThreadId(), getVisitId());
                break;
            case MATCH_THREAD_CARE_PLAN_PATH:
            case MATCH_CARE_PLAN_PATH:
                // Both shapes resolve the care-plan id through getCarePlanId, at index 1 or 3.
                intent = IntentFactory.carePlanIntent(context, getCarePlanId());
                break;
            case MATCH_POST_EVENT_PATH_LINK:
                // Only the exact name value create_conversation is routed through
                // createIntentFromUri. Any other or missing name opens the progress screen with
                // the URI.
                if ("create_conversation".equals(uri.getQueryParameter("name"))) {
                    intent = NavigationIntents.INSTANCE.createIntentFromUri(context, uri);
                } else {
                    intent = IntentFactory.postEventProgressIntent(context, uri);
                }
                break;
            case MATCH_PAYMENT:
                // getPaymentId reads the segment after payment.
                intent = IntentFactory.checkoutIntent(context, getPaymentId());
                break;
            case MATCH_PHONE_CHANNEL_PATH:
            case MATCH_MANAGE_NUMBERS_PATH:
            case MATCH_MANAGE_NUMBERS_FULL_PATH:
                // The phone channel path and both manage-numbers forms share one screen.
                intent = IntentFactory.manageNumbersIntent(context);
                break;
            case MATCH_EMAIL_CHANNEL_PATH:
            case MATCH_EMAIL_CHANNEL_FULL_PATH:
                // address stays null unless an email contact exists. getThreadId returns segment 1
                // for the org-scoped form and null for settings/email, and that value is what
                // findOrganization receives.
                String address = null;

                if (ContactUtils.hasEmailContact()) {
                    // This chain dereferences findOrganization's result and the contact it finds
                    // with no null check, so both must exist when email is set up.
                    address = ContactUtils.findProvisionedContact(Session.findOrganization(getThreadId()).contacts,
                                       ContactType.EMAIL).displayValue;
                }

                // A null or empty address starts at the domain-creation step; a known address
                // opens the setup summary. Only the fragment class's name is passed along with the
                // address.
                intent = IntentFactory.emailSetupIntent(
                        context,
                        (TextUtils.isEmpty(address)
                                ? CreateDomainFragment.class
                                : EmailSetupSummaryFragment.class).getName(),
                        address
                );
                break;
            case MATCH_SAVED_MESSAGES_PATH:
            case MATCH_SAVED_MESSAGES_FULL_PATH:
                intent = IntentFactory.savedMessagesIntent(context);
                break;
            case MATCH_AUTO_REPLIES_PATH:
            case MATCH_AUTO_REPLIES_FULL_PATH:
                intent = IntentFactory.autoRepliesIntent(context);
                break;
            case MATCH_AUTO_RESPONDER_PATH:
            case MATCH_AUTO_RESPONDER_FULL_PATH:
                intent = IntentFactory.autoRespondersIntent(context);
                break;
            case MATCH_CLINIC_PROFILE_PATH:
            case MATCH_CLINIC_PROFILE_FULL_PATH:
                // Opens the profile of the session's current organization, not the organization
                // named in the link.
                intent = IntentFactory.entityProfileIntent(context, Session.getOrganizationId());
                break;
            case MATCH_ABOUT_ME_PATH:
            case MATCH_ABOUT_ME_FULL_PATH:
                // Opens the profile of the session's own entity, whatever org segment the link
                // carries.
                intent = IntentFactory.teammateProfileIntent(context, Session.getEntityId());
                break;
            case MATCH_CLINIC_PREFERENCES_PATH:
            case MATCH_CLINIC_PREFERENCES_FULL_PATH:
                intent = NavigationIntents.INSTANCE.createClinicPreferencesIntent(context);
                break;
            case MATCH_MY_PREFERENCES_PATH:
            case MATCH_MY_PREFERENCES_FULL_PATH:
                intent = NavigationIntents.INSTANCE.createProviderPreferencesIntent(context);
                break;
            case MATCH_FAX_NUMBERS_PATH:
            case MATCH_FAX_NUMBERS_FULL_PATH:
                intent = NavigationIntents.INSTANCE.createFaxNumbersIntent(context);
                break;
            case MATCH_CLAIM_NUMBERS_PATH:
            case MATCH_CLAIM_NUMBERS_FULL_PATH:
                // Only a ProviderOrganization gets an intent here; any other or a null
                // organization leaves intent null. Its permission flag chooses between number
                // provisioning and the manage-numbers list.
                Organization organization1 = Session.getOrganization();
                if (organization1 instanceof ProviderOrganization) {
                    if (((ProviderOrganization) organization1).allowProvisionPhoneNumberPermission.getAllow()) {
                        intent = IntentFactory.numberGatingIntent(context, null);
                    } else {
                        intent = IntentFactory.manageNumbersIntent(context);
                    }
                }
                break;
            case MATCH_PORT_NUMBERS_PATH:
            case MATCH_PORT_NUMBERS_FULL_PATH:
                if (Session.isProvider()) {
                    // Provider-only porting flow for phone numbers.
                    intent = NavigationIntents.INSTANCE.createPortNumberIntent(context, NumberType.PHONE);
                }
                break;
            case MATCH_FAX_CLAIM_NUMBERS_PATH:
            case MATCH_FAX_CLAIM_NUMBERS_FULL_PATH:
                // Same shape as phone claiming: only a ProviderOrganization gets an intent, and
                // its fax flag chooses between fax provisioning and the fax numbers list.
                Organization organization2 = Session.getOrganization();
                if (organization2 instanceof ProviderOrganization) {
                    if (((ProviderOrganization) organization2).allowProvisionFaxNumbers) {
                        intent = IntentFactory.faxProvisionIntent(context);
                    } else {
                        intent = NavigationIntents.INSTANCE.createFaxNumbersIntent(context);
                    }
                }
                break;
            case MATCH_FAX_PORT_NUMBERS_PATH:
            case MATCH_FAX_PORT_NUMBERS_FULL_PATH:
                if (Session.isProvider()) {
                    // Provider-only porting flow, here for fax numbers.
                    intent = NavigationIntents.INSTANCE.createPortNumberIntent(context, NumberType.FAX);
                }
                break;
            case MATCH_ORDER_VOIP_NUMBERS_PATH:
            case MATCH_ORDER_VOIP_NUMBERS_FULL_PATH:
                if (Session.isProvider()) {
                    // Only providers get the desk-phone order flow; for others intent stays null.
                    intent = NavigationIntents.INSTANCE.createOrderVoipPhoneIntent(context);
                }
                break;
            case MATCH_REFERRAL_PROGRAM_PATH:
            case MATCH_REFERRAL_PROGRAM_FULL_PATH:
                intent = NavigationIntents.INSTANCE.createReferralProgramIntent(context);
                break;
            case MATCH_ACCOUNT_FLOW_PATH:
            case MATCH_ACCOUNT_FLOW_FULL_PATH:
                // Both roles get an account screen, but providers and everyone else get different
                // flows.
                if (Session.isProvider()) {
                    intent = NavigationIntents.INSTANCE.createAccountFlowIntent(context);
                } else {
                    intent = NavigationIntents.INSTANCE.createOtherAccountFlowIntent(context);
                }
                break;
            case MATCH_APP_STATUS_PATH:
            case MATCH_APP_STATUS_FULL_PATH:
                intent = NavigationIntents.INSTANCE.createAppStatusIntent(context);
                break;
            case MATCH_LOGIN_PATH:
                // The boolean argument is passed as false for every login link.
                intent = IntentFactory.loginIntent(context, false);
                break;
            case MATCH_CANCEL_DELETION:
                // The token query parameter goes to the account-token screen and is null when the
                // link has none.
                intent = NavigationIntents.INSTANCE.createAccountTokenIntent(context, uri.getQueryParameter("token"));
                break;
            default:
                break;
        }

        // Tags every intent built by a break-ending case with the source URI under the key uri.
        if (intent != null) {
            intent.putExtra("uri", uri);
        }

        return intent;
    }

    public String getThreadId() {
        switch (matchCode) {
            case MATCH_NEW_PHONE_CALL_PATH:
            case MATCH_CARE_PLAN_PATH:
                return null;
            case MATCH_PAYMENT:
            case MATCH_MESSAGE_WITHOUT_ORGANIZATION:
            case MATCH_IMAGE_CONVERSATION:
            case MATCH_THREAD_IMAGE_CONVERSATION:
            case MATCH_MESSAGE:
            case MATCH_CONVERSATION_PATH:
            case MATCH_PHONE_CHANNEL_PATH:
            case MATCH_INVITE_PATH_LINK:
            case MATCH_THREAD_VISIT_FULL_PATH:
            case MATCH_ORGANIZATION_THREAD_VISIT_FULL_PATH:
            case MATCH_THREAD_CONVERSATION_VISIT_FULL_PATH:
            case MATCH_CONTACT_LIST_CONTACT:
            case MATCH_CONTACT_LIST_PATH:
            case MATCH_CONTACTS_PATH:
            case MATCH_CONTACT_PATH:
            case MATCH_CLAIM_NUMBERS_PATH:
            case MATCH_PORT_NUMBERS_PATH:
            case MATCH_FAX_CLAIM_NUMBERS_PATH:
            case MATCH_FAX_PORT_NUMBERS_PATH:
            case MATCH_ORDER_VOIP_NUMBERS_PATH:
            case MATCH_REFERRAL_PROGRAM_PATH:
            case MATCH_CLINIC_PROFILE_PATH:
            case MATCH_CLINIC_PREFERENCES_PATH:
            case MATCH_ABOUT_ME_PATH:
            case MATCH_MY_PREFERENCES_PATH:
            case MATCH_MANAGE_NUMBERS_PATH:
            case MATCH_FAX_NUMBERS_PATH:
            case MATCH_PRACTICE_LINKS_FULL_PATH:
            case MATCH_AUTO_REPLIES_PATH:
            case MATCH_AUTO_RESPONDER_PATH:
            case MATCH_SAVED_MESSAGES_PATH:
            case MATCH_APP_STATUS_PATH:
            case MATCH_ACCOUNT_FLOW_PATH:
            case MATCH_BILLING_CHANNEL_PATH:
            case MATCH_EMAIL_CHANNEL_PATH:
            case MATCH_PRACTICE_LINKS_CHANNEL_PATH:
                return pathSegments.get(1);
            default:
                return null;
        }
    }

    /**
     * Only the payment pattern carries a payment id; every other code gives null.
     */
    public String getPaymentId() {
        if (matchCode != MATCH_PAYMENT) {
            return null;
        }
        // org/O/thread/T/payment/P has P at index 5.
        return pathSegments.get(5);
    }

    /**
     * Every case returns the segment right after thread. That lands at index 1, 3 or 5 depending
     * on how many segments come before thread, e.g. index 3 for org/O/thread/T/message/M.
     */
    public String getVisitId() {
        switch (matchCode) {
            case MATCH_MESSAGE_WITHOUT_ORGANIZATION:
            case MATCH_IMAGE_CONVERSATION:
                return pathSegments.get(5);
            case MATCH_MESSAGE:
            case MATCH_CONVERSATION_PATH:
                return pathSegments.get(3);
            case MATCH_THREAD_VISIT_PATH:
                return pathSegments.get(1);
            case MATCH_THREAD_IMAGE_CONVERSATION:
                return pathSegments.get(5);
            case MATCH_THREAD_VISIT_FULL_PATH:
                return pathSegments.get(3);
            case MATCH_ORGANIZATION_THREAD_VISIT_FULL_PATH:
                return pathSegments.get(3);
            case MATCH_THREAD_CONVERSATION_VISIT_FULL_PATH:
                return pathSegments.get(5);
            default:
                return null;
        }
    }

    /**
     * Every case returns the segment right after visit: index 1 for visit/V, 3 for
     * thread/T/visit/V, 5 for the org or organization fullscreen forms, and 7 for the list form.
     */
    public String getVisitThreadId() {
        switch (matchCode) {
            case MATCH_VISIT_PATH:
                return pathSegments.get(1);
            case MATCH_THREAD_VISIT_PATH:
                return pathSegments.get(3);
            case MATCH_THREAD_VISIT_FULL_PATH:
            case MATCH_ORGANIZATION_THREAD_VISIT_FULL_PATH:
                return pathSegments.get(5);
            case MATCH_THREAD_CONVERSATION_VISIT_FULL_PATH:
                return pathSegments.get(7);
            default:
                return null;
        }
    }

    public boolean isCancelDeletion() {
        return matchCode == MATCH_CANCEL_DELETION;
    }

    /**
     * Is this an invite link for an organization
     */
    public boolean isInvite() {
        return matchCode == MATCH_INVITE_LINK;
    }

    public boolean isLogin() {
        return matchCode == MATCH_LOGIN_PATH;
    }

    public boolean hasSecondSegment() {
        // False for unmatched URIs, whose segments are null, and for single-segment paths such as
        // invite links.
        return pathSegments != null && pathSegments.size() > 1 && pathSegments.get(1) != null;
    }

    /**
     * Launches an intent from this uri on the context
     *
     * @param context
     * @return boolean whether intent was able to be fired
     */
    public boolean open(Context context) {
        return open(context, null);
    }

    /**
     * Launches an intent from this uri on the context
     * Passes bundle to any attachment intent
     *
     * @param context
     * @param savedInstanceState
     * @return boolean whether intent was able to be fired
     */
    public boolean open(Context context, Bundle savedInstanceState) {
        // The breadcrumb is left before the intent is built, so it is recorded even when nothing
        // opens. The double-brace map is an anonymous HashMap subclass holding the single uri
        // entry.
        Bugsnag.leaveBreadcrumb("Uri clicked", new HashMap<String, Object>() {{
                    put("uri", uri.toString());
                }}, BreadcrumbType.LOG);
        Intent intent = createIntent(context, savedInstanceState);
        if (intent != null) {
            // Any exception from startActivity, such as no activity able to handle the intent, is
            // not caught here and reaches the caller.
            context.startActivity(intent);
            return true;
        }
        // A null intent, from no match, a failed role or organization check or an unknown
        // mimetype, reports false without starting anything.
        return false;
    }

    /**
     * Puts the last path segment on the path as a String so we can filter the list to it
     */
    private Unit putListToSelectId(Bundle bundle) {
        // Stores under listToSelectId the last segment of the contacts-list path, e.g. L for
        // org/O/contacts/list/L. This runs only as the createContactsListIntent callback.
        bundle.putString("listToSelectId", uri.getLastPathSegment());
        // A Kotlin function type returning Unit needs an explicit Unit.INSTANCE when implemented
        // from Java.
        return Unit.INSTANCE;
    }
}
