// Stand-in for the Google auth service's binder proxy: sends the token request over the given IBinder and reads the reply Bundle.
package com.google.android.gms.internal.auth;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class zze {
    public static final String DESCRIPTOR = "com.google.android.auth.IAuthManagerService";
    public static final int GET_TOKEN = 5;
    private final IBinder remote;

    private zze(IBinder remote) {
        this.remote = remote;
    }

    public static zze zzb(IBinder binder) {
        return new zze(binder);
    }

    public Bundle zze(Account account, String scope, Bundle extras) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeParcelable(account, 0);
            data.writeString(scope);
            data.writeBundle(extras);
            remote.transact(GET_TOKEN, data, reply, 0);
            reply.readException();
            return reply.readBundle(getClass().getClassLoader());
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
