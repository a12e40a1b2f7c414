package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 事件订阅注解
 */
@Documented
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Subscribe {
    /**
     * 是否粘性
     */
    boolean sticky() default false;

    /**
     * 线程执行模式
     */
    ThreadMode threadMode() default ThreadMode.POSTING;

    /**
     * 优先级
     */
    int priority() default 0;
}
