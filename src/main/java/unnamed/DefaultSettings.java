/*
 * SettingsBase subclass that only adds a default mode constant of 0.
 */
package unnamed;

public class DefaultSettings extends SettingsBase {

    public static final int DEFAULT_MODE = 0;
}
