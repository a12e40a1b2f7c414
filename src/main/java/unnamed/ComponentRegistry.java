/*
 * Holds a growable list of registrations, each pairing a class with the FileValidator given for
 * data of that type.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ComponentRegistry
{

    /**
     * The list is public and mutable, and duplicate types are not rejected.
     */
    public final List<Registration<?>> registrations = new ArrayList<>();

    public static final class Registration<T>
    {
        public final Class<T> type;

        public final FileValidator<T> factory;

        public Registration(Class<T> dataClass, FileValidator<T> factory)
        {
            this.type = dataClass;
            this.factory = factory;
        }
    }
}
