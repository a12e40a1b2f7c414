/*
 * Checks that TemplateFactory.createPreset turns preset ids into players. Some ids must yield a
 * video clip with a given file name, one a NineCellLayer first segment, and one a player with
 * width 1 and 26 segments. An id with no builder should fall back to a TransformedLayer second
 * segment. clip() finds the path of the first video segment.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Preset ids reach the builders TestActivity's buttons and the builders' clips tie them to. */
@RunWith(RobolectricTestRunner.class)
public class TemplatePresetTest {

    @Test
    public void presetIdsGiveTheirBuildersPlayers() {
        List<String> photos = Arrays.asList("a.jpg", "b.jpg");
        // Only the end of the path is compared, so these checks do not depend on the folder the
        // path starts with.
        assertTrue(clip(TemplateFactory.createPreset(photos, -10)).endsWith("/vibe_video/video2.mp4"));
        assertTrue(clip(TemplateFactory.createPreset(photos, -25)).endsWith("/vibe_video/video112304.mp4"));
        assertTrue(TemplateFactory.createPreset(photos, 10).segments.get(0) instanceof NineCellLayer);
        TemplatePlayer scene = TemplateFactory.createPreset(photos, -8);
        assertEquals(1, scene.width);
        assertEquals(26, scene.segments.size());
        // An id nothing ties to a builder shows the still project.
        assertTrue(TemplateFactory.createPreset(photos, 3).segments.get(1) instanceof TransformedLayer);
    }

    /**
     * Returns the path of the first VideoRenderer in segment order. With none, it returns "", so
     * endsWith fails plainly instead of throwing on null.
     */
    static String clip(TemplatePlayer player) {
        for (BaseRenderer segment : player.segments) {
            if (segment instanceof VideoRenderer) {
                return ((VideoRenderer) segment).videoPlayer.path;
            }
        }
        return "";
    }
}
