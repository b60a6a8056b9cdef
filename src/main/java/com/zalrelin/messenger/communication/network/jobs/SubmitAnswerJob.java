package com.zalrelin.messenger.communication.network.jobs;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.WorkerParameters;

import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.requests.SubmitVisitAnswersInput;
import com.zalrelin.messenger.communication.network.responses.SubmitVisitAnswersPayload;

import app.questionnaire.ClientAnswer;

import timber.log.Timber;

import retrofit2.Response;

/**
 * Sends one visit answer, queued by the visit session when the visit manager persists it: the
 * answer's JSON goes to the submitVisitAnswers mutation for the visit and thread of the input.
 * A failed call is retried (the request carries its backoff); an answer the server refuses fails.
 */
public class SubmitAnswerJob extends SessionWorker {

    public SubmitAnswerJob(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result performWork() {
        Data input = getInputData();
        String visitId = input.getString("visitId");
        String threadId = input.getString("threadId");
        try {
            ClientAnswer answer = ClientAnswer.parseFrom(input.getByteArray("clientAnswerData"));
            SubmitVisitAnswersInput request =
                    new SubmitVisitAnswersInput(answer.getClientAnswerJson().toStringUtf8(), visitId, threadId);
            Response<SubmitVisitAnswersPayload> response = Api.getService().submitVisitAnswers(request).execute();
            SubmitVisitAnswersPayload payload = response.body();
            if (!response.isSuccessful() || payload == null || payload.data == null) {
                return Result.retry();
            }
            SubmitVisitAnswersPayload.SubmitVisitAnswersPayloadResponse result = payload.data.submitVisitAnswers;
            if (result == null || !Boolean.TRUE.equals(result.success)) {
                Timber.e(new Exception("answer refused for " + answer.getQuestionId()),
                        result == null ? "no answer" : result.errorMessage);
                return Result.failure();
            }
            return Result.success();
        } catch (Exception e) {
            Timber.e(e);
            return Result.retry();
        }
    }
}
