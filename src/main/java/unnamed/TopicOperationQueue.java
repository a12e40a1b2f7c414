/*
 * Holds pending topic operations in a deque and rebuilds it from one comma-joined string kept in
 * SharedPreferences. restore creates the queue, then fills it under the deque's lock.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class TopicOperationQueue {
    public final ArrayDeque<String> pendingOperations = new ArrayDeque<>();
    public final SharedPreferences preferences;
    public final String storageKey;
    public final String separator;
    public final Executor executor;

    public TopicOperationQueue(SharedPreferences sharedPreferences, String queueName, Executor executor) {
        this.preferences = sharedPreferences;
        // Key and separator are fixed here; the queueName argument does not affect them.
        this.storageKey = "topic_operation_queue";
        this.separator = ",";
        this.executor = executor;
    }

    public static TopicOperationQueue restore(SharedPreferences sharedPreferences, String queueName, Executor executor) {
        // The deque is filled while holding its lock so no other thread sees it half loaded.
        TopicOperationQueue topicOperationQueue = new TopicOperationQueue(sharedPreferences, "topic_operation_queue", executor);
        synchronized (topicOperationQueue.pendingOperations) {
            topicOperationQueue.pendingOperations.clear();
            String string = topicOperationQueue.preferences.getString(topicOperationQueue.storageKey, "");
            if (!TextUtils.isEmpty(string)) {
                String separator = topicOperationQueue.separator;
                // Only a stored string containing a comma is split; "a,b," yields [a, b], while a
                // lone "a" adds nothing.
                if (string.contains(separator)) {
                    // A limit of -1 keeps trailing empty pieces, which the emptiness check below
                    // then drops.
                    for (String operation : string.split(separator, -1)) {
                        if (!TextUtils.isEmpty(operation)) {
                            topicOperationQueue.pendingOperations.add(operation);
                        }
                    }
                }
            }
        }
        return topicOperationQueue;
    }
}
