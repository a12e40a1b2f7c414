/*
 * Opens an Android asset as an InputStream through AssetManager.open and reports InputStream as
 * its data class; the manager and path go straight to the AssetFetcher constructor.
 */
package unnamed;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class AssetStreamFetcher extends AssetFetcher {

    public AssetStreamFetcher(AssetManager am, String assetPath) {
        super(am, assetPath);
    }

    @Override
    public void close2(Object data) throws IOException {
        ((InputStream) data).close();
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public Object openData(AssetManager am, String path) throws IOException {
        return am.open(path);
    }

}
