/*
 * Orders Cronet providers by version, placing the fallback provider after the others.
 */
package unnamed;

import java.util.Comparator;

public class CronetProviderVersionComparator implements Comparator {
  // The fallback provider always sorts last; otherwise higher versions sort first.
  @Override
  public int compare(Object o1, Object o2) {
    CronetProviderInfo p1 = (CronetProviderInfo) o1;
    CronetProviderInfo p2 = (CronetProviderInfo) o2;

    if ("Fallback-Cronet-Provider".equals(p1.getProviderName())) {
      return 1;
    } else if ("Fallback-Cronet-Provider".equals(p2.getProviderName())) {
      return -1;
    }

    String s1 = p1.getVersion();
    String s2 = p2.getVersion();
    if (s1 != null && s2 != null) {
      // Versions compare segment by segment as integers; for example "2.1" against "2.0.5" differs
      // at segment 1 (1 > 0) and returns -1, so "2.1" sorts first.
      String[] o1Values = s1.split("\\.");
      String[] o2Values = s2.split("\\.");

      for (int i = 0; i < o1Values.length && i < o2Values.length; ++i) {
        int o1Value;
        int o2Value;
        try {
          o1Value = Integer.parseInt(o1Values[i]);
          o2Value = Integer.parseInt(o2Values[i]);
        } catch (NumberFormatException e) {
          // A non-numeric or empty segment within the shared length, such as the middle of "1..2",
          // turns the parse failure into IllegalArgumentException.
          throw new IllegalArgumentException(
              StringUtil.newBuilder("Unable to convert version segments into integers: ")
                  .append(o1Values[i])
                  .append(" & ")
                  .append(o2Values[i])
                  .toString(),
              e);
        }
        if (o1Value != o2Value) {
          return -Integer.signum(o1Value - o2Value);
        }
      }
      // With an equal shared prefix, the longer version sorts first: "1.2" against "1.2.3" gives
      // -signum(2 - 3) = 1.
      return -Integer.signum(o1Values.length - o2Values.length);
    } else {
      throw new IllegalArgumentException("The input values cannot be null");
    }
  }
}
