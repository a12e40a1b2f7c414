/*
 * Detects the device ROM from Build.MANUFACTURER, or from system properties read by running the
 * getprop command. getSystemProperty stores every result in a static ConcurrentHashMap, including
 * the empty string it uses for failures. Once a read for a name has completed, later calls return
 * the cached value without starting a process.
 */
package com.ralrilor.app.permissionlib.guide.util.permission;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Keep;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public class RomUtils {
    public static boolean isFlyme() {
        // The display id is matched as a case-insensitive substring; an empty or missing value
        // gives false.
        String miui = getSystemProperty("ro.build.display.id");

        if (TextUtils.isEmpty(miui)) {
            return false;
        }

        if (miui.toLowerCase(Locale.ENGLISH).contains("flyme")) {
            return true;
        }

        return false;
    }

    public static boolean isOppo() {
        String MANUFACTURER = Build.MANUFACTURER;
        // Locale.ENGLISH keeps the lowercasing stable in locales such as Turkish, where
        // default-locale rules change the letter I.
        return MANUFACTURER.toLowerCase(Locale.ENGLISH).contains("oppo");
    }

    public static boolean isMiui() {
        // Any non-empty value of this property counts as a match.
        String miui = getSystemProperty("ro.miui.ui.version.name");
        return !TextUtils.isEmpty(miui);
    }

    public static boolean isVivo() {
        String MANUFACTURER = Build.MANUFACTURER;
        return MANUFACTURER.toLowerCase(Locale.ENGLISH).contains("vivo");
    }

    public static ConcurrentHashMap<String, String> propertyCache = new ConcurrentHashMap<>();

    @Keep
    public static String getSystemProperty(String propName) {
        // A null or empty name returns "" without touching the cache.
        if (TextUtils.isEmpty(propName)) {
            return "";
        }
        // get cache
        if (propertyCache != null && propertyCache.containsKey(propName)) {
            return propertyCache.get(propName);
        }
        String line;
        BufferedReader input = null;
        try {
            Process p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            // Only the first line of output is kept; a null line, when there is no output, becomes
            // "" further down.
            line = input.readLine();
            input.close();
        } catch (Exception ex) {
            // A failure to start or read the process yields "", which is cached like a real value,
            // so the command is not retried for that name.
            line = "";
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (Exception e) {

                }
            }
        }
        if (line == null) {
            line = "";
        }
        if (propertyCache == null) {
            propertyCache = new ConcurrentHashMap<>();
        }
        // set cache
        propertyCache.put(propName, line);
        return line;
    }
}
