package lib.common.core.event;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's in-process event bus: subscribers hold Callbacks that receive the events posted to them.
 */
public class EventBus {
    private static final EventBus INSTANCE = new EventBus();
    private final Map<Object, List<Callback<?>>> subscribers = new HashMap<>();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    /** Drops every callback of the subscriber. */
    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    /** Hands data to the callbacks subscribed under tag. */
    @SuppressWarnings("unchecked")
    public void post(Object data, String tag) {
        List<Callback<?>> callbacks = subscribers.get(tag);
        if (callbacks != null) {
            for (Callback<?> callback : callbacks) {
                ((Callback<Object>) callback).onEvent(data);
            }
        }
    }

    /**
     * Receives events of type T.
     */
    public abstract static class Callback<T> {
        public abstract void onEvent(T data);
    }
}
