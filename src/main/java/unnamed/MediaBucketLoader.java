package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.blankj.utilcode.util.ThreadUtils;
import com.calnonex.video.maker.R;
import com.calnonex.video.maker.VibeApplication;
import com.calnonex.video.maker.ui.image.activity.ImagePickerActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaBucketLoader extends ThreadUtils.SimpleTask {

  public final ImagePickerActivity activity;

  public MediaBucketLoader(ImagePickerActivity activity) {
    this.activity = activity;
  }

  @Override
  public Object doInBackground() {
    Context context = VibeApplication.instance;

    ArrayList<MediaItem> items = new ArrayList<>();
    Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        new String[]{"_data", "mime_type", "bucket_id", "bucket_display_name", "datetaken",
            ""},
        "mime_type=? or mime_type=? or mime_type=?", new String[]{"image/jpg", "image/jpeg",
            "image/png"}, "datetaken desc");
    if (cursor != null) {
      while (cursor.moveToNext()) {
        String path = cursor.getString(cursor.getColumnIndex("_data"));
        Integer bucketId = cursor.getInt(cursor.getColumnIndex("bucket_id"));
        String bucketName = cursor.getString(cursor.getColumnIndex("bucket_display_name"));
        long dateTaken = cursor.getLong(cursor.getColumnIndex("datetaken"));
        long imageId = cursor.getLong(cursor.getColumnIndexOrThrow(""));
        Object imageUri = ContentUris.withAppendedId(
            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId);

        MediaItem pictureInfo;
        if (!TextUtils.isEmpty(path)) {
          pictureInfo = new MediaItem();
          pictureInfo.path = path;
          pictureInfo.bucketId = bucketId;
          pictureInfo.bucketName = bucketName;
          pictureInfo.dateTaken = dateTaken;
          pictureInfo.uri = ((Uri) imageUri);
        } else {
          pictureInfo = null;
        }

        if (pictureInfo != null) {
          items.add(pictureInfo);
        }
      }
      cursor.close();
    }

    /*
     * Structure directories.
     * */
    Map<Integer, EntryGroup> directories = new HashMap<>();

    ArrayList<MediaItem> mediaList = new ArrayList<>();
    mediaList.addAll(items);
    Collections.sort(mediaList, new MediaItemComparator());

    if (!mediaList.isEmpty()) {
      // Add an "All media" group holding every item.
      EntryGroup allMediaGroup =
          new EntryGroup(-1, context.getString(R.string.all_media), mediaList.get(0), mediaList);
      directories.put(-1, allMediaGroup);
    }

    if (!items.isEmpty()) {
      ArrayList<MediaItem> source = items;
      for (int i = 0; i < source.size(); ++i) {
        MediaItem pictureInfo = source.get(i);
        int groupId = pictureInfo.bucketId;
        EntryGroup group = directories.get(groupId);
        if (group == null) {
          group = new EntryGroup(groupId, pictureInfo.bucketName, pictureInfo, new ArrayList<>());
        }
        ArrayList<MediaItem> infos = group.entries;
        infos.add(pictureInfo);
        group.entries = infos;
        directories.put(groupId, group);
      }
    }

    ArrayList<EntryGroup> video = new ArrayList<>();
    for (Integer groupId : directories.keySet()) {
      video.add(directories.get(groupId));
    }

    Collections.sort(video, new EntryGroupComparator());
    return video;
  }

  @Override
  public void onSuccess(Object obj) {
    List<EntryGroup> folders = (List<EntryGroup>) obj;
    if (activity.isActive()) {
      activity.showLoading(false);
      if (VibeUtils.isListNotEmpty(folders)) {
        EntryGroup firstGroupResult = folders.get(0);
        if (firstGroupResult != null && VibeUtils.isListNotEmpty(firstGroupResult.entries)) {

          ImagePickerActivity.setEmptyState(activity, false);

          activity.titleView.setText((firstGroupResult.name));

          activity.titleView.setCompoundDrawablesWithIntrinsicBounds(null, null,
              activity.getResources().getDrawable(R.drawable.ic_arrow_down), null);

          activity.imageList.clear();
          activity.imageList.addAll(firstGroupResult.entries);
          activity.imageAdapter.reset();
          activity.imageAdapter.a.b();

          activity.folderList = new ArrayList<>(folders);

          // Hand the folders to the popup, creating its adapter on first use.
          FolderPopup folderPopup = activity.folderPopup;
          List<EntryGroup> folderList = activity.folderList;
          if (VibeUtils.isListNotEmpty(folderList) && folderPopup.recyclerView != null) {
            FolderAdapter adapter = folderPopup.adapter;
            if (adapter != null) {
              if (VibeUtils.isListNotEmpty(folderList)) {
                adapter.items = folderList;
                adapter.a.b();
              }
            } else {
              FolderAdapter newAdapter = folderPopup.adapter =
                  new FolderAdapter(folderPopup.context, folderList, folderPopup.listener);
              folderPopup.recyclerView.setAdapter(newAdapter);
            }
          }

          activity.updateCommitButton();
        } else {
          ImagePickerActivity.setEmptyState(activity, true);
        }
      } else {
        ImagePickerActivity.setEmptyState(activity, true);
      }
    }
  }
}
