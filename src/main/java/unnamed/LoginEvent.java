package unnamed;

/**
 * Posted on EventBus whenever the user session changes (login or logout).
 */
public class LoginEvent {
}
