/*
 * Declares a start notification and a matching stop notification for implementers.
 */
package unnamed;

public interface Callback2
{
    void onStart();

    void onStop();
}
