/*
 * Runs the image picker over a media table seeded with three Camera images in bucket 11 and two
 * Screenshots images in bucket 22, with date_added 1 to 5. It checks the bucket spinner, the grid
 * of all images, numbered picks capped at a limit of 2, switching to one bucket, and the picked
 * images returned when done is pressed.
 */
package com.cynefen.up.imagepick;

import static com.cynefen.up.PickersTestSupport.row;
import static com.cynefen.up.PickersTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.Spinner;

import com.cynefen.up.R;
import com.cynefen.up.data.common.media.Bucket;
import com.cynefen.up.data.entity.Image;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImagePickerActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // With the storage permission granted, the picker can query media without asking for it.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Registers TestMediaProvider under the MediaStore authority, so both the picker's queries
        // and addImage reach its SQLite table.
        Robolectric.setupContentProvider(TestMediaProvider.class, MediaStore.AUTHORITY);
        // date_added is set to i, so c3 is the newest Camera image and s5 is the newest image
        // overall.
        for (int i = 1; i <= 3; i++) TestMediaProvider.addImage(app, "/sdcard/DCIM/c" + i + ".jpg", 11, "Camera", i);
        for (int i = 4; i <= 5; i++) TestMediaProvider.addImage(app, "/sdcard/Pictures/s" + i + ".png", 22, "Screenshots", i);
    }

    /** Buckets, all images newest first, numbered picks up to the limit, a bucket's images, done. */
    @Test
    public void pickImagesUpToTheLimit() {
        Intent intent = new Intent(app, ImagePickerActivity.class).putExtra(ImagePickerActivity.EXTRA_TOTAL_IMAGE_LIMIT, 2);
        ImagePickerActivity activity = Robolectric.buildActivity(ImagePickerActivity.class, intent).setup().get();
        Spinner spinner = (Spinner) activity.findViewById(R.id.spinner);
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.recycler_view);
        Button done = (Button) activity.findViewById(R.id.btn_complete);

        // Three entries: an all-images entry first, then one entry for each bucket.
        assertEquals(3, spinner.getAdapter().getCount());
        // The all-images entry has id -1 and counts all 5 images; the Screenshots entry counts its
        // 2.
        assertEquals(new Bucket(-1, activity.getString(R.string.text_all_images), 5), spinner.getAdapter().getItem(0));
        assertEquals(new Bucket(22, "Screenshots", 2), spinner.getAdapter().getItem(2));
        assertEquals(5, grid.getAdapter().getItemCount());

        // Newest first, the grid reads s5, s4, c3, c2, c1, so rows 0 and 3 hold s5 and c2, and the
        // picks are numbered in click order.
        row(grid, 0).findViewById(R.id.checked_container).performClick();
        row(grid, 3).findViewById(R.id.checked_container).performClick();
        assertEquals("1", text(row(grid, 0), R.id.checked_text_view));
        assertEquals("2", text(row(grid, 3), R.id.checked_text_view));
        assertEquals("", text(row(grid, 1), R.id.checked_text_view));
        // A third pick would go past the limit of 2, so a toast reports that 2 are already chosen
        // and the done button still reads 2 of 2.
        row(grid, 1).findViewById(R.id.checked_container).performClick();
        assertEquals(activity.getString(R.string.text_already_select_x_images, 2), ShadowToast.getTextOfLatestToast());
        assertEquals(activity.getString(R.string.text_done_with_num, 2, 2), done.getText().toString());

        // Choosing position 2 (id 22) narrows the grid to the 2 Screenshots images; the earlier
        // picks are kept.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 2, 22);
        assertEquals(2, grid.getAdapter().getItemCount());

        done.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<Image> picked = shadowOf(activity).getResultIntent().getParcelableArrayListExtra(ImagePickerActivity.EXTRA_RESULT_IMAGES);
        assertEquals(2, picked.size());
        // Results come back in pick order: s5 first, then c2.
        assertEquals("/sdcard/Pictures/s5.png", picked.get(0).getPath());
        assertEquals("/sdcard/DCIM/c2.jpg", picked.get(1).getPath());
    }
}
