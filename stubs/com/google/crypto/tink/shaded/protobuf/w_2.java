// Stand-in for the shaded protobuf message builder: writes go to instance, build() freezes it.
package com.google.crypto.tink.shaded.protobuf;

public final class w_2 {
    public Object instance;
    private boolean built;

    public w_2(LiteMessage instance) {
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
