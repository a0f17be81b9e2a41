/*
 * Stand-in for LWUIT (see README): reads a theme file from the classpath. The stand-in's format is
 * text: a line "[name]" starts a theme, and each "key=value" line after it is one of its props.
 */
package com.sun.lwuit.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

public class Resources {
    private final Vector themeNames = new Vector();
    private final Hashtable themes = new Hashtable();

    /**
     * Unlike LWUIT's Resources, which reads its binary resource files with images, fonts and
     * themes, this stub reads only themes; lines before any header or without a key are skipped.
     */
    public static Resources open(String path) throws IOException {
        InputStream in = Resources.class.getResourceAsStream(path);
        if (in == null) {
            throw new IOException(path + " not found");
        }
        Resources resources = new Resources();
        Hashtable theme = null;
        StringBuffer line = new StringBuffer();
        int c;
        do {
            c = in.read();
            if (c != -1 && c != '\n') {
                line.append((char) c);
                continue;
            }
            String text = line.toString().trim();
            line.setLength(0);
            int equals = text.indexOf('=');
            if (text.startsWith("[") && text.endsWith("]")) {
                theme = new Hashtable();
                String name = text.substring(1, text.length() - 1);
                resources.themeNames.addElement(name);
                resources.themes.put(name, theme);
            } else if (theme != null && equals > 0) {
                theme.put(text.substring(0, equals).trim(), text.substring(equals + 1).trim());
            }
        } while (c != -1);
        in.close();
        return resources;
    }

    public String[] getThemeResourceNames() {
        String[] names = new String[themeNames.size()];
        themeNames.copyInto(names);
        return names;
    }

    public Hashtable getTheme(String name) {
        return (Hashtable) themes.get(name);
    }
}
