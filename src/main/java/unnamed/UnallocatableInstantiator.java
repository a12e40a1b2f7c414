/*
 * An allocator that refuses every request, throwing UnsupportedOperationException that names the
 * requested type.
 */
package unnamed;

public final class UnallocatableInstantiator extends InstanceAllocator {

    @Override
    public <T> T allocateInstance(Class<T> type) {

        throw new UnsupportedOperationException("Cannot allocate " + type);

    }

}
