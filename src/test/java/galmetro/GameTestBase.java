/*
 * Gives each test class one running JavaFX toolkit and each test a fresh GalmeTro started in its
 * own temporary folder. Scene work goes through fx(), which runs it on the FX thread and hands
 * back its result or failure. get, set and call reach GalmeTro's private fields and methods by
 * reflection, and the click, key and menu helpers fire events as user input would. start() must
 * run before any other helper, since game and stage stay null until then.
 */
package galmetro;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import javafx.application.Platform;
import javafx.event.Event;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.text.Text;
import javafx.stage.Stage;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;

/** Starts the toolkit once and runs the program as start() joins it, in a copy of sample/. */
abstract class GameTestBase {
    /**
     * JUnit gives each test a new folder, so files saved in one test never reach another.
     */
    @TempDir
    Path dir;
    GalmeTro game;
    Stage stage;

    /**
     * Platform.startup throws IllegalStateException once the toolkit is running, as when another
     * test class got there first in the same JVM. Implicit exit is off so that closing stages
     * never stops the toolkit between tests.
     */
    @BeforeAll
    static void startToolkit() {
        try {
            Platform.startup(() -> {});
        } catch (IllegalStateException alreadyStarted) {
        }
        Platform.setImplicitExit(false);
    }

    /**
     * Runs the work at once when already on the FX thread, since queueing it with runLater and
     * waiting there would block forever. Otherwise it waits up to 60 seconds and rethrows any
     * failure wrapped in ExecutionException.
     */
    static <T> T fx(Callable<T> work) throws Exception {
        if (Platform.isFxApplicationThread()) {
            return work.call();
        }
        CompletableFuture<T> result = new CompletableFuture<>();
        Platform.runLater(() -> {
            try {
                result.complete(work.call());
            } catch (Throwable t) {
                result.completeExceptionally(t);
            }
        });
        return result.get(60, TimeUnit.SECONDS);
    }

    /** Copies sample/ into the temporary folder (if asked) and calls start(stage) there. */
    void start(boolean withSample) throws Exception {
        if (withSample) {
            for (File f : new File("sample").listFiles()) {
                Files.copy(f.toPath(), dir.resolve(f.getName()));
            }
        }
        // user.dir is set to the temporary folder before start(), so any file lookups the program
        // bases on that property land on the copies.
        System.setProperty("user.dir", dir.toString());
        fx(() -> {
            game = new GalmeTro();
            stage = new Stage();
            game.start(stage);
            return null;
        });
    }

    Object get(String name) throws Exception {
        Field f = GalmeTro.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(game);
    }

    void set(String name, Object value) throws Exception {
        Field f = GalmeTro.class.getDeclaredField(name);
        f.setAccessible(true);
        f.set(game, value);
    }

    /**
     * Takes the first declared method with this name and argument count, so overloads that differ
     * only in parameter types are not told apart. Integer arguments unbox into int parameters, and
     * failures come wrapped in InvocationTargetException.
     */
    Object call(String name, Object... args) throws Exception {
        for (Method m : GalmeTro.class.getDeclaredMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                return m.invoke(game, args);
            }
        }
        throw new NoSuchMethodException(name);
    }

    javafx.scene.Node stageScene() throws Exception {
        return ((javafx.scene.Scene) get("scene")).getRoot();
    }

    int letter(String l) throws Exception {
        int i = (Integer) call("createNewPiece", 1, stage);
        piece(i).setLetter(l);
        return i;
    }

    int pair(int type, int left, int right) throws Exception {
        int p = (Integer) call("createNewPiece", type, stage);
        call("embed", p, 1, left, true);
        call("embed", p, 2, right, true);
        return p;
    }

    /** A new card holding content, with its Lines and Rule boxes filled in as a player types them. */
    int card(int content, String lines, String rule) throws Exception {
        // Takes the newest piece, pieceCounter - 1, as the card newCard just made.
        call("newCard", stage);
        int c = (Integer) get("pieceCounter") - 1;
        call("embed", c, 1, content, true);
        piece(c).getLines().setText(lines);
        piece(c).getRule().setText(rule);
        return c;
    }

    Piece piece(int index) throws Exception {
        return ((Piece[]) get("pieces"))[index];
    }

    int[] cards() throws Exception {
        return (int[]) get("cards");
    }

    /** The texts now in the scene, joined by new lines. */
    String screenText() throws Exception {
        return fx(() -> {
            StringBuilder out = new StringBuilder();
            collectText(stage.getScene().getRoot(), out);
            return out.toString();
        });
    }

    /**
     * Walks Parent children depth-first, so texts come out in child order, one per line.
     */
    private static void collectText(Node node, StringBuilder out) {
        if (node instanceof Text) {
            out.append(((Text) node).getText()).append('\n');
        }
        if (node instanceof Parent) {
            for (Node child : ((Parent) node).getChildrenUnmodifiable()) {
                collectText(child, out);
            }
        }
    }

    /** Chooses a menu item by its text, as a click on it does. */
    void menu(String menuText, String itemText) throws Exception {
        // Matches the menu title, then the item text; the item is fired without being selected.
        fx(() -> {
            for (Menu m : ((MenuBar) get("menuBar")).getMenus()) {
                if (m.getText().equals(menuText)) {
                    for (MenuItem item : m.getItems()) {
                        if (itemText.equals(item.getText())) {
                            item.fire();
                            return null;
                        }
                    }
                }
            }
            throw new AssertionError("no menu item " + menuText + " > " + itemText);
        });
    }

    /**
     * Press, release and click are each fired at point (0, 0), marked synthesized and still since
     * press, with the primary button down; control sets only the Ctrl flag.
     */
    void click(Node node, int count, boolean control) throws Exception {
        fx(() -> {
            for (javafx.event.EventType<MouseEvent> type : java.util.List.of(MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED)) {
                Event.fireEvent(node, new MouseEvent(type, 0, 0, 0, 0, MouseButton.PRIMARY, count,
                        false, control, false, false, true, false, false, true, false, true, null));
            }
            return null;
        });
    }

    void key(Node target, KeyCode code, String character, boolean control) throws Exception {
        fx(() -> {
            // The typed event, with KeyCode.UNDEFINED as JavaFX uses for typed keys, is sent
            // between press and release only for a non-null character.
            Event.fireEvent(target, new KeyEvent(KeyEvent.KEY_PRESSED, "", "", code, false, control, false, false));
            if (character != null) {
                Event.fireEvent(target, new KeyEvent(KeyEvent.KEY_TYPED, character, "", KeyCode.UNDEFINED, false, control, false, false));
            }
            Event.fireEvent(target, new KeyEvent(KeyEvent.KEY_RELEASED, "", "", code, false, control, false, false));
            return null;
        });
    }

    /** The list's icon of the game whose file name starts with the given number. */
    Piece icon(String number) throws Exception {
        Piece[] pieces = (Piece[]) get("pieces");
        File[] files = (File[]) get("gameFiles");
        for (Piece p : pieces) {
            // Type-26 pieces are read as list icons, and each one's card number counts from 1 into
            // gameFiles. The first file name starting with the number wins; for example, g001
            // matches g001-FreshCopy.cbl.
            if (p != null && p.getType() == 26 && files[p.getCardNumber() - 1].getName().startsWith(number)) {
                return p;
            }
        }
        throw new AssertionError("game " + number + " is not listed");
    }

    /** Double-clicks the icon as a mouse does: a click with count 1, then one with count 2. */
    void openGame(String number) throws Exception {
        Node edge = icon(number).getChamber1Outline();
        click(edge, 1, false);
        click(edge, 2, false);
    }
}
