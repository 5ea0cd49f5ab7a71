/*
 * Robolectric tests that drive MainActivity through the home screen, the menu, the notice, a watch
 * transfer and the two resize screens. Background tasks wait on a paused executor until
 * runBackground runs them, and main-looper work runs only in idle, so each test advances both by
 * hand. Helpers read the current navigation screen, the progress dialog by its tag, and the latest
 * toast.
 */
package com.dallaren.videoplayer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import com.dallaren.videoplayer.fragments.*;
import com.player.app.ui.dialogs.ProgressDialogFragment;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.*;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** Runs the codec's and the watch's background work when a test says so. */
    final PausedExecutorService background = new PausedExecutorService();
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void launch() {
        // This is set before the activity is built, so any AsyncTask started during setup already
        // waits on the paused executor.
        ShadowPausedAsyncTask.overrideExecutor(background);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void runBackground() {
        // The main looper is idled after the background tasks because their results are posted
        // there, as the transfer callbacks do through the activity handler.
        background.runAll();
        idle();
    }

    /**
     * The nav host's FrameLayout carries the host's own id, so the same id finds the host in the
     * activity and the current screen in the host's child manager.
     */
    Fragment screen() {
        return activity.getFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * A card's title is read from its first child, which must be a TextView.
     */
    CharSequence card(int id) {
        return ((TextView) ((ViewGroup) activity.findViewById(id)).getChildAt(0)).getText();
    }

    DialogFragment progressDialog() {
        return (DialogFragment) activity.getFragmentManager().findFragmentByTag(ProgressDialogFragment.TAG);
    }

    void pressNegative(DialogFragment dialog) {
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
    }

    /**
     * The file is always named clip.mp4, which is the name the tests expect the watch copy to have
     * under watch/.
     */
    File video(int bytes) throws Exception {
        File file = new File(activity.getCacheDir(), "clip.mp4");
        Files.write(file.toPath(), new byte[bytes]);
        return file;
    }

    String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    void assertStoreIntent(Intent rate) {
        assertEquals("https://play.google.com/store/apps/details?id=com.dallaren.videoplayer", rate.getDataString());
        assertEquals("com.android.vending", rate.getPackage());
    }

    @Test
    public void launchShowsHomeScreen() {
        assertTrue(screen() instanceof MainFragment);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertNotNull(activity.getActionBar());
        Menu menu = toolbar.getMenu();
        assertEquals("Help", menu.findItem(R.id.action_help).getTitle());
        assertEquals("Rate", menu.findItem(R.id.action_rate).getTitle());
        System.out.println("Toolbar: " + toolbar.getTitle() + "\nCards: " + card(R.id.cardFFmpeg) + " | " + card(R.id.cardMp4)
                + "\nMenu: " + menu.getItem(0).getTitle() + ", " + menu.getItem(1).getTitle());
    }

    @Test
    public void cardsOpenTheirScreensAndUpReturnsHome() {
        click(R.id.cardFFmpeg);
        assertTrue(screen() instanceof FFMpegFragment);
        // Up from the FFmpeg screen is expected to return home.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        assertTrue(screen() instanceof MainFragment);
        // At home, G() is expected to return false and leave the home screen in place.
        assertFalse(activity.G());
        assertTrue(screen() instanceof MainFragment);
        click(R.id.cardMp4);
        assertTrue(screen() instanceof Mp4ComposerFragment);
    }

    @Test
    public void menuRatesAndOpensHelpWhichLinksTheWatchAppAndGoesBack() {
        shadowOf(activity).clickMenuItem(R.id.action_rate);
        assertStoreIntent(shadowOf(activity).getNextStartedActivity());
        shadowOf(activity).clickMenuItem(R.id.action_help);
        assertTrue(screen() instanceof HelpFragment);
        click(R.id.download_watch_app);
        assertEquals("https://galaxy.store/tinyvideo", shadowOf(activity).getNextStartedActivity().getDataString());
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Every ImageButton in the toolbar is clicked; the navigation button is one of them and is
        // expected to lead home.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(screen() instanceof MainFragment);
    }

    @Test
    public void noticeComesUntilTurnedOff() {
        DialogFragment notice = (DialogFragment) screen().getFragmentManager().findFragmentByTag("NoticeFragment");
        pressNegative(notice);
        assertTrue(activity.getPreferences(Context.MODE_PRIVATE).getBoolean("no_show_notice", false));
        // After leaving home and coming back, the notice must not appear again once the flag is
        // set.
        click(R.id.cardFFmpeg);
        activity.onBackPressed();
        idle();
        assertNull(screen().getFragmentManager().findFragmentByTag("NoticeFragment"));
    }

    @Test
    public void sendVideoDeliversTheFileToTheWatch() throws Exception {
        File video = video(200_000);
        activity.sendVideo(video.getPath());
        idle();
        // The dialog shows straight away, but the copy only lands after the background tasks run.
        assertTrue(progressDialog().getDialog().isShowing());
        runBackground();
        // The copy must match the source length, and the end of the transfer is expected to remove
        // the dialog, clear the flag and toast "Video sent".
        assertEquals(video.length(), new File(activity.getFilesDir(), "watch/clip.mp4").length());
        assertNull(progressDialog());
        assertFalse(activity.isTransferring);
        assertEquals("Video sent", toast());
    }

    @Test
    public void cancelStopsTheTransfer() throws Exception {
        activity.sendVideo(video(200_000).getPath());
        idle();
        // Cancel is pressed before any background task runs, so nothing may reach watch/ and the
        // end toast reads "Sending cancelled".
        pressNegative(progressDialog());
        assertNull(progressDialog());
        runBackground();
        assertFalse(new File(activity.getFilesDir(), "watch/clip.mp4").exists());
        assertEquals("Sending cancelled", toast());
    }

    @Test
    public void sendingAMissingFileSaysSo() {
        // A path with no file makes sendFile throw; the test expects a toast with the exception's
        // simple class name and no dialog.
        activity.sendVideo(new File(activity.getCacheDir(), "none.mp4").getPath());
        idle();
        assertEquals("IllegalArgumentException", toast());
        assertNull(progressDialog());
    }

    @Test
    public void sendBeforeTheAgentOnlyRequestsItAndDestroyReleasesIt() throws Exception {
        // With no agent, sendVideo only requests one: the field stays null until the looper runs,
        // no transfer starts, and destroying the activity clears the field again.
        activity.fileSender = null;
        activity.sendVideo(video(10).getPath());
        assertNull(activity.fileSender);
        idle();
        assertNull(progressDialog());
        assertNotNull(activity.fileSender);
        controller.destroy();
        assertNull(activity.fileSender);
    }

    /**
     * Clicks the pick button, answers the request it started with the given result, and returns
     * the info text; both resize screens use these ids.
     */
    String pick(int resultCode, Intent data) {
        click(R.id.pick_mp3);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(request.intent, resultCode, data);
        idle();
        return text(R.id.videoInfo);
    }

    @Test
    public void ffmpegShowsThePickedVideoAndRates() throws Exception {
        click(R.id.cardFFmpeg);
        Uri content = Uri.parse("content://media/external/video/media/7");
        shadowOf(activity.getContentResolver()).registerInputStream(content, new ByteArrayInputStream(new byte[] {1, 2, 3}));
        File copy = new File(activity.getCacheDir(), "picked_7");
        // A content pick is expected to be copied to the cache under the URI's id, with a size of
        // 0 x 0 for these three bytes.
        assertEquals("Path: " + copy.getPath() + "\nSize: 0 x 0", pick(Activity.RESULT_OK, new Intent().setData(content)));
        assertEquals(3, copy.length());
        File second = video(10);
        // A file URI is expected to be used in place, without a copy.
        assertEquals("Path: " + second.getPath() + "\nSize: 0 x 0", pick(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(second))));
        // A cancelled pick keeps the previous info.
        assertEquals("Path: " + second.getPath() + "\nSize: 0 x 0", pick(Activity.RESULT_CANCELED, null));
        click(R.id.rate);
        assertStoreIntent(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void mp4ComposerResizesAndSendsAndLeavingStopsTheResize() throws Exception {
        click(R.id.cardMp4);
        // Sending with nothing picked only toasts and leaves transcoder null.
        click(R.id.send);
        assertEquals("Pick a video first", toast());
        Mp4ComposerFragment fragment = (Mp4ComposerFragment) screen();
        assertNull(fragment.transcoder);
        File video = video(200_000);
        // The picker's result arrives as a list under selectedImages; the test expects 640 x 480
        // for this zero-filled file.
        ArrayList<c.d.a.f.b_2> picked = new ArrayList<>(List.of(new c.d.a.f.b_2(video.getPath(), Uri.fromFile(video))));
        assertEquals("Path: " + video.getPath() + "\nSize: 640 x 480",
                pick(Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("selectedImages", picked)));
        click(R.id.send);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_container).getVisibility());
        runBackground();
        assertEquals("100 %", text(R.id.tvResizing));
        assertEquals(View.GONE, activity.findViewById(R.id.progress_container).getVisibility());
        assertEquals(video.length(), new File(fragment.outputPath).length());
        // After the resize completes, the test expects "100 %", hidden progress, an output as long
        // as the input, and a started transfer.
        assertTrue(activity.isTransferring);
        // A second send followed by back is expected to stop the resize and remove its output
        // file.
        click(R.id.send);
        activity.onBackPressed();
        runBackground();
        assertFalse(new File(fragment.outputPath).exists());
    }
}
