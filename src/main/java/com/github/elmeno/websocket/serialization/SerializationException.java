/*
 * An unchecked exception that keeps both a message and the underlying cause of a failed serialize
 * or deserialize step.
 */
package com.github.elmeno.websocket.serialization;

/** Thrown when an object cannot be serialized or deserialized. */
public class SerializationException extends RuntimeException {
    public SerializationException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
