package unnamed;

/**
 * Interface used to construct a {@link Request}.
 */
public interface RequestFactory {
  /**
   * Create a {@link Request}.
   */
  Request create(LottieDrawable drawable, BaseLayer layer);
}
