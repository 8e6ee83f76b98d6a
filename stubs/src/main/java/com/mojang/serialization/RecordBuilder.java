// Stand-in for DataFixerUpper's RecordBuilder: collects encoded fields, then merges them into a map.
package com.mojang.serialization;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

public interface RecordBuilder<T> {
    RecordBuilder<T> add(String key, T value);

    RecordBuilder<T> add(String key, DataResult<T> value);

    DataResult<T> build(T prefix);

    final class MapBuilder<T> implements RecordBuilder<T> {
        private final DynamicOps<T> ops;
        private final Map<T, T> fields = new LinkedHashMap<>();
        private Supplier<String> error;

        public MapBuilder(DynamicOps<T> ops) {
            this.ops = ops;
        }

        @Override
        public RecordBuilder<T> add(String key, T value) {
            fields.put(ops.createString(key), value);
            return this;
        }

        @Override
        public RecordBuilder<T> add(String key, DataResult<T> value) {
            value.result().ifPresent(v -> add(key, v));
            // A later failed field replaces an earlier error; DataFixerUpper joins the messages of
            // all failed fields.
            value.error().ifPresent(e -> error = e.messageSupplier());
            return this;
        }

        @Override
        public DataResult<T> build(T prefix) {
            return error != null ? DataResult.error(error) : ops.mergeToMap(prefix, fields);
        }
    }
}
