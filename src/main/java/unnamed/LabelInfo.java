/*
 * Abstract contract exposing a name, an integer version and a description.
 */
package unnamed;

public abstract class LabelInfo {
    public abstract String getName();

    public abstract int getVersion();

    public abstract String getDescription();
}
