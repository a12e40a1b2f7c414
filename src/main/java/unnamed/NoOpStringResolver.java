/*
 * Resolves every key to null, whatever the prefix; one shared instance is exposed.
 */
package unnamed;

public final class NoOpStringResolver implements StringResolver {

  @Override
  public String resolve(String key, String placeholderPrefix) {
    return null;
  }

  public static final StringResolver INSTANCE = new NoOpStringResolver();
}
