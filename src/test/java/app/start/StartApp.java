/*
 * Walks the app's launch chain with native graphics. start resolves the launcher intent and then
 * repeatedly asks the last shown activity for the next intent it started. show builds each
 * activity through resume, idles the main looper, prints the visible text of its window and of any
 * showing dialog, and writes PNGs. The only shared state is the screens folder and the shot
 * counter that numbers the pictures.
 */
package app.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (README): runs the app as Android would, under Robolectric. The Application
 * comes from the manifest, then the LAUNCHER activity is started and resumed; every activity the
 * app starts from it is followed. Each screen's visible text is printed and its picture saved
 * under target/screens; the log (the Unity stand-in's messages included) is printed at the end.
 * It does the host's part only. Not part of the test run: {@code mvn -B test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private final File screens = new File("target/screens");
    /**
     * Incremented before each file name, so the first picture is numbered 1 and the numbers keep
     * the order of screens and dialogs.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("== Application: " + app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = show(launch);
        // The cap of ten follows stops a chain of activities that keep starting each other. A null
        // activity from a screen that failed to open also ends the walk.
        for (int followed = 0; activity != null && followed < 10; followed++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            // An intent without a component can't be built by class name in show, so the walk
            // stops there.
            if (next == null || next.getComponent() == null) {
                break;
            }
            activity = show(next);
        }
        System.out.println("== Log");
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && !item.msg.isEmpty()) {
                System.out.println(item.tag + ": " + item.msg);
            }
        }
    }

    private Activity show(Intent intent) throws Exception {
        String name = intent.getComponent().getClassName();
        System.out.println("== Screen: " + name);
        Activity activity;
        try {
            // setup runs the activity through create, start, resume and visible. The class is
            // loaded from the intent's component name, so only classes on this classpath can be
            // shown.
            activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
            // Three seconds of simulated main-looper time let delayed posts run before the screen
            // is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        } catch (Throwable e) {
            System.out.println("   (the screen failed to open: " + e + ")");
            return null;
        }
        print(activity.getWindow().getDecorView(), "   ");
        save(activity.getWindow().getDecorView(), name);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== Dialog over " + name);
            print(dialog.getWindow().getDecorView(), "   ");
            save(dialog.getWindow().getDecorView(), name + "-dialog");
        }
        return activity;
    }

    private static void print(View view, String indent) {
        // A view that isn't visible hides its whole subtree, so its children are skipped too. The
        // indent is passed on unchanged, which gives a flat list.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }

    private void save(View view, String name) throws Exception {
        // A window that hasn't been laid out has zero size, and Bitmap.createBitmap rejects zero
        // sizes, so such a screen just gets no picture.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }
        screens.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Example: the second picture, taken of com.x.MainActivity, is named 2-MainActivity.png.
        // Its dialog's name ends in MainActivity-dialog.png, because the suffix comes after the
        // last dot.
        File file = new File(screens, (++shot) + "-" + name.substring(name.lastIndexOf('.') + 1) + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + file.getPath());
    }
}
