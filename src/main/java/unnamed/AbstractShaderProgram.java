/*
 * Abstract pipe subtype declaring compile from two strings and bind from one string.
 */
package unnamed;

public abstract class AbstractShaderProgram extends AbstractPipe {

    public abstract void compile(String vs, String fs);

    public abstract void bind(String buffer);
}
