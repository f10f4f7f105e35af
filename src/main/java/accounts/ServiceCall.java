/*
 * Single-method contract for work done against a bound service's IBinder, returning a result of
 * any type.
 */
package accounts;

import android.os.IBinder;
import android.os.RemoteException;
import java.io.IOException;

/** One call to a bound Google service. */
public interface ServiceCall {
    Object fetchAccountData(IBinder service) throws RemoteException, IOException, api.ApiException;
}
