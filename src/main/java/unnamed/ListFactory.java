/*
 * Creates a fresh, empty ArrayList each time the pool needs a new list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.util.pool.FactoryPools;

public class ListFactory implements FactoryPools.Factory<List> {
    @Override
    public List create() {
        return new ArrayList<>();
    }
}
