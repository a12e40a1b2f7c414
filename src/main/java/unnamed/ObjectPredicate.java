package unnamed;

/**
 * 谓词接口
 */
public interface ObjectPredicate {
    /**
     * 如果此输入参数满足谓词，则返回true否则返回false
     */
    boolean test(Object target);
}
