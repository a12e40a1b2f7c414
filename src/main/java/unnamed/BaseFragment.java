package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonex.video.maker.R;

/**
 * Base of the comment sheet's pages: a list under a comment input bar, with loading, empty and
 * error states. The page gives the adapter, handles taps on the bar and on retry, and loads the
 * next page when the list reaches its end.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    public Context context;
    public RecyclerView recyclerView;
    public View loadingView;
    public View emptyView;
    public View errorView;

    public abstract RecyclerView.Adapter createAdapter();

    public void onLoadMore() {
    }

    public void onViewClick(View v) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comment_list, container, false);
        loadingView = view.findViewById(R.id.pb_loading);
        emptyView = view.findViewById(R.id.tv_empty);
        errorView = view.findViewById(R.id.tv_retry);
        view.findViewById(R.id.tv_comment).setOnClickListener(this);
        errorView.setOnClickListener(this);
        recyclerView = view.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(createAdapter());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (dy > 0 && !rv.canScrollVertically(1)) {
                    onLoadMore();
                }
            }
        });
        return view;
    }

    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    public boolean isAlive() {
        return isAdded() && AppContext.isActivityAlive(getActivity());
    }

    public void showLoading(boolean show) {
        if (loadingView != null) {
            loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 0 shows the list, 1 the empty note, 2 the error with its retry.
     */
    public void showState(int state) {
        if (emptyView != null) {
            emptyView.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
            errorView.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
        }
    }

    public void showDialog(Dialog dialog) {
        if (dialog != null && !dialog.isShowing() && isAlive()) {
            dialog.show();
        }
    }
}
