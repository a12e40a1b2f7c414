/*
 * Declares two boolean state checks, isActive and isFinished, for implementers to answer.
 */
package unnamed;

/**
 * 状态查询相关
 */
public interface StateQuery {
    boolean isActive();

    boolean isFinished();
}
