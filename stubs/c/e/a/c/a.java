package c.e.a.c;

import android.content.*;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.io.*;
import java.nio.file.*;

/** Stand-in for the file utility that turns a picked video's Uri into a file path. */
public class a {

    /** A file Uri's path, else the provider's "_data" column, else a copy of the stream in the cache; never null. */
    public static String H(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            int column = cursor == null ? -1 : cursor.getColumnIndex("_data");
            if (column >= 0 && cursor.moveToFirst() && cursor.getString(column) != null) {
                return cursor.getString(column);
            }
        }
        File copy = new File(context.getCacheDir(), "picked_" + uri.getLastPathSegment());
        try (InputStream in = resolver.openInputStream(uri)) {
            Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            Log.w("a", "Cannot copy " + uri, e);
        }
        return copy.getPath();
    }
}
