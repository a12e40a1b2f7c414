/*
 * Holds bounds, scale, a dirty flag and hover and selected indexes, which start at -1, plus a
 * Listener.
 */
package unnamed;

public class Tracker {
  public boolean dirty;
  public int hoverIndex;
  public float maxX;
  public float maxY;
  public float minX;
  public float minY;
  public Listener callback;
  public int selectedIndex;
  public float scale;

  public Tracker(Listener l) {
    callback = l;
    hoverIndex = selectedIndex = -1;
  }

  public interface Listener {
  }

  public static class DefaultListener implements Listener {
  }
}
