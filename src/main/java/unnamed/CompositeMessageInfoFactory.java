/*
 * Produces one MessageInfoFactory, kept in the final field messageInfoFactory, by passing a
 * two-element array to MultiMessageInfoFactory. Slot 0 is always GeneratedInfoFactory.INSTANCE.
 * Slot 1 comes from a static reflective lookup that turns any Exception into FALLBACK_FACTORY.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;

/**
 * 组合 MessageInfoFactory
 * 通过反射尝试加载 DescriptorMessageInfoFactory，失败时使用回退工厂
 */
public final class CompositeMessageInfoFactory implements SchemaFactory {
    public static final MessageInfoFactory FALLBACK_FACTORY = new FallbackMessageInfoFactory();

    public final MessageInfoFactory messageInfoFactory;

    /**
     * Calls the static no-argument getInstance on the named class and casts the result.
     * ClassNotFoundException, NoSuchMethodException, invocation failures and a ClassCastException
     * are all caught as Exception. Errors such as ExceptionInInitializerError are not Exceptions
     * and still propagate.
     */
    private static MessageInfoFactory getDescriptorMessageInfoFactory() {
        try {
            Class<?> clazz = Class.forName("com.google.protobuf.DescriptorMessageInfoFactory");
            Method method = clazz.getDeclaredMethod("getInstance");
            return (MessageInfoFactory) method.invoke(null);
        } catch (Exception e) {
            return FALLBACK_FACTORY;
        }
    }

    public CompositeMessageInfoFactory() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // Index 0 holds the generated factory and index 1 the reflectively loaded or fallback one,
        // in that fixed order.
        MessageInfoFactory[] factories = new MessageInfoFactory[2];
        factories[0] = GeneratedInfoFactory.INSTANCE;
        factories[1] = getDescriptorMessageInfoFactory();
        MultiMessageInfoFactory composite = new MultiMessageInfoFactory(factories);
        // 读取字符集常量，确保其所在类已初始化
        Charset charset = ProtoInternal.CHARSET;
        this.messageInfoFactory = composite;
    }

}
