/*
 * An immutable pair of a status code and a body text.
 */
package app.http.client;

/** A finished request: its status code (0 when it failed) and its body ("" when none). */
public final class HttpResponse {
    private final int code;
    private final String body;

    public HttpResponse(int code, String body) {
        this.code = code;
        // A null body becomes empty text, so getBody never returns null.
        this.body = body == null ? "" : body;
    }

    public int getCode() {
        return code;
    }

    public String getBody() {
        return body;
    }
}
