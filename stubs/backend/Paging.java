// Part of the backend stand-in (see Backend): one page of a list, by the request's pageNo
// (zero-based) and pageSize.
package backend;

import java.util.ArrayList;
import java.util.List;

final class Paging {

    private Paging() {
    }

    static <T> List<T> page(List<T> all, Request request) {
        int size = Math.max(request.num("pageSize", 10), 1);
        int from = Math.max(request.num("pageNo", 0), 0) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
    }
}
