package app.util;

/** The player's listener event; util.Event declares invoke. */
public interface ListenerEvent extends util.Event {
}
