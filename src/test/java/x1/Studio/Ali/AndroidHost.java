package x1.Studio.Ali;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import ontop.Studio.Core.IServiceCall;
import ontop.Studio.Core.OnlineService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Android's part, played on Robolectric: binding OnlineService, and letting the main looper run
 * while the app's own threads work.
 */
public class AndroidHost {

    /** Every bindService to OnlineService gets the binder of one real, created service. */
    public static IServiceCall bindOnlineService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, OnlineService.class);
        IBinder binder = Robolectric.setupService(OnlineService.class).onBind(intent);
        shadowOf(app).setComponentNameAndServiceForBindService(intent.getComponent(), binder);
        return (IServiceCall) binder;
    }

    /** Runs the main looper until the condition holds; fails after 15 seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the next screen that the app starts. */
    public static Intent nextScreen() {
        final Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** A screen's private callback, the object that it registers with the service. */
    @SuppressWarnings("unchecked")
    public static <T> T callbackOf(Object screen, String field) throws Exception {
        Field found = screen.getClass().getDeclaredField(field);
        found.setAccessible(true);
        return (T) found.get(screen);
    }

    /** Makes a call the way a binder thread does, off the main thread, then lets the main looper run. */
    public static void onBinderThread(Callable<?> call) throws Exception {
        ExecutorService binderThread = Executors.newSingleThreadExecutor();
        try {
            binderThread.submit(call).get();
        } finally {
            binderThread.shutdown();
        }
        waitUntil(() -> true);
    }
}
