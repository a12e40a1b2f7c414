/*
 * Two static methods accept a request result and a flag; both bodies are empty.
 */
package unnamed;

public final class FlagHelper {

    public static void setFlag(Player.RequestResult result, boolean flag) {
    }

    public static void setFlagWithIndex(Player.RequestResult result, boolean flag, int i) {

    }
}
