package unnamed;

/**
 * One tab title of a CommonNavigator, told when its tab gets or loses the selection.
 */
public interface PagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
