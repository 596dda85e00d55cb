/*
 * Part of the local server stand-in (StandInServer): reads request fields from a query string, a
 * form-urlencoded body or the text parts of a multipart/form-data body.
 */
package standin;

import java.nio.charset.StandardCharsets;
import java.util.Map;

final class FormParser {

    private FormParser() {
    }

    static void parseUrlEncoded(String raw, Map<String, String> params) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            // A field sent more than once keeps only its last value, though form encoding allows
            // repeated names; repeated multipart parts overwrite in the same way.
            params.put(StandInServer.decode(key), StandInServer.decode(value));
        }
    }

    static void parseBody(String contentType, byte[] body, Map<String, String> params) {
        if (body == null || body.length == 0) {
            return;
        }
        String type = contentType == null ? "" : contentType.toLowerCase();
        if (type.startsWith("multipart/")) {
            String boundary = null;
            for (String part : contentType.split(";")) {
                part = part.trim();
                if (part.toLowerCase().startsWith("boundary=")) {
                    boundary = part.substring(9).replace("\"", "");
                }
            }
            if (boundary != null) {
                // Every part is read as UTF-8 text, so a file part's bytes come back as text and
                // not as the binary data multipart allows.
                parseMultipart(new String(body, StandardCharsets.UTF_8), boundary, params);
            }
        } else if (type.isEmpty() || type.startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8), params);
        }
    }

    private static void parseMultipart(String text, String boundary, Map<String, String> params) {
        String delimiter = "--" + boundary;
        for (String part : text.split(java.util.regex.Pattern.quote(delimiter))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String value = part.substring(headerEnd + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            String name = null;
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition")) {
                    int i = line.indexOf("name=\"");
                    if (i >= 0) {
                        int end = line.indexOf('"', i + 6);
                        name = line.substring(i + 6, end);
                    }
                }
            }
            if (name != null) {
                params.put(name, value);
            }
        }
    }
}
