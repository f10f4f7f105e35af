package mac;

/** The output prefix of an AES-CMAC tag: DEFAULT adds none, the others a 5-byte prefix with the key id. */
public enum KeyVariant {
    DEFAULT, TINK, CRUNCHY, LEGACY
}
