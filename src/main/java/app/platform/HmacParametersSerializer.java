/*
 * One shared ParametersBuilder built with no argument, which is the form whose encode method
 * serves here.
 */
package app.platform;

import builders.ParametersBuilder;

/** Holds the encoder that turns a transport report into JSON bytes. */
public final class HmacParametersSerializer {
    public static final ParametersBuilder ENCODER = new ParametersBuilder();
}
