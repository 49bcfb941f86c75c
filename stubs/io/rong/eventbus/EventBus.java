// Stand-in for RongCloud's io.rong.eventbus.EventBus, the SDK's bundled copy of greenrobot EventBus 2.x.
package io.rong.eventbus;

public class EventBus extends de.greenrobot.event.EventBus {
    private static final EventBus DEFAULT = new EventBus();

    public static EventBus getDefault() {
        return DEFAULT;
    }
}
