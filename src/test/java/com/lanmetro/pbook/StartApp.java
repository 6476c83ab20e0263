package com.lanmetro.pbook;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.PlaybackParams;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.Process;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.service.notification.StatusBarNotification;
import android.view.DragEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewRootImpl;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

/**
 * The start command: runs the app in its host, Robolectric. Launches the manifest's launcher (or the
 * activity named by -Dstart.activity), with the string extras of -Dstart.extras (KEY=VALUE;...), lets the
 * main looper run, performs the actions of -Dstart.actions in order (separated by ';': tap:ID, tap:text:TEXT, tap:@X,Y,
 * hold:ID=MS, type:ID=TEXT, ime:ID, back, drag:ID=DX,DY, drag:@X,Y=DX,DY, pick:FILE, open:CLASS,KEY=VALUE,..., notify:TEXT,
 * shake, network:none|mobile|wifi, wait:MS; each action is
 * followed by a second of real time, -Dstart.settle=MS) and, for each activity reached, prints its class,
 * its visible text and that of the windows over it, and writes target/screens/N-Class.png.
 * With -Dpbook.server=PORT it first starts the stand-in server on 127.0.0.1:PORT.
 * It also does the device's part that Robolectric only records: it runs the services that the app starts
 * or binds, keeps the back stack (the screen below resumes with its result), answers permission requests
 * as a user who allows, answers crop and camera requests, completes web page loads, gives external storage with free space, a
 * media store (the gallery), a microphone that hears a tone, an accelerometer, media that play for five seconds, the focus to the
 * window in front and a network that changes; it prints toasts, notifications, services and pages as they come.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h780dp", shadows = {StartApp.HostContext.class, StartApp.Microphone.class, StartApp.Display.class, StartApp.Player.class, StartApp.Finger.class})
public class StartApp {
    private int shot;
    private Activity current;
    /** The back stack, the front last. */
    private final List<Screen> stack = new ArrayList<>();
    private int toastsSeen;
    private final Map<WebView, Object> pages = new WeakHashMap<>();
    private final Map<Animation, Long> animationsEnded = new WeakHashMap<>();
    /** The notifications printed, by id. */
    private final Map<Integer, Notification> notices = new HashMap<>();
    /** The latest gallery or camera request (ACTION_PICK / GET_CONTENT, ACTION_IMAGE_CAPTURE) and the activity that made it. */
    private ShadowActivity.IntentForResult gallery;
    private Activity galleryOwner;
    /** The window that has the focus. */
    private ViewRootImpl focused;
    /** The latest SMS code that the stand-in server printed. */
    private static volatile String sms;

    /** An activity of the back stack: its controller, how it was started, by whom, and how far it is from the front. */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final ShadowActivity.IntentForResult started;
        final Activity from;
        boolean paused, stopped;
        /** The Intent it gets through onNewIntent as it comes to the front again (its launch mode). */
        Intent newIntent;

        Screen(ActivityController<? extends Activity> controller, ShadowActivity.IntentForResult started, Activity from) {
            this.controller = controller;
            this.started = started;
            this.from = from;
        }
    }

    @Test
    public void start() throws Exception {
        String port = System.getProperty("pbook.server", "");
        if (!port.isEmpty()) startStandIn(Integer.parseInt(port));
        android.content.Context app = RuntimeEnvironment.getApplication();
        // a device creates the manifest's content providers as the app starts (Robolectric at their first use)
        for (android.content.pm.ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            app.getContentResolver().acquireContentProviderClient(p.authority).close();
        }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 22, 1 << 20, 1 << 20);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 100));
        ShadowChoreographer.setPaused(true); // frames come as the clock passes them, as a screen's do, and move no clock
        Microphone.listen();
        Shadows.shadowOf(app.getSystemService(SensorManager.class)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // the phone's gallery (its media store) and its camera app
        Robolectric.buildContentProvider(Gallery.class).create(MediaStore.AUTHORITY);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.applicationInfo = new ApplicationInfo();
        camera.activityInfo.packageName = camera.activityInfo.applicationInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        Shadows.shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        String name = System.getProperty("start.activity", "");
        Intent intent;
        if (name.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, PackageManager.MATCH_ALL);
            if (found.isEmpty()) throw new IllegalStateException("the manifest has no launcher activity; name one with -Dstart.activity");
            intent = main.setComponent(new ComponentName(app, found.get(0).activityInfo.name));
        } else {
            intent = new Intent().setClassName(app, className(name));
        }
        extras(intent, System.getProperty("start.extras", "").split(";"));
        launch(new ShadowActivity.IntentForResult(intent, -1), null);
        settle();
        for (String action : System.getProperty("start.actions", "").split(";")) {
            action = action.trim();
            if (action.isEmpty()) continue;
            System.out.println("> " + action);
            if (action.equals("back")) {
                View top = roots().get(0);
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else if (action.startsWith("wait:")) {
                run(Long.parseLong(action.substring(5)));
            } else if (action.startsWith("tap:text:")) {
                tapText(action.substring(9));
            } else if (action.startsWith("tap:@")) {
                gesture(action.substring(4), 0, 0, 0);
            } else if (action.startsWith("hold:")) {
                String[] kv = action.substring(5).split("=", 2);
                gesture(kv[0], 0, 0, Long.parseLong(kv[1]));
            } else if (action.startsWith("tap:")) {
                View v = byId(action.substring(4), View::hasOnClickListeners);
                if (!shown(v)) throw new IllegalArgumentException("the view with id " + action.substring(4) + " isn't shown on the screen");
                // as a finger: a view that takes no tap hands it to its first clickable parent
                while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
                v.performClick();
            } else if (action.startsWith("type:")) {
                String[] kv = action.substring(5).split("=", 2);
                if (kv[1].equals("$sms")) {
                    if (sms == null) throw new IllegalStateException("the stand-in server of this run sent no SMS code");
                    kv[1] = sms;
                }
                EditText field = field(kv[0]);
                field.setText(kv[1]);
                field.setSelection(field.length()); // the cursor after the typed text, as a keyboard leaves it
            } else if (action.startsWith("ime:")) {
                EditText field = field(action.substring(4));
                int ime = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
                if (ime > EditorInfo.IME_ACTION_NONE) {
                    field.onEditorAction(ime);
                } else {
                    field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                    field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
                }
            } else if (action.startsWith("drag:")) {
                String[] kv = action.substring(5).split("=", 2);
                String[] d = kv[1].split(",");
                gesture(kv[0], Float.parseFloat(d[0]), Float.parseFloat(d[1]), ViewConfiguration.getLongPressTimeout() + 100);
            } else if (action.startsWith("pick:")) {
                File picture = new File(action.substring(5)).getAbsoluteFile();
                if (gallery == null) {
                    Uri stored = current.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Gallery.scan(picture));
                    System.out.println("(" + picture + " is in the phone's gallery: " + stored + ")");
                } else if (MediaStore.ACTION_IMAGE_CAPTURE.equals(gallery.intent.getAction())) {
                    photo(picture);
                } else {
                    Shadows.shadowOf(galleryOwner).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
                }
                gallery = null;
            } else if (action.startsWith("open:")) {
                String[] parts = action.substring(5).split(",");
                current.startActivity(extras(new Intent().setClassName(current, className(parts[0])), Arrays.copyOfRange(parts, 1, parts.length)));
            } else if (action.startsWith("notify:")) {
                notify(action.substring(7));
            } else if (action.equals("shake")) {
                shake();
            } else if (action.startsWith("network:")) {
                network(action.substring(8));
            } else {
                throw new IllegalArgumentException("unknown action " + action);
            }
            settle();
        }
    }

    /** With -Dpbook.server=PORT the app talks to the stand-in server (stubs/server) on that port: started here unless it runs already. */
    private static void startStandIn(int port) throws Exception {
        try {
            int started = server.StandInServer.start(port).port();
            PrintStream console = System.out;
            System.setOut(new PrintStream(console, true) {
                @Override
                public void print(String s) {
                    console.print(s);
                }

                @Override
                public void println(String line) {
                    if (line != null && line.startsWith("[stand-in SMS] ")) sms = line.substring(line.lastIndexOf(' ') + 1);
                    console.println(line);
                }
            });
            System.out.println("stand-in server on port " + started);
        } catch (java.net.BindException e) {
            System.out.println("port " + port + " is taken: using the stand-in server that runs there");
        }
    }

    /** A class name as given, or, starting with '.', in the app's package. */
    private static String className(String name) {
        return name.startsWith(".") ? RuntimeEnvironment.getApplication().getPackageName() + name : name;
    }

    /** Puts KEY=VALUE string extras on intent; a value CLASS@FILE.json is that object, read from the JSON file. */
    private static Intent extras(Intent intent, String[] pairs) throws Exception {
        for (String pair : pairs) {
            if (pair.trim().isEmpty()) continue;
            String[] kv = pair.trim().split("=", 2);
            int at = kv[1].lastIndexOf('@');
            if (at > 0 && kv[1].endsWith(".json")) {
                Object value;
                try (FileReader in = new FileReader(kv[1].substring(at + 1))) {
                    value = new com.google.gson.Gson().fromJson(in, Class.forName(className(kv[1].substring(0, at))));
                }
                if (value instanceof Parcelable) intent.putExtra(kv[0], (Parcelable) value);
                else intent.putExtra(kv[0], (Serializable) value);
            } else {
                intent.putExtra(kv[0], kv[1]);
            }
        }
        return intent;
    }

    /** Starts an activity of the app as the device does: the one in front pauses, the new one comes up, the old one stops. */
    private void launch(ShadowActivity.IntentForResult started, Activity from) throws Exception {
        ComponentName named = started.intent.getComponent();
        String target = named != null ? named.getClassName()
                : RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(started.intent, 0).activityInfo.name;
        if (reuse(target, started.intent)) return;
        Screen below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null && !below.paused) {
            below.controller.pause();
            below.paused = true;
        }
        Class<? extends Activity> cls = Class.forName(target).asSubclass(Activity.class);
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, started.intent).create();
        Screen screen = new Screen(c, started, from);
        stack.add(screen);
        current = c.get();
        // An activity that finishes in onCreate is destroyed at once, never started nor resumed.
        if (current.isFinishing()) screen.paused = screen.stopped = true;
        else c.start().postCreate(null).resume().visible().topActivityResumed(true);
        if (below != null && !below.stopped && !current.getWindow().isFloating()) {
            below.controller.stop();
            below.stopped = true;
        }
    }

    /**
     * The launch modes: an open activity declared singleTop (in front) or singleTask / singleInstance (anywhere in the
     * back stack) gets the Intent through onNewIntent instead of a new screen, the screens over it closed.
     */
    private boolean reuse(String target, Intent intent) throws Exception {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Screen s = stack.get(i);
            Activity a = s.controller.get();
            if (!a.getClass().getName().equals(target) || a.isFinishing()) continue;
            int mode = a.getPackageManager().getActivityInfo(a.getComponentName(), 0).launchMode;
            if (mode == ActivityInfo.LAUNCH_MULTIPLE || mode == ActivityInfo.LAUNCH_SINGLE_TOP && i < stack.size() - 1) return false;
            System.out.println("(" + target + " is open: it gets the Intent)");
            if (i == stack.size() - 1) s.controller.pause().newIntent(intent).resume();
            else s.newIntent = intent;
            for (Screen over : stack.subList(i + 1, stack.size())) over.controller.get().finish();
            return true;
        }
        return false;
    }

    /** Lets the main looper and the app's background work (its requests to the server) run for ms of real time, doing the host's part as it goes. */
    private void run(long ms) throws Exception {
        for (long t = 0; t < ms; t += 50) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            host();
        }
    }

    /** The device's part: starts the activities the app asked for, answers other apps' parts, closes finished screens, completes page loads and view animations, follows the focus. */
    private void host() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        ShadowActivity.IntentForResult next;
        List<ShadowActivity.IntentForResult> asked = new ArrayList<>();
        // Robolectric hands the latest start first; the device starts them in the order asked.
        while ((next = Shadows.shadowOf(current).getNextStartedActivityForResult()) != null) asked.add(0, next);
        for (ShadowActivity.IntentForResult started : asked) {
            next = started;
            Intent i = next.intent;
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(i.getAction())) {
                String[] names = i.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
                System.out.println("[permission] allowed " + Arrays.toString(names));
                Shadows.shadowOf(current).receiveResult(i, Activity.RESULT_OK, new Intent()
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[names.length]));
            } else if (Intent.ACTION_PICK.equals(i.getAction()) || Intent.ACTION_GET_CONTENT.equals(i.getAction()) || MediaStore.ACTION_IMAGE_CAPTURE.equals(i.getAction())) {
                System.out.println(MediaStore.ACTION_IMAGE_CAPTURE.equals(i.getAction()) ? "(the app asks the camera for a photo: take it with pick:FILE)" : "(the app asks for a picture: answer with pick:FILE)");
                gallery = next;
                galleryOwner = current;
            } else if ("com.android.camera.action.CROP".equals(i.getAction())) {
                crop(i);
            } else if (app.getPackageManager().resolveActivity(i, 0) == null) {
                System.out.println("(intent for another app: " + i + ")");
            } else {
                launch(next, current);
            }
        }
        for (Screen s : new ArrayList<>(stack)) {
            if (!s.controller.get().isFinishing()) continue;
            boolean front = s == stack.get(stack.size() - 1);
            if (!s.paused) s.controller.pause();
            stack.remove(s);
            Screen below = front && !stack.isEmpty() ? stack.get(stack.size() - 1) : null;
            if (below != null && below.stopped) below.controller.restart();
            String result = "";
            if (s.started.requestCode >= 0 && stack.stream().anyMatch(b -> b.controller.get() == s.from)) {
                ShadowActivity finished = Shadows.shadowOf(s.controller.get());
                Shadows.shadowOf(s.from).receiveResult(s.started.intent, finished.getResultCode(), finished.getResultIntent());
                result = ": result " + finished.getResultCode() + " to " + s.from.getClass().getSimpleName();
            }
            System.out.println("(" + s.controller.get().getClass().getName() + " finished" + result + ")");
            if (below != null) {
                if (below.newIntent != null) below.controller.newIntent(below.newIntent);
                below.newIntent = null;
                below.controller.resume();
                below.paused = below.stopped = false;
                current = below.controller.get();
            }
            if (!s.stopped) s.controller.stop();
            s.controller.destroy();
            if (stack.isEmpty()) System.out.println("(no screen left: the app is closed)");
        }
        for (View root : roots()) hostViews(root);
        focus();
    }

    /**
     * The window in front that takes focus has it, as on a device (Robolectric gives none, and a window without it drops the
     * keys that the keyboard sends); the activity's focused view is the one focused in its window (Robolectric answers
     * getCurrentFocus only with what a test set).
     */
    private void focus() {
        ViewRootImpl front = roots().stream().filter(r -> r.getViewRootImpl() != null
                && (((WindowManager.LayoutParams) r.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0).findFirst().map(View::getViewRootImpl).orElse(null);
        if (front != null && front != focused) {
            if (focused != null) focused.windowFocusChanged(false);
            focused = front;
            focused.windowFocusChanged(true);
        }
        Shadows.shadowOf(current).setCurrentFocus(current.getWindow().getDecorView().findFocus());
    }

    /**
     * The device's part in the views under v: completes each new page load of a WebView as a device's WebView does,
     * printing its address, and tells a view that its latest view animation ran to its end (onAnimationEnd, which a device
     * calls as it draws the last frame; Robolectric runs these animations without drawing them), and lets it compute its
     * scroll as a frame's draw does (a pager that settles after a drag then completes its page).
     */
    private void hostViews(View v) {
        v.computeScroll();
        List<Animation> set = Shadows.shadowOf(v).getAnimations();
        Animation a = set.isEmpty() ? null : set.get(set.size() - 1);
        if (a != null && a.hasEnded() && !Long.valueOf(a.getStartTime()).equals(animationsEnded.put(a, a.getStartTime()))) {
            ReflectionHelpers.callInstanceMethod(v, "onAnimationEnd");
        }
        if (v instanceof WebView) {
            WebView web = (WebView) v;
            ShadowWebView shadow = Shadows.shadowOf(web);
            Object load = shadow.getLastLoadedUrl() != null ? shadow.getLastLoadedUrl() : shadow.getLastLoadDataWithBaseURL();
            if (load == null || pages.get(web) == load) return;
            pages.put(web, load);
            String url = load instanceof String ? (String) load : shadow.getLastLoadDataWithBaseURL().baseUrl;
            System.out.println("[web] " + url);
            WebViewClient client = shadow.getWebViewClient();
            if (client != null) client.onPageStarted(web, url, null);
            if (shadow.getWebChromeClient() != null) shadow.getWebChromeClient().onProgressChanged(web, 100);
            if (client != null) client.onPageFinished(web, url);
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) hostViews(g.getChildAt(i));
        }
    }

    private void settle() throws Exception {
        run(Long.getLong("start.settle", 1000));
        List<Toast> toasts = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            Toast t = toasts.get(toastsSeen);
            View custom = t.getView();
            System.out.println("[toast] " + (custom != null ? texts(custom) : ReflectionHelpers.getField(Shadows.shadowOf(t), "text")));
        }
        Set<Integer> ids = new HashSet<>();
        for (StatusBarNotification posted : RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class).getActiveNotifications()) {
            Notification n = posted.getNotification();
            ids.add(posted.getId());
            if (notices.put(posted.getId(), n) == n) continue;
            StringBuilder line = new StringBuilder("[notification] " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " / " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
            for (Notification.Action a : n.actions != null ? n.actions : new Notification.Action[0]) line.append(" [").append(a.title).append(']');
            for (View b : buttons(n, new PendingIntent[1])) line.append(" [").append(label(b)).append(']');
            System.out.println(line);
        }
        for (Integer id : new ArrayList<>(notices.keySet())) {
            if (!ids.contains(id)) System.out.println("[notification] removed: " + notices.remove(id).extras.getCharSequence(Notification.EXTRA_TITLE));
        }
        report(current);
    }

    /** The windows over the current activity (its dialogs, popup windows, action sheets), topmost first, then the activity's own. */
    private List<View> roots() {
        View decor = current.getWindow().getDecorView();
        List<View> roots = new ArrayList<>();
        roots.add(decor);
        Set<IBinder> tokens = new HashSet<>(Arrays.asList(current.getWindow().getAttributes().token, decor.getWindowToken()));
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
            if (root == decor || root.getVisibility() != View.VISIBLE) continue;
            if (tokens.contains(lp.token) && lp.type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION
                    || lp.type >= WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW) {
                roots.add(0, root);
                tokens.add(root.getWindowToken());
            }
        }
        return roots;
    }

    private void report(Activity a) throws Exception {
        View root = a.getWindow().getDecorView();
        System.out.println("== " + a.getClass().getName());
        printText(root, "  ");
        List<View> over = roots();
        for (int i = over.size() - 2; i >= 0; i--) {
            System.out.println("-- over it, a window:");
            printText(over.get(i), "  ");
        }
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

    /** The visible texts under v, one line. */
    private static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder all = new StringBuilder();
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) all.append(' ').append(texts(g.getChildAt(i)));
        }
        return all.toString().trim();
    }

    private static String idName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId()) + ": ";
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The view of that id in the topmost window that has one. */
    private View byId(String name) {
        int id = current.getResources().getIdentifier(name, "id", current.getPackageName());
        for (View root : roots()) {
            View v = id == 0 ? null : root.findViewById(id);
            if (v != null) return v;
        }
        throw new IllegalArgumentException("no view with id " + name);
    }

    /** The first view of that id that matches (a tap's target, a field) and shows on the screen (else the first that matches), in the topmost window that has one; else the view of that id. */
    private View byId(String name, java.util.function.Predicate<View> matches) {
        int id = current.getResources().getIdentifier(name, "id", current.getPackageName());
        for (View root : roots()) {
            View v = find(root, x -> x.getId() == id && matches.test(x) && x.getGlobalVisibleRect(new Rect()));
            if (v == null) v = find(root, x -> x.getId() == id && matches.test(x));
            if (v != null) return v;
        }
        return byId(name);
    }

    /** Whether v shows on the screen: it and its parents visible in an attached window, with some of it inside the window and no dialog over it, as a finger can touch it. */
    private boolean shown(View v) {
        return v.isShown() && v.getGlobalVisibleRect(new Rect()) && !covered(v.getRootView());
    }

    /** Whether a window over root takes the touches: a dialog or a focusable popup window (focusable and touch modal), unlike a toast or a popup window that lets touches outside through. */
    private boolean covered(View root) {
        for (View over : roots()) {
            if (over == root) return false;
            if ((((WindowManager.LayoutParams) over.getLayoutParams()).flags & (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)) == 0) return true;
        }
        return false;
    }

    /** The shown field of that id (or the first field inside the view of that id), focused as a finger on it focuses it. */
    private EditText field(String name) {
        View field = byId(name, v -> v instanceof EditText);
        if (covered(field.getRootView())) throw new IllegalArgumentException("the view with id " + name + " isn't shown on the screen");
        if (!(field instanceof EditText)) field = firstEditText((ViewGroup) field);
        field.requestFocus();
        focus();
        return (EditText) field;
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

    /** Taps the view that shows text (one shown on the screen first), in the topmost window that has one: its first clickable parent, or the row of a list. */
    private void tapText(String text) {
        for (View root : roots()) {
            View v = find(root, t -> t instanceof TextView && text.contentEquals(((TextView) t).getText()) && t.getGlobalVisibleRect(new Rect()));
            if (v == null) v = find(root, t -> t instanceof TextView && text.contentEquals(((TextView) t).getText()));
            if (v == null) continue;
            if (!shown(v)) throw new IllegalArgumentException("the view that shows " + text + " isn't shown on the screen");
            while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
            if (!v.isClickable() && v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
            } else {
                v.performClick();
            }
            return;
        }
        throw new IllegalArgumentException("no view shows " + text);
    }

    /** The first shown view under v that matches. */
    private static View find(View v, java.util.function.Predicate<View> matches) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (matches.test(v)) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), matches);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** A finger on the middle of the view of that id (the one shown on the screen), or on @X,Y of the screen in the topmost window: see finger. */
    private void gesture(String target, float dx, float dy, long rest) throws Exception {
        int[] at = new int[2];
        if (target.startsWith("@")) {
            String[] xy = target.substring(1).split(",");
            View root = roots().get(0);
            root.getLocationOnScreen(at);
            finger(root, Float.parseFloat(xy[0]) - at[0], Float.parseFloat(xy[1]) - at[1], dx, dy, rest);
        } else {
            View v = byId(target, x -> true);
            if (covered(v.getRootView())) throw new IllegalArgumentException("the view with id " + target + " isn't shown on the screen");
            v.getLocationInWindow(at);
            finger(v.getRootView(), at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, dx, dy, rest);
        }
    }

    /**
     * A finger put on (x, y) of root's window, resting there for rest ms, moved by (dx, dy) pixels in ten steps (none for a
     * tap or a hold) and lifted, through the window as a touch screen sends it. Once the app starts a platform drag, the
     * window's touch is cancelled and the finger's moves and lift reach it as the device's drag events.
     */
    private void finger(View root, float x, float y, float dx, float dy, long rest) throws Exception {
        Finger.started = false;
        boolean dragging = false, dropped = false;
        long down = SystemClock.uptimeMillis();
        int steps = dx == 0 && dy == 0 ? 0 : 10;
        for (int i = 0; i <= steps + 1; i++) {
            float px = x + dx * Math.min(i, steps) / Math.max(steps, 1), py = y + dy * Math.min(i, steps) / Math.max(steps, 1);
            if (Finger.started && !dragging) {
                touch(root, down, MotionEvent.ACTION_CANCEL, px, py);
                dragEvent(root, DragEvent.ACTION_DRAG_STARTED, px, py, false);
                dragging = true;
            }
            if (dragging) dropped = dragEvent(root, i > steps ? DragEvent.ACTION_DROP : DragEvent.ACTION_DRAG_LOCATION, px, py, false);
            else touch(root, down, i == 0 ? MotionEvent.ACTION_DOWN : i > steps ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, px, py);
            if (i == 0) run(rest);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        if (dragging) dragEvent(root, DragEvent.ACTION_DRAG_ENDED, x + dx, y + dy, dropped);
    }

    private static void touch(View root, long down, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        root.dispatchTouchEvent(e);
        e.recycle();
    }

    /** A drag event sent to root's window as its ViewRootImpl sends it (the views that the point enters and leaves are told); answers whether a view took it. */
    private static boolean dragEvent(View root, int action, float x, float y, boolean result) {
        ViewRootImpl window = root.getViewRootImpl();
        DragEvent e = DragEvent.obtain(action, x, y, 0, 0, 0, Finger.state, Finger.data == null ? null : Finger.data.getDescription(),
                action == DragEvent.ACTION_DROP ? Finger.data : null, null, null, result);
        if (action == DragEvent.ACTION_DRAG_STARTED || action == DragEvent.ACTION_DRAG_ENDED) ReflectionHelpers.setField(window, "mCurrentDragView", null);
        boolean taken = root.dispatchDragEvent(e);
        if (action == DragEvent.ACTION_DRAG_LOCATION && !(boolean) ReflectionHelpers.getField(e, "mEventHandlerWasCalled")) window.setDragFocus(null, e);
        return taken;
    }

    /** Answers the app's crop request as the device's crop app does: the picture cut to the asked shape and size, written to the request's output and (return-data) handed back. */
    private void crop(Intent asked) throws Exception {
        Bitmap in;
        try (java.io.InputStream picture = current.getContentResolver().openInputStream(asked.getData())) {
            in = BitmapFactory.decodeStream(picture);
        }
        int w = asked.getIntExtra("outputX", in.getWidth()), h = asked.getIntExtra("outputY", in.getHeight());
        int cw = Math.min(in.getWidth(), in.getHeight() * w / h), ch = cw * h / w;
        Bitmap out = Bitmap.createScaledBitmap(Bitmap.createBitmap(in, (in.getWidth() - cw) / 2, (in.getHeight() - ch) / 2, cw, ch), w, h, true);
        Intent answer = new Intent();
        Uri output = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (output != null) {
            try (OutputStream file = current.getContentResolver().openOutputStream(output)) {
                out.compress(Bitmap.CompressFormat.JPEG, 90, file);
            }
            answer.setData(output);
        }
        if (asked.getBooleanExtra("return-data", false)) answer.putExtra("data", out);
        System.out.println("(the app asks to crop " + asked.getData() + ": cropped to " + w + "x" + h + (output != null ? ", written to " + output : "") + ")");
        Shadows.shadowOf(current).receiveResult(asked, Activity.RESULT_OK, answer);
    }

    /** Answers the app's camera request as the device's camera app does once it took the photo: the picture written to the request's output as a JPEG, or else handed back, and RESULT_OK. */
    private void photo(File picture) throws Exception {
        Bitmap shot = BitmapFactory.decodeFile(picture.getPath());
        Uri output = gallery.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Intent answer = new Intent();
        if (output != null) {
            try (OutputStream file = galleryOwner.getContentResolver().openOutputStream(output)) {
                shot.compress(Bitmap.CompressFormat.JPEG, 90, file);
            }
            // the media store reads the new file (its size and dimensions), as its scanner does
            if (MediaStore.AUTHORITY.equals(output.getAuthority())) galleryOwner.getContentResolver().update(output, new ContentValues(), null, null);
        } else {
            answer.putExtra("data", shot);
        }
        System.out.println("(the camera took " + picture + (output != null ? ": written to " + output : "") + ")");
        Shadows.shadowOf(galleryOwner).receiveResult(gallery.intent, Activity.RESULT_OK, answer);
    }

    /** The device's network becomes none, mobile (data) or wifi, and the app hears it through the connectivity broadcast, as a device sends it. */
    private static void network(String kind) {
        if (!Arrays.asList("none", "mobile", "wifi").contains(kind)) throw new IllegalArgumentException("network:none, network:mobile or network:wifi");
        Context app = RuntimeEnvironment.getApplication();
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(kind.equals("mobile") ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, kind.equals("mobile"));
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(kind.equals("wifi") ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, kind.equals("wifi"));
        org.robolectric.shadows.ShadowConnectivityManager cm = Shadows.shadowOf(app.getSystemService(ConnectivityManager.class));
        // the active one first: Robolectric forgets each type's info when none is active, a phone answers it DISCONNECTED
        cm.setActiveNetworkInfo(kind.equals("none") ? null : kind.equals("wifi") ? wifi : mobile);
        cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        cm.setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        System.out.println("[network] " + kind);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, kind.equals("none")));
    }

    /** The views of n's own layout that fire a pending intent, applied as the status bar applies it; a click puts its intent in sent[0]. */
    private static List<View> buttons(Notification n, PendingIntent[] sent) {
        List<View> found = new ArrayList<>();
        if (n.contentView == null) return found;
        View shown = n.contentView.apply(RuntimeEnvironment.getApplication(), null, (view, pending, response) -> {
            sent[0] = pending;
            return true;
        });
        find(shown, v -> v.hasOnClickListeners() && !found.add(v));
        return found;
    }

    /** A button's text, or else its id's name. */
    private static String label(View v) {
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : "";
        return text.length() > 0 ? text.toString() : v.getResources().getResourceEntryName(v.getId());
    }

    /** Fires the pending intent of a posted notification's button that shows TEXT (an action's title, or a view of its layout: its text or its id's name), or its content intent when its title or text is TEXT. */
    private static void notify(String text) throws Exception {
        for (StatusBarNotification posted : RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class).getActiveNotifications()) {
            Notification n = posted.getNotification();
            for (Notification.Action a : n.actions != null ? n.actions : new Notification.Action[0]) {
                if (text.contentEquals(a.title)) {
                    a.actionIntent.send();
                    return;
                }
            }
            PendingIntent[] sent = new PendingIntent[1];
            for (View b : buttons(n, sent)) {
                if (!label(b).equals(text)) continue;
                b.performClick();
                sent[0].send();
                return;
            }
            if (n.contentIntent != null && (text.contentEquals(n.extras.getCharSequence(Notification.EXTRA_TITLE)) || text.contentEquals(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
                n.contentIntent.send();
                return;
            }
        }
        throw new IllegalArgumentException("no notification shows " + text);
    }

    /** A shake: the accelerometer's listeners get a hand's swings, left and right, ten readings 100 ms apart. */
    private void shake() throws Exception {
        SensorManager sensors = current.getSystemService(SensorManager.class);
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        for (int i = 0; i < 10; i++) {
            float[] values = {i % 2 == 0 ? 15f : -15f, 0f, SensorManager.GRAVITY_EARTH};
            Shadows.shadowOf(sensors).sendSensorEventToListeners(new SensorEvent(accelerometer, SensorManager.SENSOR_STATUS_ACCURACY_HIGH, SystemClock.elapsedRealtimeNanos(), values), accelerometer);
            run(100);
        }
    }

    /** The microphone's sound, sample i at the given rate: the WAV file that -Dstart.mic names, then silence; else a plain 440 Hz tone. */
    static short tone(long i, int rate) {
        if (Microphone.heard != null) {
            long at = i * 16000 / rate;
            return at < Microphone.heard.length ? Microphone.heard[(int) at] : 0;
        }
        return (short) (8000 * Math.sin(2 * Math.PI * 440 * i / rate));
    }

    static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * The device's part for services: a service that the app starts is created (onCreate) and gets
     * onStartCommand with the app's intent; bindService hands the service's binder to the connection once the
     * service runs (or creates it, with BIND_AUTO_CREATE); stopService destroys it when no binding holds it.
     * All on the main thread, as on a device; the running services are what ActivityManager lists.
     */
    @Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
    public static class HostContext extends ShadowContextImpl {
        private static final Map<ComponentName, Service> running = new HashMap<>();
        private static final Map<ComponentName, IBinder> binders = new HashMap<>();
        private static final Set<ComponentName> started = new HashSet<>();
        private static final Map<ServiceConnection, Intent> bound = new HashMap<>();
        private static final Set<ServiceConnection> holding = new HashSet<>();
        private static final Set<ServiceConnection> connected = new HashSet<>();
        private static int startId;
        private static boolean creating;

        @Implementation
        @Override
        protected ComponentName startService(Intent intent) {
            ComponentName cn = intent.getComponent();
            if (cn == null) throw new IllegalArgumentException("Service Intent must be explicit: " + intent);
            onMain(() -> {
                Service s = create(cn, intent);
                started.add(cn);
                System.out.println("[service] " + cn.getShortClassName() + " started" + (intent.getAction() != null ? ": " + intent.getAction() : ""));
                s.onStartCommand(intent, 0, ++startId);
            });
            return cn;
        }

        @Implementation
        @Override
        protected ComponentName startForegroundService(Intent intent) {
            return startService(intent);
        }

        @Implementation
        @Override
        protected boolean stopService(Intent intent) {
            ComponentName cn = intent.getComponent();
            boolean was = cn != null && started.remove(cn);
            if (was) onMain(() -> destroyIfUnused(cn));
            return was;
        }

        @Implementation
        @Override
        protected boolean bindService(Intent intent, ServiceConnection conn, int flags) {
            ComponentName cn = intent.getComponent();
            if (cn == null) throw new IllegalArgumentException("Service Intent must be explicit: " + intent);
            bound.put(conn, intent);
            if ((flags & Context.BIND_AUTO_CREATE) != 0) holding.add(conn);
            onMain(() -> {
                if (running.containsKey(cn)) {
                    if (bound.containsKey(conn) && !connected.contains(conn)) connect(cn, conn);
                } else if (holding.contains(conn)) {
                    create(cn, intent);
                }
            });
            return true;
        }

        @Implementation
        @Override
        protected void unbindService(ServiceConnection conn) {
            Intent intent = bound.remove(conn);
            holding.remove(conn);
            connected.remove(conn);
            if (intent != null) onMain(() -> destroyIfUnused(intent.getComponent()));
        }

        /** Runs r on the main thread, after the creation of a service that runs the main looper meanwhile (Robolectric's create does). */
        private static void onMain(Runnable r) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (creating) onMain(r);
                else r.run();
            }, creating ? 1 : 0);
        }

        /** The running service of cn, created first if need be, which connects the bindings that wait for it. */
        private static Service create(ComponentName cn, Intent intent) {
            Service s = running.get(cn);
            if (s != null) return s;
            creating = true;
            try {
                s = Robolectric.buildService(Class.forName(cn.getClassName()).asSubclass(Service.class), intent).create().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            } finally {
                creating = false;
            }
            running.put(cn, s);
            System.out.println("[service] " + cn.getShortClassName() + " created");
            listRunning();
            for (Map.Entry<ServiceConnection, Intent> b : new ArrayList<>(bound.entrySet())) {
                if (cn.equals(b.getValue().getComponent()) && !connected.contains(b.getKey())) connect(cn, b.getKey());
            }
            return s;
        }

        private static void connect(ComponentName cn, ServiceConnection conn) {
            IBinder binder = binders.computeIfAbsent(cn, k -> running.get(cn).onBind(bound.get(conn)));
            System.out.println("[service] " + cn.getShortClassName() + " bound");
            connected.add(conn);
            if (binder != null) conn.onServiceConnected(cn, binder);
            else conn.onNullBinding(cn);
        }

        private static void destroyIfUnused(ComponentName cn) {
            if (!running.containsKey(cn) || started.contains(cn)) return;
            for (ServiceConnection c : holding) if (cn.equals(bound.get(c).getComponent())) return;
            Service s = running.remove(cn);
            binders.remove(cn);
            connected.removeIf(c -> cn.equals(bound.get(c).getComponent()));
            s.onDestroy();
            System.out.println("[service] " + cn.getShortClassName() + " destroyed");
            listRunning();
        }

        private static void listRunning() {
            List<ActivityManager.RunningServiceInfo> list = new ArrayList<>();
            for (ComponentName cn : running.keySet()) {
                ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
                info.service = cn;
                info.uid = Process.myUid();
                info.started = started.contains(cn);
                list.add(info);
            }
            Context app = RuntimeEnvironment.getApplication();
            Shadows.shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(list);
        }
    }

    /**
     * The phone's media store (content://media): a table of the pictures in its gallery, which the app's queries (SQL, with
     * a limit) read; a row inserted without its file (the camera's) gets one under its relative_path, and an update reads
     * the row's file again, as the media scanner does; a row's URI (ending with its id) opens its file.
     */
    public static class Gallery extends ContentProvider {
        private final SQLiteDatabase db = SQLiteDatabase.create(null);

        /** A picture file's row: its path, name, type, size and dimensions, and its folder as its bucket. */
        static ContentValues scan(File file) {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), o);
            ContentValues row = new ContentValues();
            row.put("_data", file.getPath());
            row.put("_display_name", file.getName());
            row.put("mime_type", o.outMimeType);
            row.put("media_type", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
            row.put("width", o.outWidth);
            row.put("height", o.outHeight);
            row.put("_size", file.length());
            row.put("bucket_id", file.getParent().hashCode());
            row.put("bucket_display_name", file.getParentFile().getName());
            row.put("date_added", file.lastModified() / 1000);
            return row;
        }

        @Override
        public boolean onCreate() {
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, mime_type TEXT, media_type INTEGER, width INTEGER,"
                    + " height INTEGER, orientation INTEGER DEFAULT 0, duration INTEGER DEFAULT 0, _size INTEGER DEFAULT 0, bucket_id INTEGER,"
                    + " bucket_display_name TEXT, date_added INTEGER, datetaken INTEGER, relative_path TEXT)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
            Bundle a = args != null ? args : Bundle.EMPTY;
            String where = a.getString(ContentResolver.QUERY_ARG_SQL_SELECTION);
            String[] values = a.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS);
            if (uri.getLastPathSegment().matches("\\d+")) {
                where = DatabaseUtils.concatenateWhere(where, "_id=?");
                values = DatabaseUtils.appendSelectionArgs(values, new String[]{uri.getLastPathSegment()});
            }
            return db.rawQuery(SQLiteQueryBuilder.buildQueryString(false, "files", projection, where, null, null,
                    a.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER), a.getString(ContentResolver.QUERY_ARG_SQL_LIMIT)), values);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            return query(uri, projection, ContentResolver.createSqlQueryBundle(selection, args, sort), null);
        }

        @Override
        public String getType(Uri uri) {
            try (Cursor c = query(uri, new String[]{"mime_type"}, null, null, null)) {
                return c.moveToFirst() ? c.getString(0) : null;
            }
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            if (!values.containsKey("_data")) {
                // as a phone's media store, a name without an extension gets its type's (an image/jpeg file .jpg)
                String name = values.getAsString("_display_name"), ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(values.getAsString("mime_type"));
                if (ext != null && !name.contains(".")) values.put("_display_name", name + "." + ext);
                File file = new File(Environment.getExternalStorageDirectory(), values.getAsString("relative_path") + "/" + values.getAsString("_display_name"));
                file.getParentFile().mkdirs();
                values.put("_data", file.getPath());
            }
            return Uri.withAppendedPath(uri, String.valueOf(db.insert("files", null, values)));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            try (Cursor c = query(uri, new String[]{"_data"}, null, null, null)) {
                if (!c.moveToFirst()) return 0;
                values.putAll(scan(new File(c.getString(0))));
            }
            return db.update("files", values, "_id=?", new String[]{uri.getLastPathSegment()});
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return db.delete("files", "_id=?", new String[]{uri.getLastPathSegment()});
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            try (Cursor c = query(uri, new String[]{"_data"}, null, null, null)) {
                if (!c.moveToFirst()) throw new java.io.FileNotFoundException(uri.toString());
                return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.parseMode(mode));
            }
        }
    }

    /**
     * The device's microphone: it hears a plain tone, or the WAV file that -Dstart.mic names, which AudioRecord reads in
     * real time; and for MediaRecorder, at stop, the output file holds that sound for as long as it recorded (as WAV, 8 kHz mono).
     */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        /** The samples of the -Dstart.mic WAV file at 16 kHz mono, or null. */
        static short[] heard;
        private long begun;

        static void listen() throws Exception {
            String mic = System.getProperty("start.mic", "");
            if (!mic.isEmpty()) {
                javax.sound.sampled.AudioInputStream wav = javax.sound.sampled.AudioSystem.getAudioInputStream(
                        new javax.sound.sampled.AudioFormat(16000, 16, 1, true, false), javax.sound.sampled.AudioSystem.getAudioInputStream(new File(mic)));
                ByteBuffer pcm = ByteBuffer.wrap(wav.readAllBytes()).order(ByteOrder.LITTLE_ENDIAN);
                heard = new short[pcm.remaining() / 2];
                pcm.asShortBuffer().get(heard);
            }
            // Robolectric asks for the source at each read: each AudioRecord keeps its own, which goes on where it was
            Map<Object, ShadowAudioRecord.AudioRecordSource> sources = java.util.Collections.synchronizedMap(new WeakHashMap<>());
            ShadowAudioRecord.setSourceProvider(record -> sources.computeIfAbsent(record, r -> new ShadowAudioRecord.AudioRecordSource() {
                private long at;

                @Override
                public int readInShortArray(short[] buffer, int offset, int n, boolean blocking) {
                    for (int i = 0; i < n; i++) buffer[offset + i] = tone(at++, record.getSampleRate());
                    pause(n * 1000L / record.getSampleRate());
                    return n;
                }

                @Override
                public int readInByteArray(byte[] buffer, int offset, int n, boolean blocking) {
                    for (int i = 0; i + 1 < n; i += 2) {
                        short s = tone(at++, record.getSampleRate());
                        buffer[offset + i] = (byte) s;
                        buffer[offset + i + 1] = (byte) (s >> 8);
                    }
                    pause(n / 2 * 1000L / record.getSampleRate());
                    return n;
                }
            }));
        }

        @Implementation
        @Override
        protected void start() {
            super.start();
            begun = System.currentTimeMillis();
        }

        @Implementation
        @Override
        protected void stop() {
            super.stop();
            if (getOutputPath() == null) return;
            int n = (int) (System.currentTimeMillis() - begun) * 8 * 2;
            ByteBuffer wav = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
            wav.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                    .putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(n);
            for (int i = 0; i < n / 2; i++) wav.putShort(tone(i, 8000));
            try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
                out.write(wav.array());
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The device's drag and drop: View.startDragAndDrop (and startDrag) hands the drag to the host's finger, which sends its drag events (Robolectric sends none). */
    @Implements(View.class)
    public static class Finger extends ShadowView {
        static ClipData data;
        static Object state;
        static boolean started;

        @Implementation
        protected static boolean startDragAndDrop(ClipData data, View.DragShadowBuilder shadow, Object state, int flags) {
            Finger.data = data;
            Finger.state = state;
            started = true;
            return true;
        }
    }

    /** The device's SurfaceView: its holder has a surface, created while the view is attached (Robolectric's has none); what it shows is not drawn. */
    @Implements(SurfaceView.class)
    public static class Display extends ShadowSurfaceView {
        private final Surface surface = new Surface(new SurfaceTexture(0));
        private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
            @Override
            public Surface getSurface() {
                return surface;
            }
        };

        @Implementation
        @Override
        protected SurfaceHolder getHolder() {
            return holder;
        }

        @Implementation
        @Override
        protected void onAttachedToWindow() {
            for (SurfaceHolder.Callback c : new ArrayList<>(holder.getCallbacks())) c.surfaceCreated(holder);
        }

        @Implementation
        protected void onDetachedFromWindow() {
            for (SurfaceHolder.Callback c : new ArrayList<>(holder.getCallbacks())) c.surfaceDestroyed(holder);
        }
    }

    /** The device's MediaPlayer keeps its playback parameters (speed), which Robolectric's answers as none, and a prepared sound starts from 0. */
    @Implements(MediaPlayer.class)
    public static class Player extends ShadowMediaPlayer {
        private PlaybackParams params = new PlaybackParams().setSpeed(1f);
        private long readAt = -1;

        /** A device's clock moves on while the app reads the position again at once (the listen page waits so for the next second). */
        @Implementation
        @Override
        protected int getCurrentPosition() {
            if (SystemClock.uptimeMillis() == readAt) SystemClock.sleep(1);
            readAt = SystemClock.uptimeMillis();
            return super.getCurrentPosition();
        }

        @Implementation
        @Override
        protected void prepare() {
            setCurrentPosition(0);
            super.prepare();
        }

        @Implementation
        @Override
        protected void prepareAsync() {
            setCurrentPosition(0);
            super.prepareAsync();
        }

        @Implementation
        protected PlaybackParams getPlaybackParams() {
            return params;
        }

        @Implementation
        protected void setPlaybackParams(PlaybackParams params) {
            this.params = params;
        }
    }
}
