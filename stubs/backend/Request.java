// Part of the backend stand-in (see Backend): the JSON body of one request.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class Request {

    private final JsonObject json;

    Request(JsonObject json) {
        this.json = json;
    }

    /** A field as text, "" when absent. */
    public String str(String name) {
        JsonElement e = json.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A field as a number, or the fallback when absent or not a number. */
    public int num(String name, int fallback) {
        try {
            return Integer.parseInt(str(name).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
