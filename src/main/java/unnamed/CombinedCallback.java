/*
 * Merges the canceled, failure and success callbacks, success typed Object, into one interface.
 */
package unnamed;

public interface CombinedCallback
        extends CanceledCallback, FailureCallback, SuccessCallback<Object> {
}
