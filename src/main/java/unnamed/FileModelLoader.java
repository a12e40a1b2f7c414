/*
 * Resource decoder that accepts every File and hands it back unchanged, wrapped in a FileResource.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.file.FileResource;

public class FileModelLoader implements ResourceDecoder<File, File>
{
    @Override
    public boolean handles(@NonNull File model, @NonNull Options options)
    {
        return true;
    }

    @Nullable
    @Override
    public Resource<File> decode(@NonNull File model, int width, int height, @NonNull Options options)
    {
        // Requested width, height and options are ignored, and no file content is read.
        return new FileResource(model);
    }
}
