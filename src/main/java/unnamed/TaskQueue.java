/*
 * Synchronized singly linked FIFO of task nodes. push appends at the tail and wakes threads
 * waiting on the queue's monitor; pop takes from the head without blocking and returns null when
 * the queue is empty.
 */
package unnamed;

public final class TaskQueue {
   public TaskNode head;
   public TaskNode tail;

   public synchronized void push(TaskNode node) {
      if (this.tail != null) {
         this.tail.next = node;
         this.tail = node;
      } else if (this.head != null) {
         throw new IllegalStateException("Head present, but no tail");
      } else {
         this.tail = node;
         this.head = node;
      }
      this.notifyAll();
   }

   public synchronized TaskNode pop() {
      TaskNode result = this.head;
      if (result != null) {
         this.head = result.next;
         if (this.head == null) {
            // Clearing tail when the last node leaves lets the next push start a new list instead
            // of throwing.
            this.tail = null;
         }
      }
      return result;
   }
}
