/*
 * Lets a subclass work only with Strings: the byte-array forms decode or encode UTF-8 and hand off
 * to the String-based deserialize and serializeAsString that a subclass supplies.
 */
package com.github.elmeno.websocket.serialization.impl;

import com.github.elmeno.websocket.serialization.SerializationException;
import com.github.elmeno.websocket.serialization.Serializer;

import java.io.UnsupportedEncodingException;

/** Abstract serializer working natively with Strings and handling binary transformations using UTF-8 Charset. */
public abstract class AbstractStringSerializer implements Serializer {

    @Override
    public Object deserialize(final byte[] data) {
        try {
            // Malformed UTF-8 in data becomes U+FFFD characters, not an error, before the string
            // deserializer sees it.
            return deserialize(new String(data, "UTF-8"));
        } catch (final UnsupportedEncodingException exception) {
            throw new SerializationException("Unexpected: UTF-8 format not supported.", exception);
        }
    }

    @Override
    public byte[] serialize(final Object object) {
        try {
            return serializeAsString(object).getBytes("UTF-8");
        } catch (final UnsupportedEncodingException exception) {
            throw new SerializationException("Unexpected: UTF-8 format not supported.", exception);
        }
    }

}
