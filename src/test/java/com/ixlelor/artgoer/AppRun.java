package com.ixlelor.artgoer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.Button;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.accout.LoginActivity;
import com.ixlelor.artgoer.business.tabhome.MainActivity;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.ui.activity.BuyGoodsActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.net.HttpHelper;

import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.SSLException;

import stubserver.ApiServer;

/**
 * Runs the app here: starts the stand-in server, starts the launcher activity of the manifest
 * under Robolectric, and follows the screens it starts, printing what each shows (activity,
 * title, visible texts, list rows). Time runs on as a person would wait (the splash, the
 * advertisement's count); guide pages are paged through and their button tapped. The app is
 * started twice: the first start and a second one on the same device.
 *
 * Not a test of its own (surefire's name patterns skip it); the README's run command runs it:
 * mvn -B -q test -Dtest=AppRun -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    /** What one screen showed. */
    public static class Screen {
        public final String activity;
        public final String title;
        public final List<String> texts;

        Screen(String activity, String title, List<String> texts) {
            this.activity = activity;
            this.title = title;
            this.texts = texts;
        }

        @Override
        public String toString() {
            StringBuilder out = new StringBuilder("[" + activity + "]\n  title: " + title + "\n");
            for (String text : texts) {
                out.append("  ").append(text).append('\n');
            }
            return out.toString();
        }
    }

    @Test
    public void run() throws Exception {
        System.out.println("== first start");
        for (Screen screen : start()) {
            System.out.print(screen);
        }
        System.out.println("== second start");
        for (Screen screen : start()) {
            System.out.print(screen);
        }
    }

    /** Starts the app from its launcher and follows it until no screen starts another. */
    public static List<Screen> start() throws Exception {
        ApiServer.shared();
        if (!(HttpHelper.getClient().getThreadPool() instanceof CountingPool)) {
            HttpHelper.getClient().setThreadPool(new CountingPool());
        }
        // The list footers loop their animators while loading; frames are not needed to read views.
        ShadowChoreographer.setPaused(true);
        // A start is a new process: the statics start over (the main screen's remembered tab, the
        // login screen's showing flag, what the checkout buys) and the signed-in user is read again
        // from the preferences.
        MainActivity.selectedTab = 0;
        LoginActivity.isShowing = false;
        BuyGoodsActivity.cartGoods = null;
        BuyGoodsActivity.exhibitWork = null;
        BuyGoodsActivity.storeGoods = null;
        BuyGoodsActivity.customDiy = null;
        BuyGoodsActivity.supportModel = null;
        UserInfoModel.setInstance(null);
        Application app = RuntimeEnvironment.getApplication();
        dropAppReceivers(app);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        if (launcher == null) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        launch.setClassName(app, launcher.activityInfo.name);
        List<Screen> screens = new ArrayList<Screen>();
        Intent next = launch;
        while (next != null && screens.size() < 10) {
            Activity activity = Robolectric.buildActivity(activityClass(next), next).setup().get();
            last = activity;
            screens.add(settle(activity));
            next = waitForNext(activity, screens);
        }
        return screens;
    }

    /**
     * The local broadcast bus is one instance for the whole JVM, and the screens of earlier starts
     * are never destroyed: a new process has none of their receivers, so the app's own (classes
     * under target/classes) are dropped; a test's own receivers stay.
     */
    private static void dropAppReceivers(Application app) throws Exception {
        LocalBroadcastManager bus = LocalBroadcastManager.getInstance(app);
        java.lang.reflect.Field field = LocalBroadcastManager.class.getDeclaredField("mReceivers");
        field.setAccessible(true);
        Map<?, ?> receivers = (Map<?, ?>) field.get(bus);
        List<BroadcastReceiver> registered;
        synchronized (receivers) {
            registered = new ArrayList<BroadcastReceiver>((java.util.Set<BroadcastReceiver>) receivers.keySet());
        }
        for (BroadcastReceiver receiver : registered) {
            String name = receiver.getClass().getName().replaceAll("\\$.*", "");
            if (new File("target/classes/" + name.replace('.', '/') + ".class").exists()) {
                bus.unregisterReceiver(receiver);
            }
        }
    }

    /**
     * For job tests: turns the home tab's banner slider (one banner shows at a time) to the banner of
     * that name and taps it; returns the screen it opens.
     */
    public static Activity banner(Activity main, String name) throws Exception {
        SliderLayout slider = (SliderLayout) main.findViewById(R.id.slider);
        for (int i = 0; i < 20 && !name.equals(slider.getCurrentSlider().getDescription()); i++) {
            slider.moveNextPosition(false);
        }
        if (!name.equals(slider.getCurrentSlider().getDescription())) {
            throw new AssertionError("no banner " + name);
        }
        slider.getCurrentSlider().getView().performClick();
        return next();
    }

    /** The last screen that start() reached. */
    static Activity last;

    /** For job tests: starts the app from its launcher as a user does and returns the screen it ends on (the main screen). */
    public static Activity main() throws Exception {
        opened.clear();
        start();
        return last;
    }

    /**
     * For job tests: opens the screen the app last asked to start (waiting for it when it starts on
     * a reply), as the system would, and returns it once its requests are answered; fails when the
     * app started none.
     */
    public static Activity next() throws Exception {
        Intent next = nextStarted();
        // A screen started on a reply: wait for it (at most 10 s).
        for (long end = System.currentTimeMillis() + 10000; next == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            next = nextStarted();
        }
        if (next == null) {
            throw new AssertionError("the app started no screen");
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass(next), next).setup();
        opened.add(controller);
        settle(controller.get());
        return controller.get();
    }

    /** The screens next() opened, to be closed as the system closes them. */
    private static final List<ActivityController<? extends Activity>> opened = new ArrayList<ActivityController<? extends Activity>>();

    /** Destroys the screens next() opened that have finished, as the system does after finish(). */
    public static void closeFinished() throws InterruptedException {
        for (int i = opened.size() - 1; i >= 0; i--) {
            if (opened.get(i).get().isFinishing()) {
                opened.remove(i).pause().stop().destroy();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a tab button of the main screen and returns the fragment that tab shows, once loaded. */
    public static Fragment tab(Activity main, int buttonId) throws InterruptedException {
        main.findViewById(buttonId).performClick();
        settle(main);
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        throw new AssertionError("the tab shows no fragment");
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /** The app's requests not yet answered: the client's pool counts them in and out. */
    static final AtomicInteger inFlight = new AtomicInteger();

    /** The app's requests started so far. */
    static final AtomicInteger started = new AtomicInteger();

    static final class CountingPool extends ThreadPoolExecutor {
        CountingPool() {
            super(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue<Runnable>());
        }

        @Override
        public void execute(final Runnable task) {
            inFlight.incrementAndGet();
            started.incrementAndGet();
            super.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        task.run();
                    } finally {
                        inFlight.decrementAndGet();
                    }
                }
            });
        }
    }

    /**
     * Lets the app's requests be answered and the replies handled until none is open and the app
     * has had nothing to do for 0.5 s of its own clock, nor anything due within the next 0.5 s (at
     * most 30 s): while a request is open the app's clock stands and its replies are run as they
     * come; otherwise the clock runs on in 50 ms steps, each running what falls due, and a step that
     * starts or leaves a request open, or leaves work due, starts the quiet period over. Returns
     * what the screen shows then.
     */
    public static Screen settle(Activity activity) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long quietSince = SystemClock.uptimeMillis();
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; ) {
            int requests = started.get();
            step(50, 20);
            if (inFlight.get() > 0 || started.get() != requests || !looper.isIdle()) {
                quietSince = SystemClock.uptimeMillis();
            } else if (SystemClock.uptimeMillis() - quietSince >= 500 && !dueWithin(looper, 500)) {
                break;
            }
        }
        return read(activity);
    }

    /**
     * One step of a wait for a reply: runs what is due on the main looper; with no request open the
     * app's clock runs on by a frame too, as a pending layout pass waits for its frame and holds the
     * messages queued behind it (replies among them); then sleeps 5 ms for the request threads.
     */
    public static void step() throws InterruptedException {
        step(16, 5);
    }

    /** Runs what is due; with no request open the clock first runs on by clockMillis. Then sleeps. */
    private static void step(long clockMillis, long sleepMillis) throws InterruptedException {
        if (inFlight.get() > 0) {
            shadowOf(Looper.getMainLooper()).idle();
        } else {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(clockMillis));
        }
        Thread.sleep(sleepMillis);
    }

    /** Whether the looper holds a task due within that many ms of the app's clock. */
    private static boolean dueWithin(ShadowLooper looper, long millis) {
        long next = looper.getNextScheduledTaskTime().toMillis();
        return next > 0 && next - SystemClock.uptimeMillis() <= millis;
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** No network: each request fails at once (SSLException is one that the client does not retry). */
    public static final HttpRequestInterceptor OFFLINE = new HttpRequestInterceptor() {
        public void process(HttpRequest request, HttpContext context) throws IOException {
            throw new SSLException("offline");
        }
    };

    /**
     * A pull-up on the screen's list with the network gone (what a drag past its footer or a
     * scroll to its end starts), its failure handled; returns the screen's page field then.
     */
    public static int pullUpOffline(Activity activity, Object screen, PullToRefreshBase<?> list, String page) throws Exception {
        DefaultHttpClient http = (DefaultHttpClient) HttpHelper.getClient().getHttpClient();
        http.addRequestInterceptor(OFFLINE);
        try {
            Method load = PullToRefreshBase.class.getDeclaredMethod("startLoading");
            load.setAccessible(true);
            load.invoke(list);
            settle(activity);
        } finally {
            http.removeRequestInterceptorByClass(OFFLINE.getClass());
        }
        Field field = screen.getClass().getDeclaredField(page);
        field.setAccessible(true);
        return field.getInt(screen);
    }

    /**
     * Waits up to 10 s of the app's time for the screen to start another; a screen of pages that
     * starts nothing is paged through (each page printed) and its button tapped.
     */
    private static Intent waitForNext(Activity activity, List<Screen> screens) throws InterruptedException {
        for (int step = 0; step < 40; step++) {
            Intent next = nextStarted();
            if (next != null) {
                return next;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(10);
        }
        ViewPager pager = find(activity.getWindow().getDecorView(), ViewPager.class);
        if (pager == null || pager.getAdapter() == null) {
            return null;
        }
        for (int page = 1; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
            Screen shown = read(activity);
            screens.add(new Screen(shown.activity + " page " + (page + 1), shown.title, shown.texts));
        }
        Button button = find(pager, Button.class);
        if (button == null) {
            return null;
        }
        screens.add(new Screen(activity.getClass().getName(), "tap \"" + button.getText() + "\"",
                new ArrayList<String>()));
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return nextStarted();
    }

    /** The first visible view of that type, depth first. */
    private static <T extends View> T find(View view, Class<T> type) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The activity, its title bar's title (or its window title) and the texts shown. */
    public static Screen read(Activity activity) {
        View root = activity.getWindow().getDecorView();
        BaseTitlebar titleBar = find(root, BaseTitlebar.class);
        String title = titleBar != null ? String.valueOf(titleBar.getTitle().getText())
                : String.valueOf(activity.getTitle());
        List<String> texts = new ArrayList<String>();
        collect(root, texts, "");
        return new Screen(activity.getClass().getName(), title, texts);
    }

    private static void collect(View view, List<String> texts, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(indent + text.toString().trim().replace('\n', ' '));
            }
        } else if (view instanceof AbsListView && ((AbsListView) view).getAdapter() != null) {
            // The rows as the list's adapter makes them (the first 20), laid out or not.
            Adapter adapter = ((AbsListView) view).getAdapter();
            for (int i = 0; i < adapter.getCount() && i < 20; i++) {
                View row = adapter.getView(i, null, (ViewGroup) view);
                List<String> rowTexts = new ArrayList<String>();
                collect(row, rowTexts, "");
                if (!rowTexts.isEmpty()) {
                    texts.add(indent + "row " + i + ": " + join(rowTexts));
                }
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Of a pager's pages only the current one is on screen.
                if (!(view instanceof ViewPager) || pagePosition(group.getChildAt(i)) == ((ViewPager) view).getCurrentItem()) {
                    collect(group.getChildAt(i), texts, indent);
                }
            }
        }
    }

    /** The adapter position a pager keeps in its page's layout parameters (not public). */
    private static int pagePosition(View page) {
        try {
            java.lang.reflect.Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
            position.setAccessible(true);
            return position.getInt(page.getLayoutParams());
        } catch (ReflectiveOperationException e) {
            return -1;
        }
    }

    private static String join(List<String> parts) {
        StringBuilder out = new StringBuilder();
        for (String part : parts) {
            out.append(out.length() == 0 ? "" : " | ").append(part);
        }
        return out.toString();
    }
}
