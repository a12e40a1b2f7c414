/*
 * Rebuilds a WakeLockEvent from a Parcel as a Parcelable.Creator: it reads tagged fields until the
 * end position given by qb0.L, keeps the defaults 0, null or false for any field id absent from
 * the parcel, and constructs the event from the collected values.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.stats.WakeLockEvent;

import java.util.ArrayList;

public final class WakeLockEventCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
      int end = qb0.L(parcel);
      long timeMillis = 0;
      long elapsedRealtime = 0;
      long welTimeout = 0;
      String wakeLockName = null;
      int type = 0;
      int eventType = 0;
      ArrayList<String> callingPackages = null;
      String eventKey = null;
      String secondaryName = null;
      String hostPackage = null;
      String timeoutKey = null;
      int count = 0;
      int deviceState = 0;
      float weight = 0;
      boolean acquire = false;
      while (parcel.dataPosition() < end) {
        int next = parcel.readInt();
        // Each field starts with a header int whose low 16 bits hold the field id that this switch
        // selects on.
        switch (0xFFFF & next) {
          case 1:
            type = qb0.G(parcel, next);
            break;
          case 2:
            timeMillis = qb0.H(parcel, next);
            break;
          case 4:
            wakeLockName = qb0.q(parcel, next);
            break;
          case 5:
            eventType = qb0.G(parcel, next);
            break;
          case 6:
            callingPackages = qb0.r(parcel, next);
            break;
          case 8:
            elapsedRealtime = qb0.H(parcel, next);
            break;
          case 10:
            eventKey = qb0.q(parcel, next);
            break;
          case 11:
            count = qb0.G(parcel, next);
            break;
          case 12:
            secondaryName = qb0.q(parcel, next);
            break;
          case 13:
            hostPackage = qb0.q(parcel, next);
            break;
          case 14:
            deviceState = qb0.G(parcel, next);
            break;
          case 15:
            // Field 15 is read inline: qb0.c0 is called with the header and 4, then the float is
            // read straight from the parcel.
            qb0.c0(parcel, next, 4);
            weight = parcel.readFloat();
            break;
          case 16:
            welTimeout = qb0.H(parcel, next);
            break;
          case 17:
            timeoutKey = qb0.q(parcel, next);
            break;
          case 18:
            acquire = qb0.E(parcel, next);
            break;
          default:
            // Ids with no case here, such as 3, 7 and 9, are passed with their header to qb0.J.
            qb0.J(parcel, next);
            break;
        }
      }
      // qb0.u runs with the end position after the loop and before the event is built.
      qb0.u(parcel, end);
      // Arguments follow the constructor's parameter order, not the field-id order; for example
      // count, id 11, is passed third.
      return new WakeLockEvent(
          type,
          timeMillis,
          count,
          wakeLockName,
          eventType,
          callingPackages,
          secondaryName,
          elapsedRealtime,
          deviceState,
          eventKey,
          hostPackage,
          weight,
          welTimeout,
          timeoutKey, acquire);
    }

    @Override
    public final Object[] newArray(int i) {
      // Sized array required by Parcelable.Creator; its elements start as null.
      return new WakeLockEvent[i];
    }
}
