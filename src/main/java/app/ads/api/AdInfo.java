package app.ads.api;

import java.util.HashMap;

/** A result handed to a {@link ResultCallback}: its code (0 = success), message and extra values. */
public class AdInfo {
    private int code;
    private String message = "";
    private HashMap<String, String> extras = new HashMap<>();

    public AdInfo() {
    }

    public AdInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public HashMap<String, String> getExtras() {
        return extras;
    }

    public void setExtras(HashMap<String, String> extras) {
        this.extras = extras;
    }
}
