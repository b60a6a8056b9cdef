/*
 * Associates the invite code passed in this fragment's arguments, together with the device ID,
 * through the associate-invite API call. On success it shows a message dialog; on a failure or an
 * error response it shows an error dialog. Both dialogs carry this class's name as their tag and
 * RESULT_OPEN_MESSAGE_THREAD as their request code. isDialogTagged therefore claims them, and a
 * result that comes back with that code finishes the host activity. The request is sent only when
 * the view is created without saved state.
 */
package com.zalrelin.messenger.ui.fragments.provider;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.requests.AssociateInviteInput;
import com.zalrelin.messenger.communication.network.responses.AssociateInvitePayload;
import com.zalrelin.messenger.databinding.ProviderLoggedInInviteBinding;
import com.zalrelin.messenger.ui.fragments.BaseDialogFragment;
import com.zalrelin.messenger.ui.fragments.MessageDialogFragment;
import com.zalrelin.messenger.ui.fragments.NetworkFragment;
import app.ui.DialogCallbacks;
import com.zalrelin.messenger.utils.BaymaxUtils;
import com.zalrelin.messenger.utils.ResponseUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProviderLoggedInInvite extends NetworkFragment implements DialogCallbacks {
    /**
     * Request code put on the success dialog and on every error dialog. onDialogResult reacts only
     * to this value, by finishing the activity.
     */
    private static final int RESULT_OPEN_MESSAGE_THREAD = 100;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        return ProviderLoggedInInviteBinding.inflate(inflater, container, false).s();
    }

    @Override public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);

        // state is null only on a fresh creation. Skipping the call when it is non-null stops a
        // re-created view from posting the same invite code a second time.
        if (state == null) {
            associateInvite5();
        }
    }

    private void associateInvite5() {
        //retrieve arguments
        String encodedInvite = getArguments().getString("invite_code");
        AssociateInviteInput input = new AssociateInviteInput(encodedInvite, BaymaxUtils.getDeviceId());
        trackRequest(Api.getService().associateInvite(input), new Callback<AssociateInvitePayload>() {
            // Retrofit calls onFailure when no HTTP response was obtained, such as on a network or
            // parsing exception, and calls onResponse for any HTTP reply. An error status is
            // therefore sorted out inside onResponse.
            @Override public void onFailure(Call<AssociateInvitePayload> call, Throwable t) {
                BaymaxUtils.showThrowableDialog(
                        ProviderLoggedInInvite.this, t, errorDialogArgs());
            }

            @Override public void onResponse(Call<AssociateInvitePayload> call, Response<AssociateInvitePayload> response) {
                if (ResponseUtils.isResponseSuccessful(response)) {
                    showInviteDialog();
                } else {
                    // Error dialogs get the same tag and request code as the success dialog, so
                    // their results are routed back here and can close the activity the same way.
                    BaymaxUtils.showResponseError(ProviderLoggedInInvite.this, ResponseUtils.getErrors(response), errorDialogArgs());
                }
            }
        });
    }

    private void showInviteDialog() {
        MessageDialogFragment.MessageDialogBuilder builder = new MessageDialogFragment.MessageDialogBuilder();
        builder.setTitle(getString(R.string.provider_invite_click_message));
        builder.setPositiveText(getString(R.string.okay));
        builder.setTag(getDialogTag());
        builder.setRequestCode(RESULT_OPEN_MESSAGE_THREAD);
        builder.show3(getChildFragmentManager(), "provider_invite_click_message");
    }

    /**
     * Matching is by class name, so a dialog opened by any instance of this fragment class is
     * accepted.
     */
    @Override public boolean isDialogTagged(String dialogTag) {
        return TextUtils.equals(dialogTag, getDialogTag());
    }

    @Override public void onDialogResult(int responseCode, Bundle arguments) {
        if (responseCode == RESULT_OPEN_MESSAGE_THREAD) {
            getActivity().finish();
        }
    }

    @Override public void onDialogDismissed(int responseCode, Bundle parcelable) {

    }

    private String getDialogTag() {
        return ProviderLoggedInInvite.class.getName();
    }

    private Bundle errorDialogArgs() {
        Bundle args = new Bundle();
        args.putString(BaseDialogFragment.KEY_TAG,getDialogTag());
        args.putInt(BaseDialogFragment.KEY_REQUEST_CODE,RESULT_OPEN_MESSAGE_THREAD);
        return args;
    }
}
