package ib;

/* A listener a plugin registers with its registry. */
public interface Listener {
}
