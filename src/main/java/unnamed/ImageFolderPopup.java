/*
 * Builds a full-width, content-high popup around a vertical folder list. The constructor inflates
 * the layout and configures the window, but leaves adapter unset, so code that reaches the list
 * must not assume an adapter is there.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonex.video.maker.R;

/**
 * Drop-down list of photo folders under the picker's title. The adapter is made once the folders
 * are loaded.
 */
public class ImageFolderPopup extends PopupWindow {
    public Context context;
    public FolderAdapter.OnFolderClickListener listener;
    public RecyclerView recyclerView;
    public FolderAdapter adapter;

    public ImageFolderPopup(Context context, FolderAdapter.OnFolderClickListener listener) {
        this.context = context;
        this.listener = listener;
        // Inflated with a null parent because the popup window hosts the view, so the root's own
        // layout params are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_image_folder, null);
        recyclerView = view.findViewById(R.id.rv_folder);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The transparent background drawable, together with the focusable and outside-touchable
        // flags, lets a tap outside or the back key dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setOutsideTouchable(true);
    }
}
