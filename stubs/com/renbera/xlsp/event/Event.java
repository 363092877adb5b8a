package com.renbera.xlsp.event;

/* Stand-in for the toolkit's stream event (com.renbera), which no registry serves here: the player only passes it on. */
public class Event {
}
