// Stand-in for Forge's event bus, carrying RegisterCommandsEvent alone.
package net.minecraftforge.common;

import net.minecraftforge.event.RegisterCommandsEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class MinecraftForge {

    public static final MinecraftForge EVENT_BUS = new MinecraftForge();

    private final List<Consumer<RegisterCommandsEvent>> listeners = new ArrayList<>();

    public void addListener(Consumer<RegisterCommandsEvent> listener) {
        listeners.add(listener);
    }

    /**
     * Runs listeners in adding order; Forge's bus also has priorities and cancellation.
     */
    public void post(RegisterCommandsEvent event) {
        listeners.forEach(listener -> listener.accept(event));
    }
}
