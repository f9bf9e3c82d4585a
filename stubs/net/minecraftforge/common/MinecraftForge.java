// Stand-in of Forge.
package net.minecraftforge.common;

import java.lang.reflect.Method;
import java.util.*;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.SubscribeEvent;

public class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();

    /** Hands each posted event to every listener whose type takes it. */
    public static class EventBus {
        private final List<Consumer<Object>> listeners = new ArrayList<>();

        public <E> void addListener(Class<E> type, Consumer<E> listener) {
            listeners.add(event -> {
                if (type.isInstance(event)) listener.accept(type.cast(event));
            });
        }

        public void register(Class<?> subscriber) {
            for (Method method : subscriber.getDeclaredMethods()) {
                if (!method.isAnnotationPresent(SubscribeEvent.class)) continue;
                addListener(method.getParameterTypes()[0], event -> {
                    try {
                        method.invoke(null, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e.getCause());
                    }
                });
            }
        }

        /**
         * There is no priority or cancelling and nothing is returned, unlike Forge.
         */
        public void post(Object event) { List.copyOf(listeners).forEach(listener -> listener.accept(event)); }
    }
}
