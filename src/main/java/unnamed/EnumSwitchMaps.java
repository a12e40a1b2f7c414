/*
 * Fixed lookup arrays from enum values to small case numbers. Slots that are never assigned stay
 * 0.
 */
package unnamed;

import java.net.Proxy;

import okhttp3.internal.http2.ErrorCode;

// Lookup tables for switches over Proxy.Type and ErrorCode.
public final class EnumSwitchMaps {
    public static final int[] $SwitchMap$java$net$Proxy$Type = new int[Proxy.Type.values().length];
    public static final int[] $SwitchMap$okhttp3$internal$http2$ErrorCode;

    static {
        // Sized by the number of Proxy.Type values. DIRECT maps to 1, HTTP to 2, and any other
        // type reads 0.
        $SwitchMap$java$net$Proxy$Type[Proxy.Type.DIRECT.ordinal()] = 1;
        $SwitchMap$java$net$Proxy$Type[Proxy.Type.HTTP.ordinal()] = 2;
        // Calling values() forces the ErrorCode class to initialise before the table below is
        // built.
        ErrorCode.values();
        // Fixed length 11. Only slots 4 and 5 are set, to 1 and 2.
        $SwitchMap$okhttp3$internal$http2$ErrorCode = new int[11];
        $SwitchMap$okhttp3$internal$http2$ErrorCode[4] = 1;
        $SwitchMap$okhttp3$internal$http2$ErrorCode[5] = 2;
    }
}
