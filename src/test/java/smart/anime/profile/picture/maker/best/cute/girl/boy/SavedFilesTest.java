/*
 * Robolectric tests that drive the saved-files screen ixvfnjbyb918 and CategoryActivity through
 * taps, popup items and dialog buttons, then check what the screen shows and which intents it
 * starts. Each test first writes files into the external "Anime Profile Picture" folder, giving
 * each one a size and a modification time. It then builds the activity with open() and reads the
 * rows back through the _clv_result wrapper. The main looper is advanced between steps, so posted
 * UI work runs before any assertion. When a result may come later, started() and the dialog loop
 * poll for it instead of checking once.
 */
package smart.anime.profile.picture.maker.best.cute.girl.boy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** The saved-files screen ixvfnjbyb918 and CategoryActivity, run as a user would. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavedFilesTest {
  /**
   * Base modification time in epoch milliseconds; tests add offsets such as +2000 so that files
   * are exactly two seconds apart in date order.
   */
  static final long T = 1700000000000L;

  /** androidx FileProvider caches its roots statically: the files dir of the sandbox's first test. */
  @Before
  public void clearProviderCache() throws Exception {
    // sCache is private, so reflection is needed to reach it. Clearing it makes getUriForFile
    // rebuild its roots from the current sandbox's files dir, otherwise copyUri could build URIs
    // from an earlier test's path and fail the equality checks.
    java.lang.reflect.Field f = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
    f.setAccessible(true);
    ((java.util.Map<?, ?>) f.get(null)).clear();
  }

  /**
   * The folder the screen lists; openShowsSortChoicesSavePathAndBanner checks that the save-path
   * label shows exactly this absolute path.
   */
  static File dir() { return new File(Environment.getExternalStorageDirectory(), "Anime Profile Picture"); }

  /**
   * Advances the fake main-looper clock by 100 ms and runs every task due in that window,
   * including posted and short-delayed ones.
   */
  static void idle() { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); }

  /**
   * Names ending in .png get a real 4x4 PNG that the screen can decode as a thumbnail, and bytes
   * is ignored for them. Any other name gets bytes zero bytes. mkdirs is repeated on every call
   * and does nothing once the folder exists.
   */
  static File file(String name, int bytes, long time) throws Exception {
    dir().mkdirs();
    File f = new File(dir(), name);
    try (FileOutputStream o = new FileOutputStream(f)) {
      if (name.endsWith(".png")) Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
      else o.write(new byte[bytes]);
    }
    // Set after the stream is closed, because writing would otherwise move the time to now and
    // break the date ordering.
    f.setLastModified(time);
    return f;
  }

  static ixvfnjbyb918 open() {
    // setup() runs create, start and resume; the following idle() runs whatever the activity
    // posted meanwhile, so the rows exist before a test reads them.
    ixvfnjbyb918 a = Robolectric.buildActivity(ixvfnjbyb918.class).setup().get();
    idle();
    return a;
  }

  /**
   * Child 1 of a row is the thumbnail ImageView, child 2 the name text and child 3 the date text,
   * as the assertions below read them.
   */
  static ViewGroup row(ixvfnjbyb918 a, int i) { return (ViewGroup) a._clv_result._getpanel(i).getObject(); }

  /** Each row: its name text, then its date text. */
  static List<String> rows(ixvfnjbyb918 a) {
    List<String> l = new ArrayList<>();
    // Each entry is "name text|date text", for example "2. c.txt\nSize: N/A|" followed by the
    // formatted date.
    for (int i = 0; i < a._clv_result._getsize(); i++)
      l.add(((TextView) row(a, i).getChildAt(2)).getText() + "|" + ((TextView) row(a, i).getChildAt(3)).getText());
    return l;
  }

  /** Taps row i and clicks the popup item of that id. */
  static void menu(ixvfnjbyb918 a, int i, int id) {
    // The click opens the row's PopupMenu and idle() lets it show. The item's listener is then
    // invoked directly by id: in these tests 0 opens, 1 shares, 2 deletes and 3 edits.
    row(a, i).performClick();
    idle();
    PopupMenu p = ShadowPopupMenu.getLatestPopupMenu();
    shadowOf(p).getOnMenuItemClickListener().onMenuItemClick(p.getMenu().findItem(id));
  }

  static Intent started(Activity a) throws Exception {
    // Polls up to 400 rounds, each idling 100 ms of looper time and sleeping 5 ms of real time.
    // This catches an intent started only after work off the main thread, such as copying the
    // file, finishes, and gives null if nothing starts.
    for (int i = 0; i < 400; i++) {
      idle();
      Intent in = shadowOf(a).getNextStartedActivity();
      if (in != null) return in;
      Thread.sleep(5);
    }
    return null;
  }

  static Uri copyUri(String name) {
    // The screen hands out a copy in files/shared/<name>, not the file in external storage, so the
    // copy must exist. The authority must match the manifest's provider, or getUriForFile throws
    // IllegalArgumentException.
    File copy = new File(RuntimeEnvironment.getApplication().getFilesDir(), "shared/" + name);
    assertTrue(copy.exists());
    return androidx.core.content.FileProvider.getUriForFile(RuntimeEnvironment.getApplication(),
        RuntimeEnvironment.getApplication().getPackageName() + ".provider", copy);
  }

  /**
   * Uses the default time zone, as SimpleDateFormat does unless one is set, so the expected text
   * matches the row only if the screen formats the same way.
   */
  static String when(long t) { return new SimpleDateFormat("HH:mm:ss - MM/dd/yyyy", Locale.US).format(new Date(t)); }

  @Test
  public void openShowsSortChoicesSavePathAndBanner() {
    ixvfnjbyb918 a = open();
    android.widget.Spinner s = a._spn_sortfile.getObject();
    // Exactly two sort choices, Date Time first and selected on open.
    assertEquals(2, s.getCount());
    assertTrue(s.getItemAtPosition(0).toString().contains("Date Time"));
    assertTrue(s.getItemAtPosition(1).toString().contains("File Name"));
    assertEquals(0, s.getSelectedItemPosition());
    assertEquals("Save Path: " + Environment.getExternalStorageDirectory().getAbsolutePath() + "/Anime Profile Picture",
        a._lblsavepath.getObject().getText().toString());
    TypedValue tv = new TypedValue();
    a.getTheme().resolveAttribute(android.R.attr.colorPrimaryDark, tv, true);
    // The header colour must equal the theme's colorPrimaryDark, resolved the same way the
    // platform does.
    assertEquals(tv.data, ((ColorDrawable) a._pnl_header.getObject().getBackground()).getColor());
    View ad = a._bannerad.getObject();
    float d = a.getResources().getDisplayMetrics().density;
    // The banner fills the bottom 50 dp. At density 1.5 that is (int) 75.0 = 75 px, so its top is
    // the layout height minus 75.
    assertEquals(a.layout.getHeight() - (int) (50 * d), ad.getTop());
    assertEquals(a.layout.getHeight(), ad.getBottom());
  }

  @Test
  public void listsFilesByDateThenByName() throws Exception {
    // Sizes check the text: 1536 / 1024 shows as "1.50 KB", zero bytes as "N/A", and the PNG's
    // encoded size is unknown, so only its " B" suffix is checked.
    file("a.bin", 1536, T);
    file("c.txt", 0, T + 2000);
    file("b.png", 0, T + 4000);
    ixvfnjbyb918 a = open();
    List<String> r = rows(a);
    assertEquals(3, r.size());
    // Date order is newest first: b.png (T+4000), then c.txt (T+2000), then a.bin (T).
    assertTrue(r.get(0), r.get(0).startsWith("1. b.png\nSize: ") && r.get(0).endsWith(" B|" + when(T + 4000)));
    assertEquals("2. c.txt\nSize: N/A|" + when(T + 2000), r.get(1));
    assertEquals("3. a.bin\nSize: 1.50 KB|" + when(T), r.get(2));
    assertNotNull("thumbnail of b.png", ((ImageView) row(a, 0).getChildAt(1)).getDrawable());
    // Only image files get a thumbnail; the .txt row's ImageView stays empty.
    assertNull(((ImageView) row(a, 1).getChildAt(1)).getDrawable());
    // Choice 1 sorts by file name, so the order becomes a.bin, b.png, c.txt.
    a._spn_sortfile.getObject().setSelection(1);
    idle();
    r = rows(a);
    assertTrue(r.get(0).startsWith("1. a.bin\n"));
    assertTrue(r.get(1).startsWith("2. b.png\n"));
    assertTrue(r.get(2).startsWith("3. c.txt\n"));
  }

  @Test
  public void missingFolderListsNothing() {
    // A fresh sandbox has no folder, and the screen must show zero rows rather than fail.
    assertFalse(dir().exists());
    assertEquals(0, open()._clv_result._getsize());
  }

  @Test
  public void openEditAndShareUseTheProviderCopy() throws Exception {
    file("p.png", 0, T);
    ixvfnjbyb918 a = open();
    menu(a, 0, 0);
    Intent in = started(a);
    assertEquals(Intent.ACTION_VIEW, in.getAction());
    assertEquals(copyUri("p.png"), in.getData());
    assertEquals("image/*", in.getType());
    menu(a, 0, 3);
    in = started(a);
    assertEquals(Intent.ACTION_EDIT, in.getAction());
    assertEquals(copyUri("p.png"), in.getData());
    assertEquals("image/*", in.getType());
    menu(a, 0, 1);
    in = started(a);
    assertEquals(Intent.ACTION_SEND, in.getAction());
    assertEquals(copyUri("p.png"), in.getParcelableExtra(Intent.EXTRA_STREAM));
    assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, in.getFlags());
    assertEquals("image/*", in.getType());
  }

  @Test
  public void shareWithNoAppShowsAMessage() throws Exception {
    file("p.png", 0, T);
    ixvfnjbyb918 a = open();
    // With checkActivities on, starting an intent that no activity resolves throws, as on a device
    // without a share target. The screen must then show the dialog instead of starting anything.
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    menu(a, 0, 1);
    String title = "";
    // Polls up to 400 rounds, because the dialog may appear only after the copy is made.
    for (int i = 0; i < 400 && !title.equals("No app to share!"); i++, Thread.sleep(5)) {
      idle();
      AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
      title = d != null && d.isShowing() ? String.valueOf(shadowOf(d).getTitle()) : "";
    }
    assertEquals("No app to share!", title);
    assertNull(shadowOf(a).getNextStartedActivity());
  }

  @Test
  public void deleteAsksThenRemovesTheFile() throws Exception {
    // x.txt is older, so in date order it is row 1 and y.txt is row 0.
    File f = file("x.txt", 10, T);
    file("y.txt", 10, T + 1000);
    ixvfnjbyb918 a = open();
    menu(a, 1, 2);
    AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Delete", shadowOf(d).getTitle().toString());
    // The negative button cancels: the file and both rows remain. The positive button deletes the
    // file and refreshes the list to the single row left.
    d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    idle();
    assertTrue(f.exists());
    assertEquals(2, rows(a).size());
    menu(a, 1, 2);
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    idle();
    assertFalse(f.exists());
    assertEquals(1, rows(a).size());
    assertTrue(rows(a).get(0).startsWith("1. y.txt\n"));
  }

  @Test
  public void exitButtonFinishes() {
    ixvfnjbyb918 a = open();
    a._cmdmenuexit.getObject().performClick();
    idle();
    assertTrue(a.isFinishing());
  }

  @Test
  public void categoryShowsTheTwelvePictures() {
    Activity a = Robolectric.buildActivity(CategoryActivity.class).setup().get();
    idle();
    RecyclerView rv = find(a.getWindow().getDecorView());
    // The adapter holds 12 items. Only the attached children are checked for a drawable in their
    // first child, so off-screen items are not checked.
    assertEquals(12, rv.getAdapter().getItemCount());
    assertTrue(rv.getChildCount() > 0);
    for (int i = 0; i < rv.getChildCount(); i++)
      assertNotNull(((ImageView) ((ViewGroup) rv.getChildAt(i)).getChildAt(0)).getDrawable());
  }

  /**
   * Depth-first search that returns the first RecyclerView in child order, or null if there is
   * none.
   */
  static RecyclerView find(View v) {
    if (v instanceof RecyclerView) return (RecyclerView) v;
    if (v instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        RecyclerView r = find(((ViewGroup) v).getChildAt(i));
        if (r != null) return r;
      }
    return null;
  }
}
