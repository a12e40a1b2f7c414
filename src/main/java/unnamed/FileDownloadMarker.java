package unnamed;

import com.scwang.smart.refresh.layout.api.RefreshComponent;

/**
 * Marker type that adds no members beyond those of RefreshComponent.
 */
public interface FileDownloadMarker extends RefreshComponent {
}
