/*
 * Abstract listener base that passes null to its stub superclass constructor.
 */
package unnamed;

public abstract class BaseListener extends AidlStub implements Interface {

  protected BaseListener() {
    super(null);
  }

  public static final int NONE = 0;
}
