package player;

/** The player whose listeners receive the events. */
public final class PlayerHost {
}
