/*
 * Creates a new, empty LinkedTreeMap on each create call; the registry argument is not kept.
 */
package unnamed;

import com.google.gson.internal.LinkedTreeMap;

public class LinkedTreeMapFactory implements InstanceFactory {

    public LinkedTreeMapFactory(InstanceCreatorRegistry registry) {
    }

    @Override
    public Object create() {
        return new LinkedTreeMap<>();
    }
}
