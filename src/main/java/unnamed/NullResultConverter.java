/*
 * Task whose convert ignores its input and returns null; the queue argument is not stored.
 */
package unnamed;

public class NullResultConverter implements Task {

    public NullResultConverter(BackgroundQueue backgroundQueue) {
    }

    @Override public Object convert(Task2 task) {
        return null;
    }
}
