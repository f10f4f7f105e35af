/*
 * Names the hash functions that HmacParameters can pair with.
 */
package mac;

public enum HashType {
    SHA1, SHA224, SHA256, SHA384, SHA512
}
