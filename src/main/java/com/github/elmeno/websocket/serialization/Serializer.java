/*
 * A contract for turning objects into bytes or text and back, with a separate deserialize overload
 * for each form.
 */
package com.github.elmeno.websocket.serialization;

/** Turns objects into text or bytes and back. */
public interface Serializer {
    byte[] serialize(Object object);

    String serializeAsString(Object object);

    Object deserialize(byte[] data);

    Object deserialize(String string);
}
