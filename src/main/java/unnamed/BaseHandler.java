package unnamed;

/**
 * Subclasses react to each event; target is assigned from outside, not here.
 */
public abstract class BaseHandler {
    public HandlerTarget target;

    public abstract void handle(HandlerEvent event);
}
