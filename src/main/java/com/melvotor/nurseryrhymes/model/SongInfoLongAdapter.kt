package com.melvotor.nurseryrhymes.model

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Reads a Long from a number or a numeric string ("185000", 185000 and 185000.0 all give 185000);
 * anything else, a non-numeric string included, reads as null.
 */
class SongInfoLongAdapter : TypeAdapter<Long>() {

    override fun write(out: JsonWriter, value: Long?) {
        if (value == null) {
            out.nullValue()
        } else {
            out.value(value)
        }
    }

    override fun read(reader: JsonReader): Long? {
        val token = reader.peek()
        if (token == JsonToken.NUMBER || token == JsonToken.STRING) {
            return reader.nextString().trim().toBigDecimalOrNull()?.toLong()
        }
        reader.skipValue()
        return null
    }
}
