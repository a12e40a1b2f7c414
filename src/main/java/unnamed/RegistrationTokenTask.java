/*
 * Turns the Bundle from an earlier task into a token string or an IOException. registration_id is
 * checked before unregistered, so a bundle holding both yields the registration id. The error key
 * is examined only when neither is present.
 */
package unnamed;

import android.os.Bundle;

import java.io.IOException;

public final class RegistrationTokenTask implements Continuation {

  public final InstanceIdInternal instanceId;

  @Override
  public Object then(Task task) {
    try {
      Bundle bundle = (Bundle) task.getResult(IOException.class);
      if (bundle == null) {
        throw new IOException("SERVICE_NOT_AVAILABLE");
      }
      String registration = bundle.getString("registration_id");
      if (registration != null) {
        return registration;
      }
      String unregistered = bundle.getString("unregistered");
      if (unregistered != null) {
        return unregistered;
      }
      String error = bundle.getString("error");
      // RST maps to INSTANCE_ID_RESET; any other error text becomes the exception message.
      if ("RST".equals(error)) {
        throw new IOException("INSTANCE_ID_RESET");
      }
      if (error != null) {
        throw new IOException(error);
      }
      String.valueOf(bundle).length();

      new Throwable();
      throw new IOException("SERVICE_NOT_AVAILABLE");
    } catch (Throwable thr) {
      // The caught exception is rethrown unchanged through generic erasure, so checked exceptions
      // escape without a throws clause.
      throw rethrowUnchecked(thr);
    }
  }

  public RegistrationTokenTask(InstanceIdInternal instanceId) {
    this.instanceId = instanceId;
  }

  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thr) throws T {
    throw (T) thr;
  }
}
