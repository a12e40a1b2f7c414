/*
 * Holds the settings for a Gson instance and assembles its adapter factory list in create(). User
 * factories come first in reverse registration order, then hierarchy factories also reversed.
 * Three date adapters are appended last only when both date and time styles were changed. The
 * builder's own lists are passed along as well as the assembled one.
 */
package unnamed;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.LongSerializationPolicy;

import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A builder class that can be used to create instances of {@code Gson} with custom
 * configuration settings.
 */
public final class GsonBuilder {
  public Excluder excluder = Excluder.INSTANCE;
  public LongSerializationPolicy longSerializationPolicy = LongSerializationPolicy.DEFAULT;
  public FieldNameResolver fieldNamingStrategy = FieldNamingPolicy.IDENTITY;
  public final Map<Type, InstanceCreator<?>> instanceCreators = new HashMap<>();
  public final List<TypeAdapterFactory> factories = new ArrayList<>();
  public final List<TypeAdapterFactory> hierarchyFactories = new ArrayList<>();
  public boolean serializeNulls = false;
  public int dateStyle = DateFormat.DEFAULT;
  public int timeStyle = DateFormat.DEFAULT;
  public boolean escapeHtmlChars = true;
  public boolean prettyPrinting = false;

  public Gson create() {
    // Sized for both lists plus room for the three date factories.
    int total = this.factories.size() + this.hierarchyFactories.size() + 3;
    List<TypeAdapterFactory> factories = new ArrayList<>(total);
    factories.addAll(this.factories);
    // After reversing, the most recently added factory sits at index 0.
    Collections.reverse(factories);
    List<TypeAdapterFactory> descendingFactories = new ArrayList<>(this.hierarchyFactories);
    Collections.reverse(descendingFactories);
    factories.addAll(descendingFactories);

    int dateStyle = this.dateStyle;
    int timeStyle = this.timeStyle;
    // Both styles must differ from DEFAULT. Example: dateStyle SHORT with timeStyle DEFAULT adds
    // no date adapters.
    boolean customDateStyles = dateStyle != DateFormat.DEFAULT && timeStyle != DateFormat.DEFAULT;
    if (customDateStyles) {
      DefaultDateTypeAdapter dateTypeAdapter = new DefaultDateTypeAdapter(Date.class, dateStyle, timeStyle);
      DefaultDateTypeAdapter timestampTypeAdapter = new DefaultDateTypeAdapter(Timestamp.class, dateStyle, timeStyle);
      DefaultDateTypeAdapter sqlDateTypeAdapter = new DefaultDateTypeAdapter(java.sql.Date.class, dateStyle, timeStyle);
      // One factory each for java.util.Date, Timestamp and java.sql.Date, all sharing the same two
      // styles.
      factories.add(new SingleTypeAdapterFactory(Date.class, dateTypeAdapter));
      factories.add(new SingleTypeAdapterFactory(Timestamp.class, timestampTypeAdapter));
      factories.add(new SingleTypeAdapterFactory(java.sql.Date.class, sqlDateTypeAdapter));
    }

    // The raw factory lists go in unreversed next to the assembled list; the other boolean flags
    // are fixed to false and the date pattern to null.
    return new Gson(excluder, fieldNamingStrategy, instanceCreators, serializeNulls, false, false,
        escapeHtmlChars, prettyPrinting, false, false, longSerializationPolicy,
        null, this.dateStyle, this.timeStyle, this.factories, this.hierarchyFactories, factories);
  }
}
