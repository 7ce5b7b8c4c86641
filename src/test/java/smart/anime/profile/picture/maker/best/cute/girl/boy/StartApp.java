/*
 * Starts whatever activity the manifest marks as launcher, runs the main looper for two seconds of
 * looper time, and prints the visible view tree. Views held by a B4A wrapper field of the activity
 * are labelled with that field's name. The test then renders the decor view into
 * target/screen.png.
 */
package smart.anime.profile.picture.maker.best.cute.girl.boy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The app's start command (see README): launches the launcher activity and shows its screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
  @Test
  public void start() throws Exception {
    // Supplies a default update.url only when none was given, so a value passed as a system
    // property takes precedence.
    if (System.getProperty("update.url") == null) System.setProperty("update.url", "http://127.0.0.1:9/update.txt");
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    // The launcher class is loaded by name from the launch intent's component and built with that
    // intent, so the test follows the manifest rather than a fixed class.
    Activity a = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    View decor = a.getWindow().getDecorView();
    print(a, decor, "");
    // The bitmap matches the laid-out decor size, and the NATIVE graphics mode renders real
    // pixels. The target folder must already exist relative to the working directory, or
    // FileOutputStream throws FileNotFoundException.
    Bitmap b = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
    decor.draw(new Canvas(b));
    try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
      b.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("screenshot: target/screen.png");
  }

  /** Each visible view: its field name in the activity (else its type) and its text. */
  private static void print(Activity a, View v, String indent) throws Exception {
    // An invisible or gone view is skipped along with its whole subtree.
    if (v.getVisibility() != View.VISIBLE) return;
    String name = v.getClass().getSimpleName();
    // Static fields are skipped. Among instance fields, a wrapper holding this very view supplies
    // the name; if several do, the last one in reflection order wins.
    for (Field f : a.getClass().getDeclaredFields()) {
      f.setAccessible(true);
      Object w = java.lang.reflect.Modifier.isStatic(f.getModifiers()) ? null : f.get(a);
      if (w instanceof anywheresoftware.b4a.AbsObjectWrapper && ((anywheresoftware.b4a.AbsObjectWrapper<?>) w).getObjectOrNull() == v) name = f.getName();
    }
    // Any TextView, including subclasses such as Button, also prints its text in quotes.
    System.out.println(indent + name + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : ""));
    // Each level of nesting adds two spaces of indent.
    if (v instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(a, ((ViewGroup) v).getChildAt(i), indent + "  ");
  }
}
