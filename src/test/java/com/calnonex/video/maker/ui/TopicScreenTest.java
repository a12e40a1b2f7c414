/*
 * Checks that the topic screen shows the topics held in MainActivity's static list. The test fills
 * that list before it builds the activity, then reads the first row of the recycler view to check
 * the title.
 */
package com.calnonex.video.maker.ui;

import static org.junit.Assert.assertEquals;

import com.calnonex.video.maker.bean.HomeSecondItemInfo;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.HomeTopicAdapter;

/** The topic screen lists the topics the home screen loaded. */
@RunWith(RobolectricTestRunner.class)
public class TopicScreenTest {
    @Test
    public void listsHomeTopics() {
        // The list is replaced before the activity is set up, because the test expects the
        // screen's adapter to read it when the screen opens.
        MainActivity.homeSecondItems = new ArrayList<>();
        for (String title : new String[]{"Birthday", "Travel"}) {
            HomeSecondItemInfo topic = new HomeSecondItemInfo();
            topic.setTitle(title);
            MainActivity.homeSecondItems.add(topic);
        }
        TopicActivity activity = Robolectric.buildActivity(TopicActivity.class).setup().get();
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
        // Asking for the view holder at position 0 only works because setup() has already laid out
        // the recycler view; a row not yet bound would give null.
        HomeTopicAdapter.TopicViewHolder first = (HomeTopicAdapter.TopicViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("Birthday", first.title.getText().toString());
    }
}
