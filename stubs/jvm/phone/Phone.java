/*
 * The start command's phone and its user (not a test; `mvn test` doesn't run it). Under
 * Robolectric it boots App from the manifest, launches LauncherActivity and plays the steps named
 * by -Dsteps (a file, one step a line, or the steps inline separated by ';'):
 *   tap <id name or "text">      click a view of the top window (a dialog first)
 *   item <list id name> <n>      click row n (from 0) of a list
 *   type <id name> <text>        set the text of an edit box; {sms} stands for the last SMS code
 *   swipe <id name> <direction>  drag a finger across a view: left, right, up or down
 *   key <label>                  press a key of the on-screen keyboard shown
 *   back                         press Back
 *   wait <seconds>               let time pass: the looper's clock and the server's run on
 *   leave <sensor number>        the bay's sensor reports that its car has left
 *   shot <name>                  save a PNG of the top window as target/shots/<name>.png
 *   restart                      close the app (every open activity is destroyed) and open it
 *                                again from its icon; the stored user and the server's state stay
 * After the launch and each step it prints the resumed activity, the fragments shown, a new
 * toast and the texts on screen. Activities the app starts are created and stacked as Android
 * would; one that finishes returns its result to the one below it. The server's stand-in
 * (server.ParkingServer) runs beside it.
 */
package phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.quarotro.customer.activity.LauncherActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ParkingServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Phone {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private int toasts;
    /** The intents the app started that no activity of its own takes. */
    public final List<Intent> handedOut = new ArrayList<>();

    @Test
    public void run() throws Exception {
        String steps = System.getProperty("steps", "");
        File file = new File(steps);
        List<String> lines = file.isFile() ? Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)
                : Arrays.asList(steps.split(";"));
        launch();
        print("launch");
        for (String line : lines) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            try {
                step(line);
            } catch (RuntimeException e) {
                System.out.println("  ! " + e);
            }
            settle();
            print(line);
        }
    }

    /** Starts the app from its launcher activity. */
    public void launch() throws Exception {
        ParkingServer.start();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        start(new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class), -1);
        settle();
    }

    /** Plays one step. */
    public void step(String line) throws Exception {
        String[] words = line.split("\\s+", 3);
        switch (words[0]) {
            case "tap":
                View view = find(line.substring(4).trim());
                while (!view.isClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                // performClick runs only the click listener. Unlike a real touch on Android, no
                // touch listener or pressed state sees the tap.
                view.performClick();
                break;
            case "item":
                AdapterView<?> list = adapterView(find(words[1]));
                int n = Integer.parseInt(words[2].trim());
                int position = n + (list instanceof android.widget.ListView ? ((android.widget.ListView) list).getHeaderViewsCount() : 0);
                View row = list.getChildAt(position - list.getFirstVisiblePosition());
                // performItemClick calls the item listener even for a row the adapter reports
                // disabled, which a real touch on Android would skip.
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                break;
            case "type":
                View box = find(words[1]);
                EditText edit = box instanceof EditText ? (EditText) box : firstEditText(box);
                edit.setText(words.length > 2 ? words[2].replace("{sms}", String.valueOf(ParkingServer.start().lastSmsCode())) : "");
                break;
            case "swipe":
                swipe(find(words[1]), words[2].trim());
                break;
            case "key":
                key(words[1]);
                break;
            case "back":
                // Back calls onBackPressed directly. Android first sends a KEYCODE_BACK key event,
                // so an onKeyDown or dispatchKeyEvent override never sees this one.
                Dialog dialog = topDialog();
                if (dialog != null) {
                    dialog.onBackPressed();
                } else {
                    top().onBackPressed();
                }
                break;
            case "wait":
                long millis = (long) (Double.parseDouble(words[1]) * 1000);
                for (long t = 0; t < millis; t += 100) {
                    ParkingServer.start().advance(100);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    if (t % 5000 == 0) {
                        Thread.sleep(10);
                        follow();
                    }
                }
                break;
            case "leave":
                ParkingServer.start().leave(words[1]);
                break;
            case "shot":
                shot(words[1]);
                break;
            case "restart":
                if (!stack.isEmpty()) {
                    stack.get(stack.size() - 1).pause().stop();
                }
                while (!stack.isEmpty()) {
                    requestCodes.remove(stack.size() - 1);
                    stack.remove(stack.size() - 1).destroy();
                }
                launch();
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
    }

    private void swipe(View view, String direction) {
        float dx = direction.equals("left") ? -0.6f : direction.equals("right") ? 0.6f : 0f;
        float dy = direction.equals("up") ? -0.6f : direction.equals("down") ? 0.6f : 0f;
        float x = view.getWidth() * (0.5f - dx / 2), y = view.getHeight() * (0.5f - dy / 2);
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 15, MotionEvent.ACTION_MOVE,
                    x + view.getWidth() * dx * i / 10, y + view.getHeight() * dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 160, MotionEvent.ACTION_UP,
                x + view.getWidth() * dx, y + view.getHeight() * dy, 0));
        for (int t = 0; t < 1500; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private void key(String label) {
        for (View window : windows()) {
            List<View> views = new ArrayList<>();
            collect(window, views);
            for (View view : views) {
                if (view instanceof KeyboardView) {
                    for (Keyboard.Key key : ((KeyboardView) view).getKeyboard().getKeys()) {
                        if (key.label != null && label.equals(key.label.toString())) {
                            long down = SystemClock.uptimeMillis();
                            float x = key.x + key.width / 2f, y = key.y + key.height / 2f;
                            view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
                            view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
                            return;
                        }
                    }
                }
            }
        }
        throw new IllegalArgumentException("no key " + label + " on screen");
    }

    /** Runs the looper in real time, so that server replies arrive, and follows the activities. */
    public void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            follow();
            Thread.sleep(30);
        }
        shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    /** Creates the activities the app started and closes the ones that finished. */
    private void follow() {
        boolean changed = true;
        while (changed) {
            changed = false;
            Application app = RuntimeEnvironment.getApplication();
            Activity top = stack.isEmpty() ? null : top();
            ShadowActivity.IntentForResult forResult = top == null ? null : shadowOf(top).getNextStartedActivityForResult();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                changed = true;
                start(next, forResult != null ? forResult.requestCode : -1);
                continue;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity activity = stack.get(i).get();
                if (activity.isFinishing()) {
                    changed = true;
                    close(i);
                    break;
                }
            }
        }
    }

    private void start(Intent intent, int requestCode) {
        ComponentName component = intent.getComponent();
        Class<? extends Activity> cls = null;
        if (component != null && component.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            try {
                cls = Class.forName(component.getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                cls = null;
            }
        }
        if (cls == null) {
            System.out.println("  -> handed to another app: " + intent);
            handedOut.add(intent);
            return;
        }
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).stop();
        }
        stack.add(controller);
        requestCodes.add(requestCode);
    }

    private void close(int index) {
        ActivityController<? extends Activity> controller = stack.remove(index);
        int requestCode = requestCodes.remove(index);
        Activity activity = controller.get();
        boolean wasTop = index == stack.size();
        controller.pause();
        if (wasTop && !stack.isEmpty()) {
            ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
            if (requestCode >= 0) {
                shadowOf(below.get()).receiveResult(activity.getIntent(), shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
            }
            below.restart().start().resume();
        }
        controller.stop().destroy();
    }

    public Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** The resumed activity, or null once the app has closed. */
    public Activity topOrNull() {
        return stack.isEmpty() ? null : top();
    }

    private Dialog topDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    private List<View> windows() {
        List<View> windows = new ArrayList<>();
        Dialog dialog = topDialog();
        if (dialog != null) {
            windows.add(dialog.getWindow().getDecorView());
        }
        if (!stack.isEmpty()) {
            windows.add(top().getWindow().getDecorView());
        }
        return windows;
    }

    /** Finds a shown view by id name, or by its text when the target is quoted; the one drawn last wins. */
    private View find(String target) {
        boolean byText = target.startsWith("\"");
        String text = target.replace("\"", "");
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(text, "id",
                RuntimeEnvironment.getApplication().getPackageName());
        for (View window : windows()) {
            List<View> views = new ArrayList<>();
            collect(window, views);
            Collections.reverse(views);
            for (View view : views) {
                if (byText ? view instanceof TextView && text.equals(((TextView) view).getText().toString())
                        : view.getId() == id && id != 0) {
                    return view;
                }
            }
        }
        throw new IllegalArgumentException("no view " + target + " on screen");
    }

    private void collect(View view, List<View> views) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }

    private AdapterView<?> adapterView(View view) {
        if (view instanceof AdapterView) {
            return (AdapterView<?>) view;
        }
        List<View> views = new ArrayList<>();
        collect(view, views);
        for (View v : views) {
            if (v instanceof AdapterView) {
                return (AdapterView<?>) v;
            }
        }
        throw new IllegalArgumentException("no list in " + view);
    }

    private EditText firstEditText(View view) {
        List<View> views = new ArrayList<>();
        collect(view, views);
        for (View v : views) {
            if (v instanceof EditText) {
                return (EditText) v;
            }
        }
        throw new IllegalArgumentException("no edit box in " + view);
    }

    private void shot(String name) throws Exception {
        View window = windows().get(0);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File file = new File("target/shots/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  -> " + file.getPath());
    }

    private void print(String step) {
        StringBuilder out = new StringBuilder("== ").append(step).append('\n');
        if (stack.isEmpty()) {
            out.append("  (no activity: the app is closed)\n");
            System.out.print(out);
            return;
        }
        Activity top = top();
        out.append("  activity: ").append(top.getClass().getSimpleName()).append('\n');
        List<String> fragments = new ArrayList<>();
        if (top instanceof FragmentActivity) {
            fragments(((FragmentActivity) top).getSupportFragmentManager().getFragments(), fragments);
        }
        out.append("  fragments: ").append(fragments).append('\n');
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            out.append("  toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        for (View window : windows()) {
            List<View> views = new ArrayList<>();
            collect(window, views);
            List<String> texts = new ArrayList<>();
            for (View view : views) {
                if (view instanceof TextView) {
                    TextView textView = (TextView) view;
                    String text = textView.getText().toString().trim();
                    if (view instanceof EditText) {
                        texts.add("[" + (text.isEmpty() ? textView.getHint() : text) + "]");
                    } else if (!text.isEmpty()) {
                        texts.add(text.replace('\n', ' '));
                    }
                }
            }
            out.append(window == windows().get(windows().size() - 1) ? "  screen: " : "  dialog: ").append(String.join(" | ", texts)).append('\n');
        }
        System.out.print(out);
    }

    private void fragments(List<Fragment> list, List<String> names) {
        if (list == null) {
            return;
        }
        for (Fragment fragment : list) {
            if (fragment != null && fragment.isAdded() && !fragment.isHidden()) {
                names.add(fragment.getClass().getSimpleName());
                fragments(fragment.getChildFragmentManager().getFragments(), names);
            }
        }
    }
}
