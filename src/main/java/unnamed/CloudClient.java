/*
 * Calls a JSON HTTP API over HttpURLConnection and maps the replies into result objects. Every
 * endpoint method goes through send and then doRequest. doRequest sets timeouts, optional bearer
 * authorization and gzip negotiation, writes an optional JSON body, returns the decoded body for
 * 2xx codes and turns other statuses into exceptions. The endpoint methods build paths and bodies,
 * then read fields from the JSON reply, mostly turning blank optional strings into null. getDoc
 * and listDocs return null on a 404 instead of failing.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public final class CloudClient {
    /**
     * Joined by plain concatenation to each request path, so the paths passed here all begin with
     * their own slash.
     */
    public final String baseUrl;
    public volatile boolean cancelled;

    public CloudClient() {
        this.baseUrl = "https://cloud-api.example";
    }

    /**
     * Any failure escapes through sneakyThrow unwrapped, including the status exceptions thrown
     * below, so callers can receive checked exceptions this signature does not declare.
     */
    public final String doRequest(String method, String path, String bearerToken, String body, boolean compress) {
        try {
            URLConnection urlConnection = new URL(this.baseUrl.concat(path)).openConnection();
            HttpURLConnection connection = (HttpURLConnection) urlConnection;
            try {
                connection.setRequestMethod(method);
                // Both the connect and the read phase are limited to 20000 ms each.
                connection.setConnectTimeout(20000);
                connection.setReadTimeout(20000);
                // A null token sends no Authorization header at all, as in the password-reset
                // check.
                if (bearerToken != null) {
                    connection.setRequestProperty("Authorization", "Bearer ".concat(bearerToken));
                }
                // Because gzip is offered, readBody checks the response Content-Encoding before
                // reading.
                connection.setRequestProperty("Accept-Encoding", "gzip");
                if (body != null) {
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setDoOutput(true);
                    byte[] bytes = body.getBytes(or.a);
                    // Only larger bodies are gzip-compressed
                    if (compress && bytes.length >= 1024) {
                        // Example: a 1023-byte body is always written plain, while a 1024-byte
                        // body is gzipped only when compress is true. send always passes false, so
                        // bodies sent through it are never compressed.
                        connection.setRequestProperty("Content-Encoding", "gzip");
                        // Try-with-resources closes the gzip stream first, which writes its
                        // trailer before the response code is requested; without the close the
                        // server would see a truncated stream.
                        try (OutputStream outputStream = connection.getOutputStream();
                             GZIPOutputStream gzipStream = new GZIPOutputStream(outputStream)) {
                            gzipStream.write(bytes);
                        }
                    } else {
                        try (OutputStream outputStream = connection.getOutputStream()) {
                            outputStream.write(bytes);
                        }
                    }
                }
                // getResponseCode sends the request if it has not gone yet and blocks until the
                // status line arrives.
                int responseCode = connection.getResponseCode();
                if (200 <= responseCode && responseCode < 300) {
                    return readBody(connection);
                }
                // 404 and 401 get their own exception types so callers can tell them apart; getDoc
                // and listDocs catch NotFoundException.
                if (responseCode == 404) {
                    throw new NotFoundException();
                }
                if (responseCode == 401) {
                    throw new UnauthorizedException();
                }
                // The error body is read best-effort: a missing error stream or any read failure
                // leaves errorBody null instead of hiding the status.
                String errorBody;
                try {
                    InputStream errorStream = connection.getErrorStream();
                    if (errorStream == null) {
                        errorBody = null;
                    } else {
                        try (InputStream input = errorStream) {
                            errorBody = new String(x53.I(input), or.a);
                        }
                    }
                } catch (Throwable th) {
                    errorBody = null;
                }
                // An error built from the body takes priority. Only when that yields null does a
                // 403 become UnauthorizedException, and any other code, e.g. 500, becomes a
                // generic exception naming method, path and code.
                Exception error = Equality.errorFromBody(errorBody);
                if (error == null) {
                    if (responseCode == 403) {
                        error = new UnauthorizedException();
                    } else {
                        error = new Exception("Cloud call " + method + " " + path + " failed with " + responseCode);
                    }
                }
                throw error;
            } finally {
                // Runs on every exit, after a successful return as well as after a thrown error.
                connection.disconnect();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Bit 8 of flags drops the body, so flags 24 sends none while 16 keeps it; no other bit is
     * read here. Compression is always off on this path.
     */
    public static String send(CloudClient client, String str, String str2, String str3, String str4, int flags) {
        if ((flags & 8) != 0) {
            str4 = null;
        }
        return client.doRequest(str, str2, str3, str4, false);
    }

    public final MeInfo getCurrentUser(String bearerToken) {
        try {
            String optString;
            String optString2;
            String optString3;
            String optString4;
            String optString5;
            // Flags 24 includes bit 8, so no body is sent with this GET.
            String str = send(this, "GET", "/api/me", bearerToken, null, 24);
            JSONObject jsonObject = new JSONObject(str);
            JSONObject optJSONObject2 = jsonObject.optJSONObject("team");
            JSONObject jsonObject2 = jsonObject.optJSONObject("entitlement");
            // userId is the only required field; getString throws when it is missing.
            String userId = jsonObject.getString("userId");
            // optString gives an empty string for a missing key, so the blank check is what turns
            // absent team fields into null, as it does for every optional string below.
            if (optJSONObject2 == null || (optString = optJSONObject2.optString("teamId")) == null || StringBlankChecker.isBlank(optString)) {
                optString = null;
            }
            if (optJSONObject2 == null || (optString2 = optJSONObject2.optString("name")) == null || StringBlankChecker.isBlank(optString2)) {
                optString2 = null;
            }
            String optString12 = jsonObject.optString("role");
            if (StringBlankChecker.isBlank(optString12)) {
                optString12 = null;
            }
            // Both flags default to false when the reply omits them.
            boolean optBoolean = jsonObject.optBoolean("seasonExpired", false);
            boolean optBoolean2 = jsonObject.optBoolean("teamRetired", false);
            String optString13 = jsonObject.optString("billedBy");
            if (StringBlankChecker.isBlank(optString13)) {
                optString13 = null;
            }
            if (jsonObject2 == null || (optString3 = jsonObject2.optString("status")) == null || StringBlankChecker.isBlank(optString3)) {
                optString3 = null;
            }
            // paidThrough additionally counts the literal text null as absent.
            if (jsonObject2 == null || (optString4 = jsonObject2.optString("paidThrough")) == null || StringBlankChecker.isBlank(optString4) || optString4.equals("null")) {
                optString4 = null;
            }
            if (jsonObject2 == null || (optString5 = jsonObject2.optString("suspendedReason")) == null || StringBlankChecker.isBlank(optString5)) {
                optString5 = null;
            }
            String optString14 = jsonObject.optString("validUntil");
            if (StringBlankChecker.isBlank(optString14)) {
                optString14 = null;
            }
            return new MeInfo(userId, optString, optString2, optString12, optBoolean, optBoolean2, optString13, optString3, optString4, optString5, optString14);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Returns the doc's payload as JSON text, or null when the server answers 404 or the reply has
     * no payload.
     */
    public final String getDoc(String bearerToken, String str, String str2) throws JSONException {
        String strSend;
        JSONObject root;
        Object json;
        try {
            strSend = send(this, "GET", "/api/teams/" + str + "/docs/" + str2, bearerToken, null, 16);
        } catch (Exception e) {
            // send() rethrows NotFoundException without declaring it
            if (!(e instanceof NotFoundException)) {
                // Every failure other than NotFoundException is rethrown unchanged.
                throw e;
            }
            strSend = null;
        }
        // opt returns the payload whatever its JSON type, and toString renders it back to JSON
        // text.
        if (strSend != null && (json = (root = new JSONObject(strSend)).opt("payload")) != null) {
            return json.toString();
        }
        return null;
    }

    /**
     * Returns null on a 404 and an empty map when the reply lacks a docs object. Otherwise it
     * returns a map from each docs key to its string value, in the order keys() yields them.
     */
    public final Map listDocs(String bearerToken, String teamId) throws JSONException {
        String str;
        Map linkedHashMap;
        JSONObject jsonObject;
        try {
            str = send(this, "GET", BitUtils.join("/api/teams/", teamId, "/docs"), bearerToken, null, 16);
        } catch (Exception e) {
            // send() rethrows NotFoundException without declaring it
            if (!(e instanceof NotFoundException)) {
                throw e;
            }
            str = null;
        }
        if (str == null) {
            return null;
        }
        if ((jsonObject = new JSONObject(str).optJSONObject("docs")) == null) {
            linkedHashMap = DefaultProvider.EMPTY;
        } else {
            Iterator<String> itKeys = jsonObject.keys();
            lf2 keySequence = Sequences.asSequence(itKeys);
            // A LinkedHashMap keeps entries in the order the keys are iterated.
            linkedHashMap = new LinkedHashMap();
            Iterator keyIterator = ((x00) keySequence).iterator();
            while (keyIterator.hasNext()) {
                Object next = keyIterator.next();
                linkedHashMap.put(next, jsonObject.getString((String) next));
            }
        }
        return linkedHashMap;
    }

    public final PasswordResetCheck checkPasswordReset(String email) throws JSONException {
        String strPut = new JSONObject().put("email", email).toString();
        // No token is sent for this call.
        String strSend = send(this, "POST", "/api/passwordreset/check", null, strPut, 16);
        JSONObject jsonObject = new JSONObject(strSend);
        // A reply without allowed counts as allowed, and a blank message becomes null.
        boolean optBoolean = jsonObject.optBoolean("allowed", true);
        String optString = jsonObject.optString("message");
        if (optString == null || StringBlankChecker.isBlank(optString)) {
            optString = null;
        }
        return new PasswordResetCheck(optString, optBoolean);
    }

    public final InviteResult redeemInvite(String bearerToken, String code) throws JSONException {
        String strPut = new JSONObject().put("code", code).toString();
        String strSend = send(this, "POST", "/api/invites/redeem", bearerToken, strPut, 16);
        JSONObject jsonObject = new JSONObject(strSend);
        // teamId is required here; teamName and role become null when they are missing or blank.
        String string = jsonObject.getString("teamId");
        String optString = jsonObject.optString("teamName");
        if (optString == null || StringBlankChecker.isBlank(optString)) {
            optString = null;
        }
        String optString2 = jsonObject.optString("role");
        if (optString2 == null || StringBlankChecker.isBlank(optString2)) {
            optString2 = null;
        }
        return new InviteResult(string, optString, optString2);
    }

    public static String readBody(final HttpURLConnection connection) throws IOException {
        boolean z;
        // A missing header is treated as empty, so the response is read without gzip decoding.
        String contentEncoding = connection.getContentEncoding();
        if (contentEncoding == null) {
            contentEncoding = "";
        }
        if (StringBlankChecker.matches(contentEncoding, "gzip", true)) {
            z = true;
        } else {
            z = false;
        }
        InputStream inputStream = connection.getInputStream();
        // Closing input through try-with-resources releases the connection stream even when
        // reading the gzip header fails.
        try (InputStream input = inputStream) {
            InputStream stream = z ? new GZIPInputStream(input) : input;
            try (ByteArrayOutputStream buffer = new ByteArrayOutputStream()) {
                x53.v(stream, buffer);
                return new String(buffer.toByteArray(), or.a);
            }
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates as it is. The
        // RuntimeException return type lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
