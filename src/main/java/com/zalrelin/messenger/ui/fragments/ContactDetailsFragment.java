/*
 * Shows a contact's phone, email and fax entries, marks phone numbers found in the organization's
 * blocked list, and offers one button that blocks or unblocks all of the contact's phone numbers.
 * The entity comes from the arguments under "ENTITY". onViewCreated loads the blocked list, and
 * each load result or matching entity-update event rebuilds the rows through renderContacts.
 * Blocking first shows a confirmation dialog, hosted as a child fragment, that calls back into
 * blockNumbers; unblocking runs at once. After either request completes, the blocked list is
 * reloaded with refresh set, so a cached result is skipped and the rows are rebuilt from the
 * fetched data.
 */
package com.zalrelin.messenger.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zalrelin.messenger.MessengerApplication;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.Session;
import com.zalrelin.messenger.bus.events.EntityUpdatedEvent;
import com.zalrelin.messenger.communication.network.responses.ContactInfo;
import com.zalrelin.messenger.communication.network.responses.ContactType;
import com.zalrelin.messenger.communication.network.responses.Entity;
import com.zalrelin.messenger.communication.network.responses.EntityKt;
import com.zalrelin.messenger.databinding.EmailRowBinding;
import com.zalrelin.messenger.databinding.PhoneRowBinding;
import com.zalrelin.messenger.databinding.ContactDetailsBinding;
import com.zalrelin.messenger.di.AppComponent;
import com.zalrelin.messenger.api.query.mutationInput.BlockNumbersRequest;
import com.zalrelin.messenger.api.query.mutationInput.UnblockNumbersRequest;
import com.zalrelin.messenger.api.mutation.BlockNumbersUseCase;
import com.zalrelin.messenger.api.mutation.BlockedNumbersRepository;
import com.zalrelin.messenger.api.mutation.ResultObserver;
import com.zalrelin.messenger.api.mutation.ResultWrapper;
import com.zalrelin.messenger.api.mutation.UnblockNumbersUseCase;
import com.zalrelin.messenger.ui.helper.ListStateHelper;
import com.zalrelin.messenger.utils.BaymaxUtils;
import com.zalrelin.messenger.utils.IntentFactory;
import com.zalrelin.messenger.utils.DimensionUtils;
import com.zalrelin.messenger.utils.CollectionUtils;
import com.zalrelin.messenger.utils.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ContactDetailsFragment extends NetworkFragment {
    private ContactDetailsBinding binding;

    private BlockedNumbersRepository blockedNumbersLoader;
    private UnblockNumbersUseCase unblockNumbersUseCase;
    private BlockNumbersUseCase blockNumbersUseCase;

    private Entity entity;

    /**
     * Recomputed on every renderContacts and set by addPhoneRow when any phone value is in
     * blockedNumbers. It decides whether the button unblocks directly or asks for confirmation to
     * block.
     */
    private boolean hasBlockedNumber;
    /**
     * Null until the first blocked-list load delivers data; while null, no phone row is marked as
     * blocked.
     */
    private List<String> blockedNumbers;
    private ListStateHelper loadingIndicator;

    /**
     * Assigned to every email row; its onClick does nothing.
     */
    private View.OnClickListener emptyClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
        }
    };

    /**
     * Binds the whole ContactInfo to the row and inserts it at index 0 of emailContainer, ahead of
     * any child the container already holds.
     */
    private void addEmailRow(ContactInfo contact, LayoutInflater inflater) {
        final EmailRowBinding rowBinding = (EmailRowBinding) DataBindingUtil.inflate(inflater,
                R.layout.contact_details_email,
                binding.emailContainer, false);
        rowBinding.setContact(contact);
        View element = rowBinding.s();
        element.setOnClickListener(emptyClickListener);
        binding.emailContainer.addView(element, 0);
    }

    /**
     * Fax rows reuse the phone row layout but set only the label and display value, with no
     * blocked marking.
     */
    private void addFaxRow(ContactInfo contactType, LayoutInflater inflater) {
        PhoneRowBinding rowBinding = (PhoneRowBinding) DataBindingUtil.inflate(inflater,
                R.layout.contact_details_phone,
                binding.phoneContainer, false);
        rowBinding.setLabel(contactType.label);
        rowBinding.setValue(contactType.displayValue);
        View element = rowBinding.s();
        binding.faxContainer.addView(element, 0);
    }

    private void addPhoneRow(ContactInfo contact, LayoutInflater inflater) {
        PhoneRowBinding rowBinding = (PhoneRowBinding) DataBindingUtil.inflate(inflater,
                R.layout.contact_details_phone,
                binding.phoneContainer, false);
        // Matches on the raw value, not displayValue. For example, label "Work" whose value is in
        // the list becomes "Work (" plus the blocked string plus ")", and an empty label becomes
        // just the parenthesised blocked string.
        if (blockedNumbers != null && blockedNumbers.contains(contact.value)) {
            hasBlockedNumber = true;
            if (TextUtils.isEmpty(contact.label)) {
                rowBinding.setLabel("(" + getString(R.string.blocked) + ")");
            } else {
                rowBinding.setLabel(contact.label + " (" + getString(R.string.blocked) + ")");
            }
        } else {
            rowBinding.setLabel(contact.label);
        }
        rowBinding.setValue(contact.displayValue);
        View element = rowBinding.s();
        binding.phoneContainer.addView(element, 0);
    }

    /**
     * Rebuilds all contact rows, container visibility, and the block button's text and action. It
     * runs from onCreateView, after every blocked-list load and on entity updates, so it first
     * strips rows added by an earlier pass before adding new ones.
     */
    private void renderContacts(LayoutInflater inflater) {
        List<ContactInfo> contacts = entity.contacts;

        if (binding.phoneContainer.getChildCount() > 1) {
            // Keeps the last two children
            binding.phoneContainer.removeViews(0, binding.phoneContainer.getChildCount() - 2);
        }
        // Dynamic rows are always inserted at index 0, so they sit at the front. Email and fax
        // keep only their last child; phone keeps its last two.
        if (binding.emailContainer.getChildCount() > 1) {
            binding.emailContainer.removeViews(0, binding.emailContainer.getChildCount() - 1);
        }
        if (binding.faxContainer.getChildCount() > 1) {
            binding.faxContainer.removeViews(0, binding.faxContainer.getChildCount() - 1);
        }

        int phoneCount = 0;
        boolean hasEmail = false, hasFax = false;
        // Reset before the loop so a number unblocked since the previous render no longer counts.
        hasBlockedNumber = false;
        if (contacts != null && contacts.size() > 0) {
            // Walking backwards while inserting at index 0 keeps the list's order. For contacts
            // [A, B], B is inserted first, then A goes in front of it, giving A, B.
            for (int i = contacts.size() - 1; i >= 0; i--) {
                ContactInfo contact = contacts.get(i);

                if (contact.type == ContactType.PHONE) {
                    addPhoneRow(contact, inflater);
                    phoneCount += 1;
                } else if (contact.type == ContactType.EMAIL) {
                    addEmailRow(contact, inflater);
                    hasEmail = true;
                } else if (contact.type == ContactType.FAX) {
                    addFaxRow(contact, inflater);
                    hasFax = true;
                }
            }
        }

        binding.setEntity(entity);

        binding.phoneContainer.setVisibility(phoneCount > 0 ? View.VISIBLE : View.GONE);
        binding.emailContainer.setVisibility(hasEmail ? View.VISIBLE : View.GONE);
        binding.faxContainer.setVisibility(hasFax ? View.VISIBLE : View.GONE);

        // Example: two phones with one blocked gives unblock_numbers on the button. One phone with
        // none blocked gives block_number for both button and title. The title is only used by the
        // block confirmation.
        int titleRes = R.string.block_number;
        int buttonTextRes = R.string.block_numbers;
        if (hasBlockedNumber) {
            if (phoneCount > 1) {
                buttonTextRes = R.string.unblock_numbers;
                titleRes = R.string.block_numbers;
            } else {
                buttonTextRes = R.string.unblock_number;
                titleRes = R.string.block_numbers;
            }
        } else {
            if (phoneCount > 1) {
                buttonTextRes = R.string.block_numbers;
                titleRes = R.string.block_numbers;
            } else {
                buttonTextRes = R.string.block_number;
                titleRes = R.string.block_number;
            }
        }

        binding.blockButton.setText(buttonTextRes);
        // Copied into a final local so the anonymous listener can capture it.
        final int titleRes1 = titleRes;
        binding.blockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the field at click time; renderContacts sets the field and replaces this
                // listener together.
                if (hasBlockedNumber) {
                    unblockNumbers();
                } else {
                    showBlockConfirmation(titleRes1);
                }
            }
        });
    }

    /**
     * Sends every phone value of the entity with the session's organization id. On completion, a
     * refreshed load hides the indicator once fresh data arrives. On error, the indicator is
     * hidden here. With no phone numbers, it returns before showing the indicator.
     */
    private void blockNumbers() {
        List<String> phoneNumbers = getPhoneNumbers();
        if (CollectionUtils.isEmpty(phoneNumbers)) {
            return;
        }
        loadingIndicator.show();
        BlockNumbersRequest.Builder inputBuilder = BlockNumbersRequest.builder();
        inputBuilder.phoneNumbers(phoneNumbers);
        inputBuilder.organizationId(Session.getOrganizationId());
        BlockNumbersRequest request = inputBuilder.build();
        blockNumbersUseCase.execute(new ResultObserver<Void>() {
            @Override
            public void onComplete() {
                super.onComplete();
                loadBlockedNumbers(true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingIndicator.hide();
                BaymaxUtils.showError(ContactDetailsFragment.this, e);
            }
        }, request);
    }

    /**
     * The title resource travels under the "title" key read by the dialog's createDialog. The
     * child fragment manager makes this fragment the dialog's parent fragment, which its positive
     * button relies on.
     */
    private void showBlockConfirmation(int titleRes) {
        BlockNumbersConfirmationDialogFragment dialogFragment = new BlockNumbersConfirmationDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("title", titleRes);
        dialogFragment.setArguments(bundle);
        dialogFragment.show(getChildFragmentManager(), "BlockNumbersConfirmationDialogFragment");
    }

    /**
     * With refresh true, cached emissions are ignored, so rows and the indicator wait for the
     * non-cached result that follows a block or unblock. With refresh false, as in onViewCreated,
     * a cached result renders straight away.
     */
    private void loadBlockedNumbers(final boolean refresh) {
        blockedNumbersLoader.execute(new ResultObserver<ResultWrapper<List<String>>>() {
            @Override
            public void onNext(ResultWrapper<List<String>> listResultWrapper) {
                super.onNext(listResultWrapper);
                if (refresh && listResultWrapper.isCached()) {
                    return;
                }
                blockedNumbers = listResultWrapper.getData();
                renderContacts(LayoutInflater.from(getContext()));
                loadingIndicator.hide();
            }
        }, Session.getOrganizationId());
    }

    /**
     * Collects the raw value of each PHONE contact in reverse list order. It returns an empty
     * list, never null, when the entity has no contacts.
     */
    private List<String> getPhoneNumbers() {
        List<ContactInfo> contacts = entity.contacts;
        List<String> phoneNumbers = new ArrayList<>();

        if (contacts != null && contacts.size() > 0) {
            for (int i = contacts.size() - 1; i >= 0; i--) {
                ContactInfo contact = contacts.get(i);

                if (contact.type == ContactType.PHONE) {
                    phoneNumbers.add(contact.value);
                }
            }
        }
        return phoneNumbers;
    }

    /**
     * Mirrors blockNumbers with the unblock request, but is reached without a confirmation dialog.
     */
    private void unblockNumbers() {
        List<String> phoneNumbers = getPhoneNumbers();
        if (CollectionUtils.isEmpty(phoneNumbers)) {
            return;
        }
        loadingIndicator.show();
        UnblockNumbersRequest.Builder inputBuilder = UnblockNumbersRequest.builder();
        inputBuilder.phoneNumbers(phoneNumbers);
        inputBuilder.organizationId(Session.getOrganizationId());
        UnblockNumbersRequest request = inputBuilder.build();
        unblockNumbersUseCase.execute(new ResultObserver<Void>() {
            @Override
            public void onComplete() {
                super.onComplete();
                loadBlockedNumbers(true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingIndicator.hide();
                BaymaxUtils.showError(ContactDetailsFragment.this, e);
            }
        }, request);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        new ModalProgress.ModalProgressHelper(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing entity finishes the host activity; onCreateView then returns null, so no
        // layout is inflated.
        entity = getArguments().getParcelable("ENTITY");
        setHasOptionsMenu(true);
        if (entity == null) {
            getActivity().finish();
        }
        AppComponent component = MessengerApplication.getInstance().getAppComponent();

        // All three share the component's executor, post-execution thread and API client, and are
        // disposed together in onDestroyView.
        blockedNumbersLoader = new BlockedNumbersRepository(component.threadExecutor(),
                component.postExecutionThread(), component.apiClient());
        unblockNumbersUseCase = new UnblockNumbersUseCase(component.threadExecutor(),
                component.postExecutionThread(), component.apiClient());
        blockNumbersUseCase = new BlockNumbersUseCase(component.threadExecutor(),
                component.postExecutionThread(), component.apiClient());

        // The progress callbacks run through a main-looper handler. binding is null before
        // onCreateView, so they skip view changes until a layout exists.
        loadingIndicator = new ListStateHelper("ContactDetailsFragment",
                new Handler(Looper.getMainLooper())) {
            @Override
            protected void onHide() {
                super.onHide();
                if (binding == null) {
                    return;
                }
                DimensionUtils.setVisibilityIfChanged(binding.progress, View.GONE);
            }

            @Override
            protected void onShow() {
                super.onShow();
                if (binding == null) {
                    return;
                }

                DimensionUtils.setVisibilityIfChanged(binding.progress, View.VISIBLE);
            }
        };
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.contact_detail, menu);

        // The edit entry stays only when the entity allows editing; onOptionsItemSelected handles
        // that item.
        if (!entity.allowEdit) {
            menu.removeItem(R.id.edit);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (entity == null) {
            return null;
        }
        binding = (ContactDetailsBinding) DataBindingUtil.inflate(inflater,
                R.layout.fragment_contact_details,
                container, false);
        renderContacts(inflater);
        return binding.s();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here ends pending loads and mutations once the view is gone, so their
        // callbacks do not rebuild a destroyed layout.
        blockedNumbersLoader.dispose();
        unblockNumbersUseCase.dispose();
        blockNumbersUseCase.dispose();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the edit item is handled here; every other item goes to the superclass.
        if (item.getItemId() != R.id.edit) {
            return super.onOptionsItemSelected(item);
        }
        startActivity(IntentFactory.editContact(getContext(), entity));
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The subscriber is registered only between onResume and onPause.
        EventBus.unregister(this);
    }

    /**
     * Because the subscription is sticky, registering in onResume delivers the most recent
     * EntityUpdatedEvent at once. Events for other ids are ignored. A match replaces the entity
     * and re-renders, reusing the current blockedNumbers.
     */
    @Subscribe(priority = 100, sticky = true)
    public void onPrimaryEntityUpdatedEvent(EntityUpdatedEvent event) {
        if (entity == null || !event.entity.id.equals(entity.id)) {
            return;
        }
        entity = event.entity;
        renderContacts(LayoutInflater.from(getContext()));
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setSupportActionBar((Toolbar) binding.toolbar.s());
        setDisplayHomeAsUpEnabled(true);
        setActionBarTitle(getString(R.string.contact_details));

        // The avatar is set only here; renderContacts updates the bound entity but not the avatar.
        binding.setAvatar(EntityKt.getAvatar(entity, getContext()));

        // The initial load accepts cached data, so known blocked numbers can show before the
        // network result arrives.
        loadBlockedNumbers(false);
        loadingIndicator.start();
    }

    /**
     * Builds the block confirmation with the title from its arguments and a fixed description. The
     * positive button calls blockNumbers only when the parent fragment is a
     * ContactDetailsFragment; cancel just closes the dialog.
     */
    public static class BlockNumbersConfirmationDialogFragment extends SpruceAnalyticsDialogFragment {

        @Override
        public Dialog createDialog(Bundle savedInstanceState) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AppAlertDialogTheme);
            int titleRes = getArguments().getInt("title");
            builder.r(titleRes);
            builder.i(R.string.block_number_description);
            builder.o(R.string.block, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Fragment parent = getParentFragment();
                    if (parent instanceof ContactDetailsFragment) {
                        ((ContactDetailsFragment)parent).blockNumbers();
                    }
                }
            });
            builder.k(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                }
            });

            return builder.a();
        }
    }
}
