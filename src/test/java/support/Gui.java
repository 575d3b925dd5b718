package support;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Drives the real windows as a user does: finds a component by its text, clicks it on the event
 * thread without waiting (a click may open a modal dialog), and answers the JOptionPane it opens.
 */
public final class Gui {
    private static final long TIMEOUT_MS = 15_000;

    static {
        // MouseEvent's class initialiser takes the AWT lock. Run first on the event thread while
        // the X toolkit thread, holding that lock, hands a new window its first pointer event,
        // the two threads deadlock; so it runs here, before any test opens a window.
        MouseEvent.getMouseModifiersText(0);
    }

    private Gui() {
    }

    /** Runs on the event thread and waits for the result. */
    public static <T> T edt(Callable<T> task) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> failure = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(task.call());
            } catch (Exception e) {
                failure.set(e);
            }
        });
        if (failure.get() != null) {
            throw failure.get();
        }
        return result.get();
    }

    public static void edt(Runnable task) throws Exception {
        edt(() -> {
            task.run();
            return null;
        });
    }

    /** Waits until the supplier gives a value other than null or false. */
    public static <T> T await(String what, Supplier<T> probe) throws Exception {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (System.currentTimeMillis() < end) {
            T value = edt(probe::get);
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** A showing window whose title is the given one. */
    public static Window window(String title) throws Exception {
        return await("window " + title, () -> showing(w -> title.equals(titleOf(w))));
    }

    /** A showing window of the given class. */
    public static <T extends Window> T window(Class<T> type) throws Exception {
        return type.cast(await("window " + type.getName(), () -> showing(type::isInstance)));
    }

    /** A showing window that holds a component with the given text, for windows with no title. */
    public static Window windowWith(String text) throws Exception {
        return await("window with " + text, () -> showing(w -> {
            for (Component c : all(w, Component.class)) {
                if (text.equals(textOf(c))) {
                    return true;
                }
            }
            return false;
        }));
    }

    public static boolean isShowing(String title) throws Exception {
        return edt(() -> showing(w -> title.equals(titleOf(w))) != null);
    }

    private static Window showing(Predicate<Window> test) {
        for (Window w : Window.getWindows()) {
            if (w.isShowing() && test.test(w)) {
                return w;
            }
        }
        return null;
    }

    private static String titleOf(Window w) {
        return w instanceof java.awt.Frame ? ((java.awt.Frame) w).getTitle()
                : w instanceof java.awt.Dialog ? ((java.awt.Dialog) w).getTitle() : null;
    }

    /** Every component below root of the given type, menus' items included, in component order. */
    public static <T extends Component> List<T> all(Container root, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        return found;
    }

    private static <T extends Component> void collect(Component c, Class<T> type, List<T> found) {
        if (type.isInstance(c)) {
            found.add(type.cast(c));
        }
        Component[] children = c instanceof JMenu ? ((JMenu) c).getMenuComponents()
                : c instanceof Container ? ((Container) c).getComponents() : new Component[0];
        for (Component child : children) {
            collect(child, type, found);
        }
    }

    /** The first component below root whose text or label, trimmed, is the given one. */
    public static Component find(Container root, String text) throws Exception {
        return find(root, text, 0);
    }

    /** The index-th component below root whose text or label, trimmed, is the given one. */
    public static Component find(Container root, String text, int index) throws Exception {
        return await("component " + text + " #" + index, () -> {
            List<Component> found = new ArrayList<>();
            for (Component c : all(root, Component.class)) {
                if (text.equals(textOf(c))) {
                    found.add(c);
                }
            }
            return found.size() > index ? found.get(index) : null;
        });
    }

    /** The index-th component of the type below root (0 is the first in component order). */
    public static <T extends Component> T find(Container root, Class<T> type, int index) throws Exception {
        return await(type.getSimpleName() + " #" + index, () -> {
            List<T> found = all(root, type);
            return found.size() > index ? found.get(index) : null;
        });
    }

    /** The menu item (not a menu) with the given text, in a window's menu bar. */
    public static JMenuItem menuItem(Container root, String text) throws Exception {
        return await("menu item " + text, () -> {
            for (JMenuItem item : all(root, JMenuItem.class)) {
                if (!(item instanceof JMenu) && text.equals(textOf(item))) {
                    return item;
                }
            }
            return null;
        });
    }

    /** Waits until the event thread has handled every event queued so far. */
    public static void flush() throws Exception {
        edt(() -> null);
    }

    private static String textOf(Component c) {
        String text = c instanceof AbstractButton ? ((AbstractButton) c).getText()
                : c instanceof JLabel ? ((JLabel) c).getText()
                : c instanceof Button ? ((Button) c).getLabel() : null;
        return text == null ? null : text.trim();
    }

    public static void type(JTextComponent field, String text) throws Exception {
        edt(() -> field.setText(text));
    }

    /** A mouse click (press, release, click) at the middle of the component; returns at once. */
    public static void click(Component c) {
        SwingUtilities.invokeLater(() -> clickAt(c, new Point(c.getWidth() / 2, c.getHeight() / 2)));
    }

    /** A mouse click at a point of the component; returns at once. */
    public static void click(Component c, Point at) {
        SwingUtilities.invokeLater(() -> clickAt(c, at));
    }

    /** A mouse click in the middle of a table cell, as on a row or a cell's button; waits for it. */
    public static void clickCell(JTable table, int row, int column) throws Exception {
        java.awt.Rectangle cell = edt(() -> table.getCellRect(row, column, true));
        click(table, new Point(cell.x + cell.width / 2, cell.y + cell.height / 2));
        flush();
    }

    private static void clickAt(Component c, Point at) {
        long now = System.currentTimeMillis();
        int[] ids = {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED};
        for (int id : ids) {
            int mask = id == MouseEvent.MOUSE_PRESSED ? MouseEvent.BUTTON1_DOWN_MASK : 0;
            c.dispatchEvent(new MouseEvent(c, id, now, mask, at.x, at.y, 1, false, MouseEvent.BUTTON1));
        }
    }

    /** Chooses a menu item or presses a button by its action (doClick); returns at once. */
    public static void press(AbstractButton b) {
        SwingUtilities.invokeLater(b::doClick);
    }

    /** Waits for a showing component of the type in any window, such as a dialog's option pane. */
    public static <T extends Component> T showing(Class<T> type) throws Exception {
        return await("a showing " + type.getSimpleName(), () -> {
            for (Window w : Window.getWindows()) {
                for (T c : w.isShowing() ? all(w, type) : List.<T>of()) {
                    if (c.isShowing()) {
                        return c;
                    }
                }
            }
            return null;
        });
    }

    /** Waits for a message dialog, presses its button number choice and returns its message. */
    public static String answer(int choice) throws Exception {
        return answer(null, choice);
    }

    /** As answer(choice), typing the input first into an input dialog. */
    public static String answer(String input, int choice) throws Exception {
        JOptionPane pane = showing(JOptionPane.class);
        return edt(() -> {
            if (input != null) {
                all(pane, JTextComponent.class).get(0).setText(input);
            }
            String message = String.valueOf(pane.getMessage());
            all(pane, javax.swing.JButton.class).get(choice).doClick(0);
            return message;
        });
    }

    /** Disposes every window, open dialogs included. */
    public static void closeAll() throws Exception {
        edt(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }
}
