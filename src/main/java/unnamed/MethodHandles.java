/*
 * Immutable holder that passes three reflective Method references (create, destroy, bind) around
 * together, without looking any up or invoking them.
 */
package unnamed;

import java.lang.reflect.Method;

/**
 * 持有三个反射方法的容器。
 */
public final class MethodHandles {
    public final Method createMethod;
    public final Method destroyMethod;
    public final Method bindMethod;

    public MethodHandles(Method createMethod, Method destroyMethod, Method bindMethod) {
        this.createMethod = createMethod;
        this.destroyMethod = destroyMethod;
        this.bindMethod = bindMethod;
    }
}
