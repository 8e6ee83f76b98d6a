// Stand-in for DataFixerUpper's Codec: decodes a value from and encodes it to any DynamicOps format.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public interface Codec<A> {
    Codec<String> STRING = new Codec<>() {
        @Override
        public <T> DataResult<Pair<String, T>> decode(DynamicOps<T> ops, T input) {
            return ops.getStringValue(input).map(s -> Pair.of(s, ops.empty()));
        }

        @Override
        public <T> DataResult<T> encode(String input, DynamicOps<T> ops, T prefix) {
            // The prefix is ignored here; in DataFixerUpper, a string encoded onto a non-empty
            // prefix gives an error.
            return DataResult.success(ops.createString(input));
        }
    };

    <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input);

    <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix);

    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
        return decode(ops, input).map(Pair::getFirst);
    }

    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) {
        return encode(input, ops, ops.empty());
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        Codec<A> self = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<Pair<S, T>> decode(DynamicOps<T> ops, T input) {
                return self.decode(ops, input).map(p -> Pair.of(to.apply(p.getFirst()), p.getSecond()));
            }

            @Override
            public <T> DataResult<T> encode(S input, DynamicOps<T> ops, T prefix) {
                return self.encode(from.apply(input), ops, prefix);
            }
        };
    }

    // A list of this codec's values; the first element that fails fails the whole list.
    default Codec<List<A>> listOf() {
        Codec<A> self = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<Pair<List<A>, T>> decode(DynamicOps<T> ops, T input) {
                return ops.getStream(input).flatMap(stream -> {
                    DataResult<List<A>> out = DataResult.success(new ArrayList<>());
                    for (T element : (Iterable<T>) stream::iterator) {
                        out = out.flatMap(list -> self.parse(ops, element).map(a -> { list.add(a); return list; }));
                    }
                    return out.map(list -> Pair.of(list, ops.empty()));
                });
            }

            @Override
            public <T> DataResult<T> encode(List<A> input, DynamicOps<T> ops, T prefix) {
                DataResult<List<T>> out = DataResult.success(new ArrayList<>());
                for (A a : input) out = out.flatMap(list -> self.encodeStart(ops, a).map(t -> { list.add(t); return list; }));
                // The prefix is dropped and the new list is returned alone; DataFixerUpper's list
                // codec builds the list onto the prefix.
                return out.map(list -> ops.createList(list.stream()));
            }
        };
    }

    default MapCodec<A> fieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            @Override
            public <T> DataResult<A> decode(DynamicOps<T> ops, MapLike<T> input) {
                T value = input.get(name);
                return value == null ? DataResult.error(() -> "No key " + name + " in MapLike") : self.parse(ops, value);
            }

            @Override
            public <T> RecordBuilder<T> encode(A input, DynamicOps<T> ops, RecordBuilder<T> prefix) {
                return prefix.add(name, self.encodeStart(ops, input));
            }
        };
    }
}
