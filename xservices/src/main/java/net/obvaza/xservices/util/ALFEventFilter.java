package net.obvaza.xservices.util;

/**
 * A filter for ALF events. EventmanagerConfiguration creates one instance of each class named
 * under alf_filter; no member is called yet.
 */
public interface ALFEventFilter {
}
