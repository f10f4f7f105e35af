/*
 * Calls the client makes to the measurement service, each naming the app by its ServiceRecord
 * where one is passed. Every method may throw RemoteException when the remote call fails, so each
 * caller must catch or propagate it.
 */
package measurement;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;

/** The measurement service's binder interface, as the app's client calls it. */
public interface NoRatingFactory {
    String getAppInstanceId(ServiceRecord app) throws RemoteException;

    void updateBatchStatus(ServiceRecord app, BatchStatus status) throws RemoteException;

    void setCurrentScreen(long id, String name, String className, String packageName) throws RemoteException;

    void setConsentSettings(ServiceRecord app, String serialized) throws RemoteException;

    void setDefaultEventParameters(ServiceRecord app, Bundle parameters) throws RemoteException;

    List<TriggerUri> getTriggerUris(ServiceRecord app) throws RemoteException;
}
