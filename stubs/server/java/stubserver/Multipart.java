/*
 * Part of the stand-in API server (see ApiServer): reads a multipart/form-data body. Text parts
 * become parameters; a file part is kept in the store's uploads and its parameter holds the
 * upload's path on this server.
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

final class Multipart {

    private Multipart() {
    }

    static void parse(byte[] body, String contentType, Map<String, String> into, Store store) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int at = text.indexOf(boundary);
        while (at >= 0) {
            int headerStart = at + boundary.length() + 2;
            int headerEnd = text.indexOf("\r\n\r\n", headerStart);
            int next = text.indexOf(boundary, headerStart);
            if (headerEnd < 0 || next < 0) {
                break;
            }
            String headers = text.substring(headerStart, headerEnd);
            String name = attribute(headers, "name");
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            if (name != null) {
                if (attribute(headers, "filename") != null) {
                    into.put(name, store.saveUpload(content));
                } else {
                    into.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static String attribute(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }
}
