/*
 * Makes a result callback parcelable by sending a binder instead of data: writing creates a Stub
 * once, and a copy read from a parcel holds whatever asInterface returns for it. The Stub's
 * onReceiveResult posts a DeliverResultTask when handler is set and otherwise calls onResult
 * directly, so either path ends in onResult.
 */
package resultreceiver;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public class ResultReceiverWrapper implements Parcelable {

  final boolean closed = false;
  final Handler handler = null;
  ResultReceiver receiver;

  public static final Parcelable.Creator<ResultReceiverWrapper> CREATOR =
      new Creator<ResultReceiverWrapper>() {
        @Override
        public ResultReceiverWrapper createFromParcel(Parcel parcel) {
          return new ResultReceiverWrapper(parcel);
        }

        @Override
        public ResultReceiverWrapper[] newArray(int i) {
          return new ResultReceiverWrapper[i];
        }
      };

  ResultReceiverWrapper(Parcel in) {
    // A null binder gives a null receiver; in the sender's process this yields its own Stub,
    // elsewhere a RemoteProxy.
    this.receiver = ResultReceiver.Stub.asInterface(in.readStrongBinder());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The lock makes concurrent writes share one lazily created Stub instead of each creating its
    // own.
    synchronized (this) {
      // A wrapper read from a parcel already has a receiver, so writing it again forwards that
      // same binder.
      if (this.receiver == null) {
        this.receiver =
            new ResultReceiver.Stub() {
              @Override
              public void onReceiveResult(int resultCode, Bundle resultData) {
                if (ResultReceiverWrapper.this.handler != null) {
                  ResultReceiverWrapper.this.handler.post(
                      new DeliverResultTask(resultCode, resultData));
                } else {
                  ResultReceiverWrapper.this.onResult(resultCode, resultData);
                }
              }
            };
      }

      dest.writeStrongBinder(this.receiver.asBinder());
    }
  }

  class DeliverResultTask implements Runnable {
    final int resultCode;
    final Bundle resultData;

    DeliverResultTask(int resultCode, Bundle resultData) {
      this.resultCode = resultCode;
      this.resultData = resultData;
    }

    @Override
    public void run() {
      // Runs on the handler's thread, since the task is only created for handler.post.
      onResult(resultCode, resultData);
    }
  }

  /**
   * Does nothing by default; subclasses override it to act on the result.
   */
  protected void onResult(int resultCode, Bundle resultData) {}
}
