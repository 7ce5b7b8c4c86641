/*
 * Robolectric tests of the app's main activity. start() serves an update text from a local
 * HttpServer on a free port, sets the update.url system property to its address, optionally grants
 * storage permission, and sets up main. The helpers then step the main looper until dialogs or
 * state from background work appear: waitFor tries up to 300 times, sleeping 10 ms and idling 50
 * ms each time. As these tests read the update text line by line, it holds the publisher, a
 * forced-update flag, store link and message, an optional-update flag, message and link, and three
 * ad unit ids. Dialogs, menus and toasts are checked through Robolectric's shadows.
 */
package smart.anime.profile.picture.maker.best.cute.girl.boy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.TextView;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
  /**
   * The one permission the tests grant, deny and expect main to request.
   */
  static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
  HttpServer server;
  main activity;
  ActivityController<main> controller;

  @After
  public void stop() {
    // Stops the server of the last start; shortOrFailedUpdateTextChangesNothing also calls this
    // between its two starts.
    if (server != null) server.stop(0);
  }

  /** Starts main as the launcher does; body is the update text served at update.url (null: 404). */
  main start(boolean granted, String body) throws Exception {
    // Port 0 lets the system pick a free port, which is read back for the URL.
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/update.txt", x -> {
      byte[] b = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
      // A length of -1 sends the 404 with no body.
      x.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : b.length);
      x.getResponseBody().write(b);
      x.close();
    });
    server.start();
    System.setProperty("update.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/update.txt");
    if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
    controller = Robolectric.buildActivity(main.class).setup();
    activity = controller.get();
    idle();
    return activity;
  }

  static void idle() {
    // Moves the looper clock 50 ms ahead and runs the tasks that are due, including those posted
    // by background work.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
  }

  static void waitFor(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
      Thread.sleep(10);
      idle();
    }
    // The final check fails the test when the condition never became true within the tries.
    assertTrue(done.getAsBoolean());
  }

  static AlertDialog dialog(String title) throws InterruptedException {
    // Waits until the newest dialog has the wanted title; an older dialog with that title does not
    // count.
    waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
        && title.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
    return ShadowAlertDialog.getLatestAlertDialog();
  }

  /** How many dialogs with this title are showing. */
  static long showing(String title) {
    // Counts only dialogs still showing, so dismissed ones are left out.
    return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()
        && title.equals(String.valueOf(shadowOf((AlertDialog) d).getTitle()))).count();
  }

  static void press(AlertDialog d, int button) {
    d.getButton(button).performClick();
    idle();
  }

  Intent started() {
    return shadowOf(activity).getNextStartedActivity();
  }

  void menu(int id) {
    activity.shareButton.getObject().performClick();
    PopupMenu p = ShadowPopupMenu.getLatestPopupMenu();
    // Calls the popup's listener directly with the item of that id, as a tap on the item would.
    shadowOf(p).getOnMenuItemClickListener().onMenuItemClick(p.getMenu().findItem(id));
    idle();
  }

  @Test
  public void startShowsTitlesAndBothLists() throws Exception {
    start(true, null);
    assertEquals("Anime Profile Picture", activity.titleLabel.getObject().getText().toString());
    assertEquals("Search Anime Profile", activity.subtitleLabel.getObject().getText().toString());
    assertEquals(7, activity.topListPage._rv.getAdapter().getItemCount());
    assertEquals(5, activity.bottomListPage._rv.getAdapter().getItemCount());
    assertTrue(((ViewGroup) activity.topListPage._rv.getObject()).getChildCount() > 0);
  }

  @Test
  public void storagePermissionIsAskedUntilGrantedThenFolderIsMade() throws Exception {
    File folder = new File(Environment.getExternalStorageDirectory(), "Anime Profile Picture");
    start(false, null);
    assertEquals(1, showing("Allow Permissions")); // create and resume both ask
    press(dialog("Allow Permissions"), DialogInterface.BUTTON_POSITIVE);
    assertArrayEquals(new String[] {STORAGE}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    // Forgets the earlier dialogs, so the next dialog() call sees only ones shown after this
    // point.
    ShadowAlertDialog.reset();
    controller.pause(); // the system request covers the activity
    // A result of -1 (denied) makes main ask again when it resumes, and no folder is made.
    activity.onRequestPermissionsResult(1, new String[] {STORAGE}, new int[] {-1});
    controller.resume();
    dialog("Allow Permissions");
    assertEquals(1, showing("Allow Permissions"));
    assertFalse(folder.exists());
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
    // A result of 0 (granted) leads to the folder being created.
    activity.onRequestPermissionsResult(1, new String[] {STORAGE}, new int[] {0});
    idle();
    assertTrue(folder.isDirectory());
  }

  @Test
  public void forcedUpdateOpensTheStoreAndFinishes() throws Exception {
    start(true, "Pub\n1\nmarket://details?id=forced\nPlease update\n1\nNew version\nmarket://details?id=new\np0\ni0\nn0");
    assertEquals("Please update", shadowOf(dialog("Update new version")).getMessage().toString());
    assertEquals(0, showing("New My App"));
    assertEquals("market://details?id=forced", started().getDataString());
    assertTrue(activity.isFinishing());
    assertEquals("Pub", main.promoPublisher);
  }

  @Test
  public void optionalUpdateAsksThenOpensTheStoreAndTakesTheAdIds() throws Exception {
    // The ad unit ids are padded with spaces here, and the asserts below expect them trimmed.
    start(true, "Pub\n0\n\n\n1\nNew version\nmarket://details?id=new\n p1 \n i1\nn1 ");
    AlertDialog d = dialog("New My App");
    assertEquals("New version", shadowOf(d).getMessage().toString());
    press(d, DialogInterface.BUTTON_POSITIVE);
    assertEquals("market://details?id=new", started().getDataString());
    assertEquals("p1", main.primaryAdUnitId);
    assertEquals("i1", main.interstitialAdUnitId);
    assertEquals("n1", main.nativeAdUnitId);
  }

  @Test
  public void shortOrFailedUpdateTextChangesNothing() throws Exception {
    // The ids as they stand before this test, to check that a short text leaves them unchanged.
    String ids = main.primaryAdUnitId + main.interstitialAdUnitId + main.nativeAdUnitId;
    start(true, "OnlyPub\n0");
    // Two lines are enough for the publisher to be taken, while the ad ids stay as they were.
    waitFor(() -> "OnlyPub".equals(main.promoPublisher));
    assertEquals(ids, main.primaryAdUnitId + main.interstitialAdUnitId + main.nativeAdUnitId);
    stop();
    start(true, null);
    // Real time for the failed request to complete; after it, the publisher reads empty and no
    // dialog was shown.
    Thread.sleep(300);
    idle();
    assertEquals("", main.promoPublisher);
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
  }

  @Test
  public void adIdsLoadTheNativeAdAndTheInterstitial() throws Exception {
    start(true, "Pub\n0\n\n\n0\n\n\np2\ni2\nn2");
    ViewGroup host = (ViewGroup) activity.adHostPanel.getObject();
    // The native ad view is added to the host once the ad loads, so this waits for its single
    // child.
    waitFor(() -> host.getChildCount() == 1);
    ViewGroup content = (ViewGroup) ((ViewGroup) host.getChildAt(0)).getChildAt(0);
    StringBuilder texts = new StringBuilder();
    for (int i = 0; i < content.getChildCount(); i++)
      if (content.getChildAt(i) instanceof TextView) texts.append(((TextView) content.getChildAt(i)).getText()).append('|');
    assertEquals("Ad n2|Sponsored by n2|Open|", texts.toString());
    assertEquals(7, content.getChildCount()); // headline, body, icon, media, badge, choices, action
    idle();
    for (View v : new View[] {content.getChildAt(0), content.getChildAt(1), content.getChildAt(2), content.getChildAt(6)}) {
      Rect r = new Rect(); // on screen: whole, or a text view at least one text size high
      assertTrue(v.getGlobalVisibleRect(r));
      // Each view must be visible, either whole or, for a text view, at least one text size high.
      assertTrue(r.height() >= (v instanceof TextView ? Math.min(v.getHeight(), ((TextView) v).getTextSize()) : v.getHeight()));
    }
    activity.rateAppPanel.getObject().performClick();
    // The interstitial shows here as a dialog titled Ad, with the interstitial unit id as its
    // message.
    AlertDialog ad = dialog("Ad");
    assertEquals("i2", shadowOf(ad).getMessage().toString());
    assertTrue(activity.interstitialAd.getReady());
    ShadowAlertDialog.reset();
    ad.dismiss();
    idle();
    // Tapping the first picture of the top list shows the ad dialog again.
    activity.topListPage._rv.getObject().getChildAt(0).performClick();
    idle();
    assertEquals("Ad", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
  }

  @Test
  public void shareMenuItemsStartTheirIntentsAndDialogs() throws Exception {
    start(true, null);
    menu(2);
    Intent share = started();
    assertEquals(Intent.ACTION_CHOOSER, share.getAction());
    assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
        .startsWith("Anime Profile Picture is a very good app!"));
    menu(4);
    Intent mail = started();
    assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    assertEquals("About app : Anime Profile Picture", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    menu(5);
    assertEquals("https://privacy.example/privacy-policy/", started().getDataString());
    menu(3);
    dialog("Rate app");
    menu(7);
    dialog("More apps");
  }

  @Test
  public void rateDialogButtons() throws Exception {
    start(true, "Pub\n0\n\n\n0\n\n\np3\ni3\nn3");
    // The interstitial must be ready before the neutral button is tested, because that button
    // leads to the ad.
    waitFor(() -> activity.interstitialAd.getReady());
    main.showRateDialog();
    press(dialog("Rate app"), DialogInterface.BUTTON_POSITIVE);
    assertEquals("market://details?id=" + activity.getPackageName(), started().getDataString());
    assertEquals("Thank you !!", ShadowToast.getTextOfLatestToast());
    ShadowAlertDialog.reset();
    main.showRateDialog();
    press(dialog("Rate app"), DialogInterface.BUTTON_NEGATIVE);
    assertEquals("Suggest for app Anime Profile Picture", started().getStringExtra(Intent.EXTRA_SUBJECT));
    ShadowAlertDialog.reset();
    main.showRateDialog();
    press(dialog("Rate app"), DialogInterface.BUTTON_NEUTRAL);
    // The neutral button starts no activity; it shows the interstitial instead.
    assertNull(started());
    assertEquals("i3", shadowOf(dialog("Ad")).getMessage().toString());
  }

  @Test
  public void moreAppsOpensThePublisherSearch() throws Exception {
    start(true, "Acme\n0");
    waitFor(() -> "Acme".equals(main.promoPublisher));
    activity.moreAppsPanel.getObject().performClick();
    press(dialog("More apps"), DialogInterface.BUTTON_POSITIVE);
    // The publisher from the update text becomes the pub: query of the store search.
    assertEquals("market://search?q=pub:Acme", started().getDataString());
  }

  @Test
  public void galleryAndCategoryPanelsOpenTheirScreens() throws Exception {
    start(true, null);
    activity.galleryPanel.getObject().performClick();
    // Each panel starts its own screen by class name.
    assertEquals(ixvfnjbyb918.class.getName(), started().getComponent().getClassName());
    activity.categoryPanel.getObject().performClick();
    assertEquals(CategoryActivity.class.getName(), started().getComponent().getClassName());
  }
}
