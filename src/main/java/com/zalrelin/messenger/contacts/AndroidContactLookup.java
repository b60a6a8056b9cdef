/*
 * Loads one device contact, given its content URI, into an EntityInfoInput plus separate phone and
 * email lists, off the main thread. lookupContact cancels any earlier task and starts a new
 * LookupTask. Its background step resolves the URI to a lookup key, queries all Data rows with
 * that key and sorts each row by MIME type. The result, success or failure, reaches the callback
 * on the main thread unless the task was cancelled or the callback was collected. Each instance
 * tracks only its most recent lookup.
 */
package com.zalrelin.messenger.contacts;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract;

import com.zalrelin.messenger.communication.network.requests.ContactInfoInput;
import com.zalrelin.messenger.communication.network.requests.EntityInfoInput;
import com.zalrelin.messenger.communication.network.responses.ContactType;

import androidx.core.content.ContentResolverCompat;

import androidx.core.os.CancellationSignal;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AndroidContactLookup implements ContactLookupSource {

    /**
     * Phone, email and name rows come back from one query, so the type, label and value columns of
     * each kind are all requested together.
     */
    private static final String[] projection = new String[]{
            ContactsContract.Data._ID,
            ContactsContract.Data.MIMETYPE,
            ContactsContract.CommonDataKinds.Phone.TYPE,
            ContactsContract.CommonDataKinds.Phone.LABEL,
            ContactsContract.CommonDataKinds.Email.TYPE,
            ContactsContract.CommonDataKinds.Email.LABEL,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Email.ADDRESS,
            ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
            ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME,
    };

    private final Context context;

    /**
     * A static nested class holds no hidden reference to the outer instance; callback and context
     * are held weakly, so they can be collected while a lookup runs.
     */
    private static class LookupTask extends AsyncTask<String, Void, LookupResult> {
        private final WeakReference<ContactLookupCallback> callbackRef;
        private final WeakReference<Context> contextRef;

        private LookupTask(ContactLookupCallback callback, Context context) {
            this.callbackRef = new WeakReference<>(callback);
            this.contextRef = new WeakReference<>(context);
        }

        @Override
        protected LookupResult doInBackground(String... params) {
            Context context = contextRef.get();
            // If the context was collected before the background step ran, there is no resolver to
            // query, so the lookup fails.
            if (context == null) {
                return LookupResult.failure();
            }

            String uri = params[0];

            // First query: resolve the picked URI to the contact's lookup key, which the Data
            // table is filtered by below.
            Cursor contactKey = context.getContentResolver()
                    .query(Uri.parse(uri),
                            new String[]{ContactsContract.Contacts.LOOKUP_KEY},
                            null, null,
                            null);

            // moveToFirst also positions the cursor on the row read next; a null cursor or no row
            // at all ends the lookup as a failure.
            if (contactKey == null || !contactKey.moveToFirst()) {
                if (contactKey != null) {
                    contactKey.close();
                }
                return LookupResult.failure();
            }

            String lookupKey = contactKey
                    .getString(contactKey.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY));

            // Closed as soon as the key is read; the second query needs only the key string.
            contactKey.close();

            // The lookup key is bound as a selection argument rather than joined into the
            // selection text.
            Cursor contactData = ContentResolverCompat.query(context.getContentResolver(),
                    ContactsContract.Data.CONTENT_URI,
                    projection,
                    ContactsContract.Data.LOOKUP_KEY + " = ?",
                    new String[]{lookupKey},
                    null,
                    new CancellationSignal());

            // A null cursor or zero rows reports failure. A non-null cursor is closed first.
            if (contactData == null || contactData.getCount() == 0) {
                if (contactData != null) {
                    contactData.close();
                }
                return LookupResult.failure();
            }

            EntityInfoInput.EntityInfoInputBuilder entityInfo = new EntityInfoInput.EntityInfoInputBuilder();
            List<ContactInfoInput> emailContactInfo = new ArrayList<>();
            List<ContactInfoInput> phoneContactInfo = new ArrayList<>();

            // The count check left the cursor before its first row, so moveToNext visits every row
            // starting with the first.
            while (contactData.moveToNext()) {

                String mimeType = contactData.getString(
                        contactData.getColumnIndex(ContactsContract.Data.MIMETYPE));

                // Rows of any other MIME type match no case and are skipped.
                switch (mimeType) {
                    case ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE: {
                        int type = contactData.getInt(
                                contactData.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                        String label = contactData.getString(
                                contactData.getColumnIndex(ContactsContract.CommonDataKinds.Phone.LABEL));
                        String phone = contactData.getString(
                                contactData.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        // The platform's localized label for the numeric type is the fallback when
                        // the row has no custom label.
                        String typeLabel = context.getResources().getString(ContactsContract.CommonDataKinds.Phone.getTypeLabelResource(type));
                        label = label != null ? label : typeLabel;

                        ContactInfoInput phoneContactInfoInput =
                                new ContactInfoInput(null, label, phone, ContactType.PHONE);

                        phoneContactInfo.add(phoneContactInfoInput);

                        break;
                    }
                    case ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE: {
                        String email = contactData.getString(
                                contactData.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
                        int emailType = contactData.getInt(
                                contactData.getColumnIndex(ContactsContract.CommonDataKinds.Email.TYPE));
                        String typeLabel = context.getResources().getString(ContactsContract.CommonDataKinds.Email.getTypeLabelResource(emailType));
                        String labelTag = contactData.getString(
                                contactData.getColumnIndex(ContactsContract.CommonDataKinds.Email.LABEL));
                        labelTag = labelTag != null ? labelTag : typeLabel;

                        ContactInfoInput emailContactInfoInput =
                                new ContactInfoInput(null, labelTag, email, ContactType.EMAIL);

                        emailContactInfo.add(emailContactInfoInput);
                        break;
                    }
                    // Each name row overwrites the builder's names, so when several exist the last
                    // row read wins.
                    case ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE:
                        String firstName = contactData.getString(
                                contactData.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME));
                        String lastName = contactData.getString(
                                contactData.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME));
                        entityInfo.setFirstName(firstName);
                        entityInfo.setLastName(lastName);
                        break;
                }
            }
            contactData.close();

            // The combined list puts every phone before every email, each group in cursor order.
            List<ContactInfoInput> contactInfoInputs = new ArrayList<>();
            contactInfoInputs.addAll(phoneContactInfo);
            contactInfoInputs.addAll(emailContactInfo);

            entityInfo.setContactInfos(contactInfoInputs);
            // The same element objects appear in the combined list on the builder and in the
            // separate email and phone lists.
            return LookupResult.success(
                    entityInfo.createEntityInfoInput(), emailContactInfo, phoneContactInfo);
        }

        @Override
        protected void onPostExecute(LookupResult result) {
            super.onPostExecute(result);
            // A task cancelled by a newer lookup delivers nothing, and a collected callback is
            // skipped; neither case reports failure.
            if (!isCancelled()) {
                ContactLookupCallback callback = callbackRef.get();
                if (callback != null) {
                    if (result.failed) {
                        callback.onNoContactInfo();
                    } else {
                        // Arguments follow the callback's phones-then-emails order, the reverse of
                        // the order passed to success.
                        callback.onContactInfoLoaded(result.entity, result.phones, result.emails);
                    }
                }
            }
        }
    }

    public AndroidContactLookup(Context context) {
        this.context = context;
    }

    /**
     * Holds only the latest task; each lookup replaces it, and it is not cleared when a task
     * finishes.
     */
    private LookupTask task;

    private void cancelTask() {
        if (task != null) {
            // Passing true lets a running background step be interrupted; a task that already
            // finished is unaffected.
            task.cancel(true);
        }
    }

    @Override
    public void lookupContact(String uri, ContactLookupCallback callback) {
        // Cancelling first keeps a slower earlier lookup from reporting after this one.
        cancelTask();
        task = new LookupTask(callback, context);
        task.execute(uri);
    }

    /**
     * Holds the outcome flag and data; on failure every data field is null, so readers must check
     * failed first.
     */
    static class LookupResult {
        static LookupResult success(
                EntityInfoInput entity, List<ContactInfoInput> emails, List<ContactInfoInput> phones) {
            return create(entity, emails, phones);
        }

        static LookupResult failure() {
            return createFailure();
        }

        final boolean failed;
        final EntityInfoInput entity;
        final List<ContactInfoInput> emails;
        final List<ContactInfoInput> phones;

        private LookupResult(boolean failed, EntityInfoInput entity,
                             List<ContactInfoInput> emails, List<ContactInfoInput> phones) {
            this.failed = failed;
            this.entity = entity;
            this.emails = emails;
            this.phones = phones;
        }

        private static LookupResult create(
                EntityInfoInput entity, List<ContactInfoInput> emails, List<ContactInfoInput> phones) {
            return new LookupResult(false, entity, emails, phones);
        }

        private static LookupResult createFailure() {
            return new LookupResult(true, null, null, null);
        }

    }
}
