/*
 * Declares callbacks that receive an Event when something opens and when it closes.
 */
package unnamed;

public interface DataListener {

  void onOpen(Event event);

  void onClose(Event event);
}
