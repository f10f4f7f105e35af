package useragent;

/** Marks a factory of the user-agent component. */
public interface LibraryHook {
}
