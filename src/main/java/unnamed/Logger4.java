/*
 * Logging interface taking a level and message, optionally with a throwable. StdoutLogger prints
 * each entry to System.out as the level in brackets and then the message, for example "[INFO]
 * started". logThrowable then prints the stack trace.
 */
package unnamed;

import java.io.PrintStream;
import java.util.logging.Level;

public interface Logger4 {
    void log(Level level, String message);
    void logThrowable(Level level, String message, Throwable throwable);

    class StdoutLogger implements Logger4 {
        @Override public void log(Level level, String message) {
            PrintStream out = System.out;
            String line = "[" + level + "] " + message;
            out.println(line);
        }
        @Override public void logThrowable(Level level, String message, Throwable throwable) {
            PrintStream out = System.out;
            String line = "[" + level + "] " + message;
            out.println(line);
            throwable.printStackTrace(System.out);
        }
    }
}
