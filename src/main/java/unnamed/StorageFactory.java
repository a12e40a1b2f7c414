/*
 * A Provider that creates a fresh StorageManager on each get, pulling every dependency from its
 * provider at call time.
 */
package unnamed;

public final class StorageFactory implements Provider {
    public final Provider<Storage> firstProvider;
    public final Provider<StorageSettings> thirdProvider;
    public final Provider<StorageWorker> fourthProvider;
    public final Provider<Storage> secondProvider;

    public StorageFactory(Provider<Storage> firstProvider, Provider<Storage> secondProvider, Provider<StorageSettings> thirdProvider, Provider<StorageWorker> fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public Object get() {
        // Arguments follow the constructor order, with the second Storage before settings and
        // worker, though the fields are declared in another order.
        return new StorageManager(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get());
    }
}
