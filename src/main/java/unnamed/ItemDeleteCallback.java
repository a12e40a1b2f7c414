/*
 * Callback that checks a response with no c value whose b object reports success as true, then
 * passes the a field of each h30 in items to n10.d; a JSONException is swallowed and nothing is
 * passed on.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONException;

public final class ItemDeleteCallback implements fy.c {
    public final ArrayList items;

    public ItemDeleteCallback(ArrayList items) {
        this.items = items;
    }

    @Override
    public void a(jy response) {
        try {
            if (response.c == null && response.b.getBoolean("success")) {
                for (int i = 0; this.items.size() > i; ++i) {
                    n10.d(((h30) this.items.get(i)).a);
                }
            }
        } catch (JSONException e) {
        }
    }
}
