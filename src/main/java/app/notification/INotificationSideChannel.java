/*
 * Binder interface for posting a notification into another process. Proxy wraps a remote IBinder
 * and turns each notify call into a one-way transaction. It writes the interface token, package
 * name, id, tag and an optional Notification into a pooled Parcel, then sends it as transaction
 * code 1.
 */
package app.notification;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface INotificationSideChannel extends IInterface {
    public static final String DESCRIPTOR = "android$support$v4$app$INotificationSideChannel".replace('$', '.');

    void notify(String packageName, int id, String tag, Notification notification) throws RemoteException;

    public static abstract class Stub extends Binder implements INotificationSideChannel {
        public static final int NONE = 0;

        public static final class Proxy implements INotificationSideChannel {
            public final IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public final void notify(String packageName, int id, String tag, Notification notification) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(INotificationSideChannel.DESCRIPTOR);
                    obtain.writeString(packageName);
                    obtain.writeInt(id);
                    obtain.writeString(tag);
                    // A 1 or 0 marker comes before the notification so the receiving side knows
                    // whether Notification data follows.
                    if (notification != null) {
                        obtain.writeInt(1);
                        notification.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // Flag 1 is IBinder.FLAG_ONEWAY and no reply Parcel is passed, so the call
                    // returns without waiting for the remote side.
                    this.mRemote.transact(1, obtain, null, 1);
                } finally {
                    // In finally so that the Parcel goes back to the pool even when transact
                    // throws RemoteException.
                    obtain.recycle();
                }
            }

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return this.mRemote;
            }
        }
    }
}
