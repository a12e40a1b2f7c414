/*
 * Builds load data for Uris with the file, android.resource or content scheme. handles checks the
 * scheme, and buildLoadData pairs an ObjectKey of the Uri with a fetcher from the injected
 * factory. Each nested factory holds a ContentResolver, builds a UriLoader around itself, and
 * creates fetchers that give an InputStream, an AssetFileDescriptor or a ParcelFileDescriptor for
 * a Uri.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A wrapper class for loaders that handle loading from a collection of {@link android.net.Uri}
 * schemes.
 *
 * @param <Data> The type of data loaded from the resource.
 */
public class UriLoader<Data> implements ModelLoader2<Uri, Data> {

  /**
   * Supplies the fetcher for one Uri; the loader's data type follows from which factory is passed
   * in.
   */
  public interface DataFetcherFactory<Data> {
    ModelFetcher<Data> buildFetcher(Uri uri);
  }

  /**
   * Fixed, unmodifiable set of the three ContentResolver scheme constants, matched exactly as
   * strings.
   */
  public static final Set<String> SUPPORTED_SCHEMES =
      Collections.unmodifiableSet(
          new HashSet<>(Arrays.asList(ContentResolver.SCHEME_FILE, ContentResolver.SCHEME_ANDROID_RESOURCE,
              ContentResolver.SCHEME_CONTENT)));

  public final DataFetcherFactory<Data> factory;

  public UriLoader(DataFetcherFactory<Data> factory) {
    this.factory = factory;
  }

  @Override
  public boolean handles(Uri uri) {
    // A Uri without a scheme yields null, which the set does not contain, so such a Uri is not
    // handled.
    return SUPPORTED_SCHEMES.contains(uri.getScheme());
  }

  @Override
  public LoadData<Data> buildLoadData(
      Uri uri, int width, int height, LoadOptions options) {
    // width, height and options are ignored; the key depends only on the Uri, and fetching is left
    // to the returned fetcher.
    return new LoadData<>(new ObjectKey(uri), factory.buildFetcher(uri));
  }

  /**
   * Factory for loading {@link InputStream}s from Uris.
   */
  public static class StreamFactory implements LoaderFactory<Uri, InputStream>,
      DataFetcherFactory<InputStream> {
    public final ContentResolver resolver;

    public StreamFactory(ContentResolver resolver) {
      this.resolver = resolver;
    }

    @Override
    public ModelLoader2<Uri, InputStream> build(MultiLoaderFactory multiFactory) {
      // The factory is also the fetcher factory, so it passes itself; the multi-loader factory
      // argument is not used.
      return new UriLoader<>(this);
    }

    @Override
    public ModelFetcher<InputStream> buildFetcher(Uri model) {
      // Each call makes a new fetcher bound to the stored resolver and this Uri.
      return new InputStreamFetcher(resolver, model);
    }
  }

  /**
   * Factory for creating {@link AssetFileDescriptor}s from Uris.
   */
  public static final class AssetFileDescriptorFactory implements LoaderFactory<Uri,
      AssetFileDescriptor>, DataFetcherFactory<AssetFileDescriptor> {
    public final ContentResolver resolver;

    public AssetFileDescriptorFactory(ContentResolver resolver) {
      this.resolver = resolver;
    }

    @Override
    public ModelLoader2<Uri, AssetFileDescriptor> build(MultiLoaderFactory multiFactory) {
      return new UriLoader<>(this);
    }

    @Override
    public ModelFetcher<AssetFileDescriptor> buildFetcher(Uri model) {
      // Each call makes a new fetcher bound to the stored resolver and this Uri.
      return new AssetFileDescriptorFetcher(resolver, model);
    }
  }

  /**
   * Factory for creating any type of {@link ParcelFileDescriptor}s from Uris.
   */
  public static class ParcelFileDescriptorFactory implements LoaderFactory<Uri,
      ParcelFileDescriptor>, DataFetcherFactory<ParcelFileDescriptor> {
    public final ContentResolver resolver;

    public ParcelFileDescriptorFactory(ContentResolver resolver) {
      this.resolver = resolver;
    }

    @Override
    public ModelLoader2<Uri, ParcelFileDescriptor> build(MultiLoaderFactory multiFactory) {
      return new UriLoader<>(this);
    }

    @Override
    public ModelFetcher<ParcelFileDescriptor> buildFetcher(Uri model) {
      // Each call makes a new fetcher bound to the stored resolver and this Uri.
      return new ParcelFileDescriptorFetcher(resolver, model);
    }
  }
}
