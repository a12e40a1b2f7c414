package unnamed;

/**
 * The login screen as the sign-in callbacks hold it (LoginActivity implements it).
 */
public interface LoginActivityRef {
}
