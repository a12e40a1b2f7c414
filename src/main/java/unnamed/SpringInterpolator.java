package unnamed;

/**
 * A spring value curve that leaves rest with the given velocity and oscillates back to it: mass and
 * stiffness set its natural frequency, damping its decay. The input is the spring's time, 0 to 1
 * standing for one second. Template config type 80.
 */
public class SpringInterpolator extends Easing {
    public float velocity;
    public float mass;
    public float stiffness;
    public float damping;
    public float rest;

    public SpringInterpolator(float velocity, float mass, float stiffness, float damping, float rest) {
        this.velocity = velocity;
        this.mass = mass;
        this.stiffness = stiffness;
        this.damping = damping;
        this.rest = rest;
    }

    /** velocity, mass, stiffness, damping and rest, in that order. */
    public SpringInterpolator(float[] values) {
        this(values[0], values[1], values[2], values[3], values[4]);
    }

    @Override
    public float interpolate(float input) {
        // Natural frequency in turns per second, scaled so a unit spring swings a few times a second.
        double omega = 2 * Math.PI * Math.sqrt(stiffness / Math.max(mass, 0.001f));
        return (float) (rest + velocity / omega * Math.exp(-damping * input) * Math.sin(omega * input));
    }
}
