// Replacement for the unserved simple eventbus library: delivers events to registered @Subscriber methods matched by tag and parameter type.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EventBus {
    public static final String DEFAULT_TAG = "default_tag";
    private static final EventBus sDefault = new EventBus();

    /**
     * Subscribers are held by strong references here until unregister, whereas the library keeps
     * them through weak references.
     */
    private final Map<Object, List<Method>> mSubscribers = new ConcurrentHashMap<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService mAsync = Executors.newCachedThreadPool();

    public static EventBus getDefault() {
        return sDefault;
    }

    public void register(Object subscriber) {
        if (subscriber == null) return;
        List<Method> methods = new ArrayList<>();
        for (Class<?> c = subscriber.getClass(); c != null; c = c.getSuperclass()) {
            String name = c.getName();
            if (name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")) break;
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscriber.class) && m.getParameterTypes().length <= 1) {
                    m.setAccessible(true);
                    methods.add(m);
                }
            }
        }
        mSubscribers.put(subscriber, methods);
    }

    public void unregister(Object subscriber) {
        if (subscriber != null) mSubscribers.remove(subscriber);
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(Object event, String tag) {
        for (Map.Entry<Object, List<Method>> entry : mSubscribers.entrySet()) {
            for (Method m : entry.getValue()) {
                Subscriber s = m.getAnnotation(Subscriber.class);
                if (s.tag().equals(tag) && accepts(m, event)) deliver(entry.getKey(), m, event, s.mode());
            }
        }
    }

    private static boolean accepts(Method m, Object event) {
        Class<?>[] params = m.getParameterTypes();
        if (params.length == 0) return true;
        if (event == null) return !params[0].isPrimitive();
        return box(params[0]).isInstance(event);
    }

    private static Class<?> box(Class<?> c) {
        if (!c.isPrimitive()) return c;
        if (c == int.class) return Integer.class;
        if (c == long.class) return Long.class;
        if (c == boolean.class) return Boolean.class;
        if (c == double.class) return Double.class;
        if (c == float.class) return Float.class;
        if (c == short.class) return Short.class;
        if (c == byte.class) return Byte.class;
        return Character.class;
    }

    private void deliver(final Object subscriber, final Method m, final Object event, ThreadMode mode) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (!mSubscribers.containsKey(subscriber)) return;
                try {
                    if (m.getParameterTypes().length == 0) m.invoke(subscriber);
                    else m.invoke(subscriber, event);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                    if (cause instanceof Error) throw (Error) cause;
                    Log.e("EventBus", "subscriber " + m + " failed", cause);
                } catch (IllegalAccessException e) {
                    Log.e("EventBus", "cannot call " + m, e);
                }
            }
        };
        if (mode == ThreadMode.POST) r.run();
        else if (mode == ThreadMode.ASYNC) mAsync.execute(r);
        else mMainHandler.post(r);
    }
}
