/*
 * Wraps an event as a Runnable; run() posts it on MainBus.getInstance(). The constructor keeps
 * only the event.
 */
package it.bps.scrigno.helpers.features;

public class EventPoster implements Runnable {

    public final Object event;

    public EventPoster(final MainBus bus, final Object event) {
        this.event = event;
    }

    @Override
    public void run() {
        MainBus.getInstance().post(event);
    }

}
