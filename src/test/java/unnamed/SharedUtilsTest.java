/*
 * Checks when the user session counts as signed in and that the session outlives the object that
 * wrote it. A token and an openid alone are not enough: the test expects sign-in only once user
 * info is set. New UserSession objects read back what earlier ones stored. clear() leaves later
 * instances signed out and with no user id.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calnonex.video.maker.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The user session that sign-in, liking and publishing rest on. */
@RunWith(RobolectricTestRunner.class)
public class SharedUtilsTest {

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
        // A fresh instance that was never given anything still reports the signed-in user, so the
        // state must be persisted rather than kept in the object.
        UserSession restored = new UserSession();
        assertTrue(restored.isLoggedIn());
        assertEquals("u1", restored.getUserId());
        // Clearing through one instance must also sign out instances created afterwards.
        restored.clear();
        assertFalse(new UserSession().isLoggedIn());
        assertNull(new UserSession().getUserId());
    }
}
