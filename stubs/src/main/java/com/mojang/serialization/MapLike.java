// Stand-in for DataFixerUpper's MapLike: read access to a map-shaped input by key.
package com.mojang.serialization;

@FunctionalInterface
public interface MapLike<T> {
    T get(String key);
}
