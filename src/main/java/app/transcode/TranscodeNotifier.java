/*
 * Forwards transcode events to a TranscodeRequest's listener on that request's Handler, so each
 * callback runs on the handler's thread rather than the caller's. The handler and listener are
 * read once, at construction. Each notify method posts one Runnable and returns at once, so
 * callbacks arrive later, in posting order.
 */
package app.transcode;

import android.os.Handler;

import transcode.TranscodeListener;
import transcode.TranscodeRequest;

class TranscodeNotifier {
  private final TranscodeListener callback;
  private final Handler handler;

  TranscodeNotifier(TranscodeRequest request) {
    this.handler = request.getHandler();
    this.callback = request.getListener();
  }

  void notifyTranscodeCanceled() {
    handler.post(new Runnable() {
      @Override public void run() {
        callback.onTranscodeCanceled();
      }
    });
  }

  /**
   * The exception is captured as final so the posted Runnable can hand it over when it runs.
   */
  void notifyTranscodeFailed(final Throwable exception) {
    handler.post(new Runnable() {
      @Override public void run() {
        callback.onTranscodeFailed(exception);
      }
    });
  }

  void notifyTranscodeProgress(final double progress) {
    handler.post(new Runnable() {
      @Override public void run() {
        callback.onTranscodeProgress(progress);
      }
    });
  }

  void notifyTranscodeCompleted(final int successCode) {
    handler.post(new Runnable() {
      @Override public void run() {
        callback.onTranscodeCompleted(successCode);
      }
    });
  }

}
