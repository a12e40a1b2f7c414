/*
 * Gives each thread its own flag, which starts as Boolean.FALSE until that thread sets it.
 */
package unnamed;

public final class BooleanThreadLocal extends ThreadLocal {

    @Override
    public final Object initialValue() {
        return Boolean.FALSE;
    }
}
