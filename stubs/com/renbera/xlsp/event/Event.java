package com.renbera.xlsp.event;

/*
 * Stand-in for the toolkit's stream event (com.renbera), which no registry serves here: the
 * command a video frame carries (its ordinal in the app's CommandKey.Command) and its parameter.
 */
public class Event {
    private final int command;
    private final int param;

    public Event(int command, int param) {
        this.command = command;
        this.param = param;
    }

    public int getCommand() { return command; }

    public int getParam() { return param; }
}
