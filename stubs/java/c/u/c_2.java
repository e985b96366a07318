// Stand-in for Volley's Volley.newRequestQueue and HttpHeaderParser, plus the stub.backend URL rewrite.
package c.u;

import android.content.Context;

import java.util.Map;

import d.a.b.b_2;
import d.a.b.l;
import d.a.b.p;

public class c_2 {
    private static p a;

    /**
     * Ignores the context and hands out one shared queue for the whole process.
     * Volley.newRequestQueue builds and starts a new queue on every call.
     */
    public static synchronized p I(Context context) {
        if (a == null) {
            a = new p();
        }
        return a;
    }

    public static b_2.a K(l response) {
        b_2.a entry = new b_2.a();
        entry.a = response.a;
        entry.g = response.b;
        entry.h = response.c;
        return entry;
    }

    public static String L(Map<String, String> headers, String defaultCharset) {
        String type = headers == null ? null : headers.get("Content-Type");
        if (type != null) {
            for (String param : type.split(";")) {
                String[] pair = param.trim().split("=", 2);
                if (pair.length == 2 && pair[0].trim().equalsIgnoreCase("charset")) {
                    return pair[1].trim();
                }
            }
        }
        return defaultCharset;
    }

    public static String M(String url) {
        if (url == null) {
            return null;
        }
        String backend = System.getProperty("stub.backend");
        if (backend != null && !backend.isEmpty() && url.startsWith("https://")) {
            int slash = url.indexOf('/', 8);
            String rest = slash < 0 ? "" : url.substring(slash + 1);
            url = (backend.endsWith("/") ? backend : backend + "/") + rest;
        }
        return url.replace(" ", "%20");
    }
}
