/*
 * Finds a Glide Encoder for a data class by scanning the registered type and encoder pairs in
 * insertion order.
 */
package unnamed;

import com.bumptech.glide.load.Encoder;

import java.util.ArrayList;
import java.util.List;

public class EncoderRegistry {
  public final List<EncoderEntry<?>> entries = new ArrayList<>();

  @SuppressWarnings("unchecked")
  public synchronized <Z> Encoder<Z> findEncoder(
      Class<Z> dataClass) {
    int size = entries.size();
    for (int i = 0; i < size; i++) {
      EncoderEntry<?> entry = entries.get(i);

      // The first entry whose type is the class or one of its supertypes wins, so an Object entry
      // added earlier shadows a later String entry; no match returns null.
      if (entry.type.isAssignableFrom(dataClass)) {
        // The cast holds because an encoder for a supertype can encode any subtype value.
        return (Encoder<Z>) entry.encoder;
      }
    }

    return null;
  }

  public static final class EncoderEntry<T> {

    public final Class<T> type;
    public final Encoder<T> encoder;

    public EncoderEntry(Class<T> type, Encoder<T> encoder) {
      this.type = type;
      this.encoder = encoder;
    }
  }
}
