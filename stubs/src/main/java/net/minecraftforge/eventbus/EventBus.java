// Stand-in for the host class net.minecraftforge.eventbus.EventBus (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
	private record Listener(Class<?> type, EventPriority priority, boolean receiveCanceled, Consumer<Event> call) {
	}

	private final String name;
	private final List<Listener> listeners = new ArrayList<>();

	public EventBus(String name) {
		this.name = name;
	}

	/**
	 * Registering the same target twice adds its listeners again here, unlike Forge's bus, which
	 * ignores a repeat registration.
	 */
	@Override
	public void register(Object target) {
		boolean isClass = target instanceof Class<?>;
		Class<?> cls = isClass ? (Class<?>) target : target.getClass();
		for (Method m : cls.getMethods()) {
			SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
			if (sub == null)
				continue;
			if (Modifier.isStatic(m.getModifiers()) != isClass)
				throw new IllegalArgumentException("Expected @SubscribeEvent method " + m + (isClass ? " to be static" : " to NOT be static")
						+ " because register was called with " + (isClass ? "a class" : "an instance"));
			if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
				throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent annotation, but takes " + m.getParameterCount()
						+ " arguments or its argument is not an Event subtype");
			m.setAccessible(true);
			Object receiver = isClass ? null : target;
			add(new Listener(m.getParameterTypes()[0], sub.priority(), sub.receiveCanceled(), e -> invoke(m, receiver, e)));
		}
	}

	private static void invoke(Method m, Object receiver, Event e) {
		try {
			m.invoke(receiver, e);
		} catch (InvocationTargetException ex) {
			Throwable cause = ex.getCause();
			if (cause instanceof RuntimeException r)
				throw r;
			if (cause instanceof Error err)
				throw err;
			// A checked exception from a listener arrives wrapped in RuntimeException here;
			// Forge's bus rethrows the original after passing it to its exception handler.
			throw new RuntimeException(cause);
		} catch (IllegalAccessException ex) {
			throw new IllegalStateException(ex);
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer) {
		add(new Listener(eventType, priority, receiveCanceled, (Consumer<Event>) consumer));
	}

	private synchronized void add(Listener l) {
		int i = listeners.size();
		while (i > 0 && listeners.get(i - 1).priority().ordinal() > l.priority().ordinal())
			i--;
		listeners.add(i, l);
	}

	@Override
	public boolean post(Event event) {
		List<Listener> snapshot;
		synchronized (this) {
			snapshot = new ArrayList<>(listeners);
		}
		for (Listener l : snapshot) {
			if (!l.type().isInstance(event) || (event.isCanceled() && !l.receiveCanceled()))
				continue;
			l.call().accept(event);
		}
		return event.isCanceled();
	}

	@Override
	public String toString() {
		return "EventBus[" + name + "]";
	}
}
