package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import com.blankj.utilcode.util.ImageUtils;
import com.calnonex.video.maker.bean.UserInfo;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules of the shared utilities that caches, feeds and sign-in rest on. */
@RunWith(RobolectricTestRunner.class)
public class SharedUtilsTest {

    @Test
    public void urlKeyIsStableLowerCaseMd5() {
        assertEquals("5d41402abc4b2a76b9719d911017c592", AppContext.urlToKey("hello"));
        assertEquals(AppContext.urlToKey("hello"), AppContext.cacheKey("hello"));
        assertEquals(AppContext.urlToKey("https://a.example/v.mp4?x=1") + ".mp4",
                AppContext.cacheFileName("https://a.example/v.mp4?x=1"));
        assertEquals(AppContext.urlToKey("https://a.example/dir.v/file"),
                AppContext.cacheFileName("https://a.example/dir.v/file"));
    }

    @Test
    public void everyHolderNameIsOneInstance() {
        assertSame(Analytics.Holder.INSTANCE, Analytics.holder.tracker);
        assertSame(Analytics.Holder.INSTANCE, Analytics.TrackerHolder.INSTANCE);
        assertSame(UserSession.Holder.INSTANCE, UserSession.UserSessionHolder.INSTANCE);
    }

    @Test
    public void validIndexBounds() {
        List<String> list = Arrays.asList("a", "b");
        assertTrue(VibeUtils.isValidIndex(0, list));
        assertTrue(VibeUtils.isValidIndex(1, list));
        assertFalse(VibeUtils.isValidIndex(2, list));
        assertFalse(VibeUtils.isValidIndex(-1, list));
        assertFalse(VibeUtils.isValidIndex(0, null));
    }

    @Test
    public void countThresholds() {
        assertEquals("999", VibeUtils.formatCount(999));
        assertEquals("1K", VibeUtils.formatCount(1000));
        assertEquals("1.5K", VibeUtils.formatCount(1599));
        assertEquals("999.9K", VibeUtils.formatCount(999999));
        assertEquals("1M", VibeUtils.formatCount(1000000));
        assertEquals("1.2M", VibeUtils.formatLikeCount(1250000));
    }

    @Test
    public void analyticsTextKeepsTheLimit() {
        StringBuilder url = new StringBuilder("https://");
        for (int i = 0; i < 30; i++) url.append("abcde");
        url.append("/end.zip");
        String cut = VibeUtils.truncateTitle(url.toString());
        assertEquals(100, cut.length());
        assertTrue(cut.endsWith("/end.zip"));
        assertTrue(VibeUtils.truncateText(url.toString(), false).startsWith("https://"));
        assertEquals("", VibeUtils.truncateText(null, true));
    }

    @Test
    public void aspectSizeFitsTheView() {
        Pair<Integer, Integer> tall = VibeUtils.computeAspectSize(1080, 1500, 1);
        assertEquals(844, (int) tall.first);
        assertEquals(1500, (int) tall.second);
        Pair<Integer, Integer> square = VibeUtils.computeAspectSize(1080, 1500, 3);
        assertEquals(1080, (int) square.first);
        assertEquals(1080, (int) square.second);
    }

    @Test
    public void imageTypeFromHeader() {
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 0, 0, 0, 0, 0, 0, 0, 0};
        assertEquals(ImageUtils.ImageType.TYPE_PNG, AppContext.getImageType(png));
        byte[] jpg = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        assertEquals(ImageUtils.ImageType.TYPE_JPG, AppContext.getImageType(jpg));
        assertEquals(ImageUtils.ImageType.TYPE_UNKNOWN, AppContext.getImageType(new byte[12]));
    }

    @Test
    public void sessionNeedsProfileAndSurvivesRestart() {
        UserSession session = new UserSession();
        session.setAccessToken("tok");
        session.setOpenid("u1");
        assertFalse(session.isLoggedIn());
        UserInfo info = new UserInfo();
        info.setUid("u1");
        session.setUserInfo(info);
        assertTrue(session.isLoggedIn());
        UserSession restored = new UserSession();
        assertTrue(restored.isLoggedIn());
        assertEquals("u1", restored.getUserId());
        restored.clear();
        assertFalse(new UserSession().isLoggedIn());
        assertNull(new UserSession().getUserId());
    }

    @Test
    public void readsJsonValuesWithDefaults() {
        int code = AppContext.readJsonValue("{\"code\":3,\"msg\":\"x\"}", "code", -1, (byte) 1);
        assertEquals(3, code);
        assertEquals("x", AppContext.readJsonValue("{\"code\":3,\"msg\":\"x\"}", "msg", "", (byte) 4));
        int missing = AppContext.readJsonValue("not json", "code", -1, (byte) 1);
        assertEquals(-1, missing);
    }
}
