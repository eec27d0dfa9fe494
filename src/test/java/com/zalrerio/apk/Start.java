package com.zalrerio.apk;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.zalrerio.stub.BackendStub;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the backend stand-in and the app on this host, as a launcher would. Not a test (a plain
 * `mvn test` skips it):
 *   mvn -q test -Dtest=Start                                   the launcher, then each screen it opens
 *   mvn -q test -Dtest=Start -Dstart.activity=com.zalrerio.apk.ui.activity.Berita -Dstart.extras=news=Promo
 * Extras are k=v pairs split at a comma before the next key, so a value may hold JSON:
 *   -Dstart.extras='status=Sukses,data={"nama":"Kos","kode_grup_produk":"PDAM"}'
 * Prints every shown text of each screen and writes target/screens/<Activity>.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    private BackendStub backend;

    @Test
    public void start() throws Exception {
        String activity = System.getProperty("start.activity");
        backend = activity == null ? Backend.start() : Backend.signIn();
        Intent intent = activity == null
                ? RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())
                : new Intent().setClassName(RuntimeEnvironment.getApplication(), activity);
        for (String extra : System.getProperty("start.extras", "").split(",(?=\\w+=)")) {
            if (extra.contains("=")) intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
        }
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        settle();
        show(controller.get());
        // Follow startActivity(...) as the system would: A paused, B started, A stopped (destroyed once finished).
        for (Intent next; (next = shadowOf(controller.get()).getNextStartedActivity()) != null; ) {
            ComponentName target = next.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
            System.out.println("startActivity: " + next + " -> " + target);
            if (target == null) continue;  // not a screen of this app (a permission request, ...)
            ActivityController<? extends Activity> previous = controller.pause();
            controller = Robolectric.buildActivity(Class.forName(target.getClassName()).asSubclass(Activity.class), next).setup();
            previous.stop();
            if (previous.get().isFinishing()) previous.destroy();
            else previous.get().getWindow().getDecorView().setVisibility(View.INVISIBLE);
            settle();
            show(controller.get());
        }
    }

    /** Runs the main looper in step with real time until texts and server were quiet for a second (at most 30 s). */
    private void settle() throws InterruptedException {
        List<String> last = texts();
        long quiet = Long.getLong("start.quiet", 1000) * 1_000_000L;
        long quietSince = System.nanoTime(), end = quietSince + 30_000_000_000L;
        while (System.nanoTime() - Math.max(quietSince, backend.lastExchangeNanos()) < quiet) {
            if (System.nanoTime() > end) {
                System.out.println("(screen still changing after 30 s)");
                return;
            }
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            List<String> now = texts();
            if (!now.equals(last) || backend.inFlight() > 0) {
                last = now;
                quietSince = System.nanoTime();
            }
        }
    }

    /** "Class id: text" of every shown TextView in every window (activity, dialogs). */
    private static List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView && v.getGlobalVisibleRect(new Rect())) {
            String id = "-";
            if (v.getId() != View.NO_ID) try {
                id = v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                // an id made in code
            }
            out.add(v.getClass().getSimpleName() + " " + id + ": " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    private static void show(Activity activity) throws IOException {
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name);
        for (String line : texts()) System.out.println(line);
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        PixelCopy.request(activity.getWindow(), bitmap, result -> {
            if (result != PixelCopy.SUCCESS) System.out.println("PixelCopy failed: " + result);
        }, new Handler(getMainLooper()));
        shadowOf(getMainLooper()).idle();
        File png = new File("target/screens/" + name + ".png");
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png + " " + bitmap.getWidth() + "x" + bitmap.getHeight());
    }
}
