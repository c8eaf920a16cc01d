package app.ads.api;

import java.util.HashMap;

public class AdInfo {
    public int getCode() {
        throw null;
    }
    public String getMessage() {
        throw null;
    }
    public void setExtras(HashMap<String, String> extras) {
        throw null;
    }
}
