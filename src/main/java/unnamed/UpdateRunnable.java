/*
 * Applies one engine update to a RequestFlow, batching updates until all expected acknowledgements
 * have arrived. Reasons from each update accumulate on the flow, and only when the pending count
 * reaches zero is the new state applied.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class UpdateRunnable implements Runnable {
    public final FlowEngine.Update update;
    public final RequestFlow flow;

    public UpdateRunnable(RequestFlow requestFlow, FlowEngine.Update update) {
        this.flow = requestFlow;
        this.update = update;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RequestFlow requestFlow = this.flow;
        FlowEngine.Update update = this.update;
        // Example: 3 pending acks and an update with ackCount 2 leave 1, so nothing is applied
        // yet; a later update with ackCount 1 reaches 0 and applies the state with the reasons
        // gathered so far.
        int i = requestFlow.pendingAcks -= update.ackCount;
        if (update.hasDiscontinuity) {
            requestFlow.hasPendingDiscontinuity = true;
            requestFlow.pendingDiscontinuityReason = update.discontinuityReason;
        }
        if (update.hasChangeReason) {
            requestFlow.pendingChangeReason = update.changeReason;
        }
        if (i == 0) {
            MediaTimeline timeline = update.state.timeline;
            // Going from a non-empty timeline to an empty one resets the masking index and
            // position.
            if (!requestFlow.state.timeline.isEmpty() && timeline.isEmpty()) {
                requestFlow.maskingIndex = -1;
                requestFlow.maskingPositionMs = 0L;
            }
            if (!timeline.isEmpty()) {
                // The new timeline's children must match the holders one to one; each holder takes
                // the child at its index.
                List list = Arrays.asList(((CompositeTimeline) timeline).children);
                ColorUtils.checkState(list.size() == requestFlow.holders.size());
                for (int i2 = 0; i2 < list.size(); i2++) {
                    requestFlow.holders.get(i2).timeline = (MediaTimeline) list.get(i2);
                }
            }
            // The flag is cleared before applyState, so the next batch starts without a
            // discontinuity unless an update brings one.
            boolean z = requestFlow.hasPendingDiscontinuity;
            requestFlow.hasPendingDiscontinuity = false;
            requestFlow.applyState(update.state, z, requestFlow.pendingDiscontinuityReason, 1, requestFlow.pendingChangeReason, false);
        }
    }
}
