// Stand-in for Minecraft's ResourceManager: the data files of every pack, here every data/ folder on the classpath.
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

public class class_3300 {
    private final ClassLoader loader;

    public class_3300(ClassLoader loader) { this.loader = loader; }

    // The game's findResources: each data/<ns>/<dir>/<path><suffix>, keyed ns:path, as text; the first root holding an id wins.
    public Map<class_2960, String> findResources(String dir, String suffix) {
        Map<class_2960, String> found = new TreeMap<>();
        try {
            for (URL url : Collections.list(loader.getResources("data"))) {
                URI uri = url.toURI();
                Path data = uri.getScheme().equals("jar") ? jar(uri).getPath("/data") : Path.of(uri);
                try (Stream<Path> files = Files.walk(data)) {
                    for (Path file : files.filter(f -> f.toString().endsWith(suffix)).toList()) {
                        String[] parts = data.relativize(file).toString().replace('\\', '/').split("/", 3);
                        if (parts.length < 3 || !parts[1].equals(dir)) continue;
                        found.putIfAbsent(class_2960.method_60655(parts[0], parts[2].substring(0, parts[2].length() - suffix.length())), Files.readString(file));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (java.net.URISyntaxException e) {
            throw new IllegalArgumentException(e);
        }
        return found;
    }

    private static FileSystem jar(URI uri) throws IOException {
        try {
            return FileSystems.newFileSystem(uri, Map.of());
        } catch (FileSystemAlreadyExistsException e) {
            return FileSystems.getFileSystem(uri);
        }
    }
}
