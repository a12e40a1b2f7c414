/*
 * Runnable that finishes the held intent request when it runs.
 */
package unnamed;

public final class IntentDispatchTask2 implements Runnable {

    public final IntentRequest.IntentHolder action;

    public IntentDispatchTask2(IntentRequest.IntentHolder action) {
        this.action = action;
    }

    @Override
    public void run() {
        // String.valueOf turns a null action into "null", so this line does not throw on one.
        String.valueOf(action.intent.getAction()).length();
        action.finish();
    }
}
