/*
 * Shows the home screen's second-level items as a three-column topic grid and opens a category
 * screen when one is tapped. onCreate copies MainActivity.homeSecondItems into its own list and
 * finishes at once if that source is null. It then sets up the adapter, equal 7dp spacing and a
 * vertical staggered layout on the RecyclerView.
 */
package com.calnonex.video.maker.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.calnonex.video.maker.R;
import com.calnonex.video.maker.bean.HomeSecondItemInfo;
import com.calnonex.video.maker.widget.ComTitle;
import com.calnonex.video.maker.widget.StaggeredGridLayoutManagerWrapper;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.DensityUtils;
import unnamed.SpaceItemDecoration;
import unnamed.TopicAdapter;
import unnamed.VibeUtils;

public class TopicActivity extends BaseActivity implements TopicAdapter.OnTopicClickListener {

    public List<HomeSecondItemInfo> items = new ArrayList<>();

    public RecyclerView recyclerView;

    public TopicAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic);
        ComTitle title = this.comTitle;
        title.titleText.setVisibility(View.VISIBLE);
        title.titleText.setText(R.string.topics);

        //拷贝一份,不影响互相的数据
        List<HomeSecondItemInfo> source = MainActivity.homeSecondItems;
        // finish() only schedules the close, so the return is needed to skip the copy and the
        // RecyclerView setup.
        if (source == null) {
            finish();
            return;
        }
        // If the copy throws, the error is reported through VibeUtils and the screen still opens
        // with whatever items holds, which may be empty.
        try {
            items.addAll(source);
        } catch (Exception e) {
            VibeUtils.reportError(e);
        }
        recyclerView = (RecyclerView) findViewById(R.id.rv_topic_list);
        // The adapter receives items itself rather than a copy, along with this activity as its
        // click listener.
        adapter = new TopicAdapter(this, items, this);
        int spacingInPixels = DensityUtils.dp2px(7.0F);
        recyclerView.addItemDecoration(new SpaceItemDecoration(spacingInPixels, spacingInPixels, spacingInPixels, spacingInPixels, 0));
        recyclerView.setLayoutManager(new StaggeredGridLayoutManagerWrapper(recyclerView, 3, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
    }

    public static final int DEFAULT_INDEX = 0;

    /**
     * Opens the tapped topic's videos.
     */
    @Override
    public void onTopicClick(int position, HomeSecondItemInfo item) {
        // Only the item is used and position is ignored; the fixed tag topic_list is passed along
        // with it.
        CategoryActivity.startFromSecondItem(this, item, "topic_list");
    }

}
