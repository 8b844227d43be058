package lib.common.core.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's in-process event bus: subscribers hold Callbacks that receive the events posted to them.
 */
public class EventBus {
    private static final EventBus INSTANCE = new EventBus();
    /** Tag -> subscriber -> its callback for that tag. */
    private final Map<String, Map<Object, Callback<?>>> subscribers = new HashMap<>();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    /** Subscribes the callback to the events posted under tag, until the subscriber unregisters. */
    public void register(Object subscriber, String tag, Callback<?> callback) {
        if (!subscribers.containsKey(tag)) {
            subscribers.put(tag, new LinkedHashMap<Object, Callback<?>>());
        }
        subscribers.get(tag).put(subscriber, callback);
    }

    /** Drops every callback of the subscriber. */
    public void unregister(Object subscriber) {
        for (Map<Object, Callback<?>> callbacks : subscribers.values()) {
            callbacks.remove(subscriber);
        }
    }

    /** Hands data to the callbacks subscribed under tag. */
    @SuppressWarnings("unchecked")
    public void post(Object data, String tag) {
        Map<Object, Callback<?>> callbacks = subscribers.get(tag);
        if (callbacks != null) {
            for (Callback<?> callback : new ArrayList<>(callbacks.values())) {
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
