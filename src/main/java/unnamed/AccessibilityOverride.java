package unnamed;

import java.lang.reflect.AccessibleObject;

public abstract class AccessibilityOverride {

  /**
   * Chosen once at class load. Java 8 and earlier get the legacy variant, Java 9 and later the
   * modern one.
   */
  public static final AccessibilityOverride instance = JavaVersion.majorVersion < 9 ? new LegacyAccessibilityOverride() : new ModernAccessibilityOverride();

  /**
   * Override accessibility for the given accessible object.
   *
   * @param accessibleObject the accessible object which accessibility is being overridden.
   */
  public abstract void makeAccessible(AccessibleObject accessibleObject);
}
