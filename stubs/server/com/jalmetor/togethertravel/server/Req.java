package com.jalmetor.togethertravel.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the stand-in for the app's production server (see TestServer): one posted request,
 * its form-urlencoded or multipart fields and files, and who sent it.
 */
final class Req {

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    final Store store;
    final Map<String, String> fields = new HashMap<>();
    /** Uploaded files, in order: their bytes. */
    final List<byte[]> files = new ArrayList<>();
    /** The reply's msg when the request succeeds. */
    String okMsg = "操作成功";

    Req(Store store, String contentType, byte[] body, String query) {
        this.store = store;
        if (query != null) {
            parseForm(query);
        }
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            parseMultipart(contentType, body);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    /** A posted field, "" when absent. */
    String get(String key) {
        String v = fields.get(key);
        return v == null ? "" : v;
    }

    /** A posted field that must not be empty. */
    String need(String key, String msg) {
        String v = get(key);
        if (v.isEmpty()) {
            throw new TestServer.Refused("0", msg);
        }
        return v;
    }

    int num(String key, int otherwise) {
        try {
            return Integer.parseInt(get(key));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The logged-in sender; refuses with "3" when user_id is given with a wrong token, "0" when logged out. */
    Store.User me() {
        if (get("user_id").isEmpty()) {
            throw new TestServer.Refused("0", "请先登录");
        }
        Store.User u = store.user(get("user_id"));
        if (u == null || u.user_token.isEmpty() || !u.user_token.equals(get("user_token"))) {
            throw new TestServer.Refused("3", "账号在其他设备登录");
        }
        return u;
    }

    /** The sender when user_id is given (checked as in {@link #me()}), null when logged out. */
    Store.User meIfGiven() {
        return get("user_id").isEmpty() ? null : me();
    }

    /** The sender on endpoints open to everyone: null when logged out or the token does not match. */
    Store.User viewer() {
        Store.User u = store.user(get("user_id"));
        return u != null && !u.user_token.isEmpty() && u.user_token.equals(get("user_token")) ? u : null;
    }

    /** The page of a list: 1-based page of count items (count empty or 0 = all). */
    <T> List<T> page(List<T> all) {
        int count = num("count", 0);
        int page = Math.max(1, num("page", 1));
        if (count <= 0) {
            return page == 1 ? all : new ArrayList<T>();
        }
        int from = Math.min(all.size(), (page - 1) * count);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + count)));
    }

    private void parseForm(String form) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = TestServer.decode(eq < 0 ? pair : pair.substring(0, eq));
            fields.put(k, eq < 0 ? "" : TestServer.decode(pair.substring(eq + 1)));
        }
    }

    private void parseMultipart(String contentType, byte[] body) {
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            Matcher name = NAME.matcher(head);
            if (FILENAME.matcher(head).find()) {
                files.add(content);
            } else if (name.find()) {
                fields.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
