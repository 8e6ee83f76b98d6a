// Stand-in for DataFixerUpper's DynamicOps: how a codec reads and writes one serialized format.
package com.mojang.serialization;

import java.util.Map;
import java.util.stream.Stream;

public interface DynamicOps<T> {
    T empty();

    T createString(String value);

    DataResult<String> getStringValue(T input);

    DataResult<MapLike<T>> getMap(T input);

    T createList(Stream<T> input);

    DataResult<Stream<T>> getStream(T input);

    // Copies the entries of map (empty or a map) plus values into a new map.
    DataResult<T> mergeToMap(T map, Map<T, T> values);

    default RecordBuilder<T> mapBuilder() {
        return new RecordBuilder.MapBuilder<>(this);
    }
}
