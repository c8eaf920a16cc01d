package app.backend;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the project's backend (cash-out, invite, PvP, points, survey, CD-key, accounts,
 * orders, word filter, uploads, black-list/mail/config). The backend is not in this build: each
 * request is answered from its own input, as {"code":0,"api":..,"params":[..]}, and written to the
 * log (tag "GameServer").
 */
public final class GameServer {
    public static final String TAG = "GameServer";

    private GameServer() {
    }

    public static JSONObject request(String api, Object... params) {
        JSONObject answer = new JSONObject();
        try {
            JSONArray values = new JSONArray();
            for (Object param : params) {
                values.put(param == null ? JSONObject.NULL : param);
            }
            answer.put("code", 0).put("api", api).put("params", values);
        } catch (JSONException ignored) {
        }
        Log.i(TAG, answer.toString());
        return answer;
    }
}
