/*
 * Defines a Binder interface with one one-way call carrying an int code and an optional Bundle,
 * plus a Stub and a proxy that carry it across processes. asInterface returns the local object
 * when the binder lives in this process and otherwise wraps it in RemoteProxy. The proxy writes
 * the interface token, the code, a presence flag and the Bundle; Stub.onTransact checks the token
 * and reads them back in that order before calling onReceiveResult.
 */
package resultreceiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface ResultReceiver extends IInterface {
  /**
   * Swapping each dollar sign for a dot gives the dotted name; proxy and stub must agree on it
   * because enforceInterface compares it with the token the proxy wrote.
   */
  static final String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');

  void onReceiveResult(int resultCode, Bundle resultData) throws RemoteException;

  abstract class Stub extends Binder implements ResultReceiver {
    public Stub() {
      // attachInterface lets queryLocalInterface on this binder return this object, which
      // asInterface relies on to skip the proxy inside one process.
      this.attachInterface(this, DESCRIPTOR);
    }

    public static ResultReceiver asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      }
      IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (iin != null && iin instanceof ResultReceiver) {
        return (ResultReceiver) iin;
      }
      return new RemoteProxy(obj);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException {
      String descriptor = DESCRIPTOR;
      // Only transactions in the user call range are token-checked; system codes such as
      // INTERFACE_TRANSACTION arrive without a token.
      if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
        data.enforceInterface(descriptor);
      }
      switch (code) {
        case INTERFACE_TRANSACTION:
          reply.writeString(descriptor);
          return true;
        // Code 1 is the only method; its layout must match RemoteProxy.onReceiveResult: int code,
        // presence flag, then the Bundle.
        case 1:
          int resultCode = data.readInt();
          Bundle resultData =
              ParcelHelper.readParcelableOrNull(data, Bundle.CREATOR);
          this.onReceiveResult(resultCode, resultData);
          return true;
        default:
          break;
      }
      // Unknown codes fall through to Binder's default handling.
      return super.onTransact(code, data, reply, flags);
    }

    private static class RemoteProxy implements ResultReceiver {
      private IBinder remote;

      RemoteProxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public IBinder asBinder() {
        return remote;
      }

      // Sends the result in the same layout that onTransact reads back.
      @Override
      public void onReceiveResult(int resultCode, Bundle resultData) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          data.writeInt(resultCode);
          if (resultData != null) {
            // A flag of 1 means a Bundle follows; readParcelableOrNull reads this flag and returns
            // null when it is 0.
            data.writeInt(1);
            resultData.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          // FLAG_ONEWAY makes transact return without waiting for the call, so no reply parcel is
          // passed.
          remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
        } finally {
          // The parcel goes back to the pool even when transact throws.
          data.recycle();
        }
      }
    }
  }

  class ParcelHelper {
    private static <T> T readParcelableOrNull(Parcel parcel, Parcelable.Creator<T> creator) {
      if (parcel.readInt() != 0) {
        return creator.createFromParcel(parcel);
      } else {
        return null;
      }
    }
  }
}
