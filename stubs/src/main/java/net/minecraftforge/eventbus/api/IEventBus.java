// Stand-in for net.minecraftforge.eventbus.api.IEventBus.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /**
     * Takes an object (its instance handlers) or a class (its static handlers).
     */
    void register(Object target);

    void post(Event event);
}
