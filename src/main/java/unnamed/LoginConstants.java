/*
 * Holds two read-only collections of login error codes, one for a disabled service and one for
 * denied access, plus URLs built from the SDK's domain.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import com.facebook.FacebookSdk;

/**
 * 登录相关常量类
 *
 */
public final class LoginConstants {

    public static final Collection<String> disabledErrors = Collections.unmodifiableCollection(
            Arrays.asList(
                    "service_disabled",
                    "AndroidAuthKillSwitchException"));

    public static final Collection<String> deniedErrors = Collections.unmodifiableCollection(
            Arrays.asList(
                    "access_denied",
                    "OAuthAccessDeniedException"));

    /**
     * The domain is read on each call, so a changed domain shows up at once. For example,
     * "example.com" gives "m.example.com".
     */
    public static final String getMobileUrl() {

        return String.format("m.%s", FacebookSdk.getFacebookDomain());

    }

    public static final String getGraphUrl() {

        return String.format("https://graph.%s", FacebookSdk.getFacebookDomain());

    }

}
