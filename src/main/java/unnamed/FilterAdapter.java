/*
 * DataListener that handles each event when it opens and ignores the close.
 */
package unnamed;

public class FilterAdapter implements DataListener {
  @Override
  public void onOpen(Event event) {
    event.handle();
  }
  @Override
  public void onClose(Event event) {
  }
}
