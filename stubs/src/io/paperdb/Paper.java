// Stand-in for PaperDB's Paper: a small key-value store in the app's files folder, one file per
// key holding the Java-serialized value.
package io.paperdb;

import android.content.Context;

import java.io.File;

public final class Paper {

    private static final String DEFAULT_BOOK = "io.paperdb";

    private static File filesDir;

    public static void init(Context context) {
        filesDir = context.getApplicationContext().getFilesDir();
    }

    /** The default book; init must have been called first. */
    public static Book book() {
        return new Book(new File(filesDir, DEFAULT_BOOK));
    }
}
