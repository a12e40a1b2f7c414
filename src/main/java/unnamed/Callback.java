package unnamed;

import java.util.List;

/**
 * Receives the uids of the videos the user liked, as the server lists them.
 */
public interface Callback {
    void onResult(List<String> list);
}
