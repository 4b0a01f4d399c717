/*
 * Carries one name string, set in the constructor and read-only afterwards.
 */
package com.xy.zs.xingye.eventbus;

public class DeleteEntryExitEvent {
    private String name;

    public DeleteEntryExitEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
