package com.lanmetro.pbook;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The start command: runs the app in its host, Robolectric. Launches the manifest's launcher (or the
 * activity named by -Dstart.activity), lets the main looper run, performs the actions of
 * -Dstart.actions in order (separated by ';': tap:ID, tap:text:TEXT, type:ID=TEXT, back, wait:MS; each action
 * is followed by a second of real time, -Dstart.settle=MS)
 * and, for each activity reached, prints its class and visible text and writes target/screens/N-Class.png.
 * With -Dpbook.server=PORT it first starts the stand-in server on 127.0.0.1:PORT.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartApp {
    private int shot;
    private Activity current;

    @Test
    public void start() throws Exception {
        String port = System.getProperty("pbook.server", "");
        if (!port.isEmpty()) startStandIn(Integer.parseInt(port));
        android.content.Context app = RuntimeEnvironment.getApplication();
        String name = System.getProperty("start.activity", "");
        Intent intent;
        if (name.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, PackageManager.MATCH_ALL);
            if (found.isEmpty()) throw new IllegalStateException("the manifest has no launcher activity; name one with -Dstart.activity");
            intent = main.setComponent(new ComponentName(app, found.get(0).activityInfo.name));
        } else {
            intent = new Intent().setClassName(app, name.startsWith(".") ? app.getPackageName() + name : name);
        }
        launch(intent);
        for (String action : System.getProperty("start.actions", "").split(";")) {
            action = action.trim();
            if (action.isEmpty()) continue;
            System.out.println("> " + action);
            if (action.equals("back")) {
                current.onBackPressed();
            } else if (action.startsWith("wait:")) {
                run(Long.parseLong(action.substring(5)));
            } else if (action.startsWith("tap:text:")) {
                View v = findText(current.getWindow().getDecorView(), action.substring(9));
                if (v == null) throw new IllegalArgumentException("no view shows " + action.substring(9));
                while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                v.performClick();
            } else if (action.startsWith("tap:")) {
                byId(action.substring(4)).performClick();
            } else if (action.startsWith("type:")) {
                String[] kv = action.substring(5).split("=", 2);
                View field = byId(kv[0]);
                if (!(field instanceof EditText)) field = firstEditText((ViewGroup) field);
                ((EditText) field).setText(kv[1]);
            } else {
                throw new IllegalArgumentException("unknown action " + action);
            }
            settle();
        }
    }

    /** With -Dpbook.server=PORT the app talks to the stand-in server (stubs/server) on that port: started here unless it runs already. */
    private static void startStandIn(int port) throws Exception {
        try {
            System.out.println("stand-in server on port " + server.StandInServer.start(port).port());
        } catch (java.net.BindException e) {
            System.out.println("port " + port + " is taken: using the stand-in server that runs there");
        }
    }

    private void launch(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        current = c.get();
        settle();
    }

    /** Lets the main looper and the app's background work (its requests to the server) run for ms of real time. */
    private static void run(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 50) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    private void settle() throws Exception {
        run(Long.getLong("start.settle", 1000));
        Intent next;
        while ((next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                System.out.println("(intent for another app: " + next + ")");
                continue;
            }
            launch(next);
            return;
        }
        if (current.isFinishing()) System.out.println("(" + current.getClass().getName() + " finished)");
        report(current);
    }

    private void report(Activity a) throws Exception {
        View root = a.getWindow().getDecorView();
        System.out.println("== " + a.getClass().getName());
        printText(root, "  ");
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, (++shot) + "-" + a.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + png.getAbsolutePath());
    }

    private static void printText(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            CharSequence hint = ((TextView) v).getHint();
            String id = v.getId() > 0 ? idName(v) : "";
            if (t != null && t.length() > 0) System.out.println(indent + id + "\"" + t + "\"");
            else if (hint != null && hint.length() > 0) System.out.println(indent + id + "(hint) \"" + hint + "\"");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) printText(g.getChildAt(i), indent);
        }
    }

    private static String idName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId()) + ": ";
        } catch (RuntimeException e) {
            return "";
        }
    }

    private View byId(String name) {
        int id = current.getResources().getIdentifier(name, "id", current.getPackageName());
        View v = id == 0 ? null : current.findViewById(id);
        if (v == null) throw new IllegalArgumentException("no view with id " + name);
        return v;
    }

    private static View firstEditText(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (c instanceof EditText) return c;
            View inner = c instanceof ViewGroup ? firstEditText((ViewGroup) c) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    private static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findText(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
