package crypto;

/** Base of the parameters that describe a kind of key (sizes, hash, output prefix variant). */
public abstract class Parameters {
}
