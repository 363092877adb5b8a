package com.adjust.sdk;

/** Stand-in for the Adjust SDK's log levels (not served). */
public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT, SUPRESS
}
