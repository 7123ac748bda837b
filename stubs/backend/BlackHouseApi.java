// Part of the backend stand-in (see Backend): the black house, the users whose credit score fell
// below Store.BANNED_BELOW.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class BlackHouseApi {

    BlackHouseApi(Backend backend) {
        Store store = backend.store;
        backend.userRoute("api/blackhouse/getHouseList", (request, me) -> {
            List<Map<String, Object>> banned = new ArrayList<>();
            for (Store.User user : store.users.values()) {
                if (user.banned()) {
                    Map<String, Object> row = Json.user(backend, user);
                    row.put("reason", user.banReason);
                    row.put("end_time", user.banEnd);
                    banned.add(row);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", Paging.page(banned, request));
            return Backend.ok(data);
        });
    }
}
