package unnamed;

import java.io.File;

/** Where the beauty engine's resources are copied to in the app's files folder. */
public class EffectResPaths {
    public static String getMagicFilterDir() {
        return new File(AppContext.getContext().getFilesDir(), "effect/filter").getAbsolutePath();
    }

    public static String getBeautifyDir() {
        return new File(AppContext.getContext().getFilesDir(), "effect/beautify").getAbsolutePath();
    }
}
