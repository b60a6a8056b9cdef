/*
 * A screen for creating or editing a saved message, which has a title and a body written in an
 * embedded ComposeFragment. A "savedMessage" JSON argument selects edit mode. Without it the
 * screen is in create mode and clones the source message from "organizationID" and
 * "sourceMessageID" through the API. Both modes also load the thread composer. setupComposer
 * continues only once the thread and a message source are both present, so the order in which the
 * responses arrive does not matter. Saving and deleting talk to the same API. On success, each
 * posts a RefreshEvent named after SavedMessagesFragment and finishes the host activity.
 */
package com.zalrelin.messenger.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.Session;
import com.zalrelin.messenger.core.events.RefreshEvent;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.ImageSpec;
import com.zalrelin.messenger.communication.network.requests.CloneMessageInput;
import com.zalrelin.messenger.communication.network.requests.DeleteSavedMessageInput;
import com.zalrelin.messenger.communication.network.requests.MessageInput;
import com.zalrelin.messenger.communication.network.requests.SaveMessageInput;
import com.zalrelin.messenger.communication.network.responses.CloneMessagePayload;
import com.zalrelin.messenger.communication.network.responses.DeleteSavedMessagePayload;
import com.zalrelin.messenger.communication.network.responses.Draft;
import com.zalrelin.messenger.communication.network.responses.LocalAttachment;
import com.zalrelin.messenger.communication.network.responses.LocalAttachmentData;
import com.zalrelin.messenger.communication.network.responses.SaveMessagePayload;
import com.zalrelin.messenger.communication.network.responses.SavedMessage;
import com.zalrelin.messenger.communication.network.responses.ThreadItem;
import com.zalrelin.messenger.communication.network.responses.ThreadPayload;
import com.zalrelin.messenger.communication.network.responses.UploadableLocalAttachmentData;
import com.zalrelin.messenger.composer.ComposeFragment;
import com.zalrelin.messenger.composer.ComposerData;
import com.zalrelin.messenger.composer.ComposerOptions;
import com.zalrelin.messenger.composer.ComposerState;
import com.zalrelin.messenger.composer.ComposerViewModel;
import com.zalrelin.messenger.composer.ThreadSelection;
import com.zalrelin.messenger.composer.ThreadViewModel;
import com.zalrelin.messenger.databinding.SavedMessageBinding;
import app.ui.DialogCallbacks;
import com.zalrelin.messenger.ui.helper.LayoutHelper;
import com.zalrelin.messenger.utils.BaymaxUtils;
import com.zalrelin.messenger.utils.CollectionUtils;
import com.zalrelin.messenger.utils.Event;
import com.zalrelin.messenger.utils.EventBus;
import com.zalrelin.messenger.utils.JsonUtils;
import com.zalrelin.messenger.utils.ResponseUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SavedMessageFragment extends NetworkFragment implements DialogCallbacks {

    /**
     * This tag is set on the delete confirmation dialog so that isDialogTagged claims only that
     * dialog's results for this fragment.
     */
    private static final String OWNER = "com.zalrelin.messenger.ui.fragments.SavedMessageFragment";

    private static final String DIALOG_DELETE_SAVED_MESSAGE = "MessageDialogFragment_delete";
    /**
     * The request code carried by the delete confirmation; onDialogResult acts only on this value.
     */
    private static final int DELETE_CONFIRMED = 100;
    private static final String DIALOG_MESSAGE_TITLE_EMPTY = "MessageDialogFragment_title_empty";
    private static final String DIALOG_MESSAGE_BODY_EMPTY = "MessageDialogFragment_body_empty";
    private static final String DIALOG_ATTACHMENTS_UPLOADING =
            "MessageDialogFragment_attachments_uploading_saved_message";

    /**
     * Created when the fragment is built, replaced in onViewCreated and set to null in
     * onDestroyView.
     */
    private LayoutHelper layoutHelper = new LayoutHelper();
    private SavedMessageBinding binding;

    private String threadId;
    private ComposerViewModel composeState;
    private ThreadViewModel threadState;
    /**
     * In create mode this is filled by the clone callback. It is checked before savedMessage
     * wherever the two are compared.
     */
    private CloneMessagePayload.CloneMessageResponse cloneResponse;
    /**
     * Set only in edit mode, from the "savedMessage" argument in onAttach.
     */
    private SavedMessage savedMessage;

    /**
     * Filled by the loadThreadComposer callback and later pushed into the shared ThreadViewModel
     * by setupComposer.
     */
    public com.zalrelin.messenger.communication.network.responses.Thread thread;

    @Override
    public boolean isDialogTagged(String owner) {
        return TextUtils.equals(owner, OWNER);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle args = getArguments();
        // The arguments must contain "thread_id", because both view model keys below are derived
        // from it.
        threadId = args.getString("thread_id");
        if (args.containsKey("savedMessage")) {
            String json = args.getString("savedMessage");
            savedMessage = JsonUtils.fromJson(json, SavedMessage.class);
        }
        // Both view models are scoped to the activity and keyed by thread id, so any fragment in
        // the same activity that asks with the same key gets the same instances.
        composeState = ViewModelProviders.of(getActivity()).get(ComposerViewModel.Companion.key(threadId), ComposerViewModel.class);
        threadState = ViewModelProviders.of(getActivity())
                .get(ThreadViewModel.Companion.key(threadId), ThreadViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = SavedMessageBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After the view is destroyed, showLoading and hideLoading skip the null helper if a
        // network callback still arrives.
        layoutHelper = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fresh helper is needed because onDestroyView set the previous one to null when the
        // view was torn down.
        layoutHelper = new LayoutHelper();
        layoutHelper.init(binding.getRoot(), binding.content, binding.progress);
        Toolbar toolbar = (Toolbar) binding.toolbar.getRoot();
        setToolbar(toolbar);
        toolbar.x(R.menu.done);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only the done item is handled; returning false for other items leaves them to
                // the default handling.
                if (item.getItemId() == R.id.done) {
                    saveMessage2();
                    return true;
                }
                return false;
            }
        });

        // The child is added only on first creation. After recreation, the child fragment manager
        // restores the existing ComposeFragment, and adding it again would create a second
        // composer.
        if (savedInstanceState == null) {
            Fragment compose = new ComposeFragment();
            Bundle composeArgs = new Bundle();
            composeArgs.putString("thread_id", threadId);
            // The child composer gets the same thread_id, so it resolves the same view model keys
            // as this fragment.
            composeArgs.putBoolean("stand_alone_composer", true);
            compose.setArguments(composeArgs);
            FragmentTransaction ft = getChildFragmentManager().i();
            ft.s(R.id.composer, compose);
            ft.j();
        }

        binding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteConfirmation();
            }
        });

        Bundle arguments = getArguments();
        // The thread load starts in both modes. In edit mode, setupComposer is called right away
        // below and returns early if the thread has not arrived yet. It runs again from the thread
        // callback.
        loadThreadComposer(threadId);
        if (savedMessage != null) {
            setToolbarTitle(getString(R.string.edit_message));
            setToolbarDisplayHomeAsUpEnabled(true);
            binding.newMessageInfo.setVisibility(View.GONE);
            binding.deleteButton.setVisibility(View.VISIBLE);
            binding.newMessageOptions.setVisibility(View.GONE);
            binding.titleInput.setText(savedMessage.title);
            setupComposer();
        } else {
            setToolbarDisplayHomeAsUpEnabled(true, R.drawable.ic_action_navigation_close);
            setToolbarTitle(getString(R.string.saved_message));
            binding.newMessageInfo.setVisibility(View.VISIBLE);
            binding.deleteButton.setVisibility(View.GONE);
            binding.newMessageOptions.setVisibility(View.VISIBLE);
            // In create mode the clone request runs alongside the thread load, and whichever
            // finishes second completes setupComposer.
            cloneMessage3(arguments.getString("organizationID"),
                    arguments.getString("sourceMessageID"));
        }
    }

    @Override
    public void onDialogResult(int requestCode, Bundle bundle) {
        // Only the delete confirmation's request code triggers an action; any other code is
        // ignored.
        switch (requestCode) {
            case DELETE_CONFIRMED: {
                deleteSavedMessage2();
            }
        }
    }

    @Override
    public void onDialogDismissed(int requestCode, Bundle bundle) {

    }

    // Runs once both the thread and the message to edit (cloned or saved) are available.
    private void setupComposer() {
        // This is the join point for the two async loads. Each load calls this method, and it
        // proceeds only when the thread and at least one message source are set.
        if (thread == null || (cloneResponse == null && savedMessage == null)) {
            return;
        }

        // The thread is published to the shared ThreadViewModel before the composer data and the
        // thread selection are sent.
        threadState.getThread().n(thread);

        composeState.getEnabled().n(new Event<>(true));
        ComposerOptions options = new ComposerOptions(false, false, false, true);
        MutableLiveData<Boolean> enableReplyAll = new MutableLiveData<>();
        enableReplyAll.n(true);
        MutableLiveData<Boolean> disableBodyInput = new MutableLiveData<>();
        disableBodyInput.n(false);
        // One LiveData instance holding false is passed in several positions, so those positions
        // always share a single value.
        ComposerState state = new ComposerState(true,
                false, disableBodyInput,
                disableBodyInput, enableReplyAll, false,
                disableBodyInput, disableBodyInput);
        List entities = Session.getCurrent().entities;
        composeState.getComposerData().n(new Event<>(new ComposerData(options, state, entities)));

        if (cloneResponse != null) {
            List<String> alerts = cloneResponse.alerts;
            if (CollectionUtils.isNotEmpty(alerts)) {
                // Alerts are shown in reverse order, each as a separate dialog tagged "alert:"
                // plus its index so the tags never collide. With three alerts, the dialogs for
                // indexes 2, 1 and 0 are shown in that order.
                for (int i = alerts.size() - 1; i >= 0; --i) {
                    MessageDialogFragment.MessageDialogBuilder mdf = new MessageDialogFragment.MessageDialogBuilder();
                    mdf.setTitle(alerts.get(i));
                    mdf.setPositiveText(getString(R.string.okay));
                    mdf.show3(getChildFragmentManager(), "alert:" + i);
                }
            }
            // The cloned thread item becomes the composer's selection. In edit mode the saved
            // message's own thread item is used instead.
            ThreadItem ti = cloneResponse.threadItem;
            composeState.getThreadSelection().k(new Event<>(new ThreadSelection(ti, false)));
        } else if (savedMessage != null) {
            composeState.getThreadSelection().k(new Event<>(new ThreadSelection(savedMessage.threadItem, false)));
        }
    }

    private void showLoading() {
        if (layoutHelper != null) {
            layoutHelper.showLoading();
        }
    }

    private void hideLoading() {
        if (layoutHelper != null) {
            layoutHelper.hideLoading();
        }
    }

    private void cloneMessage3(String organizationID, String messageID) {
        ImageSpec spec = BaymaxUtils.getImageSpec();
        // The first input field is left null; only the organization and the source message are
        // given.
        CloneMessageInput input = new CloneMessageInput(null, organizationID, messageID);
        Call<CloneMessagePayload> call = Api.getService().cloneMessage(input, spec);
        showLoading();
        trackRequest(call, new Callback<CloneMessagePayload>() {
            @Override
            public void onResponse(Call<CloneMessagePayload> call, Response<CloneMessagePayload> response) {
                hideLoading();
                if (ResponseUtils.isResponseSuccessful(response)) {
                    // After the clone result is stored, setupComposer proceeds only if the thread
                    // has already loaded.
                    cloneResponse = response.body().data.cloneMessage;
                    setupComposer();
                } else {
                    BaymaxUtils.showError(SavedMessageFragment.this, ResponseUtils.getError(response));
                }
            }

            @Override
            public void onFailure(Call<CloneMessagePayload> call, Throwable t) {
                hideLoading();
                BaymaxUtils.showThrowable(SavedMessageFragment.this, t);
            }
        });
    }

    private void loadThreadComposer(String threadID) {
        showLoading();
        Call<ThreadPayload> call = Api.getService().threadComposer(threadID);
        trackRequest(call, new Callback<ThreadPayload>() {
            @Override
            public void onResponse(Call<ThreadPayload> call, Response<ThreadPayload> response) {
                hideLoading();
                if (ResponseUtils.isResponseSuccessful(response)) {
                    // After the thread is stored, setupComposer proceeds only if the clone or the
                    // saved message is already present.
                    thread = response.body().data.thread;
                    setupComposer();
                } else {
                    BaymaxUtils.showError(SavedMessageFragment.this, ResponseUtils.getError(response));
                }
            }

            @Override
            public void onFailure(Call<ThreadPayload> call, Throwable t) {
                hideLoading();
                BaymaxUtils.showThrowable(SavedMessageFragment.this, t);
            }
        });
    }

    /**
     * The checks run in this order: a message source exists, it has a thread item, the title is
     * not blank, the composer returns a draft, the body is not blank or there are attachments, and
     * every uploadable attachment has finished uploading. A missing source, thread item or draft
     * returns silently; each of the other failures shows an okay dialog and stops.
     */
    private void saveMessage2() {
        if (cloneResponse == null && savedMessage == null) {
            return;
        }
        // When cloneResponse is set, its thread item is used even if savedMessage is also present.
        ThreadItem threadItem = cloneResponse == null ?
                savedMessage.threadItem : cloneResponse.threadItem;
        if (threadItem == null) {
            return;
        }
        String title = binding.titleInput.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            MessageDialogFragment.MessageDialogBuilder mdf = new MessageDialogFragment.MessageDialogBuilder();
            mdf.setTitle(getString(R.string.error_title_empty_saved_message));
            mdf.setPositiveText(getString(R.string.okay));
            mdf.show3(getChildFragmentManager(), DIALOG_MESSAGE_TITLE_EMPTY);
            return;
        }
        // The composer slot is assumed to hold the ComposeFragment added in onViewCreated.
        ComposeFragment currentFragment =
                (ComposeFragment) getChildFragmentManager().findFragmentById(R.id.composer);
        Draft draft = currentFragment.getDraft();
        if (draft == null) {
            return;
        }
        String body = draft.getText().trim();
        // A body that is empty after trimming is accepted if the draft has attachments. For
        // example, a whitespace-only body with one photo attachment passes this check.
        if (TextUtils.isEmpty(body) && !draft.hasAttachments()) {
            MessageDialogFragment.MessageDialogBuilder mdf = new MessageDialogFragment.MessageDialogBuilder();
            mdf.setTitle(getString(R.string.error_body_empty_saved_message));
            mdf.setPositiveText(getString(R.string.okay));
            mdf.show3(getChildFragmentManager(), DIALOG_MESSAGE_BODY_EMPTY);
            return;
        }
        List<LocalAttachment> attachments = draft.getAttachments();
        if (CollectionUtils.isNotEmpty(attachments)) {
            for (LocalAttachment attachment : attachments) {
                LocalAttachmentData data = attachment.data;
                // Only UploadableLocalAttachmentData is checked for upload status; other
                // attachment data types never block saving.
                if (data instanceof UploadableLocalAttachmentData) {
                    if (!((UploadableLocalAttachmentData) data).uploadedSuccessfully()) {
                        MessageDialogFragment.MessageDialogBuilder mdf = new MessageDialogFragment.MessageDialogBuilder();
                        mdf.setTitle(getString(R.string.error_attachments_uploading_saved_message));
                        mdf.setPositiveText(getString(R.string.okay));
                        mdf.show3(getChildFragmentManager(), DIALOG_ATTACHMENTS_UPLOADING);
                        return;
                    }
                }
            }
        }

        MessageInput input = draft.toMessageInput();
        boolean defaultRecipient = binding.defaultRecipientCheckbox.isChecked();

        showLoading();
        // This is null in create mode; in edit mode it is the id of the saved message's thread
        // item.
        String savedMessageID = getSavedMessageId();
        Call<SaveMessagePayload> call = Api.getService()
                .saveMessage(new SaveMessageInput(input,
                        savedMessageID, Session.getOrganizationId(),
                        defaultRecipient, title));
        trackRequest(call, new Callback<SaveMessagePayload>() {
            @Override
            public void onResponse(Call<SaveMessagePayload> call, Response<SaveMessagePayload> response) {
                hideLoading();
                if (ResponseUtils.isResponseSuccessful(response)) {
                    // The event names SavedMessagesFragment, so listeners for that name can reload
                    // before this activity closes.
                    EventBus.post(new RefreshEvent(SavedMessagesFragment.class.getName()));
                    getActivity().finish();
                } else {
                    BaymaxUtils.showError(SavedMessageFragment.this, ResponseUtils.getError(response));
                }
            }

            @Override
            public void onFailure(Call<SaveMessagePayload> call, Throwable t) {
                hideLoading();
                BaymaxUtils.showThrowable(SavedMessageFragment.this, t);
            }
        });
    }

    // A cloned message is new and has no saved id yet.
    private String getSavedMessageId() {
        // In edit mode the id comes from savedMessage.threadItem.id.
        if (cloneResponse != null) {
            return null;
        } else {
            return savedMessage.threadItem.id;
        }
    }

    private void showDeleteConfirmation() {
        MessageDialogFragment.MessageDialogBuilder mdf = new MessageDialogFragment.MessageDialogBuilder();
        mdf.setHeading(getString(R.string.delete_message));
        mdf.setTitle(getString(R.string.delete_saved_message));
        mdf.setPositiveText(getString(R.string.delete));
        mdf.setTitleRes(ContextCompat.getColor(getContext(), R.color.c_F76943));
        mdf.setNegativeText(getString(R.string.cancel));
        mdf.setTag(OWNER);
        mdf.setRequestCode(DELETE_CONFIRMED);
        mdf.show3(getChildFragmentManager(), DIALOG_DELETE_SAVED_MESSAGE);
    }

    private void deleteSavedMessage2() {
        String savedMessageID = getSavedMessageId();
        // In create mode there is no saved id, so delete just closes the screen without calling
        // the API.
        if (TextUtils.isEmpty(savedMessageID)) {
            getActivity().finish();
            return;
        }
        showLoading();
        Call<DeleteSavedMessagePayload> call = Api.getService()
                .deleteSavedMessage(new DeleteSavedMessageInput(savedMessageID, null));
        trackRequest(call, new Callback<DeleteSavedMessagePayload>() {
            @Override
            public void onResponse(Call<DeleteSavedMessagePayload> call, Response<DeleteSavedMessagePayload> response) {
                hideLoading();
                if (ResponseUtils.isResponseSuccessful(response)) {
                    EventBus.post(new RefreshEvent(SavedMessagesFragment.class.getName()));
                    getActivity().finish();
                } else {
                    BaymaxUtils.showError(SavedMessageFragment.this, ResponseUtils.getError(response));
                }
            }

            @Override
            public void onFailure(Call<DeleteSavedMessagePayload> call, Throwable t) {
                hideLoading();
                BaymaxUtils.showThrowable(SavedMessageFragment.this, t);
            }
        });
    }
}
