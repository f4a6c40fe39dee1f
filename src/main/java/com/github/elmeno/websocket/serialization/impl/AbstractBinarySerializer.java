/*
 * Lets a subclass work only with bytes: the string forms convert text to and from UTF-8 and hand
 * off to the byte-array serialize and deserialize that a subclass supplies.
 */
package com.github.elmeno.websocket.serialization.impl;

import com.github.elmeno.websocket.serialization.SerializationException;
import com.github.elmeno.websocket.serialization.Serializer;

import java.io.UnsupportedEncodingException;

/** Abstract serializer working natively with binary data and handling String transformations using UTF-8 Charset. */
public abstract class AbstractBinarySerializer implements Serializer {

    @Override
    public Object deserialize(final String string) {
        try {
            return deserialize(string.getBytes("UTF-8"));
        } catch (final UnsupportedEncodingException exception) {
            // Every Java platform must support UTF-8, so this checked exception is rethrown as the
            // unchecked SerializationException instead.
            throw new SerializationException("Unexpected: UTF-8 format not supported.", exception);
        }
    }

    @Override
    public String serializeAsString(final Object object) {
        try {
            // Bytes that are not valid UTF-8 are replaced with U+FFFD here, not rejected.
            return new String(serialize(object), "UTF-8");
        } catch (final UnsupportedEncodingException exception) {
            throw new SerializationException("Unexpected: UTF-8 format not supported.", exception);
        }
    }

}
