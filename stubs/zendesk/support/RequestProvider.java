// Stand-in for the Zendesk Support SDK (not served by any registry): only the members this app calls.
package zendesk.support;

import com.zendesk.service.ZendeskCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates support requests. With no Zendesk service to reach, each request is kept in memory and
 * reported back as created.
 */
public final class RequestProvider {

    private final List<Request> requests = new ArrayList<>();

    RequestProvider() {
    }

    public void createRequest(CreateRequest createRequest, ZendeskCallback<Request> callback) {
        Request request;
        synchronized (requests) {
            request = new Request(
                    String.valueOf(requests.size() + 1),
                    createRequest.getSubject(),
                    createRequest.getDescription(),
                    copyOf(createRequest.getTags()),
                    copyOf(createRequest.getCustomFields()));
            requests.add(request);
        }
        if (callback != null) {
            callback.onSuccess(request);
        }
    }

    private static <T> List<T> copyOf(List<T> list) {
        return list == null ? new ArrayList<T>() : new ArrayList<>(list);
    }
}
