/*
 * The constructor accepts a background audio flag but stores nothing.
 */
package unnamed;

public class ConfigSwitch {
    public ConfigSwitch(boolean runBackgroundAudioSwitch) {
    }
}
