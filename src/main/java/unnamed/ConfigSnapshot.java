/*
 * Pairs an AppConfig3 with a set of disabled keys, both kept in final fields.
 */
package unnamed;

import java.util.Set;

public class ConfigSnapshot
{

    public final AppConfig3 config;
    public final Set<String> disabledKeys;

    public ConfigSnapshot(AppConfig3 appconfig3, Set<String> set, Set<String> set1)
    {
        config = appconfig3;
        disabledKeys = set;
    }
}
