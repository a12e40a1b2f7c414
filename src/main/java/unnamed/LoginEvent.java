package unnamed;

/**
 * Posted on the EventBus when the user signs in or out.
 */
public class LoginEvent {
}
