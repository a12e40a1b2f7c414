package unnamed;

import com.blankj.utilcode.util.NetworkUtils;

/**
 * Whether the app's servers can be reached at all: a network is connected.
 */
public class NetworkState {

    public static boolean isHostReachable() {
        return NetworkUtils.isConnected();
    }
}
