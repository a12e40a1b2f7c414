package unnamed;

/**
 * Stand-in for the maker's sign-in library (casLogin) store of its current session: only the
 * members the app calls.
 */
public class SessionStore {
    public static final SessionStore INSTANCE = new SessionStore();

    public Object currentSession;

    public static SessionStore getInstance() {
        return INSTANCE;
    }

    public void setCurrentSession(Object session) {
        currentSession = session;
    }
}
