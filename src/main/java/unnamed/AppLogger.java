package unnamed;

import java.util.logging.Logger;

/** Class for working with Java logs. */
public final class AppLogger {
  /** Logger named after this class. */
  public static final Logger logger = Logger.getLogger(AppLogger.class.getName());
}
