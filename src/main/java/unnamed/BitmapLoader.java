/*
 * Keeps a copy of a path list and a bitmap cache keyed by path. loadBitmap decodes through
 * BitmapUtils with the sample size, and loadBitmapAlt decodes through AppContext. Each checks that
 * the file exists, reuses a cached bitmap that is not recycled, or else decodes and caches the
 * result. On failure each returns a new 1x1 ARGB_8888 bitmap that is never cached. loadAll and
 * loadAllRaw map a list through these two, while getBitmap only reads the cache.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 读取指定路径下的图片列表
 */
public class BitmapLoader {
    /**
     * 当前图片索引
     */
    public AtomicInteger currentIndex = new AtomicInteger(0);

    /**
     * 图片列表
     */
    public List<String> paths = new ArrayList<String>();

    /**
     * 读取图片时使用的采样参数
     */
    public final int sampleSize;

    /**
     * 图片缓存
     */
    public HashMap<String, Bitmap> bitmapCache = new HashMap<String, Bitmap>();

    /**
     * 传入原始图片路径
     */
    public BitmapLoader(List<String> list, int sampleSize) {
        // The list is copied, so later changes to the caller's list do not reach paths; a null
        // list leaves paths empty.
        this.sampleSize = sampleSize;
        if (list != null) {
            paths.clear();
            paths.addAll(list);
            currentIndex.set(0);
        }
    }

    /**
     * 加载指定路径列表的所有bitmap
     */
    public List<Bitmap> loadAll(List<String> pathList) {
        List<Bitmap> ret = new ArrayList<Bitmap>();
        if (pathList != null) {
            // Each path gives one element, placeholders included, so the result keeps the size and
            // order of pathList; a null list gives an empty list.
            for (int i = 0; i < pathList.size(); i++) {
                ret.add(loadBitmap(pathList.get(i)));
            }
        }
        return ret;
    }

    /**
     * 加载指定路径列表的所有bitmap
     */
    public List<Bitmap> loadAllRaw(List<String> pathList) {
        List<Bitmap> ret = new ArrayList<Bitmap>();
        if (pathList != null) {
            for (int i = 0; i < pathList.size(); i++) {
                ret.add(loadBitmapAlt(pathList.get(i)));
            }
        }
        return ret;
    }

    /**
     * 获取指定位置的bitmap
     */
    public final Bitmap getBitmap(int currentPosition) {

        // An empty cache means nothing has been loaded yet, so null is returned before paths is
        // indexed.
        if (bitmapCache.size() == 0) {
            // 说明没有加载到图片
            return null;
        }

        // 取余数，显示当前需要显示的图片
        if (currentPosition >= paths.size()) {
            // Only positions at or past the list size wrap around, e.g. position 7 with 3 paths
            // becomes 1.
            currentPosition %= paths.size();
        }

        String currentPath = paths.get(currentPosition);
        if (!TextUtils.isEmpty(currentPath)) {
            // Gives null for a path that was never loaded into the cache.
            return bitmapCache.get(currentPath);
        }

        return null;
    }

    /**
     * 默认的decode方法
     */
    public Bitmap decodeBitmap(String path) {
        // Decodes straight through BitmapUtils, with no cache lookup and no placeholder fallback.
        Bitmap bitmap = BitmapUtils.decode(path, sampleSize);
        return bitmap;
    }

    /**
     * 对外开放的加载bitmap方法
     */
    public Bitmap loadBitmap(String path) {

        if (!(FileUtils2.isFileExists(path))) {
            // 路径无效，直接返回一个空图像对象，确保底层不出错
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }

        // 先判断图片cache是否已存在
        Bitmap bitmap = null;
        // Both load methods share this cache, so a bitmap cached by one is returned by the other
        // whichever way it was decoded.
        if (bitmapCache != null && bitmapCache.containsKey(path)) {
            bitmap = bitmapCache.get(path);
            // A recycled entry is not reused; the path is decoded again and the new bitmap
            // replaces it.
            if (bitmap != null && !bitmap.isRecycled()) {
                return bitmap;
            }
        }
        bitmap = null;
        // Decode exceptions are swallowed and handled like a null result, which ends in the
        // placeholder.
        try {
            bitmap = BitmapUtils.decode(path, sampleSize);
        } catch (Exception e) {
        }

        if (bitmap != null) {
            bitmapCache.put(path, bitmap);
            return bitmap;
        }
        // 图片无效时，返回一个空图像对象，确保底层不出错
        return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    }

    /**
     * 加载bitmap，不使用采样参数
     */
    public Bitmap loadBitmapAlt(String path) {
        if (!(FileUtils2.isFileExists(path))) {
            // 路径无效，直接返回一个空图像对象，确保底层不出错
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }

        // 先判断图片cache是否已存在
        Bitmap bitmap = null;
        if (bitmapCache != null && bitmapCache.containsKey(path)) {
            bitmap = bitmapCache.get(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                return bitmap;
            }
        }

        bitmap = null;
        try {
            bitmap = AppContext.decodeBitmap(path);
        } catch (Exception e) {
        }

        if (bitmap != null) {
            bitmapCache.put(path, bitmap);
            return bitmap;
        }
        // 图片无效时，返回一个空图像对象，确保底层不出错
        return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    }
}
