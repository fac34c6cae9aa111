// Part of the phone stand-in (Phone.java): the phone's screen and touch. It finds the foremost
// window (the top activity, or a dialog, popup or bottom sheet on it), prints what it shows, taps,
// types, chooses menu items, presses Back and writes screenshots.
package stubs.device;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

final class Screen {
    /** Framework and library layout chrome, left out of `show` unless it can be tapped. */
    private static final String CHROME = "content|statusBarBackground|navigationBarBackground|action_bar_root|decor_content_parent"
            + "|action_bar_container|action_bar|action_mode_bar_stub|action_context_bar|parentPanel|topPanel|contentPanel"
            + "|buttonPanel|customPanel|custom|title_template|scrollIndicatorUp|scrollIndicatorDown|spacer|textSpacerNoButtons"
            + "|textSpacerNoTitle|scrollView|touch_outside|coordinator|design_bottom_sheet|container|snackbar_text|titleDivider.*";
    private final Phone phone;

    Screen(Phone phone) {
        this.phone = phone;
    }

    // ------------------------------------------------------------------------------------ windows

    @SuppressWarnings("unchecked")
    static List<View> allWindows() {
        try {
            return new ArrayList<>((List<View>) Phone.field(WindowManagerGlobal.getInstance(), "mViews"));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The windows of the activity, bottom to top: its own, then its dialogs and popups in the order shown. */
    List<View> windowsOf(Activity activity) {
        List<View> out = new ArrayList<>();
        View decor = activity.getWindow().peekDecorView();
        for (View w : allWindows()) {
            if (w.getVisibility() == View.VISIBLE && w.isAttachedToWindow() && (w == decor || owner(w) == activity)) {
                out.add(w == decor ? 0 : out.size(), w);
            }
        }
        return out;
    }

    private static Activity owner(View window) {
        Dialog d = Phone.dialogOf(window);
        Context c = d != null ? d.getContext() : window.getContext();
        for (; c instanceof ContextWrapper; c = ((ContextWrapper) c).getBaseContext()) {
            if (c instanceof Activity) return (Activity) c;
        }
        return null;
    }

    View foremost() {
        Activity a = phone.topActivity();
        if (a == null) return null;
        List<View> windows = windowsOf(a);
        return windows.isEmpty() ? a.getWindow().getDecorView() : windows.get(windows.size() - 1);
    }

    String kind(View window) {
        Dialog d = Phone.dialogOf(window);
        if (d == null) return "popup";
        String name = d.getClass().getName();
        return (name.contains("BottomSheet") ? "bottom sheet " : "dialog ") + d.getClass().getSimpleName();
    }

    /** The first texts that a window or view shows. */
    String summary(View view) {
        List<String> texts = new ArrayList<>();
        texts(view, texts);
        return texts.isEmpty() ? "(no text)" : String.join(" ", texts.subList(0, Math.min(4, texts.size()))).replace("\n", "\\n");
    }

    private static void texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add('"' + ((TextView) v).getText().toString() + '"');
        else if (!(v instanceof TextView) && !shown(v).isEmpty()) out.add('"' + shown(v) + '"');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    List<View> snackbars(View root) {
        List<View> bars = new ArrayList<>();
        walk(root, v -> {
            if (v.getClass().getName().endsWith("SnackbarLayout") && v.isShown()) bars.add(v);
        });
        return bars;
    }

    /** What a drawn frame does for scrolling views: pagers, scroll views and drawers move on with their scrollers. */
    void scrolls() {
        Activity a = phone.topActivity();
        if (a != null) for (View w : windowsOf(a)) walk(w, View::computeScroll);
    }

    static void walk(View v, java.util.function.Consumer<View> visit) {
        visit.accept(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) walk(((ViewGroup) v).getChildAt(i), visit);
        }
    }

    // --------------------------------------------------------------------------------------- show

    void show() {
        Activity a = phone.topActivity();
        if (a == null) {
            System.out.println("no activity of the app is on the screen");
            return;
        }
        if (phone.pending != null) {
            System.out.println("another app's screen is on top: " + describe(phone.pending.intent)
                    + (phone.pending.forResult ? " (answer with result OK|CANCELED, or back)" : " (back returns to the app)") + "; under it:");
        }
        System.out.println("activity " + a.getClass().getSimpleName() + "  title \"" + title(a) + "\"");
        if (a instanceof FragmentActivity) {
            List<String> names = new ArrayList<>();
            fragments(((FragmentActivity) a).getSupportFragmentManager().getFragments(), names);
            if (!names.isEmpty()) System.out.println("fragments: " + String.join(", ", names));
        }
        View window = foremost();
        if (window != a.getWindow().getDecorView()) System.out.println("on top: " + kind(window));
        List<String> items = new ArrayList<>();
        for (Menu menu : menus(a, window)) {
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                if (item.isVisible()) items.add(idName(a.getResources(), item.getItemId()) + " \"" + item.getTitle() + "\"" + (item.isChecked() ? " [checked]" : ""));
            }
        }
        if (!items.isEmpty()) System.out.println("menu: " + String.join(", ", items));
        StringBuilder out = new StringBuilder();
        describe(window, 1, out);
        if (Phone.dialogOf(window) == null && window != a.getWindow().getDecorView()) {
            out.append("under it:\n");
            describe(a.getWindow().getDecorView(), 1, out);
        }
        System.out.print(out);
    }

    private static void fragments(List<Fragment> list, List<String> names) {
        for (Fragment f : list) {
            if (!f.isVisible()) continue;
            names.add(f.getClass().getSimpleName());
            fragments(f.getChildFragmentManager().getFragments(), names);
        }
    }

    private static String title(Activity a) {
        List<CharSequence> titles = new ArrayList<>();
        walk(a.getWindow().getDecorView(), v -> {
            if (v instanceof androidx.appcompat.widget.Toolbar && v.isShown()) titles.add(((androidx.appcompat.widget.Toolbar) v).getTitle());
            else if (v instanceof android.widget.Toolbar && v.isShown()) titles.add(((android.widget.Toolbar) v).getTitle());
        });
        return String.valueOf(titles.isEmpty() || titles.get(0) == null ? a.getTitle() : titles.get(0));
    }

    private void describe(View v, int depth, StringBuilder out) {
        // Robolectric's WebView measures itself as 0 x 0; its page is still there.
        if (!v.isShown() || v.isLaidOut() && (v.getWidth() == 0 || v.getHeight() == 0) && !(v instanceof WebView) || offScreenSideways(v)) return;
        String line = line(v);
        if (line != null) {
            out.append("  ".repeat(depth)).append(line).append('\n');
            depth++;
        }
        for (String map : Maps.lines(v)) out.append("  ".repeat(depth)).append(map).append('\n');
        if (v instanceof Spinner || v.getClass().getName().endsWith("ItemView")) return; // its line says it all
        if (!(v instanceof ViewGroup)) return;
        ViewGroup g = (ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            View child = g.getChildAt(i);
            int row = v instanceof AdapterView ? ((AdapterView<?>) v).getPositionForView(child)
                    : v instanceof RecyclerView ? ((RecyclerView) v).getChildAdapterPosition(child) : -2;
            if (row != -2 && child.isShown()) out.append("  ".repeat(depth)).append('[').append(row).append("]\n");
            describe(child, row != -2 ? depth + 1 : depth, out);
        }
    }

    private static boolean offScreenSideways(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        int width = v.getRootView().getWidth();
        return v.isLaidOut() && width > 0 && (at[0] >= width || at[0] + Math.max(v.getWidth(), 1) <= 0);
    }

    /** Whether the view is on a page of a pager that is out of sight (a finger can't reach it). */
    private static boolean offPage(View v) {
        for (View page = v; page.getParent() instanceof View; page = (View) page.getParent()) {
            if (page.getParent() instanceof androidx.viewpager.widget.ViewPager) {
                View pager = (View) page.getParent();
                int from = pager.getScrollX() + pager.getPaddingLeft(), to = pager.getScrollX() + pager.getWidth() - pager.getPaddingRight();
                if (page.getRight() <= from || page.getLeft() >= to) return true;
            }
        }
        return false;
    }

    /** One line for a view worth showing: id name, class, text or hint, states; null for layout. */
    private String line(View v) {
        String id = idName(v.getResources(), v.getId());
        boolean group = v instanceof ViewGroup && !(v instanceof AdapterView) && !(v instanceof RecyclerView);
        boolean text = v instanceof TextView && (((TextView) v).getText().length() > 0 || ((TextView) v).getHint() != null);
        if (!v.isClickable() && !text && (group || id != null) && (id == null || id.matches(CHROME))) return null;
        if (!group && id == null && !text && !v.isClickable() && !(v instanceof Checkable) && !(v instanceof android.widget.ProgressBar)
                && v.getContentDescription() == null) return null;
        StringBuilder b = new StringBuilder(id == null ? "-" : id).append(' ').append(v.getClass().getSimpleName());
        String shown = shown(v);
        if (!shown.isEmpty()) {
            if (v instanceof TextView && ((TextView) v).getTransformationMethod() instanceof PasswordTransformationMethod) shown = "•".repeat(shown.length());
            b.append(" \"").append(shown.replace("\n", "\\n")).append('"');
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            if (t.getText().length() == 0 && t.getHint() != null) {
                b.append(" hint=\"").append(t.getHint()).append('"');
            }
            if (t.getError() != null) b.append(" error=\"").append(t.getError()).append('"');
        }
        if (v instanceof android.widget.ProgressBar && ((android.widget.ProgressBar) v).isIndeterminate()) b.append(" [busy]");
        if (v instanceof WebView) b.append(" page=").append(shadowOf((WebView) v).getLastLoadedUrl());
        if (v instanceof android.widget.VideoView && shadowOf((android.widget.VideoView) v).getCurrentVideoState() == org.robolectric.shadows.ShadowVideoView.START) b.append(" [playing]");
        if (v.getContentDescription() != null) b.append(" desc=\"").append(plain(v.getContentDescription())).append('"');
        if (v instanceof Checkable && (!(v instanceof android.widget.Button) || v instanceof android.widget.CompoundButton)) b.append(((Checkable) v).isChecked() ? " [checked]" : " [unchecked]");
        if (v.isSelected()) b.append(" [selected]");
        if (!v.isEnabled()) b.append(" [disabled]");
        if (v instanceof Spinner) {
            Spinner s = (Spinner) v;
            b.append(" selected=").append(s.getSelectedItemPosition()).append(" rows:");
            for (int i = 0; s.getAdapter() != null && i < s.getAdapter().getCount(); i++) {
                b.append(i == 0 ? " " : " | ").append(rowText(s.getAdapter().getDropDownView(i, null, s)));
            }
        } else if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) {
            b.append(" rows=").append(((AdapterView<?>) v).getAdapter().getCount());
        } else if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
            b.append(" rows=").append(((RecyclerView) v).getAdapter().getItemCount());
        }
        return b.toString();
    }

    /** What a view shows: its text, or the title and description that a custom view draws itself. */
    static String shown(View v) {
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        if (text == null || text.length() == 0) {
            text = "";
            for (String name : new String[]{"title", "description"}) {
                try {
                    Object drawn = v instanceof ViewGroup ? null : Phone.field(v, name);
                    if (drawn instanceof CharSequence) text = text.length() == 0 ? drawn.toString() : text + " / " + drawn;
                } catch (ReflectiveOperationException ignored) {
                }
            }
        }
        return plain(text);
    }

    /** Text without the invisible direction marks that some resources carry. */
    static String plain(CharSequence s) {
        return s == null ? "" : s.toString().replaceAll("[\u200e\u200f\u202a-\u202e\u2066-\u2069]", "");
    }

    private static String rowText(View row) {
        List<String> texts = new ArrayList<>();
        texts(row, texts);
        return String.join(" ", texts);
    }

    static String idName(Resources res, int id) {
        if (id == View.NO_ID || id == 0) return null;
        try {
            return res.getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    // -------------------------------------------------------------------------------- acting out

    /** The shown views with that id name, else those showing that text, in the foremost window. */
    private List<View> find(String name) {
        View window = foremost();
        List<View> found = new ArrayList<>();
        if (window == null) return found;
        List<View> roots = new ArrayList<>(List.of(window));
        if (Phone.dialogOf(window) == null && window != phone.topActivity().getWindow().getDecorView()) {
            // a popup that takes no focus (an error's) lets touches outside it reach the window under it
            List<View> windows = windowsOf(phone.topActivity());
            int below = windows.indexOf(window) - 1, flags = ((WindowManager.LayoutParams) window.getLayoutParams()).flags;
            boolean passes = (flags & (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)) != 0;
            roots.add(passes && below >= 0 ? windows.get(below) : phone.topActivity().getWindow().getDecorView());
        }
        for (View root : roots) {
            walk(root, v -> {
                if (v.isShown() && !offPage(v) && name.equals(idName(v.getResources(), v.getId()))) found.add(v);
            });
            if (!found.isEmpty()) return found;
        }
        for (View root : roots) {
            walk(root, v -> {
                boolean hint = v instanceof TextView && ((TextView) v).getText().length() == 0 && plain(((TextView) v).getHint()).equalsIgnoreCase(name);
                if (v.isShown() && !offPage(v) && (hint || shown(v).trim().equalsIgnoreCase(name) || plain(v.getContentDescription()).equalsIgnoreCase(name))) found.add(v);
            });
            if (!found.isEmpty()) return found;
        }
        if (found.isEmpty()) Phone.error("no view '" + name + "' on the screen");
        return found;
    }

    void tap(String name, int n) {
        List<View> found = find(name);
        if (found.isEmpty()) return;
        View v = found.get(0);
        // A Spinner whose dropdown is not open has its selection set directly, without the popup a
        // finger would open.
        if (n >= 0 && (v instanceof Spinner || v instanceof AutoCompleteTextView)) {
            ListView dropdown = dropdown();
            if (dropdown == null && v instanceof AutoCompleteTextView) {
                ((AutoCompleteTextView) v).showDropDown();
                frame();
                dropdown = dropdown();
            }
            if (dropdown != null) pickRow(dropdown, n);
            else if (v instanceof Spinner) ((Spinner) v).setSelection(n);
            else Phone.error(name + " offers no suggestions");
            return;
        }
        if (n >= 0 && v instanceof AdapterView) {
            pickRow((AdapterView<?>) v, n);
            return;
        }
        if (n >= 0 && v instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) v;
            if (list.getAdapter() == null || n >= list.getAdapter().getItemCount()) {
                Phone.error(name + " has no row " + n);
                return;
            }
            list.scrollToPosition(n);
            frame();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(n);
            if (row == null) Phone.error(name + ": row " + n + " is not laid out");
            else touch(row.itemView);
            return;
        }
        if (n >= 0) {
            if (n >= found.size()) {
                Phone.error("there are only " + found.size() + " views '" + name + "'");
                return;
            }
            v = found.get(n);
        }
        if (!v.isEnabled()) System.out.println(name + " is disabled; the tap does nothing");
        else touch(v);
    }

    private ListView dropdown() {
        View window = foremost();
        List<ListView> lists = new ArrayList<>();
        if (window != null && window != phone.topActivity().getWindow().getDecorView()) {
            walk(window, v -> {
                if (v instanceof ListView && v.isShown()) lists.add((ListView) v);
            });
        }
        return lists.isEmpty() ? null : lists.get(0);
    }

    private void pickRow(AdapterView<?> list, int n) {
        if (list.getAdapter() == null || n >= list.getAdapter().getCount()) {
            Phone.error("the list has no row " + n);
            return;
        }
        list.setSelection(n);
        frame();
        View row = list.getChildAt(n - list.getFirstVisiblePosition());
        list.performItemClick(row, n, list.getAdapter().getItemId(n));
    }

    /** A finger's tap in the middle of the view, scrolled into sight first. */
    private void touch(View v) {
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        frame();
        View root = v.getRootView();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        // A finger can't touch outside the window, but here a view whose centre lies off the root
        // still gets performClick, so the tap still lands.
        if (x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) {
            v.performClick();
            return;
        }
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        root.dispatchTouchEvent(down);
        MotionEvent up = MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    /** Lets the main looper draw a frame (layout after a scroll or a change). */
    private static void frame() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // One 20 ms idle of the main looper stands in for a drawn frame; there is no real vsync.
        looper.idleFor(Duration.ofMillis(20));
    }

    /** Types into the first field with that id, or with n >= 0 the n-th. */
    void type(String name, int n, String text) {
        List<View> found = find(name);
        if (found.isEmpty()) return;
        if (n >= found.size()) {
            Phone.error("there are only " + found.size() + " views '" + name + "'");
            return;
        }
        View v = found.get(Math.max(n, 0));
        if (!(v instanceof EditText)) {
            Phone.error(name + " is a " + v.getClass().getSimpleName() + ", not a text field");
            return;
        }
        EditText field = (EditText) v;
        boolean enter = text.endsWith("\\n");
        if (enter) text = text.substring(0, text.length() - 2);
        if (text.matches("\\+?[0-9]{6,15}|\\S+@\\S+")) phone.contacts.putIfAbsent(text, null);
        field.requestFocus();
        // The whole text goes in as one edit, so TextWatchers see a single change rather than one
        // per keystroke.
        field.getText().replace(0, field.getText().length(), text); // as a keyboard edits: an error shown goes
        field.setSelection(field.getText().length());
        int action = field.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION;
        if (enter) field.onEditorAction(action != 0 ? action : android.view.inputmethod.EditorInfo.IME_ACTION_DONE); // the keyboard's action key
    }

    /** The menus that `menu` can choose from: a popup menu on top, the drawer, the bottom bar, the options menu. */
    private List<Menu> menus(Activity a, View window) {
        List<Menu> menus = new ArrayList<>();
        walk(a.getWindow().getDecorView(), v -> {
            if (v instanceof NavigationView) menus.add(((NavigationView) v).getMenu());
            if (v instanceof BottomNavigationView && v.isShown()) menus.add(((BottomNavigationView) v).getMenu());
        });
        Menu options = shadowOf(a).getOptionsMenu();
        if (options != null) menus.add(options);
        return menus;
    }

    void menu(String name) throws Exception {
        Activity a = phone.topActivity();
        if (a == null) {
            Phone.error("no activity on the screen");
            return;
        }
        View window = foremost();
        ListView popup = window != a.getWindow().getDecorView() ? dropdown() : null;
        for (int i = 0; popup != null && i < popup.getAdapter().getCount(); i++) {
            Object item = popup.getAdapter().getItem(i);
            if (item instanceof MenuItem && name.equals(idName(a.getResources(), ((MenuItem) item).getItemId()))) {
                Object menu = Phone.field(item, "mMenu");
                // A popup menu's item is chosen by calling the menu's performItemAction through
                // reflection, not by a touch on its row.
                menu.getClass().getMethod("performItemAction", MenuItem.class, int.class).invoke(menu, item, 0);
                return;
            }
        }
        for (Menu menu : menus(a, window)) {
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                if (!name.equals(idName(a.getResources(), item.getItemId()))) continue;
                List<View> bars = new ArrayList<>();
                walk(a.getWindow().getDecorView(), v -> {
                    if (v instanceof BottomNavigationView && ((BottomNavigationView) v).getMenu() == menu) bars.add(v);
                });
                if (!bars.isEmpty()) ((BottomNavigationView) bars.get(0)).setSelectedItemId(item.getItemId());
                else menu.performIdentifierAction(item.getItemId(), 0);
                return;
            }
        }
        if (name.equals("home")) {
            // The toolbar's navigation button (drawer toggle or up), else the home item of the options menu.
            List<View> buttons = new ArrayList<>();
            walk(a.getWindow().getDecorView(), v -> {
                try {
                    if (v instanceof androidx.appcompat.widget.Toolbar && v.isShown() && Phone.field(v, "mNavButtonView") != null) {
                        buttons.add((View) Phone.field(v, "mNavButtonView"));
                    }
                } catch (ReflectiveOperationException ignored) {
                }
            });
            if (!buttons.isEmpty() && buttons.get(0).isShown()) touch(buttons.get(0));
            else shadowOf(a).clickMenuItem(android.R.id.home);
            return;
        }
        Phone.error("no menu item '" + name + "'");
    }

    void back() throws Exception {
        Activity a = phone.topActivity();
        if (a == null) {
            Phone.error("no activity on the screen");
            return;
        }
        if (phone.pending != null) {
            // While another app's screen is on top, Back always cancels it with RESULT_CANCELED
            // and never reaches the app's window.
            phone.answer(Activity.RESULT_CANCELED, null);
            return;
        }
        View window = foremost();
        if (Phone.dialogOf(window) != null) {
            Phone.dialogOf(window).onBackPressed();
        } else {
            // The window gets the Back key, as on a phone: a popup or an app tour (in its own window
            // or over the activity's views) takes it first, else the activity goes back.
            long t = SystemClock.uptimeMillis();
            window.dispatchKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
            boolean taken = window.dispatchKeyEvent(new KeyEvent(t, t + 60, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
            if (!taken && window == a.getWindow().getDecorView()) a.onBackPressed();
        }
    }

    /** shot FILE: a PNG of the screen: the top activity with its dialogs and popups, dimmed as on a phone. */
    void shot(String file) throws Exception {
        Activity a = phone.topActivity();
        if (a == null) {
            Phone.error("no activity on the screen");
            return;
        }
        View decor = a.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View w : windowsOf(a)) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) w.getLayoutParams();
            if (w != decor && (lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            }
            Rect at = new Rect();
            android.view.Gravity.apply(lp.gravity == 0 ? android.view.Gravity.TOP | android.view.Gravity.START : lp.gravity,
                    w.getWidth(), w.getHeight(), new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), lp.x, lp.y, at);
            canvas.save();
            canvas.translate(at.left, at.top);
            w.draw(canvas);
            walk(w, v -> {
                android.graphics.Bitmap frame = v instanceof android.widget.VideoView && v.isShown() ? Phone.videoFrame((android.widget.VideoView) v) : null;
                if (frame == null) return;
                // Fitted and centred in the view, as a VideoView sizes itself to the video.
                int[] in = new int[2];
                v.getLocationInWindow(in);
                float scale = Math.min(v.getWidth() / (float) frame.getWidth(), v.getHeight() / (float) frame.getHeight());
                float fw = frame.getWidth() * scale, fh = frame.getHeight() * scale;
                float left = in[0] + (v.getWidth() - fw) / 2, top = in[1] + (v.getHeight() - fh) / 2;
                canvas.drawBitmap(frame, null, new android.graphics.RectF(left, top, left + fw, top + fh), null);
            });
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + file + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    // ------------------------------------------------------------------------------------ helpers

    /** An intent to another app as a person would name it: what it opens and with what. */
    static String describe(Intent intent) {
        if (Intent.ACTION_CHOOSER.equals(intent.getAction()) && intent.getParcelableExtra(Intent.EXTRA_INTENT) != null) {
            return describe(intent.getParcelableExtra(Intent.EXTRA_INTENT));
        }
        String action = String.valueOf(intent.getAction()), scheme = String.valueOf(intent.getScheme());
        String what = scheme.equals("tel") ? "dialer" : scheme.startsWith("http") && action.endsWith("VIEW") ? "browser"
                : scheme.equals("geo") || scheme.startsWith("google.nav") || String.valueOf(intent.getDataString()).contains("maps") ? "maps"
                : action.startsWith(Intent.ACTION_SEND) ? "share" : scheme.equals("mailto") ? "mail" : scheme.startsWith("sms") ? "messages"
                : action.equals("android.media.action.IMAGE_CAPTURE") ? "camera"
                : action.endsWith("PICK") && String.valueOf(intent.getData()).contains("contacts") ? "contacts"
                : action.endsWith("PICK") || String.valueOf(intent.getType()).startsWith("image") ? "gallery"
                : action.endsWith("GET_CONTENT") || action.endsWith("OPEN_DOCUMENT") ? "files"
                : PlayServices.isConsentPrompt(intent) ? "SMS consent prompt"
                : String.valueOf(intent.getComponent()).contains("signin") || action.contains("SIGN_IN") ? "Google sign-in"
                : action.startsWith("android.settings") ? "settings" : "other app";
        StringBuilder b = new StringBuilder(what).append(' ').append(intent.getAction() != null
                ? action.replace("android.intent.action.", "") : intent.getComponent().flattenToShortString());
        if (intent.getData() != null) b.append(' ').append(intent.getData());
        if (intent.getType() != null) b.append(" type=").append(intent.getType());
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                b.append(' ').append(key.replace("android.intent.extra.", "")).append('=').append(extras.get(key));
            }
        }
        return b.toString();
    }

    /** Splits arguments at spaces, keeping "quoted words" together. */
    static List<String> words(String s) {
        List<String> out = new ArrayList<>();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"([^\"]*)\"|(\\S+)").matcher(s);
        while (m.find()) out.add(m.group(1) != null ? m.group(1) : m.group(2));
        return out;
    }

    static String unquote(String s) {
        return s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
    }

    static List<String> shortNames(String[] permissions) {
        List<String> out = new ArrayList<>();
        for (String p : permissions) out.add(p.replace("android.permission.", ""));
        return out;
    }
}
