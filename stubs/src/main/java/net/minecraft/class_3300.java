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
            for (Path data : roots(loader, "data")) {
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

    // Each <folder> root on the class path: a directory, or the folder inside a jar.
    static List<Path> roots(ClassLoader loader, String folder) throws IOException, java.net.URISyntaxException {
        List<Path> roots = new ArrayList<>();
        for (URL url : Collections.list(loader.getResources(folder))) {
            URI uri = url.toURI();
            roots.add(uri.getScheme().equals("jar") ? jar(uri).getPath("/" + folder) : Path.of(uri));
        }
        return roots;
    }

    private static FileSystem jar(URI uri) throws IOException {
        try {
            return FileSystems.newFileSystem(uri, Map.of());
        } catch (FileSystemAlreadyExistsException e) {
            return FileSystems.getFileSystem(uri);
        }
    }
}
