/*
 * Checks that the two abstract serializers bridge text and bytes through UTF-8. Each nested
 * subclass works natively in one form only, and the tests call the other form's methods, which the
 * abstract base supplies. The sample text mixes non-ASCII characters, so any charset other than
 * UTF-8 would produce different bytes and fail the array comparison.
 */
package com.github.elmeno.websocket.serialization.impl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

class SerializerTest {
    private static final String TEXT = "Котик — 猫 ✓";
    private static final byte[] BYTES = TEXT.getBytes(StandardCharsets.UTF_8);

    /** Works natively with text: objects are their own strings. */
    static final class TextSerializer extends AbstractStringSerializer {
        @Override
        public String serializeAsString(Object object) {
            return (String) object;
        }

        @Override
        public Object deserialize(String string) {
            return string;
        }
    }

    /** Works natively with bytes: objects are byte arrays. */
    static final class BinarySerializer extends AbstractBinarySerializer {
        @Override
        public byte[] serialize(Object object) {
            return (byte[]) object;
        }

        @Override
        public Object deserialize(byte[] data) {
            return data;
        }
    }

    @Test
    void stringSerializerTurnsTextToUtf8BytesAndBack() {
        TextSerializer serializer = new TextSerializer();
        assertArrayEquals(BYTES, serializer.serialize(TEXT));
        assertEquals(TEXT, serializer.deserialize(BYTES));
    }

    @Test
    void binarySerializerTurnsBytesToUtf8TextAndBack() {
        BinarySerializer serializer = new BinarySerializer();
        assertEquals(TEXT, serializer.serializeAsString(BYTES));
        // deserialize(String) comes from the base class; the cast relies on it passing the UTF-8
        // bytes to BinarySerializer.deserialize(byte[]), which returns them unchanged.
        assertArrayEquals(BYTES, (byte[]) serializer.deserialize(TEXT));
    }
}
