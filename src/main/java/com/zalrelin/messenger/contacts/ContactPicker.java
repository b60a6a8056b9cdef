/*
 * Fragment added without a container that runs contact picking for its parent fragment. It checks
 * or requests the read-contacts permission, launches the system contact picker and hands the
 * picked URI to a ContactSelectionPresenter. The presenter calls back here to show errors or a
 * bottom sheet of phone or email choices, and chosen indices come back through onItemSelected. A
 * finished ContactSelection goes to the parent if the parent listens for selections, and is also
 * posted as an Event on a ViewModel scoped to the parent. The CHOOSE argument set by the static
 * show methods becomes the presenter's mode and defaults to 302.
 */
package com.zalrelin.messenger.contacts;

import app.ui.DialogCallbacks;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Html;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.contacts.selection.ContactSelection;
import app.contacts.selection.OnSelectionListener;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.communication.network.requests.ContactInfoInput;
import com.zalrelin.messenger.communication.network.requests.EntityInfoInput;
import com.zalrelin.messenger.errors.LegacyError;
import com.zalrelin.messenger.ui.fragments.BaseFragment;
import com.zalrelin.messenger.ui.fragments.ItemsBottomSheet;
import com.zalrelin.messenger.ui.fragments.MessageDialogFragment;
import com.zalrelin.messenger.utils.Event;
import com.zalrelin.messenger.utils.PermissionResult;
import com.zalrelin.messenger.utils.PermissionUtils;
import com.zalrelin.messenger.utils.IntentFactory;
import com.zalrelin.messenger.utils.StringUtils;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class ContactPicker extends BaseFragment implements ContactPickerView, ItemsBottomSheet.OnItemSelectedListener,
        DialogCallbacks {
    /**
     * Set in onCreate; every later callback that uses it depends on onCreate having run.
     */
    private ContactPickerPresenter presenter;
    private ContactPickerViewModel viewModel;

    private static void showPickerFragment(int choice, FragmentManager fm) {
        Fragment contactPicker = new ContactPicker();
        Bundle args = new Bundle();
        args.putInt("CHOOSE", choice);
        contactPicker.setArguments(args);
        FragmentTransaction ft = fm.beginTransaction();
        // Any picker already under this tag is removed in the same transaction, so the helpers
        // leave at most one attached.
        Fragment alt = fm.findFragmentByTag("ContactPicker");
        if (alt != null) {
            ft.remove(alt);
        }
        // Added with a tag only and no container view, so this fragment shows no layout of its
        // own.
        ft.add(contactPicker, "ContactPicker");
        ft.commit();
    }

    public static void showContactPicker(FragmentManager fm) {
        showPickerFragment(302, fm);
    }

    public static void showAlternateContactPicker(FragmentManager fm) {
        showPickerFragment(303, fm);
    }

    public static void showPhoneContactPicker(FragmentManager fm) {
        showPickerFragment(300, fm);
    }

    public void setPresenter(ContactPickerPresenter presenter) {
        this.presenter = presenter;
    }

    private void launchContactPicker() {
        Intent contactPickerIntent = new Intent(Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI);
        // Request code 1 is the one onActivityResult acts on.
        startActivityForResult(contactPickerIntent, 1);
    }

    private void requestContactsPermission() {
        // onRequestPermissionsResult does not check request code 10; it acts on the returned
        // results alone.
        requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 10);
    }

    private void checkContactsPermission() {
        FragmentActivity activity = getActivity();
        // With the permission held the picker opens at once; otherwise the rationale dialog comes
        // first when the platform asks for it, else the request is made directly.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_CONTACTS)) {
                // Dialog request code 200 makes onDialogResult request the permission once the
                // user confirms.
                showRationaleDialog(200, R.string.okay);
            } else {
                requestContactsPermission();
            }
        } else {
            launchContactPicker();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and other request codes are ignored; with RESULT_OK the intent's data is
        // read without a null check.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            final Uri uri = data.getData();
            final int choose;
            if (getArguments() != null) {
                // Missing arguments fall back to mode 302, the same default the presenter's state
                // starts with.
                choose = getArguments().getInt("CHOOSE", 302);
            } else {
                choose = 302;
            }
            // The presenter call is deferred through runLater, with the uri and mode captured as
            // finals for the Runnable.
            runLater(new Runnable() {
                @Override
                public void run() {
                    presenter.pickContact(choose, uri.toString());
                }
            });
        }
    }

    private void showRationaleDialog(int callback, int buttonText) {
        // Tagged with this class's name so isDialogTagged claims the result; the request code
        // chooses what onDialogResult does.
        new MessageDialogFragment.MessageDialogBuilder()
                .setTag(ContactPicker.class.getName())
                .setRequestCode(callback)
                .setHeading(getString(R.string.contact_permission_title))
                .setTitle(getString(R.string.permission_rationale_read_contact))
                .setPositiveText(getString(buttonText))
                .setNegativeText(getString(R.string.cancel))
                .show3(getChildFragmentManager(), "OpenSettingsScreen");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionResult result = PermissionUtils.buildPermissionResult(getActivity(), permissions, grantResults);
        // Every requested permission granted: the picker opens right away.
        if (result.isAllGranted()) {
            launchContactPicker();
        } else {
            PermissionResult.PermissionDetail contacts
                    = result.getDetail(Manifest.permission.READ_CONTACTS);
            // Only a permanent denial shows the dialog, with an open-settings button and request
            // code 100; an ordinary denial just ends the flow.
            if (contacts != null && contacts.isDenied() && contacts.isPermanentlyDenied()) {
                runLater(new Runnable() {
                    @Override
                    public void run() {
                        showRationaleDialog(100, R.string.open_settings);
                    }
                });
            }
        }
    }

    private CharSequence formatContactLabel(String value, String label) {
        // With no label the bare value is shown; otherwise value and label are filled into
        // title_subtitle, which is parsed as HTML.
        if (TextUtils.isEmpty(label)) {
            return value;
        }
        return Html.fromHtml(getString(R.string.title_subtitle, value, label));
    }

    @Override
    public void onItemSelected(ItemsBottomSheet.Item item, Bundle returnArgs) {
        // The code comes from the sheet's return args: 300 for the phone sheet and 301 for the
        // email sheet, and item ids are list indices.
        int requestCode = returnArgs.getInt("REQUEST_CODE");
        switch (requestCode) {
            case 300:
                presenter.selectPhone(item.getId());
                break;
            case 301:
                presenter.selectEmail(item.getId());
                break;
        }
    }

    @Override
    public void showNoPhoneError() {
        LegacyError.INSTANCE.showFragmentError(this,getString(R.string.error_no_contact_number));
    }

    @Override
    public void showNoEmailError() {
        LegacyError.INSTANCE.showFragmentError(this,getString(R.string.error_no_contact_email));
    }

    @Override
    public void showNoContactInfoError() {
        LegacyError.INSTANCE.showFragmentError(this,getString(R.string.error_no_contact_info));
    }

    @Override
    public void showEmailChoices(EntityInfoInput entity, List<ContactInfoInput> choices) {
        ArrayList<ItemsBottomSheet.Item> items = new ArrayList<>();
        int size = choices.size();
        for (int i = 0; i < size; i++) {
            ContactInfoInput contactInfo = choices.get(i);
            // Each item's id is its index in choices, which selectEmail uses to fetch the same
            // entry back.
            items.add(new ItemsBottomSheet.Item(i, formatContactLabel(contactInfo.value, contactInfo.label).toString(), 0));
        }
        // The title uses the contact's full name when it is non-empty, else a generic title.
        String name = StringUtils.fullName(entity.firstName, entity.lastName);
        String message;
        if (!TextUtils.isEmpty(name)) {
            message = getString(R.string.title_pick_contact_with_name, name);
        } else {
            message = getString(R.string.title_pick_contact_no_name);
        }
        Bundle returnArgs = new Bundle();
        returnArgs.putInt("REQUEST_CODE", 301);
        new ItemsBottomSheet.Builder()
                .setTitle(message)
                .setColumnCount(1)
                .setItems(items)
                .setDimBehind(true)
                .setReturnArgs(returnArgs)
                .show(getChildFragmentManager(), "chooseEmail");
    }

    @Override
    public void showPhoneChoices(EntityInfoInput entity, List<ContactInfoInput> choices) {
        ArrayList<ItemsBottomSheet.Item> items = new ArrayList<>();
        int size = choices.size();
        for (int i = 0; i < size; i++) {
            ContactInfoInput contactInfo = choices.get(i);
            items.add(new ItemsBottomSheet.Item(i, formatContactLabel(contactInfo.value, contactInfo.label).toString(), 0));
        }
        String name = StringUtils.fullName(entity.firstName, entity.lastName);
        String message;
        if (!TextUtils.isEmpty(name)) {
            message = getString(R.string.title_pick_contact_with_name, name);
        } else {
            message = getString(R.string.title_pick_contact_no_name);
        }

        Bundle returnArgs = new Bundle();
        // Marks this sheet so onItemSelected routes the chosen index to selectPhone.
        returnArgs.putInt("REQUEST_CODE", 300);
        new ItemsBottomSheet.Builder()
                .setTitle(message)
                .setColumnCount(1)
                .setItems(items)
                .setDimBehind(true)
                .setReturnArgs(returnArgs)
                .show(getChildFragmentManager(), "choosePhone");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping the ViewModel to the parent lets the parent observe picks; requireParentFragment
        // throws if there is no parent fragment.
        viewModel = new ViewModelProvider(requireParentFragment()).get(ContactPickerViewModel.class);
        setPresenter(new ContactSelectionPresenter(
                new AndroidContactLookup(getContext()), this));
        // Retaining the instance keeps the presenter and its selection state across configuration
        // changes.
        setRetainInstance(true);
        //Only launch contact picker if a previous instance isn't being restored
        if (savedInstanceState == null) {
            checkContactsPermission();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the current mode into the saved state under the same key as the argument.
        outState.putInt("CHOOSE", getArguments().getInt("CHOOSE", 302));
    }

    @Override
    public void onSelected(ContactSelection selection) {
        // The parent listener is called even with a null selection; the ViewModel event is posted
        // only for a non-null one.
        if (getParentFragment() instanceof OnSelectionListener) {
            ((OnSelectionListener)getParentFragment()).onSelected(selection);
        }
        if (selection != null) {
            viewModel.getContactPicked().setValue(new Event<>(selection));
        }
    }

    @Override
    public boolean isDialogTagged(String tag) {
        // Matches the tag set in showRationaleDialog, so only this picker's dialogs route here.
        return TextUtils.equals(ContactPicker.class.getName(), tag);
    }

    @Override
    public void onDialogResult(int requestCode, Bundle args) {
        switch (requestCode) {
            // 200 comes from the rationale dialog and retries the permission request; 100 comes
            // from the permanent-denial dialog and opens this app's settings screen.
            case 200:
                requestContactsPermission();
                break;
            case 100:
                startActivity(IntentFactory.appDetailsSettingsIntent(getContext()));
                break;
        }
    }

    @Override
    public void onDialogDismissed(int requestCode, Bundle args) {
        // no-op
    }
}
