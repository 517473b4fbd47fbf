/*
 * Checks the instructor tools by starting GalmeTro with w3rsj4N4ucz7c1el set to true, then driving
 * the File and Players menus, the sandbox, the generator box, the pop-up menus and the command
 * boxes. Where a step would show a file chooser, the test first confirms the menu gets that far,
 * then calls on the FX thread the program method that the step ends in. Grading runs through its
 * real menu items while Mockito answers each FileChooser built during the call. Results are read
 * from fields, the scene's texts or the files in the temporary folder.
 */
package galmetro;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import javafx.collections.FXCollections;
import javafx.event.Event;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.*;
import javafx.scene.input.KeyCode;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.HBox;
import javafx.scene.text.Text;
import javafx.stage.FileChooser;
import javafx.stage.Stage;
import org.junit.jupiter.api.Test;
import org.mockito.MockedConstruction;
import org.mockito.Mockito;

/**
 * The instructor tools, run with the instructor constant set on the new GalmeTro before start()
 * builds the screen. File choosers cannot open headless (Monocle throws
 * UnsupportedOperationException), so a menu item that opens one is checked to reach it, and the
 * work behind it is reached through the method it calls with the chosen file. Grading opens its
 * choosers inside the work, so there each chooser is a Mockito stand-in that answers the files.
 */
class InstructorTest extends GameTestBase {

    /** As start(true), with the instructor constant on. */
    void startInstructor() throws Exception {
        // Repeats the steps of start(true) because the constant has to be set after the GalmeTro
        // is made and before start() builds the screen, all within one FX task.
        for (File f : new File("sample").listFiles()) {
            Files.copy(f.toPath(), dir.resolve(f.getName()));
        }
        System.setProperty("user.dir", dir.toString());
        fx(() -> {
            game = new GalmeTro();
            set("w3rsj4N4ucz7c1el", true);
            stage = new Stage();
            game.start(stage);
            return null;
        });
    }

    File file(String name) {
        return dir.resolve(name).toFile();
    }

    /**
     * A failure in the called method comes back wrapped twice: once by the reflective call and
     * once by fx().
     */
    Object run(String method, Object... args) throws Exception {
        return fx(() -> call(method, args));
    }

    /** What File > Open... does with the chosen file. */
    void open(String name) throws Exception {
        run("openGameFile", stage, file(name), true);
    }

    void fire(Object buttonOrItem) throws Exception {
        fx(() -> {
            if (buttonOrItem instanceof ButtonBase) ((ButtonBase) buttonOrItem).fire();
            else ((MenuItem) buttonOrItem).fire();
            return null;
        });
    }

    void type(TextField field, String text) throws Exception {
        // The text is set directly, and only Enter is sent as a key, to the field itself.
        fx(() -> { field.setText(text); return null; });
        key(field, KeyCode.ENTER, null, false);
    }

    List<String> menuItems(String menuText) throws Exception {
        return fx(() -> {
            List<String> out = new ArrayList<>();
            for (Menu m : ((MenuBar) get("menuBar")).getMenus()) {
                if (m.getText().equals(menuText)) m.getItems().forEach(i -> out.add(i.getText()));
            }
            return out;
        });
    }

    /** A menu item that opens a file chooser gets as far as the chooser. */
    void reachesChooser(String menuText, String itemText) {
        // menu() runs through fx(), so the chooser's UnsupportedOperationException arrives
        // wrapped; following getCause to the end finds it under any number of wrappers.
        Throwable t = assertThrows(Exception.class, () -> menu(menuText, itemText));
        while (t.getCause() != null) t = t.getCause();
        assertTrue(t instanceof UnsupportedOperationException, itemText + ": " + t);
    }

    /** The first node of the type under root whose text (or prompt text) is the given one. */
    @SuppressWarnings("unchecked")
    <T extends Node> T find(Parent root, Class<T> type, String text) throws Exception {
        return fx(() -> {
            // The list works as a queue, so the search is breadth-first and the shallowest match
            // wins. A TextField is matched by its prompt text rather than its content, and a
            // Labeled by its text.
            List<Node> todo = new ArrayList<>(List.of(root));
            while (!todo.isEmpty()) {
                Node n = todo.remove(0);
                String s = n instanceof Labeled ? ((Labeled) n).getText() : n instanceof TextField
                        ? ((TextField) n).getPromptText() : n instanceof Text ? ((Text) n).getText() : null;
                if (type.isInstance(n) && text.equals(s)) return (T) n;
                if (n instanceof Parent) todo.addAll(((Parent) n).getChildrenUnmodifiable());
            }
            throw new AssertionError("no " + type.getSimpleName() + " " + text);
        });
    }

    <T extends Node> T find(Class<T> type, String text) throws Exception {
        return find(stage.getScene().getRoot(), type, text);
    }

    Group group() throws Exception {
        return (Group) get("group");
    }

    /** The text field of the entry box last put on the board. */
    TextField entryBox() throws Exception {
        return fx(() -> {
            // Depends on the entry box being the last child added to group, an HBox whose first
            // child is the field; anything else there fails the cast.
            List<Node> children = group().getChildren();
            return (TextField) ((HBox) children.get(children.size() - 1)).getChildren().get(0);
        });
    }

    /**
     * Sets shift, control and alt together from ctrlAltShift, marks only the given button as down,
     * and fires press, release and click at (0, 0).
     */
    void mouse(Node node, MouseButton button, int count, boolean ctrlAltShift) throws Exception {
        fx(() -> {
            for (javafx.event.EventType<MouseEvent> type : List.of(MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED)) {
                Event.fireEvent(node, new MouseEvent(type, 0, 0, 0, 0, button, count, ctrlAltShift, ctrlAltShift,
                        ctrlAltShift, false, button == MouseButton.PRIMARY, false, button == MouseButton.SECONDARY,
                        true, false, true, null));
            }
            return null;
        });
    }

    /** Ctrl+Alt+Shift double-clicks the piece as a mouse does; no pop-up menu may take the second click. */
    TextField commandBox(int index) throws Exception {
        mouse(piece(index).getChamber1Outline(), MouseButton.PRIMARY, 1, true);
        assertFalse(((ContextMenu) get("popUpMenu")).isShowing(), "a pop-up would take the second click");
        mouse(piece(index).getChamber1Outline(), MouseButton.PRIMARY, 2, true);
        return entryBox();
    }

    /** Right-clicks the piece and chooses the pop-up menu's item (a radio item is selected). */
    void popUp(int index, String itemText) throws Exception {
        mouse(piece(index).getChamber1Outline(), MouseButton.SECONDARY, 1, false);
        fx(() -> {
            ContextMenu popUpMenu = (ContextMenu) get("popUpMenu");
            for (MenuItem item : popUpMenu.getItems()) {
                if (item.getText().equals(itemText)) {
                    if (item instanceof RadioMenuItem) ((RadioMenuItem) item).setSelected(true);
                    popUpMenu.hide(); // as a click on the item does
                    item.fire();
                    return null;
                }
            }
            throw new AssertionError("no pop-up item " + itemText);
        });
    }

    // ---- the jobs, each from the program's start with the constant on ----

    @Test
    void fileMenuOpensAndConvertsFiles() throws Exception {
        startInstructor();
        // Generate New Game... is listed here, but it is left out of the chooser checks because it
        // opens a box, not a chooser.
        assertTrue(menuItems("File").containsAll(List.of("Open...", "Convert File (Binary to Plain Text)...",
                "Convert File (Plain Text to Binary)...", "Generate New Game...", "Convert Old Game Files...")));
        for (String item : List.of("Open...", "Convert File (Binary to Plain Text)...",
                "Convert File (Plain Text to Binary)...", "Convert Old Game Files...")) {
            reachesChooser("File", item);
        }
        open("g001-FreshCopy.cbl");
        assertEquals(1, cards().length);
        assertTrue(screenText().contains("Par: 4"));
        // Only the three sample fresh copies may be among the .cbl files, sorted by name.
        assertEquals(List.of("g001-FreshCopy.cbl", "g002-FreshCopy.cbl", "g003-FreshCopy.cbl"), Arrays.stream(dir.toFile().list())
                .filter(n -> n.endsWith(".cbl")).sorted().toList(), "opening as instructor writes no game");
        // Converting to plain text must write a non-empty g001-FreshCopy-plain.cbl. After
        // converting that file back, g001-FreshCopy-editted.cbl must open as the same one-card
        // game with par 4.
        run("convertFileBinaryToPlainText", file("g001-FreshCopy.cbl"));
        assertTrue(file("g001-FreshCopy-plain.cbl").length() > 0);
        run("convertFilePlainTextToBinary", file("g001-FreshCopy-plain.cbl"));
        open("g001-FreshCopy-editted.cbl");
        assertEquals(1, cards().length);
        assertEquals("Given", piece(cards()[0]).getRule().getText());
        assertTrue(screenText().contains("Par: 4"));
    }

    @Test
    void saveAsSetsLevelPowersEncodingThenFreshCopyOrPlayersCopy() throws Exception {
        startInstructor();
        open("g001-FreshCopy.cbl");
        // A new card gives the saved game two cards, and answering Yes to Lock Cards? locks the
        // new one.
        fire(get("btnNewCard"));
        menu("File", "Save as...");
        fire(find((Parent) find(Text.class, "Lock Cards?").getParent(), Button.class, "Yes"));
        assertTrue(piece(cards()[1]).getLocked());
        // Level 3, Powers Off, Encode and required rule CE are entered in the save box, and OK
        // leads to Save a Fresh Copy?.
        TextField level = find(TextField.class, "Game Level?");
        fx(() -> { level.setText("3"); return null; });
        fire(find(RadioButton.class, "Powers Off"));
        fire(find(RadioButton.class, "Encode"));
        fx(() -> { find(TextField.class, "Required Rule?").setText("CE"); return null; });
        fire(find(Button.class, "OK"));
        assertTrue(screenText().contains("Save a Fresh Copy?"));
        fire(get("btnAlert0")); // Yes: the fresh copy, in place
        // The three values are reset before reopening, so anything read afterwards can only have
        // come from the file.
        fx(() -> { set("p0z10mGr7", 0); set("requiredRule", ""); set("k0d0w4n13Gr7", false); return null; });
        open("g001-FreshCopy.cbl");
        assertEquals(List.of(3, "CE", false, true), List.of(get("p0z10mGr7"), get("requiredRule"),
                get("upr4wn13n14N4"), get("k0d0w4n13Gr7")));
        assertEquals(2, cards().length);
        // The second Save as... is answered with btnAlert1, which writes the player's copy and
        // leaves the fresh copy in place.
        menu("File", "Save as...");
        fire(get("btnAlert1")); // No: the player's copy, the fresh copy kept
        assertTrue(file("g001-JohnQ.Public.cbl").exists());
        assertTrue(file("g001-FreshCopy.cbl").exists());
    }

    @Test
    void sandboxAsksToSaveThenGivesRandomCardsRuleAndNumber() throws Exception {
        startInstructor();
        openGame("g001");
        // Opening the sandbox over an open game asks Save Changes? and leaves sandbox false until
        // the answer; No Save then turns it on.
        menu("File", "Open Sandbox");
        assertTrue(screenText().contains("Save Changes?"));
        assertFalse((Boolean) get("sandbox"), "the sandbox waits for the answer");
        fire(get("btnAlert2")); // No Save
        assertTrue((Boolean) get("sandbox"));
        fire(find(Button.class, "Rand.Card"));
        assertEquals(1, cards().length);
        assertNotEquals(-1, piece(cards()[0]).getContent1ID());
        Parent box = (Parent) get("boxSandbox");
        // The Rule button writes into the text field that is the sandbox box's second child, and
        // its value must be one of availablePowers(0). With par 5, Rand# must give a number from 0
        // to 4.
        fire(find(box, Button.class, "Rule"));
        String[] powers = (String[]) run("availablePowers", 0);
        TextField output = fx(() -> (TextField) ((javafx.scene.layout.VBox) box).getChildren().get(1));
        assertTrue(Arrays.asList(powers).contains(output.getText()), output.getText());
        fx(() -> { find(box, TextField.class, "Par?").setText("5"); return null; });
        fire(find(box, Button.class, "Rand#"));
        int n = Integer.parseInt(output.getText());
        assertTrue(n >= 0 && n < 5, output.getText());
        // A fresh type-1 piece has an empty letter until embedDroppedPiece, called with both flags
        // true, fills it in.
        int character = (Integer) run("createNewPiece", 1, stage);
        assertEquals("", piece(character).getLetter().getText());
        run("embedDroppedPiece", cards()[0], 1, character, stage, true, true); // a Ctrl-drop
        assertFalse(piece(character).getLetter().getText().isEmpty(), "random fill");
        // Leaving for the list and reopening g001 must take the sandbox box and its buttons off
        // the board.
        menu("File", "Refresh Games List (All Games)");
        fire(get("btnAlert2")); // No Save
        openGame("g001");
        assertFalse(group().getChildren().contains(get("boxSandbox")));
        assertFalse(screenText().contains("Rand.Card"));
    }

    @Test
    void generatorBoxOpensWithPowersItCanDrawFrom() throws Exception {
        startInstructor();
        menu("File", "Generate New Game...");
        // Of the availablePowers(10) list, the first four boxes are the check boxes found on
        // screen, and the rest are new, unchecked boxes never added to a scene.
        String[] all = (String[]) run("availablePowers", 10);
        CheckBox[] boxes = new CheckBox[all.length];
        for (int i = 0; i < all.length; i++) {
            boxes[i] = i < 4 ? find(CheckBox.class, all[i]) : new CheckBox(); // hidden: as built
        }
        // randomChoice runs on a pool thread with a 10-second limit, so a draw that never returns
        // fails the test instead of blocking it. The index it draws must fall among the first four
        // powers.
        int[][] weights = (int[][]) run("setPowersProbabilities", (Object) boxes);
        CompletableFuture<Object> draw = CompletableFuture.supplyAsync(() -> {
            try {
                return call("randomChoice", all.length, weights);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        assertTrue((Integer) draw.get(10, TimeUnit.SECONDS) < 4);
    }

    @Test
    void playersMenuMakesCharacterFilesAndGradesWithoutRewriting() throws Exception {
        startInstructor();
        assertEquals(List.of("Generate New Character File(s)...", "Calculate Match Scores...",
                "Calculate Student Levels...", "Read Student Levels..."), menuItems("Players"));
        reachesChooser("Players", "Read Student Levels...");
        // Ann Lee saves g001 and Bo Li saves g002, and Bo Li's bytes are kept to compare after
        // grading.
        studentGame("Ann Lee", "g001");
        studentGame("Bo Li", "g002");
        byte[] before = Files.readAllBytes(file("g002-BoLi.cbl").toPath());
        // Grading against g001's fresh copy must flag Bo Li's g002 file as the wrong game and give
        // a tab-separated row for Ann Lee. It must also leave Bo Li's file byte-for-byte as it was
        // and keep g002's fresh copy.
        String report = grade("Calculate Match Scores...", "g001-FreshCopy.cbl", "g001-AnnLee.cbl", "g002-BoLi.cbl");
        assertTrue(report.contains("WRONG GAME!!!g002-BoLi.cbl") && report.contains("AnnLee\tg001\t"), report);
        assertArrayEquals(before, Files.readAllBytes(file("g002-BoLi.cbl").toPath()), "graded file rewritten");
        assertTrue(file("g002-FreshCopy.cbl").exists());
    }

    /** A character file for the student, and his saved copy of the game. */
    void studentGame(String name, String game) throws Exception {
        // The character file is named from the student name with spaces removed, so Ann Lee gives
        // myCharacter-AnnLee.chr. The grading tests then expect the save to leave a file such as
        // g001-AnnLee.cbl.
        menu("Players", "Generate New Character File(s)...");
        fx(() -> { find(TextField.class, "Student Name?").setText(name); return null; });
        fire(find(Button.class, "Generate"));
        assertTrue(file("myCharacter-" + name.replace(" ", "") + ".chr").exists());
        open(game + "-FreshCopy.cbl");
        run("saveGameFile", stage, false, false);
    }

    /** Chooses Players > item; its two choosers answer the comparison file, then the students' files. */
    String grade(String item, String comparison, String... students) throws Exception {
        // Earlier GRADES- reports are deleted first, so exactly one report exists after this run.
        for (File old : dir.toFile().listFiles((d, n) -> n.startsWith("GRADES-"))) old.delete();
        List<List<File>> answers = List.of(List.of(file(comparison)), Arrays.stream(students).map(this::file).toList());
        fx(() -> {
            // mockConstruction only covers constructions on the thread that opened it, so it is
            // opened inside the FX task, where menu() fires the item directly. context.getCount()
            // is 1 for the first chooser built and 2 for the second, which picks the comparison
            // file and then the students' files. getExtensionFilters answers a real empty list, so
            // code that adds filters has a list to work on.
            try (MockedConstruction<FileChooser> choosers = Mockito.mockConstruction(FileChooser.class, (chooser, context) -> {
                Mockito.when(chooser.getExtensionFilters()).thenReturn(FXCollections.observableArrayList());
                Mockito.when(chooser.showOpenMultipleDialog(Mockito.any())).thenReturn(answers.get(context.getCount() - 1));
            })) {
                menu("Players", item);
            }
            return null;
        });
        File[] grades = dir.toFile().listFiles((d, n) -> n.startsWith("GRADES-"));
        assertEquals(1, grades.length);
        return Files.readString(grades[0].toPath());
    }

    @Test
    void cardAndGoalPopUpsAndCommandBoxes() throws Exception {
        startInstructor();
        openGame("g002");
        int card = cards()[0], goal = (Integer) get("goalBinNum");
        popUp(card, "Unlock Everything");
        assertFalse(piece(card).getLocked());
        popUp(card, "Lock Boxes Only");
        assertTrue(piece(card).getLockedBoxes() && !piece(card).getLocked());
        // Cleanup Code must turn ( g ) into (g ), and Encode This Card must leave a non-blank
        // code.
        fx(() -> { piece(card).getCode().setText("( g )"); return null; });
        popUp(card, "Cleanup Code");
        assertEquals("(g )", piece(card).getCode().getText());
        popUp(card, "Encode This Card");
        assertFalse(piece(card).getCode().getText().isBlank());
        popUp(goal, "Unlock");
        assertFalse(piece(goal).getLocked());
        popUp(goal, "Hard");
        assertEquals(2, get("difficulty"));
        // Set Par... opens an entry box whose 7 shows as Par: 7; Cleanup then asks for
        // confirmation, which is answered with btnAlert0.
        popUp(goal, "Set Par...");
        type(entryBox(), "7");
        assertTrue(screenText().contains("Par: 7"));
        popUp(goal, "Cleanup");
        assertTrue(screenText().contains("Are You Sure You Want to Clean Up?"));
        fire(get("btnAlert0"));
        // Typing 5 in the goal's command box sets prz3w1d7w4n4L1czb4 to 5, and each later command
        // opens a fresh box. Together the five commands must leave the goal locked, the three
        // flags true, difficulty 0 and the par shown as N/A.
        type(commandBox(goal), "5");
        assertEquals(5, get("prz3w1d7w4n4L1czb4"));
        for (String command : List.of("lock", "easy", "encode", "decode", "activate")) {
            type(commandBox(goal), command);
        }
        assertTrue(piece(goal).getLocked() && (Boolean) get("k0d0w4n13Gr7") && (Boolean) get("gr4D3k0d0wan14")
                && (Boolean) get("aktyw4cj4Gr7") && get("difficulty").equals(0));
        assertTrue(screenText().contains("Par: N/A"));
        type(commandBox(card), "unlock");
        assertFalse(piece(card).getLocked());
        type(commandBox(card), "lockcode");
        assertTrue(piece(card).getLockedCodeBox());
    }

    // ---- the branches they rest on ----

    @Test
    void sandboxPromptsSaveSavesThenOpensTheSandbox() throws Exception {
        startInstructor();
        openGame("g001");
        // newCard gives g001 a second card before the sandbox opens. Save writes it, so even after
        // leaving the sandbox without saving, the list shows 2 cards.
        run("newCard", stage);
        menu("File", "Open Sandbox");
        fire(get("btnAlert0")); // Save
        assertTrue((Boolean) get("sandbox"));
        assertNotNull(find(Button.class, "Rand.Card"));
        menu("File", "Refresh Games List (All Games)");
        fire(get("btnAlert2")); // No Save
        assertTrue(screenText().contains("2 Cards  (Par 4)"), screenText());
    }

    @Test
    void aSecondGradingRunDoesNotMatchTheFirstRunsStudents() throws Exception {
        startInstructor();
        studentGame("Ann Lee", "g001");
        // After three more saves of Ann Lee's game, a match-scores run and then a levels run use
        // the same files. The second report must give her a level row and no DUPLICATE mark.
        for (int save = 0; save < 3; save++) run("saveGameFile", stage, false, false); // her later saves
        grade("Calculate Match Scores...", "g001-FreshCopy.cbl", "g001-AnnLee.cbl");
        String report = grade("Calculate Student Levels...", "g001-FreshCopy.cbl", "g001-AnnLee.cbl");
        assertTrue(report.contains("AnnLee\tLevel:") && !report.contains("DUPLICATE"), report);
    }

    @Test
    void designersOwnFreshCopyStaysWhenSheOpensItInTheStudentBuild() throws Exception {
        start(true);
        // This test uses the student build, without the instructor constant. playerFilePath is
        // cleared, a player file is generated from im13Pr0j3kt4nt4, the sample character file is
        // deleted and the list is rebuilt with toTheList; opening g001 must then keep
        // g001-FreshCopy.cbl.
        fx(() -> { set("playerFilePath", null); return call("generatePlayerFile", get("im13Pr0j3kt4nt4")); });
        Files.delete(file("myCharacter-JohnQ.Public.chr").toPath());
        run("toTheList", stage, true, true);
        openGame("g001");
        assertTrue(file("g001-FreshCopy.cbl").exists());
    }

    @Test
    void betterSourceSearchCitesCardsFromOneAndSkipsRulesWithTooFewCards() throws Exception {
        startInstructor();
        open("g001-FreshCopy.cbl");
        run("newCard", stage);
        int derived = cards()[1];
        run("copyGeneral", piece(piece(cards()[0]).getContent1ID()).getContent1ID(), stage);
        run("embed", derived, 1, run("setUpPastedPieces", stage, true), true);
        fx(() -> { piece(derived).getRule().setText("DN"); piece(derived).getLines().setText("1"); return null; });
        int[][] allOn = {{0, 1}, {1, 1}, {2, 1}, {3, 1}};
        run("generateGameCheckForBetterSource", stage, 0, derived, 2, allOn);
        assertEquals(List.of("CE", "1"), List.of(piece(derived).getRule().getText(), piece(derived).getLines().getText()));
    }

    @Test
    void solutionStripsToAFreshCopyWhoseDecodedGivensKeepTheirCards() throws Exception {
        startInstructor();
        open("g002-FreshCopy.cbl");
        set("encodedCodes", true);
        // With encodedCodes on, generateGameCleanUp(stage, 2) must leave every card with type 0.
        run("generateGameCleanUp", stage, 2);
        for (int card : cards()) assertEquals(0, piece(card).getType(), "cards remapped");
        set("gameFilePath", file("g009-FreshCopy.cbl"));
        // The cleaned game is saved as g009-FreshCopy.cbl and reopened, where both cards must
        // still read Given and carry code.
        run("saveGameFile", stage, false, true);
        open("g009-FreshCopy.cbl");
        assertEquals(2, cards().length);
        for (int card : cards()) {
            assertEquals("Given", piece(card).getRule().getText());
            assertFalse(piece(card).getCode().getText().isBlank());
        }
    }

    @Test
    void generatedGameSavesASolutionAndAFreshCopyThatOpenAndCheckOut() throws Exception {
        startInstructor();
        menu("File", "Generate New Game...");
        // Powers Off, one given card, rules DN, Taut and CI, and par 4 are set. Generate builds
        // the board and then stops at its save chooser.
        fire(find(RadioButton.class, "Powers Off"));
        fire(find(RadioButton.class, "1 Given Card"));
        for (String rule : List.of("DN", "Taut", "CI")) fire(find(CheckBox.class, rule));
        TextField par = find(TextField.class, "Par?");
        fx(() -> { par.setText("4"); return null; });
        Throwable t = assertThrows(Exception.class, () -> fire(find(Button.class, "Generate")));
        while (t.getCause() != null) t = t.getCause();
        assertTrue(t instanceof UnsupportedOperationException, "the board is made; its save chooser: " + t);
        // What generateGame does with the chosen path g004.cbl:
        set("gameFilePath", file("g004-Solution.cbl"));
        // The solution is saved first, then cleaned with generateGameCleanUp(stage, 1), redrawn,
        // and saved again as the fresh copy, so the fresh copy comes from the cleaned board.
        run("saveGameFile", stage, false, true);
        run("generateGameCleanUp", stage, 1);
        run("reDisplayAllPieces");
        set("gameFilePath", file("g004-FreshCopy.cbl"));
        run("saveGameFile", stage, false, true);
        // The solution must have 2 to 4 cards, par 4 in prz3w1d7w4n4L1czb4 and upr4wn13n14N4
        // false, and a rule check on its last card must report Puzzle Solved!. The fresh copy
        // keeps the same settings with only its single card.
        open("g004-Solution.cbl");
        assertTrue(cards().length > 1 && cards().length <= 4);
        assertEquals(List.of(4, false), List.of(get("prz3w1d7w4n4L1czb4"), get("upr4wn13n14N4")));
        run("handleRuleCheck", cards()[cards().length - 1], stage);
        assertTrue(screenText().contains("Puzzle Solved!"));
        open("g004-FreshCopy.cbl");
        assertEquals(1, cards().length);
        assertEquals(List.of(4, false), List.of(get("prz3w1d7w4n4L1czb4"), get("upr4wn13n14N4")));
    }
}
