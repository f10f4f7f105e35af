package dispatch;

/* A value handed to a consumer. */
public interface ConsumedValue {
}
