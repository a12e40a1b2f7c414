/*
 * Builds a task callback from a set of timing values. When j is not -1, the constructor classifies
 * a value against -1, and the second check replaces the result of the first.
 */
package unnamed;

/**
 * 任务状态
 */
public final class TimingStats extends ExecutorBoundTask.Callback {
    public TimingStats(long j, long uptimeMillis, long executionBeginElapsedMillis, long executionEndElapsedMillis, long cancellationElapsedMillis, long stateMessageSentElapsedMillis, long executionStartElapsedMillis, long executionEndElapsedMillis1, long totalExecutionTimeMillis, long totalExecutionWallTimeMillis, long cancellationElapsedMillis1, long executionTimeElapsedMillis, long parallelExecutionSaved, boolean blocked, long millisToBlock, long elapsedMillisToBlock) {
        int i;
        if (j != -1) {
            // A value below -1 gives -1, exactly -1 gives 0, and anything above gives 1. For
            // example, -5, -1 and 30 map to -1, 0 and 1.
            i = executionTimeElapsedMillis < -1 ? -1 : executionTimeElapsedMillis == -1 ? 0 : 1;
        }
        if (j != -1) {
            i = parallelExecutionSaved < -1 ? -1 : parallelExecutionSaved == -1 ? 0 : 1;
        }
    }
}
