/*
 * Posts one event to the server as soon as it is attached, built from a Uri passed in the
 * arguments, and shows a modal layout while the request runs. A successful response finishes the
 * host activity. Error responses and transport failures show an error tied to this fragment. Both
 * dialog answers also finish the activity, and every back press is reported as consumed.
 */
package com.zalrelin.messenger.ui.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.DialogResultCallback;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.requests.PostEventAttribute;
import com.zalrelin.messenger.communication.network.requests.PostEventInput;
import com.zalrelin.messenger.communication.network.responses.PostEventPayload;
import com.zalrelin.messenger.errors.LegacyError;
import com.zalrelin.messenger.ui.BackHandlingActivity;
import com.zalrelin.messenger.utils.ResponseUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostEventProgressFragment extends NetworkFragment implements BackHandlingActivity.BackInterceptor, DialogResultCallback {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so root layout params from the XML are not applied.
        return View.inflate(getActivity(), R.layout.modal_dialog, null);
    }

    @Override
    public void onDialogPositive(@NonNull DialogInterface dialog, int requestCode, @NonNull Bundle arguments) {
        getActivity().finish();
    }

    @Override
    public void onDialogNegative(@NonNull DialogInterface dialog, int requestCode, @NonNull Bundle arguments) {
        getActivity().finish();
    }

    @Override
    public boolean consumesBackPress() {
        // Reports every back press as consumed by this fragment.
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The request is built and sent in onAttach, before any view exists. The "name" query
        // parameter becomes the event name and every other parameter becomes an attribute: with
        // ?name=open&tab=2, the event is "open" with one attribute, tab=2.
        final Uri eventUri = getArguments().getParcelable("uri");
        List<PostEventAttribute> attributes = new ArrayList<>();
        String event = null;
        // A missing Uri, or one without a name parameter, still sends the request, with a null
        // event.
        if (eventUri != null) {
            // getQueryParameterNames yields each name once and getQueryParameter returns its first
            // value, so a repeated parameter contributes a single attribute.
            for (String paramName : eventUri.getQueryParameterNames()) {
                if ("name".equals(paramName)) {
                    event = eventUri.getQueryParameter(paramName);
                } else {
                    attributes.add(
                            new PostEventAttribute(paramName, eventUri.getQueryParameter(paramName)));
                }
            }
        }

        trackRequest(Api.getService().postEvent(new PostEventInput(event, attributes)), new Callback<PostEventPayload>() {
            @Override
            public void onResponse(@NonNull Call<PostEventPayload> call,
                    @NonNull Response<PostEventPayload> response) {

                if (ResponseUtils.isResponseSuccessful(response)) {
                    getActivity().finish();
                } else {
                    // On an unsuccessful response the error text is read from the response body, if any.
                    LegacyError.INSTANCE.showFragmentError(
                            PostEventProgressFragment.this,
                            ResponseUtils.getErrorMessage(response));
                }
            }

            @Override
            public void onFailure(@NonNull Call<PostEventPayload> call, @NonNull Throwable throwable) {
                LegacyError.INSTANCE.showThrowable(throwable, PostEventProgressFragment.this);
            }
        });
    }
}
