/*
 * Displays one scheduled message, passed in as JSON in the "message" argument, with its scheduled
 * time, its rendered body and a delete button. showMessage picks a renderer from the runtime type
 * of the thread item data: Message or LocalMessage. Deleting goes from confirmDelete through the
 * dialog and onDialogResult to deleteScheduledMessage. On success it posts refresh and deletion
 * events and then finishes the activity. A message with an empty id is shown as pending and offers
 * no delete button.
 */
package com.zalrelin.messenger.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.core.events.MessageScheduledEvent;
import com.zalrelin.messenger.core.events.RefreshEvent;
import com.zalrelin.messenger.core.events.ScheduledMessageDeletedEvent;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.requests.DeleteScheduledMessageInput;
import com.zalrelin.messenger.communication.network.responses.DeleteScheduledMessagePayload;
import com.zalrelin.messenger.communication.network.responses.Image;
import com.zalrelin.messenger.communication.network.responses.LocalMessage;
import com.zalrelin.messenger.communication.network.responses.Message;
import com.zalrelin.messenger.communication.network.responses.ScheduledMessage;
import com.zalrelin.messenger.communication.network.responses.ThreadItemData;
import com.zalrelin.messenger.databinding.AttachmentContainerBinding;
import app.binding.AttachmentViewHolder;
import com.zalrelin.messenger.databinding.ScheduledMessageFragmentBinding;
import com.zalrelin.messenger.ui.ProviderProfileActivity;
import app.ui.DialogCallbacks;
import com.zalrelin.messenger.ui.helper.LocalThreadItemViews;
import com.zalrelin.messenger.ui.helper.ThreadItemViews;
import com.zalrelin.messenger.ui.ViewBindingFactory;
import com.zalrelin.messenger.utils.BaymaxUtils;
import com.zalrelin.messenger.utils.EventBus;
import com.zalrelin.messenger.utils.JsonUtils;
import com.zalrelin.messenger.utils.ResponseUtils;
import com.zalrelin.messenger.utils.DimensionUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScheduledMessageFragment extends NetworkFragment implements DialogCallbacks {
    /**
     * Stored in the dialog by confirmDelete and matched in onDialogResult to start the deletion.
     */
    private static final int DELETE_DIALOG_ID = 100;

    private ScheduledMessageFragmentBinding binding;
    /**
     * Parsed from the arguments in onViewCreated and read by the event handler.
     */
    private ScheduledMessage scheduledMessage;


    /**
     * Has no binding check, so it may only be called while the view exists.
     */
    private void showContent() {
        binding.content.setVisibility(View.VISIBLE);
        binding.progress.setVisibility(View.GONE);
    }

    private void showLoading() {
        binding.content.setVisibility(View.GONE);
        binding.progress.setVisibility(View.VISIBLE);
    }

    private void deleteScheduledMessage(String scheduledMessageId) {
        // An empty id returns before showLoading, so the screen is left unchanged.
        if (BaymaxUtils.isNullOrEmpty(scheduledMessageId)) {
            return;
        }

        showLoading();

        Call<DeleteScheduledMessagePayload> call = Api.getService().deleteScheduledMessage(new DeleteScheduledMessageInput(scheduledMessageId));

        trackRequest(call, new Callback<DeleteScheduledMessagePayload>() {
            @Override
            public void onResponse(Call<DeleteScheduledMessagePayload> call, Response<DeleteScheduledMessagePayload> response) {
                if (ResponseUtils.isSuccess(response)) {
                    // Asks the scheduled-message list and the conversation list to reload; other
                    // subscribers ignore the event through isFor.
                    EventBus.post(new RefreshEvent(ScheduledMessagesFragment.class.getName(),
                            ConversationListFragment.class.getName()));

                    // Carries the deleted id so listeners can drop that entry.
                    EventBus.post(new ScheduledMessageDeletedEvent(scheduledMessageId));

                    // Content is not restored here because the screen closes; this needs an
                    // attached activity.
                    getActivity().finish();

                } else {
                    // Restores the content so the user can try again after the error.
                    showContent();

                    String err = ResponseUtils.getErrorMessage(response);
                    BaymaxUtils.showError(ScheduledMessageFragment.this, err);
                }
            }

            @Override
            public void onFailure(Call<DeleteScheduledMessagePayload> call, Throwable t) {
                showContent();
                BaymaxUtils.showThrowable(ScheduledMessageFragment.this, t);

            }
        });
    }

    private void confirmDelete(String scheduledMessageId) {
        Bundle b = new Bundle();
        b.putString("id", scheduledMessageId);

        MessageDialogFragment.MessageDialogBuilder builder = new MessageDialogFragment.MessageDialogBuilder();
        builder.setHeading(getString(R.string.delete_message));
        builder.setTitle(getString(R.string.delete_scheduled_message));
        builder.setPositiveText(getString(R.string.delete));
        builder.setTitleRes(ContextCompat.getColor(getContext(), R.color.c_F76943));
        builder.setNegativeText(getString(R.string.cancel));
        builder.setTag(ScheduledMessageFragment.class.getName());
        builder.setDialogId(DELETE_DIALOG_ID);
        builder.setArguments(b);
        builder.show3(getChildFragmentManager(), "MessageDialogFragment_delete");
    }

    private void showMessage(final ScheduledMessage message) {
        // Uses a fixed US locale, so the day and month names are always in English.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, LLL d, yyyy 'at' h:mm a", Locale.US);

        // The timestamp is in seconds. 1000L forces long arithmetic, so a value over 2,147,483
        // seconds cannot overflow int when it is scaled to milliseconds.
        Date date = new Date(message.scheduledForTimestamp * 1000L);

        binding.scheduledTime.setText(sdf.format(date));
        // Clearing first keeps repeated calls from stacking message views.
        binding.messageContainer.removeAllViews();

        ThreadItemData data = message.threadItem.data;
        // Other data types add nothing to the container, but the time and delete controls below
        // are still set.
        if (data instanceof Message) {
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            AttachmentViewHolder vh = AttachmentViewHolder.inflate(layoutInflater, binding.messageContainer, false);
            vh.setThreadItem(message.threadItem);

            // Only the first handler is supplied: tapping the avatar opens the sender's provider
            // profile. The other two are null.
            ThreadItemViews.bind(layoutInflater, new ViewBindingFactory(), message.threadItem, vh, new ThreadRecyclerAdapter.ItemActionsHandler(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Image avatar = message.threadItem.actor.avatar;
                            // A missing avatar passes a null image url.
                            ProviderProfileActivity.start(getActivity(), message.threadItem.actor.id, avatar != null ? avatar.url : null);
                        }
                    },
                    null, null));

            View v = vh.s();

            vh.l();

            // Internal notes keep the layout's own background, and all other messages get white.
            if (!message.threadItem.internalNote) {
                v.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.white));
            }

            binding.messageContainer.addView(v);

        } else if (data instanceof LocalMessage) {
            LocalMessage localMessage = (LocalMessage) data;

            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            AttachmentContainerBinding vh = AttachmentContainerBinding.inflate(layoutInflater, binding.messageContainer, false);
            vh.setThreadItem(message.threadItem);

            LocalThreadItemViews.bind(layoutInflater, new ViewBindingFactory(), message.threadItem, vh, new ThreadRecyclerAdapter.ItemActionsHandler(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Image avatar = message.threadItem.actor.avatar;
                            ProviderProfileActivity.start(getActivity(), message.threadItem.actor.id, avatar != null ? avatar.url : null);
                        }
                    },
                    null, null));

            // The status view is hidden for local messages.
            vh.statusView.setVisibility(View.GONE);

            View v = vh.s();

            vh.l();

            if (!message.threadItem.internalNote) {
                v.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.white));

            }
            binding.messageContainer.addView(v);
        }

        // With an empty id, delete is hidden and the pending indicator shown; otherwise the
        // reverse.
        if (BaymaxUtils.isNullOrEmpty(message.id)) {
            DimensionUtils.setVisibilityIfChanged(binding.deleteButton, View.GONE);
            DimensionUtils.setVisibilityIfChanged(binding.pendingIndicator, View.VISIBLE);
        } else {
            DimensionUtils.setVisibilityIfChanged(binding.deleteButton, View.VISIBLE);
            DimensionUtils.setVisibilityIfChanged(binding.pendingIndicator, View.GONE);
        }

        // Reads message.id at click time; the button is visible only when that id is non-empty.
        binding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDelete(message.id);
            }
        });
    }

    @Override
    public boolean isDialogTagged(String tag) {
        return TextUtils.equals(tag, ScheduledMessageFragment.class.getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = ScheduledMessageFragmentBinding.inflate(inflater, container, false);
        return binding.s();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the registration in onViewCreated.
        EventBus.unregister(this);
    }


    /**
     * Not sticky, so only events posted while this view is registered arrive, and they arrive on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageScheduledEventRealm(MessageScheduledEvent e) {
        // The comparison result is not used; the event does not update the view.
        TextUtils.equals(e.scheduledMessageId, scheduledMessage.id);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registered before scheduledMessage is parsed from the arguments.
        EventBus.register(this);

        setToolbar((Toolbar) binding.toolbar.s());
        setToolbarTitle(getString(R.string.scheduled_message));
        setToolbarDisplayHomeAsUpEnabled(true);

        // Requires fragment arguments holding the scheduled message as JSON under "message".
        scheduledMessage = JsonUtils.fromJson(getArguments().getString("message"), ScheduledMessage.class);


        showMessage(scheduledMessage);
    }

    @Override
    public void onDialogResult(int dialogId, Bundle data) {
        switch (dialogId) {
            case DELETE_DIALOG_ID:
                // Holds the value confirmDelete stored under "id".
                String threadId = data.getString("id");
                deleteScheduledMessage(threadId);
                break;
        }
    }

    @Override
    public void onDialogDismissed(int dialogId, Bundle savedInstanceState) {
    }
}
