package unnamed;

/**
 * Marker type that adds no members beyond those of MarkerBase.
 */
public interface FileDownloadMarker extends MarkerBase {
}
