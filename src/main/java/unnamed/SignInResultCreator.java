/*
 * Rebuilds a SignInResult from a Parcel by reading tagged fields until the header's end position.
 * It accepts tags 1 to 4 (version, account, status, sign-in account) in any order and skips
 * unknown tags. Fields that are absent keep 0 or null.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class SignInResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelFields.readHeader(parcel);
        Account account = null;
        GoogleSignInAccount result = null;
        int status = 0;
        int version = 0;

        while (parcel.dataPosition() < end) {
            int head = parcel.readInt();
            // Casting to char keeps the low 16 bits of the head, which are matched as the field
            // tag, while the full head is passed on to the readers.
            switch ((char) head) {
                case 1:
                    version = ParcelFields.readInt(parcel, head);
                    break;
                case 2:
                    account = ParcelFields.readParcelable(parcel, head, Account.CREATOR);
                    break;
                case 3:
                    status = ParcelFields.readInt(parcel, head);
                    break;
                case 4:
                    result = ParcelFields.readParcelable(parcel, head, GoogleSignInAccount.CREATOR);
                    break;
                default:
                    ParcelFields.skipUnknownField(parcel, head);
            }
        }

        // The parcel is moved to the end position given by the header before the result is built.
        ParcelFields.skipToEnd(parcel, end);
        return new SignInResult(version, account, status, result);
    }

    @Override
    public final Object[] newArray(int length) {
        return new SignInResult[length];
    }
}
