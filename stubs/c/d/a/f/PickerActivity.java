/*
 * Queries MediaStore for each video's id and path, lists the paths, and on a tap returns a
 * one-item list under "selectedImages" and finishes.
 */
package c.d.a.f;

import android.app.ListActivity;
import android.content.*;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.*;

import java.util.*;

/** Stand-in for the picker library's screen: it lists the device's videos and returns the tapped one under "selectedImages". */
public class PickerActivity extends ListActivity {
    private final ArrayList<b_2> videos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] columns = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA};
        try (Cursor cursor = getContentResolver().query(collection, columns, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                videos.add(new b_2(cursor.getString(1), ContentUris.withAppendedId(collection, cursor.getLong(0))));
            }
        }
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, videos));
    }

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id) {
        ArrayList<b_2> selected = new ArrayList<>(List.of(videos.get(position)));
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("selectedImages", selected));
        finish();
    }
}
