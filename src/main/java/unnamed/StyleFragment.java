/*
 * Fragment that shows the shared allStyles list as one horizontal row through a StyleAdapter and
 * acts as that adapter's click listener. selectedIndex is copied into the adapter when the view is
 * created, and getSelectedStyle reads the selection back from the adapter.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonex.video.maker.effects.model.StyleItem;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 美颜fragment
 */
public class StyleFragment extends BaseVisibilityFragment implements StyleAdapter.OnItemClickListener {
    public StyleAdapter styleAdapter;
    public RecyclerView recyclerView;
    public OnStyleSelectedListener listener;
    /**
     * -1 means none; it is copied into the adapter only in onCreateView, and adapter changes are
     * not written back here.
     */
    public int selectedIndex = -1;

    /**
     * Static, so every instance and its adapter share the same list object.
     */
    public static List<StyleItem> allStyles = new ArrayList<>();


    /**
     * Returns null before the view exists, with no selection, or when the position is past the end
     * of the list.
     */
    public StyleItem getSelectedStyle() {
        if (styleAdapter != null) {
            if (styleAdapter.selectedPosition >= 0 && styleAdapter.styles != null && styleAdapter.selectedPosition < styleAdapter.styles.size()) {
                return styleAdapter.styles.get(styleAdapter.selectedPosition);
            }
        }
        return null;
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(com.calnonex.video.maker.R.layout.fragment_beauty, viewGroup, false);
        recyclerView = (RecyclerView) view.findViewById(com.calnonex.video.maker.R.id.rv_beauty);
        // Must run after recyclerView is found, since initAdapterView uses it.
        initAdapterView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        styleAdapter = new StyleAdapter(getContext(), allStyles);
        styleAdapter.selectedPosition = selectedIndex;
        styleAdapter.itemClickListener = this;
        recyclerView.setAdapter(styleAdapter);
        return view;
    }

    /** The row keeps its size while its items change. */
    public void initAdapterView() {
        recyclerView.setHasFixedSize(true);
    }

    public interface OnStyleSelectedListener {
    }
}
