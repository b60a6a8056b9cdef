/*
 * Lets a provider start a conversation with a patient from first name, last name, phone and email
 * fields, filled in by hand, from an Entity passed in the arguments, or from a contact chosen in
 * ContactPicker. Editing the phone or email after a pick drops the picked contact as soon as the
 * text stops matching it. Tapping done validates the fields, builds a CreateThreadInput and sends
 * it through trackRequest behind a modal progress. A successful reply, or an existing-thread
 * error, opens the thread and finishes the activity; any other failure shows an error. The
 * progress helper is created in onAttach and the binding in onCreateView, and createConversation
 * needs both.
 */
package com.zalrelin.messenger.ui.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.Session;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.requests.ContactInfoInput;
import com.zalrelin.messenger.communication.network.requests.CreateThreadInput;
import com.zalrelin.messenger.communication.network.requests.CreateThreadMethod;
import com.zalrelin.messenger.communication.network.requests.EntityInfoInput;
import com.zalrelin.messenger.communication.network.responses.ContactInfo;
import com.zalrelin.messenger.communication.network.responses.ContactType;
import com.zalrelin.messenger.communication.network.responses.CreateThreadErrorCode;
import com.zalrelin.messenger.communication.network.responses.CreateThreadPayload;
import com.zalrelin.messenger.communication.network.responses.Entity;
import com.zalrelin.messenger.communication.network.responses.Organization;
import com.zalrelin.messenger.communication.network.responses.ProviderOrganization;
import com.zalrelin.messenger.communication.network.responses.SecureConversationCreationRequirement;
import app.events.ThreadCreatedEvent;
import com.zalrelin.messenger.contacts.Contact;
import com.zalrelin.messenger.contacts.ContactPicker;
import com.zalrelin.messenger.contacts.ContactSelectionListener;
import com.zalrelin.messenger.databinding.NewPatientConversationBinding;
import com.zalrelin.messenger.utils.BaymaxUtils;
import com.zalrelin.messenger.utils.EventBus;
import com.zalrelin.messenger.utils.IntentFactory;
import com.zalrelin.messenger.utils.Preferences;
import com.zalrelin.messenger.utils.ResponseUtils;
import com.zalrelin.messenger.utils.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.zalrelin.messenger.utils.SharedPrefs;

/**
 * Implements ContactSelectionListener so the child ContactPicker can hand its choice back through
 * onContactSelected.
 */
public class NewPatientConversationFragment extends NetworkFragment implements ContactSelectionListener
{
    /**
     * Contact from the picker; the field watchers clear it when the phone or email text no longer
     * matches it. When it and its entity are non-null, createConversation reuses that entity
     * instead of describing a new one.
     */
    private Contact selectedContact;
    private SimpleTextWatcher emailWatcher;
    /**
     * True only while onContactSelected writes the fields, so the watchers do not treat those
     * setText calls as user edits and drop the selection they are filling in.
     */
    private boolean updatingFields;
    private ModalProgress.ModalProgressHelper progress;
    private NewPatientConversationBinding binding;
    /**
     * Stays false unless the organization is a ProviderOrganization, because onViewCreated returns
     * before setting it for other organizations.
     */
    private boolean inviteAllowed;
    /**
     * Read only for provider organizations; validateRequirements switches on it and is reached
     * only when inviteAllowed is true, which is set at the same point.
     */
    private SecureConversationCreationRequirement requirement;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Built here so it exists for the whole time the fragment is attached; onDetach drops it
        // again.
        progress = new ModalProgress.ModalProgressHelper(getActivity());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        // The inflated done item is handled in onOptionsItemSelected, which starts
        // createConversation.
        inflater.inflate(R.menu.done, menu);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup parent,
            Bundle savedInstanceState)
    {
        binding = NewPatientConversationBinding.inflate(inflater, parent, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // The email watcher is kept in a field so it can be detached here before the binding is
        // released.
        binding.email.removeTextChangedListener(emailWatcher);
        binding = null;
    }

    @Override
    public void onDetach()
    {
        progress = null;
        super.onDetach();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.done)
        {
            // Every field is trimmed first, so text made only of spaces counts as empty in all
            // later checks.
            String email = binding.email.getText().toString().trim();
            createConversation(binding.firstName.getText().toString()
                                           .trim(), binding.lastName.getText().toString().trim(), email, binding.phone.getText().toString().trim());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        EventBus.unregister(this);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu)
    {
        super.onPrepareOptionsMenu(menu);
        MenuItem menuItem = menu.findItem(R.id.done);
        // The done item is enabled whenever the menu is prepared, whatever the fields hold;
        // refreshOptionsMenu makes this run again.
        menuItem.setEnabled(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        setSupportActionBar((Toolbar) binding.toolbar.getRoot());
        setDisplayHomeAsUpEnabled(true);
        setActionBarTitle(getString(R.string.new_patient_conversation));
        // The formatting watcher is added before the selection watcher, so the selection watcher
        // compares the formatted text with the picked contact's phone.
        binding.phone.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        binding.phone.addTextChangedListener(new SimpleTextWatcher()
        {
            @Override
            public void afterTextChanged(Editable s)
            {
                super.afterTextChanged(s);
                // Acts only for a picked contact that has a phone and only for edits not made by
                // onContactSelected. If the text differs from the contact's phone, the selection
                // is dropped and createConversation later builds a fresh entity from the fields.
                if (selectedContact != null && selectedContact.phoneInfo != null && !updatingFields)
                {
                    if (!TextUtils.equals(s, selectedContact.phoneInfo.value))
                    {
                        timber.log.Timber.d("Clearing entity s: %s selectedPhone: %s", s, selectedContact.phoneInfo.value);
                        selectedContact = null;
                    }
                    NewPatientConversationFragment.this.refreshOptionsMenu();
                }
            }
        });
        // Same rule as the phone watcher, applied to the email; it is stored in a field so
        // onDestroyView can remove it.
        emailWatcher = new SimpleTextWatcher()
        {
            @Override
            public void afterTextChanged(Editable s)
            {
                super.afterTextChanged(s);
                if (selectedContact != null && selectedContact.emailInfo != null && !updatingFields)
                {
                    if (!TextUtils.equals(s, selectedContact.emailInfo.value))
                    {
                        timber.log.Timber.d("Clearing entity s: %s selectedEmail: %s", s, selectedContact.emailInfo.value);
                        selectedContact = null;
                    }
                    NewPatientConversationFragment.this.refreshOptionsMenu();
                }
            }
        };
        binding.email.addTextChangedListener(emailWatcher);
        binding.pickContact.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The picker runs as a child fragment, and its result arrives in
                // onContactSelected.
                ContactPicker.show(getChildFragmentManager());
            }
        });

        Organization organization = Session.getOrganization();
        // For any other organization, setup stops here: the invite flag stays false, requirement
        // is never read, no argument entity is filled in and the allowCreateThread check is
        // skipped.
        if (!(organization instanceof ProviderOrganization))
        {
            return;
        }

        ProviderOrganization providerOrganization = (ProviderOrganization) organization;
        requirement = providerOrganization.secureConversationCreationRequirement;
        inviteAllowed = providerOrganization.allowInvitePatient;
        binding.inviteSection.setVisibility(inviteAllowed ? View.VISIBLE : View.GONE);
        // The checkbox is restored from the saved preference, default true, before its listener is
        // attached, so restoring it writes nothing back.
        boolean inviteToSecure = SharedPrefs.getBoolean("invite_to_secure", true);
        binding.inviteCheckbox.setChecked(inviteToSecure);

        binding.inviteCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                SharedPrefs.putBoolean("invite_to_secure", isChecked);
                updateInviteSectionVisibility();
            }
        });
        // Called once so the hint matches the restored checkbox state, since setChecked ran before
        // the listener could react.
        updateInviteSectionVisibility();

        Bundle args = getArguments();
        if (args != null)
        {
            // Prefilling happens while selectedContact is still null, so the watchers ignore these
            // setText calls and no contact counts as picked.
            Entity Entity = args.getParcelable("entity");
            if (Entity != null)
            {
                binding.firstName.setText(Entity.firstName);
                binding.lastName.setText(Entity.lastName);

                ContactInfo phone = BaymaxUtils.findContactInfo(Entity.contacts, ContactType.PHONE);
                if (phone != null)
                {
                    binding.phone.setText(phone.value);
                }

                ContactInfo email = BaymaxUtils.findContactInfo(Entity.contacts, ContactType.EMAIL);
                if (email != null)
                {
                    binding.email.setText(email.value);
                }
            }
        }

        // Close the screen if they shouldn't be able to create a new thread.
        if (!providerOrganization.allowCreateThread)
        {
            // The fields are filled before this check, but the activity closes anyway when the
            // organization may not create threads.
            getActivity().finish();
        }
    }

    @Override
    public void onContactSelected(Contact contact)
    {
        // Stored even when the view is gone, so a later createConversation still sees the pick.
        selectedContact = contact;

        if (binding != null && contact != null)
        {
            // Missing names, phone or email are set to empty text rather than left alone, so
            // values from an earlier pick or from typing do not mix with the new contact.
            updatingFields = true;
            if (contact.entity != null)
            {
                binding.firstName.setText(contact.entity.firstName);
                binding.lastName.setText(contact.entity.lastName);
            }
            else
            {
                binding.firstName.setText("");
                binding.lastName.setText("");
            }
            if (contact.phoneInfo != null)
            {
                binding.phone.setText(contact.phoneInfo.value);
            }
            else
            {
                binding.phone.setText("");
            }

            if (contact.emailInfo != null)
            {
                binding.email.setText(contact.emailInfo.value);
            }
            else
            {
                binding.email.setText("");
            }

            updatingFields = false;
        }
    }

    /**
     * Checks run in a fixed order: invite requirements (only when the invite is allowed and
     * checked), then format checks on the optional fields, then at least one contact. For example,
     * with the invite unchecked and both fields empty, both format checks pass and the
     * email-or-phone dialog is shown.
     */
    private void createConversation(String firstName, String lastName, String email, String phone)
    {
        boolean inviteSelected = inviteAllowed && binding.inviteCheckbox.isChecked();

        // If the invite is selected but its requirements aren't met, don't attempt to create the thread.
        if (inviteSelected && !validateRequirements(firstName, lastName, email, phone))
        {
            return; // validateRequirements will show appropriate error messages.
        }

        // Here both fields are optional, so only a non-empty but malformed value stops the
        // request.
        if (!validatePhone(phone, false) || !validateEmail(email, false))
        {
            return;
        }

        boolean hasEmail = !TextUtils.isEmpty(email);
        boolean hasPhone = !TextUtils.isEmpty(phone);
        if (!hasEmail && !hasPhone)
        {
            MessageDialogFragment.MessageDialogBuilder builder = new MessageDialogFragment.MessageDialogBuilder();
            builder.setTitle(getString(R.string.email_or_phone_required));
            builder.setPositiveText(getString(R.string.okay));
            builder.show3(getChildFragmentManager(), "MessageDialogFragment_email_or_phone_required");
            return;
        }

        // Phone is added before email, so the list is [phone], [email] or [phone, email].
        ArrayList<ContactInfoInput> entityInfos = new ArrayList<>();
        ContactInfoInput phoneInfo = null;
        if (!TextUtils.isEmpty(phone))
        {
            phoneInfo = new ContactInfoInput.ContactInfoInputBuilder().setType(ContactType.PHONE)
                    .setValue(phone)
                    .createContactInfoInput();
            entityInfos.add(phoneInfo);
        }

        ContactInfoInput emailInfo = null;
        if (!TextUtils.isEmpty(email))
        {
            emailInfo = new ContactInfoInput.ContactInfoInputBuilder().setType(ContactType.EMAIL)
                    .setValue(email)
                    .createContactInfoInput();
            entityInfos.add(emailInfo);
        }

        // Phone is preferred as the primary contact: with both entered the phone is sent, with
        // only an email the email is sent. It is never null here, because the empty case returned
        // above.
        ContactInfoInput contactInfoInput = phoneInfo != null ? phoneInfo : emailInfo;
        EntityInfoInput entityInfoInput;
        // A new entity is described when nothing was picked or the picked contact has no entity.
        if (selectedContact == null || selectedContact.entity == null)
        {
            EntityInfoInput.EntityInfoInputBuilder builder = new EntityInfoInput.EntityInfoInputBuilder().setFirstName(firstName).setLastName(lastName).setContactInfos(entityInfos);
            entityInfoInput = builder.createEntityInfoInput();
        }
        else
        {
            // A typed value is added only for a type the picked contact lacks. A changed phone or
            // email would already have cleared the selection through the watchers. For example, a
            // contact picked with only a phone plus a typed email gives [emailInfo] followed by
            // the entity's own contactInfos.
            List<ContactInfoInput> combinedEntityInfos = new ArrayList<>();
            if (selectedContact.phoneInfo == null && phoneInfo != null)
            {
                combinedEntityInfos.add(phoneInfo);
            }

            if (selectedContact.emailInfo == null && emailInfo != null)
            {
                combinedEntityInfos.add(emailInfo);
            }

            // A picked contact has a non-null entity here. Contacts without one are built as a
            // fresh entity in the branch above.
            if (selectedContact.entity.contactInfos != null)
            {
                combinedEntityInfos.addAll(selectedContact.entity.contactInfos);
            }

            // Starts from the picked entity, but the names always come from the current field
            // text, so edits to the name fields are sent.
            EntityInfoInput.EntityInfoInputBuilder builder = new EntityInfoInput.EntityInfoInputBuilder(selectedContact.entity).setFirstName(firstName)
                    .setLastName(lastName)
                    .setContactInfos(combinedEntityInfos);
            entityInfoInput = builder.createEntityInfoInput();
        }

        // Shown before the request starts; both callbacks dismiss it before handling the result.
        progress.show(false);

        // Sends the session's entity id, the patient entity, the primary contact, the conversation
        // method and whether an invite was chosen.
        CreateThreadInput request = new CreateThreadInput(
                Session.getEntityId(), entityInfoInput, contactInfoInput, CreateThreadMethod.CONVERSATION, inviteSelected);

        trackRequest(Api.getService().createThread(request), new Callback<CreateThreadPayload>()
        {
            @Override
            public void onFailure(Call<CreateThreadPayload> call, Throwable t)
            {
                progress.dismiss();
                BaymaxUtils.showError(NewPatientConversationFragment.this, t);
            }

            @Override
            public void onResponse(Call<CreateThreadPayload> call, Response<CreateThreadPayload> response)
            {
                progress.dismiss();
                handleCreateThreadResponse(response);
            }
        });

    }

    private void refreshOptionsMenu()
    {
        // Invalidating the menu makes onPrepareOptionsMenu run again.
        getActivity().supportInvalidateOptionsMenu();
    }

    private void handleCreateThreadResponse(Response<CreateThreadPayload> response)
    {
        // Three outcomes: success opens the new thread, an EXISTING_THREAD error opens that
        // existing thread, and anything else shows the server's error message.
        if (ResponseUtils.isResponseSuccessful(response))
        {
            CreateThreadPayload.CreateThreadResponse createThreadResponse = response.body().data.createThread;
            final com.zalrelin.messenger.communication.network.responses.Thread thread = createThreadResponse.thread;

            // When the server reports a name mismatch, the user confirms first. Go to thread opens
            // it and finishes the activity, while Cancel only closes the dialog and leaves the
            // form open for editing.
            if (createThreadResponse.nameDiffers)
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AppAlertDialogTheme);
                builder.setTitle(thread.getTitle());
                builder.setMessage(getString(R.string.message_different_name, thread.getTitle()));
                builder.setPositiveButton(getString(R.string.go_to_thread), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        startActivity(IntentFactory.newThreadIntent(
                                getContext(), thread.getTitle(), Session.getEntityId(), thread.id, true));
                        getActivity().finish();
                    }
                });

                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {}
                });

                builder.show();
            }
            else
            {
                // The direct success path passes true as the last intent argument, whereas the
                // existing-thread branch below passes false.
                startActivity(IntentFactory.newThreadIntent(
                        getContext(), thread.getTitle(), Session.getEntityId(), thread.id, true));
                getActivity().finish();
                EventBus.post(new ThreadCreatedEvent());
            }

        }
        else if (response.body() != null && response.body().data != null && response.body().data.createThread.errorCode == CreateThreadErrorCode.EXISTING_THREAD)
        {
            // An existing thread is handled like a success: it is opened, the activity finishes
            // and a ThreadCreatedEvent is posted.
            com.zalrelin.messenger.communication.network.responses.Thread thread = response.body().data.createThread.thread;
            startActivity(IntentFactory.newThreadIntent(
                    getContext(), thread.getTitle(), Session.getEntityId(), thread.id, false));
            getActivity().finish();

            EventBus.post(new ThreadCreatedEvent());
        }
        else
        {
            // Every other error, including one without a usable body, ends here, and the form
            // stays open.
            String errorMessage = ResponseUtils.getErrorMessage(response);
            BaymaxUtils.showError(NewPatientConversationFragment.this, errorMessage);
        }
    }

    /**
     * Returns true for an empty email unless it is required. It returns false and marks the field
     * when the email is required but empty, or present but rejected by isValidEmail. Examples:
     * ("", false) gives true, and ("", true) gives the required error.
     */
    private boolean validateEmail(String email, boolean emailRequired)
    {
        boolean hasEmail = !TextUtils.isEmpty(email);
        boolean isValidEmail = hasEmail && BaymaxUtils.isValidEmail(email);

        if (emailRequired && !hasEmail)
        {
            BaymaxUtils.showFieldError(binding.email, getString(R.string.error_field_required));
            return false;
        }
        else if (hasEmail && !isValidEmail)
        {
            BaymaxUtils.showFieldError(binding.email, getString(R.string.error_invalid_email));
            return false;
        }

        return true;
    }

    /**
     * Same rules as validateEmail, applied to the phone field with BaymaxUtils.isValidPhone and
     * the invalid-phone message.
     */
    private boolean validatePhone(String phone, boolean phoneRequired)
    {
        boolean hasPhone = !TextUtils.isEmpty(phone);
        boolean isValidPhone = hasPhone && BaymaxUtils.isValidPhone(phone);

        if (phoneRequired && !hasPhone)
        {
            BaymaxUtils.showFieldError(binding.phone, getString(R.string.error_field_required));
            return false;
        }
        else if (hasPhone && !isValidPhone)
        {
            BaymaxUtils.showFieldError(binding.phone, getString(R.string.error_invalid_phone));
            return false;
        }

        return true;
    }

    /**
     * The optional hint is hidden only when the invite is checked and both phone and email are
     * required, because then neither field is optional.
     */
    private void updateInviteSectionVisibility()
    {
        if (binding.inviteCheckbox.isChecked() && requirement == SecureConversationCreationRequirement.PHONE_AND_EMAIL_REQUIRED)
        {
            binding.optionalContactHint.setVisibility(View.GONE);
        }
        else
        {
            binding.optionalContactHint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps the organization's requirement onto the required flags passed to the two validators.
     * Checks stop at the first failing field, so a phone error appears before the email is
     * checked. Values not listed in the switch pass without checks.
     */
    private boolean validateRequirements(String firstName, String lastName, String email, String phone)
    {
        boolean hasEmail = !TextUtils.isEmpty(email);
        boolean hasPhone = !TextUtils.isEmpty(phone);

        switch (requirement)
        {
        case PHONE_AND_EMAIL_REQUIRED:
            // Because of the short-circuit, an empty phone stops here and the email field shows no
            // error until the phone is fixed.
            if (!validatePhone(phone, true) || !validateEmail(email, true))
            {
                return false;
            }
            break;
        case PHONE_OR_EMAIL_REQUIRED:
            if (!validatePhone(phone, false) || !validateEmail(email, false))
            {
                return false;
            }

            // With this requirement each field may be empty on its own, but not both, matching the
            // later check in createConversation.
            if (!hasEmail && !hasPhone)
            {
                MessageDialogFragment.MessageDialogBuilder builder = new MessageDialogFragment.MessageDialogBuilder();
                builder.setTitle(getString(R.string.email_or_phone_required));
                builder.setPositiveText(getString(R.string.okay));
                builder.show3(getChildFragmentManager(), "MessageDialogFragment_email_or_phone_required");
                return false;
            }
            break;
        case PHONE_REQUIRED:
            if (!validatePhone(phone, true) || !validateEmail(email, false))
            {
                return false;
            }
            break;
        case EMAIL_REQUIRED:
            if (!validatePhone(phone, false) || !validateEmail(email, true))
            {
                return false;
            }
            break;
        }

        return true;
    }

}
