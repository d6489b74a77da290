// Stand-in for PaperDB's Book: a folder of the key-value store, one file per key holding the
// Java-serialized value.
package io.paperdb;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

public class Book {

    private final File dir;

    Book(File dir) {
        this.dir = dir;
    }

    /** Saves value under key, replacing what was stored there. */
    public <T> Book write(String key, T value) {
        dir.mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, key + ".pt")))) {
            out.writeObject(value);
        } catch (IOException e) {
            throw new RuntimeException("Could not write " + key, e);
        }
        return this;
    }
}
