/*
 * Accepts names like crash_log_17.json, but not crash_log_.json, which has no digits.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class CrashLogFilter implements FilenameFilter {

    @Override
    public boolean accept(File dir, String name) {
        return name.matches(String.format("^%s[0-9]+.json$", "crash_log_"));
    }
}
