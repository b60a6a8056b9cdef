/*
 * Edits an entity's first and last name, note, and lists of phone, email and fax rows, then saves
 * them all in one updateEntity request. onCreateView builds one row per existing contact, and the
 * add buttons append blank rows. Every edit or added row sets hasChanges, which decides whether a
 * back press asks to save. On save, the non-empty rows are collected in phone, email, fax order,
 * the form is hidden behind a progress view, and a success posts EntityUpdatedEvent and finishes
 * the activity. Failures restore the form and show the error.
 */
package com.zalrelin.messenger.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.core.events.EntityUpdatedEvent;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.requests.ContactInfoInput;
import com.zalrelin.messenger.communication.network.requests.EntityInfoInput;
import com.zalrelin.messenger.communication.network.requests.UpdateEntityInput;
import com.zalrelin.messenger.communication.network.responses.ContactInfo;
import com.zalrelin.messenger.communication.network.responses.ContactType;
import com.zalrelin.messenger.communication.network.responses.Entity;
import com.zalrelin.messenger.communication.network.responses.EntityKt;
import com.zalrelin.messenger.communication.network.responses.UpdateEntityPayload;
import com.zalrelin.messenger.databinding.EditContactBinding;
import com.zalrelin.messenger.databinding.EmailItemBinding;
import com.zalrelin.messenger.databinding.PhoneItemBinding;
import app.ui.DialogCallbacks;
import com.zalrelin.messenger.ui.BaseActivity.BackPressHandler;
import com.zalrelin.messenger.utils.BaymaxUtils;
import com.zalrelin.messenger.utils.EventBus;
import com.zalrelin.messenger.utils.FontUtils;
import com.zalrelin.messenger.utils.ResponseUtils;
import com.zalrelin.messenger.utils.SimpleTextWatcher;
import com.zalrelin.messenger.utils.SpanStyler;

import com.zalrelin.messenger.utils.TextUtils2;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditContactDetailsFragment extends NetworkFragment implements DialogCallbacks, BackPressHandler {
   /**
    * Label choices for each row kind, loaded from string arrays in onCreate and shared by all rows
    * of that kind.
    */
   private ArrayAdapter<CharSequence> emailLabels;
   private ArrayAdapter<CharSequence> faxLabels;
   /**
    * True after any user edit or added row; read only by handleBackPress.
    */
   private boolean hasChanges;
   private Entity entity;
   private EditContactBinding binding;
   private ArrayAdapter<CharSequence> phoneLabels;
   /**
    * Marks a change when the user edits a phone, email or fax value.
    */
   private final SimpleTextWatcher valueChangeWatcher = new SimpleTextWatcher() {
      public void afterTextChanged(Editable editable) {
         EditContactDetailsFragment.this.hasChanges = true;
      }
   };

   /**
    * A null info gives a blank row whose label is the first entry. The change watcher is attached
    * only after executePendingBindings, so text filled in by the initial binding does not count as
    * an edit.
    */
   private void addEmailRow(ContactInfo info, LayoutInflater inflater) {
      EmailItemBinding row = EmailItemBinding.inflate(inflater, this.binding.emailContainer, false);
      row.label.setAdapter(this.emailLabels);
      row.label.setSelection(this.findLabelPosition(info, this.emailLabels));
      row.setContactInfo(info);
      row.executePendingBindings();
      row.value.addTextChangedListener(this.valueChangeWatcher);
      View rowView = row.getRoot();
      this.binding.emailContainer.addView(rowView);
   }

   /**
    * Fax rows reuse the phone row layout with their own label list. The phone formatter is
    * attached before the binding runs, while the change watcher comes after it, as in addEmailRow.
    */
   private void addFaxRow(ContactInfo info, LayoutInflater inflater) {
      PhoneItemBinding row = PhoneItemBinding.inflate(inflater, this.binding.faxContainer, false);
      row.value.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
      row.label.setAdapter(this.faxLabels);
      row.label.setSelection(this.findLabelPosition(info, this.faxLabels));
      row.setContactInfo(info);
      row.executePendingBindings();
      row.value.addTextChangedListener(this.valueChangeWatcher);
      View rowView = row.getRoot();
      this.binding.faxContainer.addView(rowView);
   }

   /**
    * Same as addFaxRow but with phoneLabels and phoneContainer; the row is appended after any
    * existing rows.
    */
   private void addPhoneRow(ContactInfo info, LayoutInflater inflater) {
      PhoneItemBinding row = PhoneItemBinding.inflate(inflater, this.binding.phoneContainer, false);
      row.value.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
      row.label.setAdapter(this.phoneLabels);
      row.label.setSelection(this.findLabelPosition(info, this.phoneLabels));
      row.setContactInfo(info);
      row.executePendingBindings();
      row.value.addTextChangedListener(this.valueChangeWatcher);
      View rowView = row.getRoot();
      this.binding.phoneContainer.addView(rowView);
   }

   /**
    * Walks each container's child views in on-screen order, phones first, then emails, then faxes.
    * Two phones and one email give [phone1, phone2, email]. A row whose value is empty is skipped,
    * so clearing a row drops that contact from the saved list. Each label is the spinner's
    * selected item as plain text.
    */
   private List<ContactInfoInput> collectContactInfos() {
      ArrayList contactInfos = new ArrayList();

      int index;
      for(index = 0; index < this.binding.phoneContainer.getChildCount(); ++index) {
         PhoneItemBinding phoneRow = (PhoneItemBinding)DataBindingUtil.a(this.binding.phoneContainer.getChildAt(index));
         if (!TextUtils.isEmpty(phoneRow.value.getText())) {
            ContactInfoInput phoneInput = (new ContactInfoInput.ContactInfoInputBuilder()).setValue(phoneRow.value.getText().toString()).setType(ContactType.PHONE).setLabel(phoneRow.label.getSelectedItem().toString()).createContactInfoInput();
            contactInfos.add(phoneInput);
         }
      }

      for(index = 0; index < this.binding.emailContainer.getChildCount(); ++index) {
         EmailItemBinding emailRow = (EmailItemBinding)DataBindingUtil.a(this.binding.emailContainer.getChildAt(index));
         if (!TextUtils.isEmpty(emailRow.value.getText().toString())) {
            ContactInfoInput emailInput = (new ContactInfoInput.ContactInfoInputBuilder()).setValue(emailRow.value.getText().toString()).setType(ContactType.EMAIL).setLabel(emailRow.label.getSelectedItem().toString()).createContactInfoInput();
            contactInfos.add(emailInput);
         }
      }

      for(index = 0; index < this.binding.faxContainer.getChildCount(); ++index) {
         PhoneItemBinding faxRow = (PhoneItemBinding)DataBindingUtil.a(this.binding.faxContainer.getChildAt(index));
         if (!TextUtils.isEmpty(faxRow.value.getText())) {
            ContactInfoInput faxInput = (new ContactInfoInput.ContactInfoInputBuilder()).setValue(faxRow.value.getText().toString()).setType(ContactType.FAX).setLabel(faxRow.label.getSelectedItem().toString()).createContactInfoInput();
            contactInfos.add(faxInput);
         }
      }

      return contactInfos;
   }

   /**
    * Returns an adapter whose getItem wraps each label in a roboto-regular typeface span. Callers
    * that call toString on an item get the plain label text without the span.
    */
   private ArrayAdapter<CharSequence> createLabelAdapter(int arrayRes) {
      CharSequence[] labels = this.getContext().getResources().getTextArray(arrayRes);
      Object adapter = new ArrayAdapter<CharSequence>(this.getContext(), R.layout.item_spinner_edit_profile, labels) {
         public CharSequence getItem(int position) {
            CharSequence item = (CharSequence)super.getItem(position);
            return TextUtils2.withTypefaceSpan(item, FontUtils.getInstance().getTypeface("roboto-regular"));
         }
      };
      ((ArrayAdapter)adapter).setDropDownViewResource(R.layout.spinner_drop_down_profile);
      return (ArrayAdapter)adapter;
   }

   /**
    * Finds the first label equal to info.label ignoring case, so "work" matches "Work". A null
    * info, a null label or no match all give position 0.
    */
   private int findLabelPosition(ContactInfo info, ArrayAdapter<CharSequence> adapter) {
      if (info == null) {
         return 0;
      } else {
         for(int position = 0; position < adapter.getCount(); ++position) {
            if (((CharSequence)adapter.getItem(position)).toString().equalsIgnoreCase(info.label)) {
               return position;
            }
         }

         return 0;
      }
   }

   /**
    * Makes the form INVISIBLE (4), which keeps its layout space, and shows the progress view while
    * a save is in flight.
    */
   private void hideSaving() {
      this.binding.content.setVisibility(4);
      this.binding.progress.show();
   }

   /**
    * Names and note are trimmed before sending, so "  Ana " is saved as "Ana". The builder starts
    * from the current entity, and the contact list sent replaces the rows as they appear on
    * screen.
    */
   private void saveContact() {
      List contactInfos = this.collectContactInfos();
      String firstName = this.binding.firstName.getText().toString().trim();
      String lastName = this.binding.lastName.getText().toString().trim();
      this.hideSaving();
      EntityInfoInput input = (new EntityInfoInput.EntityInfoInputBuilder(this.entity)).setFirstName(firstName).setLastName(lastName).setNote(this.binding.note.getText().toString().trim()).setContactInfos(contactInfos).createEntityInfoInput();
      this.trackRequest(Api.getService().updateEntity(new UpdateEntityInput((String)null, this.entity.id, input)), new Callback<UpdateEntityPayload>() {
         public void onFailure(Call<UpdateEntityPayload> call, Throwable throwable) {
            EditContactDetailsFragment.this.showSaving();
            BaymaxUtils.showThrowable(EditContactDetailsFragment.this, throwable);
         }

         public void onResponse(Call<UpdateEntityPayload> call, Response<UpdateEntityPayload> response) {
            if (ResponseUtils.isResponseSuccessful(response)) {
               EventBus.post(new EntityUpdatedEvent(((UpdateEntityPayload)response.body()).data.updateEntity.entity));
               // The activity is finished only after the event is posted, so subscribers get the
               // updated entity.
               EditContactDetailsFragment.this.getActivity().finish();
            } else {
               // Restores the form so the user can retry; the edits are still in the fields.
               EditContactDetailsFragment.this.showSaving();
               BaymaxUtils.showError(EditContactDetailsFragment.this, ResponseUtils.getError(response));
            }

         }
      });
   }

   /**
    * Shows the form again (0 is View.VISIBLE) and hides the progress; it undoes hideSaving.
    */
   private void showSaving() {
      this.binding.content.setVisibility(0);
      this.binding.progress.hide();
   }

   /**
    * Returning false lets the default back handling run when nothing was edited. With edits, it
    * shows a save-changes dialog and consumes the back press; the dialog's result then arrives at
    * onDialogResult or onDialogDismissed.
    */
   public boolean handleBackPress() {
      if (!this.hasChanges) {
         return false;
      } else {
         MessageDialogFragment.Builder builder = new MessageDialogFragment.Builder();
         // This owner string must match isDialogTagged. Request code 200 must match onDialogDismissed
         // and onDialogResult.
         builder.owner("com.zalrelin.messenger.ui.fragments.EditContactDetailsFragment");
         builder.requestCode(200);
         builder.message(this.getString(R.string.save_changes));
         builder.positiveButton(this.getString(R.string.save));
         builder.negativeButton(this.getString(R.string.cancel));
         builder.show(this.getChildFragmentManager(), "save_changes");
         return true;
      }
   }

   public boolean isDialogTagged(String owner) {
      return TextUtils.equals(owner, "com.zalrelin.messenger.ui.fragments.EditContactDetailsFragment");
   }

   public void onAttach(Context context) {
      super.onAttach(context);
      new ModalProgress.Helper(this.getActivity());
   }

   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The entity to edit comes from the arguments under "ENTITY"; without one, the hosting
      // activity is finished.
      this.entity = (Entity)this.getArguments().getParcelable("ENTITY");
      this.phoneLabels = this.createLabelAdapter(R.array.phone_types);
      this.emailLabels = this.createLabelAdapter(R.array.email_types);
      this.faxLabels = this.createLabelAdapter(R.array.fax_types);
      if (this.entity == null) {
         this.getActivity().finish();
      }

      // Enables the done menu item that triggers saveContact.
      this.setHasOptionsMenu(true);
   }

   public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
      super.onCreateOptionsMenu(menu, inflater);
      inflater.inflate(R.menu.done, menu);
   }

   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.binding = EditContactBinding.inflate(inflater, container, false);
      // Rows are created in the entity's contact order; contacts of any other type get no row.
      List contacts = this.entity.contacts;
      if (contacts != null && contacts.size() > 0) {
         Iterator iterator = contacts.iterator();

         while(iterator.hasNext()) {
            ContactInfo info = (ContactInfo)iterator.next();
            ContactType type = info.type;
            if (type == ContactType.PHONE) {
               this.addPhoneRow(info, inflater);
            } else if (type == ContactType.EMAIL) {
               this.addEmailRow(info, inflater);
            } else if (type == ContactType.FAX) {
               this.addFaxRow(info, inflater);
            }
         }
      }

      // The entity is bound before onViewCreated attaches the name watchers, so filling in the
      // existing names does not set hasChanges.
      this.binding.setEntity(this.entity);
      this.binding.executePendingBindings();
      return this.binding.getRoot();
   }

   public void onDetach() {
      super.onDetach();
   }

   /**
    * Closing the save-changes dialog this way finishes the activity without saving.
    */
   public void onDialogDismissed(int requestCode, Bundle result) {
      if (requestCode == 200) {
         this.getActivity().finish();
      }

   }

   /**
    * A positive result from the save-changes dialog saves the edits; the activity closes only if
    * the save succeeds.
    */
   public void onDialogResult(int requestCode, Bundle result) {
      if (requestCode == 200) {
         this.saveContact();
      }

   }

   public boolean onOptionsItemSelected(MenuItem item) {
      if (item.getItemId() != R.id.done) {
         return super.onOptionsItemSelected(item);
      } else {
         this.saveContact();
         return true;
      }
   }

   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.setSupportActionBar((Toolbar)this.binding.toolbar.getRoot());
      this.setDisplayHomeAsUpEnabled(true, R.drawable.ic_action_navigation_close);
      this.setActionBarTitle(this.getString(R.string.edit_contact));
      // Any name edit marks a change and rebuilds the avatar from the joined non-empty names. With
      // first "Ana" and an empty last name, only "Ana" is passed on.
      SimpleTextWatcher nameWatcher = new SimpleTextWatcher() {
         public void afterTextChanged(Editable editable) {
            EditContactDetailsFragment.this.hasChanges = true;
            String firstName = EditContactDetailsFragment.this.binding.firstName.getText().toString();
            String lastName = EditContactDetailsFragment.this.binding.lastName.getText().toString();
            EditContactDetailsFragment.this.binding.setAvatar(EntityKt.getAvatar(EditContactDetailsFragment.this.entity, EditContactDetailsFragment.this.getContext(), SpanStyler.toDisplayName(TextUtils2.joinNonEmpty(firstName, lastName))));
         }
      };
      this.binding.firstName.addTextChangedListener(nameWatcher);
      this.binding.lastName.addTextChangedListener(nameWatcher);
      // Posted so focus is requested after the view is attached. The first empty name field gets
      // the cursor at 0; if both are filled, the first name gets the cursor at its end.
      this.binding.getRoot().post(new Runnable() {
         public void run() {
            int firstNameLength = EditContactDetailsFragment.this.binding.firstName.getText().length();
            int lastNameLength = EditContactDetailsFragment.this.binding.lastName.getText().length();
            if (firstNameLength == 0) {
               EditContactDetailsFragment.this.binding.firstName.requestFocus();
               EditContactDetailsFragment.this.binding.firstName.setSelection(0);
            } else if (lastNameLength == 0) {
               EditContactDetailsFragment.this.binding.lastName.requestFocus();
               EditContactDetailsFragment.this.binding.lastName.setSelection(0);
            } else {
               EditContactDetailsFragment.this.binding.firstName.requestFocus();
               EditContactDetailsFragment.this.binding.firstName.setSelection(firstNameLength);
            }

         }
      });
      this.binding.note.addTextChangedListener(new SimpleTextWatcher() {
         public void afterTextChanged(Editable editable) {
            super.afterTextChanged(editable);
            EditContactDetailsFragment.this.hasChanges = true;
         }
      });
      this.binding.addPhoneButton.setOnClickListener(new OnClickListener() {
         public void onClick(View clickedView) {
            // A new blank row counts as a change even before anything is typed into it.
            EditContactDetailsFragment.this.hasChanges = true;
            EditContactDetailsFragment.this.addPhoneRow((ContactInfo)null, LayoutInflater.from(EditContactDetailsFragment.this.getContext()));
         }
      });
      this.binding.addEmailButton.setOnClickListener(new OnClickListener() {
         public void onClick(View clickedView) {
            EditContactDetailsFragment.this.hasChanges = true;
            EditContactDetailsFragment.this.addEmailRow((ContactInfo)null, LayoutInflater.from(EditContactDetailsFragment.this.getContext()));
         }
      });
      this.binding.addFaxButton.setOnClickListener(new OnClickListener() {
         public void onClick(View clickedView) {
            EditContactDetailsFragment.this.hasChanges = true;
            EditContactDetailsFragment.this.addFaxRow((ContactInfo)null, LayoutInflater.from(EditContactDetailsFragment.this.getContext()));
         }
      });
      // Initial avatar from the entity alone; the name watcher replaces it once a name is edited.
      this.binding.setAvatar(EntityKt.getAvatar(this.entity, this.getContext()));
   }
}
