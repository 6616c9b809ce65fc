/*
 * Follows an avatar change from start to finish: the My tab's header image opens AvatarActivity,
 * the first source in its edit dialog opens ImagePickerActivity, and a square crop runs in
 * CropImageActivity. Robolectric does not run started activities itself, so each result is passed
 * back by hand with receiveResult. At the end the activity must finish, an AvatarChangedEvent must
 * reach onAvatarChanged, and the server's avatar URL must end in the cropped file's name. A
 * Picasso request handler that only records requests lets the test see the My tab ask for the new
 * file at the avatar size.
 */
package com.cynefen.up.avatar;

import static com.cynefen.up.PickersTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.cynefen.up.R;
import com.cynefen.up.StandIn;
import com.cynefen.up.data.entity.Image;
import com.cynefen.up.data.source.AvatarService;
import com.cynefen.up.data.source.remote.AccountInfoApiImpl;
import com.cynefen.up.homepage.HomePageActivity;
import com.cynefen.up.image.MyFragment;
import com.cynefen.up.imagepick.ImagePickerActivity;
import com.cynefen.up.imagepick.TestMediaProvider;
import com.soundcloud.android.crop.Crop;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;
import com.soundcloud.android.crop.CropImageActivity;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandinServer;

@RunWith(RobolectricTestRunner.class)
public class AvatarActivityTest {
    private StandinServer server;
    private Application app;
    /**
     * Filled by onAvatarChanged from the default event bus; it stays null if no AvatarChangedEvent
     * arrives.
     */
    private Image changed;
    /** Every image request Picasso takes (but resources), as the app's ImageLoader makes them. */
    private final List<Request> requests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.login("demo");
        app = RuntimeEnvironment.getApplication();
        // Picasso's singleton is replaced with this builder before any screen is built, because
        // setSingletonInstance throws once a singleton already exists.
        Picasso.setSingletonInstance(new Picasso.Builder(app).addRequestHandler(new RequestHandler() {
            @Override
            public boolean canHandleRequest(Request data) {
                requests.add(data);
                // Returning false leaves each request to Picasso's other handlers, so this handler
                // only records what was asked.
                return false;
            }

            @Override
            public Result load(Request request, int networkPolicy) {
                // Never reached, because canHandleRequest returns false for every request.
                throw new UnsupportedOperationException();
            }
        }).build());
        // The picker reads MediaStore, so the storage permission is granted and TestMediaProvider
        // is registered under MediaStore's authority.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(TestMediaProvider.class, MediaStore.AUTHORITY);
        File photo = new File(app.getFilesDir(), "photo.jpg");
        // An 80x60 JPEG is written to disk so the cropper has real image bytes, then added to the
        // test provider so the picker has a row to show.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(80, 60, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo);
        TestMediaProvider.addImage(app, photo.getPath(), 11, "Camera", 1);
        // Registered here and unregistered in tearDown, so this test object does not stay on the
        // default bus after the test.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    @Subscribe
    public void onAvatarChanged(AvatarChangedEvent event) {
        changed = event.getImage();
    }

    /** From the My tab's header: edit, pick from the gallery, crop square, upload, set; the My tab shows the new avatar. */
    @Test
    public void changeTheAvatar() throws Exception {
        // The intent is built with "/my" so the home screen opens with MyFragment, whose header
        // click starts the avatar screen.
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, HomePageActivity.createIntent(app, "/my")).setup().get();
        View tab = StandIn.tab(home, MyFragment.class).getView();
        tab.findViewById(R.id.iv_header_image).performClick();
        // AvatarActivity is built from the intent that the header click recorded, because
        // Robolectric does not launch it.
        AvatarActivity activity = Robolectric.buildActivity(AvatarActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Editing starts only after the current avatar has been drawn, so the test waits for the
        // drawable.
        StandIn.await(() -> ((android.widget.ImageView) activity.findViewById(R.id.iv_avatar)).getDrawable() != null);

        shadowOf(activity).clickMenuItem(R.id.menu_edit);
        ListView sources = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // performItemClick needs a row view, so one is made from the dialog list's adapter for
        // item 0.
        sources.performItemClick(sources.getAdapter().getView(0, null, sources), 0, 0);
        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), pick.intent.getComponent().getClassName());

        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pick.intent).setup().get();
        // The first row of the picker is checked and confirmed; the picker's result code and
        // intent are then fed back to AvatarActivity.
        row((RecyclerView) picker.findViewById(R.id.recycler_view), 0).findViewById(R.id.checked_container).performClick();
        picker.findViewById(R.id.btn_complete).performClick();
        shadowOf(activity).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The crop must use Crop.REQUEST_CROP, a 1:1 aspect and an output Uri, and that Uri names
        // the file checked below.
        assertEquals(Crop.REQUEST_CROP, crop.requestCode);
        assertEquals(1, crop.intent.getIntExtra("aspect_x", 0));
        assertEquals(1, crop.intent.getIntExtra("aspect_y", 0));
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        cropper.findViewById(com.soundcloud.android.crop.R.id.btn_done).performClick();
        // The cropped file is saved after the click, not during it, so the test waits for the
        // cropper to finish before it reads the file length.
        StandIn.await(cropper::isFinishing);
        assertTrue(new File(output.getPath()).length() > 0);
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        // Receiving the crop result starts the upload and the set; waiting for AvatarActivity to
        // finish waits for that work too.
        StandIn.await(activity::isFinishing);
        assertNotNull(changed);
        assertEquals(output.getPath(), changed.getPath());
        String name = new File(output.getPath()).getName();
        // Reads the avatar back from the server through the app's own service, blocking for the
        // first value, to check what was stored.
        Image avatar = new AvatarService(new AccountInfoApiImpl(app)).getAvatar().toBlocking().first();
        assertEquals("qiniu", avatar.getFrom());
        assertTrue(avatar.getUrl(), avatar.getUrl().endsWith("/" + name));
        // The URL must end in the file name and must not use that name as a path segment.
        assertFalse(avatar.getUrl(), avatar.getUrl().contains(name + "/"));
        int size = app.getResources().getDimensionPixelSize(R.dimen.my_avatar_size);
        // A request for the local cropped file resized to my_avatar_size shows that the My tab
        // reloaded its header with the new image.
        StandIn.await(() -> requests.stream().anyMatch(r -> r.uri.equals(Uri.fromFile(new File(output.getPath()))) && r.targetWidth == size));
        assertNotNull(((ImageView) tab.findViewById(R.id.iv_header_image)).getDrawable());
        // The upload token key in the default preferences must be non-empty, which shows that a
        // token was fetched and stored.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getString("qiniu_token_up_image", "").isEmpty());
    }
}
