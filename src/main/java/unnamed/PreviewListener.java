package unnamed;

/** The screen a PreviewPresenter reports its preview to. */
public interface PreviewListener {
}
