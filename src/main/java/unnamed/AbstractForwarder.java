/*
 * Declares an abstract type that inherits everything from ForwardingBase and adds nothing.
 */
package unnamed;

public abstract class AbstractForwarder extends ForwardingBase {
}
