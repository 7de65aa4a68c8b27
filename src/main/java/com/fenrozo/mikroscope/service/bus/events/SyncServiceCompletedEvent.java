/*
 * Bus event carrying only the class name it was constructed with.
 */
package com.fenrozo.mikroscope.service.bus.events;

public class SyncServiceCompletedEvent {
    public String Classname;

    public SyncServiceCompletedEvent(String classname) {
        this.Classname = classname;
    }
}
