/*
 * Receives sign-in callback transactions as a Binder object. Codes above 0xffffff go to Binder's
 * own handling. Every other code must carry this stub's interface token and is then matched
 * against the callback codes. Code 8 unparcels a SignInResponse and posts a SignInResultTask to
 * the handler's thread. Codes 3, 4, 6 and 7 read their parcelables and are acknowledged. Any
 * unknown code returns false.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

/**
 * 回调存根
 */
public class CallbackStub extends Binder implements IInterface {
    public CallbackStub(String interfaceDescriptor) {
        attachInterface(this, interfaceDescriptor);
    }

    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel parcel1, int flags) throws RemoteException {
        boolean h;
        // Codes above 0xffffff are left to the Binder base class. Lower codes skip it, and
        // enforceInterface rejects a parcel whose interface token does not match this stub's
        // descriptor.
        if (i > 0xffffff) {
            h = super.onTransact(i, parcel, parcel1, flags);
        } else {
            parcel.enforceInterface(getInterfaceDescriptor());
            h = false;
        }

        // This is true only when the base class handled a code above 0xffffff.
        if (h) {
            return true;
        }

        // 回调处理相关

        SignInCallbacks callbacks = (SignInCallbacks) this;
        // The casts above and in case 8 require this stub to be both a SignInCallbacks and a
        // SignInCallbackHandler, otherwise a ClassCastException is thrown.
        switch (i) {
            case 3:
                ConnectionResult connectionResult = ParcelUtils.readParcelable(parcel, ConnectionResult.CREATOR);
                AuthAccountResult authResult = ParcelUtils.readParcelable(parcel, AuthAccountResult.CREATOR);
                break;

            case 4:
                Status status = ParcelUtils.readParcelable(parcel, Status.CREATOR);
                break;

            case 6:
                status = ParcelUtils.readParcelable(parcel, Status.CREATOR);
                break;

            case 7: {
                status = ParcelUtils.readParcelable(parcel, Status.CREATOR);
                GoogleSignInAccount googleSignInAccount = ParcelUtils.readParcelable(parcel, GoogleSignInAccount.CREATOR);
                break;
            }

            case 8: {
                SignInResponse response = ParcelUtils.readParcelable(parcel, SignInResponse.CREATOR);
                SignInCallbackHandler callbackHandler = (SignInCallbackHandler) callbacks;
                // Posting moves handling of the response off the binder thread and onto the
                // handler's thread.
                callbackHandler.handler.post(new SignInResultTask(callbackHandler, response));
                break;
            }

            default:
                return false;
        }

        // Each recognised code ends here with an empty exception header written to the reply, and
        // returns true.
        parcel1.writeNoException();
        return true;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
