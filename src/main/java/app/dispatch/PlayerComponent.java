/*
 * Keeps a final reference to its Owner, whose public mediaInfo field it can read at any time.
 */
package app.dispatch;

/** A part of the player that reads state from the player that owns it. */
public class PlayerComponent {
    public final Owner owner;

    public PlayerComponent(Owner owner) {
        this.owner = owner;
    }

    public static class Owner {
        public MediaInfo mediaInfo;
    }
}
