/*
 * Provides one shared instance of an InstanceFactory that declares no members of its own.
 */
package unnamed;

public final class DefaultFactory implements InstanceFactory {
    public static final DefaultFactory INSTANCE = new DefaultFactory();

}
