// Stand-in for the shaded protobuf message builder: writes go to instance, build() freezes it.
package com.google.crypto.tink.shaded.protobuf;

public final class MessageBuilder {
    public Object instance;
    private boolean built;

    public MessageBuilder(LiteMessage instance) {
        this.instance = instance;
    }

    /** Before a write: a message already handed out by build() is copied, never changed. */
    public void copyOnWrite() {
        if (built) {
            instance = ((LiteMessage) instance).copy();
            built = false;
        }
    }

    public Object build() {
        built = true;
        return instance;
    }
}
