/*
 * Turns a flag's text into Boolean.TRUE, Boolean.FALSE or null by testing TRUE_PATTERN first and
 * then FALSE_PATTERN against the whole value.
 */
package unnamed;

/**
 * Parses a boolean flag value.
 *
 * @see ObserverCounter
 * @see FlagFactory
 */
public final class BooleanParser extends ObserverCounter {

    public BooleanParser(FlagFactory factory, String name, Boolean defaultValue) {
        super(factory, name, defaultValue);
    }

    @Override
    public final Object parseBoolean(Object obj) {
        Boolean bool;
        // obj must be a CharSequence or the cast throws ClassCastException; text that matches
        // neither pattern gives null.
        if (ValuePatterns.TRUE_PATTERN.matcher((CharSequence) obj).matches()) {
            bool = Boolean.TRUE;
        } else if (ValuePatterns.FALSE_PATTERN.matcher((CharSequence) obj).matches()) {
            bool = Boolean.FALSE;
        } else {
            String.valueOf(getName()).length();
            ((String) obj).length();
            bool = null;
        }
        return bool;
    }
}
