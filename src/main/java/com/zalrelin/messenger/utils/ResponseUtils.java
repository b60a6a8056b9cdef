/*
 * Reads Retrofit responses carrying a GraphQlPayload: one method picks the message to show,
 * another decides success, and the remaining three are aliases of these two.
 */
package com.zalrelin.messenger.utils;

import com.zalrelin.messenger.MessengerApplication;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.communication.network.responses.GraphQlPayload;

import retrofit2.Response;

public class ResponseUtils {
  public static String errorMessageOf(Response<? extends GraphQlPayload> response) {
    // Retrofit leaves body() null for non-2xx replies, so those and a null response get the
    // generic server error string.
    if (response != null && response.body() != null) {
      return response.body().getErrorMessage();
    } else {
      return MessengerApplication.getStringById(R.string.error_server);
    }
  }

  public static boolean isResponseSuccessful(Response<? extends GraphQlPayload> response) {
    // Success needs all of: a response, an HTTP 2xx status, a body, and the payload's own
    // isSuccess().
    return response != null && response.isSuccessful() && response.body() != null && response.body().isSuccess();
  }

  /** The message to show for a failed response (as {@link #errorMessageOf}). */
  public static String getError(Response<? extends GraphQlPayload> response) {
    return errorMessageOf(response);
  }

  public static String getErrorMessage(Response<? extends GraphQlPayload> response) {
    return errorMessageOf(response);
  }

  public static boolean isSuccess(Response<? extends GraphQlPayload> response) {
    return isResponseSuccessful(response);
  }
}
