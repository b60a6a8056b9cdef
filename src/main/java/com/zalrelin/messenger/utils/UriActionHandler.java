/*
 * Routes a Uri from a link or a click to an app action. handle() first classifies the Uri with
 * basicMatcher. Action paths go to buildIntent, which maps the path to a numeric code through
 * actionMatcher. Image paths are logged and ignored. Anything else is opened as a web page when
 * the whole string looks like a web URL. createClickListener wraps this dispatch for views. Both
 * matchers are static and are filled once when the class loads.
 */
package com.zalrelin.messenger.utils;

import android.content.Context;
import android.content.Intent;
import android.content.UriMatcher;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;

public class UriActionHandler {

    /**
     * Gives code 0 for action/ paths and 1 for image/ paths, each with exactly one further
     * segment. All patterns are registered under an empty authority, and anything unmatched gives
     * NO_MATCH.
     */
    private static final UriMatcher basicMatcher;

    /**
     * Maps each action path to its own numeric code. Patterns ending in * take one extra segment;
     * the others take none.
     */
    private static final UriMatcher actionMatcher;

    static {
        basicMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        basicMatcher.addURI("", "action/*", 0);
        basicMatcher.addURI("", "image/*", 1);
        actionMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        actionMatcher.addURI("", "action/view_faq/", 100);
        actionMatcher.addURI("", "action/view_case/", 101);
        actionMatcher.addURI("", "action/view_pricing_faq/*", 102);
        actionMatcher.addURI("", "action/view_case_message/", 103);
        actionMatcher.addURI("", "action/view_refer_friend/*", 104);
        actionMatcher.addURI("", "action/view_treatment_plan/", 105);
        actionMatcher.addURI("", "action/view_treatment_guide/", 106);
        actionMatcher.addURI("", "action/view_rx_guide/", 120);
        actionMatcher.addURI("", "action/view_resource_library/*", 107);
        actionMatcher.addURI("", "action/view_sample_treatment_plan/", 108);
        actionMatcher.addURI("", "action/view_treatment_plan_message/", 109);
        actionMatcher.addURI("", "action/view_sample_doctor_profiles/", 110);
        actionMatcher.addURI("", "action/view_doctor_profile/", 111);
        actionMatcher.addURI("", "action/view_care_provider/", 123);
        actionMatcher.addURI("", "action/view_support/", 112);
        actionMatcher.addURI("", "action/start_visit/", 113);
        actionMatcher.addURI("", "action/continue_visit/", 114);
        actionMatcher.addURI("", "action/email_support/*", 115);
        actionMatcher.addURI("", "action/send_message/*", 116);
        actionMatcher.addURI("", "action/send_case_message/", 117);
        actionMatcher.addURI("", "action/view_pathway_faq/", 118);
        actionMatcher.addURI("", "action/view_home", 119);
        actionMatcher.addURI("", "action/view_resource_library_guide", 121);
        actionMatcher.addURI("", "action/view_visit_screen/", 122);
        actionMatcher.addURI("", "action/compose_sms/", 125);
        actionMatcher.addURI("", "action/complete_visit/", 124);
    }

    private static Intent buildIntent(Context ctx, Uri uri, Bundle extras) {
        // For every code, listed or not, control reaches the log line below and null is returned.
        // handle() checks for null before starting an activity.
        switch (matchAction(uri)) {
            case 100:
            case 101:
            case 113:
            case 114:
                boolean submitForm = uri.getBooleanQueryParameter("is_submitted", false);
                break;
        }
        timber.log.Timber.d("not supported uri %s", uri.toString());
        return null;
    }

    public static void handle(Context ctx, Uri uri) {
        handle(ctx, uri, null);
    }

    public static void handle(final Context ctx, final Uri uri, Bundle extras) {
        String url;

        switch (basicMatcher.match(uri)) {
            case 0:
                Intent intent = buildIntent(ctx, uri, extras);
                if (intent != null) {
                    ctx.startActivity(intent);
                }
                return;
            case 1:
                // Image uris are not supported.
                timber.log.Timber.d("Error: ActionHandler.handle() called with:" + uri);
                return;
            default:
                url = uri.toString();
                // The whole string must match Patterns.WEB_URL, not just a prefix. A match is
                // launched through ActivityLauncher with the intent from
                // IntentFactory.viewUrlIntent.
                if (Patterns.WEB_URL.matcher(url).matches()) {
                    ActivityLauncher.launch(ctx, IntentFactory.viewUrlIntent(url));
                    return;
                }
                break;
        }
        // Only the default branch reaches this line, because cases 0 and 1 return, so url is
        // always assigned here.
        timber.log.Timber.d("not supported uri %s", url);
    }

    public static int matchAction(Uri uri) {
        timber.log.Timber.d("matching:" + uri.toString());
        // Returns the action code, or UriMatcher.NO_MATCH (-1) for a path that is not registered.
        return actionMatcher.match(uri);
    }

    public static View.OnClickListener createClickListener(String url) {
        // The url is parsed at click time, and the clicked view's context is used for any launch.
        return (v) -> handle(v.getContext(), Uri.parse(url));
    }
}
