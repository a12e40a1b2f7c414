package unnamed;

/**
 * An easing curve of the template engine: maps an input, usually a progress from 0 to 1, to the
 * eased value that keyframes and filters use.
 */
public abstract class Easing {
    public abstract float interpolate(float input);
}
