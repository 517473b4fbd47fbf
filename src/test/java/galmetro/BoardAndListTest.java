/*
 * Drives the running program through fired mouse, key, scroll and menu events to check board
 * editing, the games list, the Options and Character menus and debug output, plus the cases those
 * jobs depend on. Every test starts the program through GameTestBase and opens a sample game by
 * double-clicking its icon. It then reads results back from the pieces array, the group's children
 * and the texts in the scene. The helpers here add drags made of press, drag and release on one
 * node, radio menu items chosen by selecting and then firing, and a shortcut that drops a parcel
 * on a fresh card.
 */
package galmetro;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import javafx.event.Event;
import javafx.event.EventType;
import javafx.geometry.Bounds;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.scene.control.RadioButton;
import javafx.scene.control.RadioMenuItem;
import javafx.scene.input.KeyCode;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.input.ScrollEvent;
import javafx.scene.layout.Pane;
import org.junit.jupiter.api.Test;

/** Board, list, options, character and debug jobs and the branches they rest on. */
class BoardAndListTest extends GameTestBase {

    /**
     * Reads the named field as the index of a bin piece and returns the piece in that bin's first
     * chamber, which is the one a drag takes out of the bin.
     */
    int bin(String name) throws Exception {
        return piece((Integer) get(name)).getContent1ID();
    }

    int lastCard() throws Exception {
        return cards()[cards().length - 1];
    }

    /**
     * Only direct children of group count as shown, so a node nested inside another child reads as
     * not shown.
     */
    boolean shown(Node node) throws Exception {
        return ((Group) get("group")).getChildren().contains(node);
    }

    void newCard() throws Exception {
        fx(() -> { ((Button) get("btnNewCard")).fire(); return null; });
    }

    /** Presses on a node, drags to (toX, toY) in the scene and releases there, as the mouse does. */
    void drag(Node from, double toX, double toY) throws Exception {
        // All three events go to the pressed node, while the drag and the release carry the
        // target's scene coordinates. JavaFX keeps delivering one press-drag-release gesture to
        // the node that got the press, so the drop place is known only through those coordinates.
        fx(() -> {
            Bounds b = from.localToScene(from.getBoundsInLocal());
            mouse(from, MouseEvent.MOUSE_PRESSED, b.getCenterX(), b.getCenterY());
            mouse(from, MouseEvent.MOUSE_DRAGGED, toX, toY);
            mouse(from, MouseEvent.MOUSE_RELEASED, toX, toY);
            return null;
        });
    }

    void drag(Node from, Node to) throws Exception {
        Bounds b = fx(() -> to.localToScene(to.getBoundsInLocal()));
        drag(from, b.getCenterX(), b.getCenterY());
    }

    /**
     * Uses the same point for scene and screen coordinates, with click count 1, no modifier keys,
     * the primary button down and stillSincePress false, and fires the event straight at the node
     * with no pick result.
     */
    static void mouse(Node node, EventType<MouseEvent> type, double x, double y) {
        Event.fireEvent(node, new MouseEvent(type, x, y, x, y, MouseButton.PRIMARY, 1,
                false, false, false, false, true, false, false, false, false, false, null));
    }

    void type(String character) throws Exception {
        key(stageScene(), KeyCode.UNDEFINED, character, false);
    }

    /** Chooses an Options item the way a click does: selects it, then fires it. */
    void option(String text) throws Exception {
        // Searches every menu on the bar, not just Options. A matching item must be a
        // RadioMenuItem or the cast throws, and an unknown text ends in an AssertionError that fx
        // passes back to the test.
        fx(() -> {
            for (Menu m : ((MenuBar) get("menuBar")).getMenus()) {
                for (MenuItem item : m.getItems()) {
                    if (text.equals(item.getText())) {
                        ((RadioMenuItem) item).setSelected(true);
                        item.fire();
                        return null;
                    }
                }
            }
            throw new AssertionError(text);
        });
    }

    /** Opens g001 and drops a parcel from its bin on a new card; returns the card. */
    int newCardWithDroppedParcel() throws Exception {
        start(true);
        openGame("g001");
        newCard();
        int card = lastCard();
        // Drags the parcel in the package bin onto the new card's first chamber; callers read it
        // back as that card's content1.
        drag(piece(bin("packageBinNum")).getChamber1Outline(), piece(card).getChamber1Outline());
        return card;
    }

    void press(String button) throws Exception {
        fx(() -> { ((Button) get(button)).fire(); return null; });
    }

    @Test
    void buildsCardsFromBinsKeysAndClipboard() throws Exception {
        int card = newCardWithDroppedParcel();
        int parcel = piece(card).getContent1ID();
        assertEquals(2, piece(parcel).getType());
        // Dropping the character bin's body on the parcel's first chamber packs a new character
        // into the parcel, read back as the parcel's content1.
        drag(piece(bin("characterBinNum")).getBody(), piece(parcel).getChamber1Outline());
        int character = piece(parcel).getContent1ID();
        assertEquals(1, piece(character).getType(), "packed into the parcel");
        click(piece(character).getBody(), 1, false);
        // With the character selected by the click, the two typed keys must leave the letter R and
        // a club count of 1.
        type("R");
        type("!");
        assertEquals("R", piece(character).getLetter().getText());
        assertEquals(1, piece(character).getNumClubs());
        click(piece(parcel).getChamber1Outline(), 1, false);
        type("2");
        assertEquals(3, piece(parcel).getType());
        // Ctrl+C copies the selected parcel with its character. Ctrl+V, with the new card's
        // chamber selected, pastes a type-3 copy whose character is still R.
        key(stageScene(), KeyCode.C, null, true);
        newCard();
        int copy = lastCard();
        click(piece(copy).getChamber1Outline(), 1, false);
        key(stageScene(), KeyCode.V, null, true);
        int pasted = piece(copy).getContent1ID();
        assertEquals(3, piece(pasted).getType());
        assertEquals("R", piece(piece(pasted).getContent1ID()).getLetter().getText());
        // The copy card was clicked last, so typing x crosses that card out and adds its left
        // cross-out line to the group.
        type("x");
        assertTrue(piece(copy).getCrossedOut() && shown(piece(copy).getLeftCrossOut()));

        // The letter/colour box: dragging it moves the box alone, and its Done sets the letter.
        fx(() -> call("fillInColor", character, stage));
        Pane box = piece(character).getInputBox();
        double x = piece(character).getPieceX();
        double boxX = fx(() -> box.getLayoutX());
        // The press lands 2 pixels inside the box's top-left corner, and the drag adds 200 in x
        // and 150 in y. The check on the piece's x can sit between drag and release because each
        // fired event is handled synchronously within this one FX task.
        fx(() -> {
            Bounds b = box.localToScene(box.getBoundsInLocal());
            mouse(box, MouseEvent.MOUSE_PRESSED, b.getMinX() + 2, b.getMinY() + 2);
            mouse(box, MouseEvent.MOUSE_DRAGGED, b.getMinX() + 202, b.getMinY() + 152);
            assertEquals(x, piece(character).getPieceX(), "the piece stays while the box is dragged");
            mouse(box, MouseEvent.MOUSE_RELEASED, b.getMinX() + 202, b.getMinY() + 152);
            return null;
        });
        // layoutX must have moved by exactly the 200-pixel x offset, and the character must still
        // be in the parcel.
        assertEquals(boxX + 200, fx(() -> box.getLayoutX()), 0.001);
        assertEquals(parcel, piece(character).getContainerID());
        // The Blue radio button and the Done button are found by their style classes; choosing
        // Blue and pressing Done must make the letter B.
        fx(() -> {
            for (Node n : box.lookupAll(".radio-button")) {
                if (((RadioButton) n).getText().equals("Blue")) ((RadioButton) n).fire();
            }
            for (Node n : box.lookupAll(".button")) {
                if (n instanceof Button && ((Button) n).getText().equals("Done")) ((Button) n).fire();
            }
            return null;
        });
        assertEquals("B", piece(character).getLetter().getText());
    }

    @Test
    void previousNextListsAndTheSuccessAlertsNextGame() throws Exception {
        start(true);
        openGame("g001");
        // Each game switch raises an alert that is answered with btnAlert2. The par shown tells
        // the games apart: 3 for g002 and 4 for g001.
        menu("File", "Next Game");
        press("btnAlert2");
        assertTrue(screenText().contains("Par: 3"), "g002 is open");
        menu("File", "Previous Game");
        press("btnAlert2");
        assertTrue(screenText().contains("Par: 4"), "g001 is open");
        // After Ctrl+S saves g001, handleClose is called with 3 and false, and g002 must be open
        // afterwards.
        key(stageScene(), KeyCode.S, null, true);
        fx(() -> call("handleClose", stage, 3, false));
        assertTrue(screenText().contains("Par: 3"), "Next Game on the success alert opens g002");
        key(stageScene(), KeyCode.S, null, true);
        menu("File", "Return to Unsolved Games List");
        assertFalse(shown((Node) get("btnNewCard")));
        assertTrue(screenText().contains("Game 001") && screenText().contains("Game 002"));
        menu("File", "Refresh Games List (All Games)");
        assertTrue(screenText().contains("Game 001") && screenText().contains("Game 002"));
    }

    @Test
    void optionsSetZoomModesGoalSizeAndDisplay() throws Exception {
        start(true);
        openGame("g001");
        int given = piece(cards()[0]).getContent1ID();
        double width = piece(given).getPieceWidth();
        // With manual zooming off, Up on the selected given piece leaves its width unchanged; once
        // zooming is on, the same key widens it.
        option("(!(Manual Zooming) && !(Manual Repositioning))");
        click(piece(given).getChamber1Outline(), 1, false);
        key(stageScene(), KeyCode.UP, null, false);
        assertEquals(width, piece(given).getPieceWidth(), "no manual zooming");
        option("((Manual Zooming) && !(Manual Repositioning))");
        key(stageScene(), KeyCode.UP, null, false);
        assertTrue(piece(given).getPieceWidth() > width);
        Piece red = piece(piece(given).getContent1ID());
        double x = red.getPieceX();
        Bounds b = fx(() -> red.getBody().localToScene(red.getBody().getBoundsInLocal()));
        // red is dragged 10 pixels right and down from its centre. Without manual repositioning it
        // returns to its chamber; with it, the drop moves it by the same 10. b is taken only once,
        // and it still marks red's centre for the second drag because the first drag put red back.
        drag(red.getBody(), b.getCenterX() + 10, b.getCenterY() + 10);
        assertEquals(x, red.getPieceX(), 0.001, "put back in its chamber");
        option("((Manual Zooming) && (Manual Repositioning))");
        drag(red.getBody(), b.getCenterX() + 10, b.getCenterY() + 10);
        assertEquals(x + 10, red.getPieceX(), 0.001, "left where it was dropped");

        Piece goal = piece((Integer) get("goalBinNum"));
        // The goal is double-clicked first, which enlarges it. Minimizing must then bring it under
        // half that enlarged width, and restoring must bring it back to at least that width.
        click(goal.getChamber1Outline(), 2, false);
        double goalWidth = goal.getPieceWidth();
        option("Minimize Goal Box Size");
        assertTrue(goal.getPieceWidth() < goalWidth / 2);
        option("Original Goal Box Size");
        assertTrue(goal.getPieceWidth() >= goalWidth);

        Piece parcelInBin = piece(bin("packageBinNum"));
        // Each display option combines colours, eyes and 3D. The checks read which parts sit in
        // the group: the bin parcel's left eye, red's letter and given's chamber back side.
        option("(((Colors On) && !(Chambergon Eyes)) && 3D)");
        assertFalse(shown(parcelInBin.getLeftEye()));
        option("((!(Colors On) && !(Chambergon Eyes)) && 3D)");
        assertTrue(shown(red.getLetter()), "letter");
        assertTrue(shown(piece(given).getChamber1BackgroundBackSide()), "3D");
        option("((!(Colors On) && !(Chambergon Eyes)) && !3D)");
        assertFalse(shown(piece(given).getChamber1BackgroundBackSide()));
        option("(((Colors On) && (Chambergon Eyes)) && 3D)");
        assertTrue(shown(parcelInBin.getLeftEye()) && !shown(red.getLetter()));
    }

    @Test
    void zoomWithKeysWheelAndDoubleClick() throws Exception {
        start(true);
        openGame("g001");
        int given = piece(cards()[0]).getContent1ID();
        double width = piece(given).getPieceWidth();
        click(piece(given).getChamber1Outline(), 1, false);
        key(stageScene(), KeyCode.UP, null, false);
        double up = piece(given).getPieceWidth();
        assertTrue(up > width);
        // A wheel event on the scene root, with deltaY -40 and no text units, acts on the selected
        // given piece. One such notch must take exactly 5 off the width reached with Up.
        fx(() -> {
            Event.fireEvent(stageScene(), new ScrollEvent(ScrollEvent.SCROLL, 0, 0, 0, 0, false, false, false, false,
                    false, false, 0, -40, 0, -40, ScrollEvent.HorizontalTextScrollUnits.NONE, 0,
                    ScrollEvent.VerticalTextScrollUnits.NONE, 0, 0, null));
            return null;
        });
        assertEquals(up - 5, piece(given).getPieceWidth(), 0.001);
        key(stageScene(), KeyCode.DOWN, null, false);
        assertTrue(piece(given).getPieceWidth() < up - 5);

        Piece card = piece(cards()[0]);
        double cardWidth = card.getPieceWidth();
        // A double-click on the card enlarges it, and a second one brings it back below twice its
        // first width; the goal box also grows on a double-click.
        click(card.getChamber1Outline(), 2, false);
        assertTrue(card.getPieceWidth() > cardWidth);
        click(card.getChamber1Outline(), 2, false);
        assertTrue(card.getPieceWidth() < cardWidth * 2);
        Piece goal = piece((Integer) get("goalBinNum"));
        double goalWidth = goal.getPieceWidth();
        click(goal.getChamber1Outline(), 2, false);
        assertTrue(goal.getPieceWidth() > goalWidth);
    }

    @Test
    void characterStatsUpdateDisplayAndPrintOut() throws Exception {
        start(true);
        openGame("g001");
        set("c4lk0w1tyWyn1k", 40);
        // The c4lk0w1tyWyn1k value of 40 set just above is saved with Ctrl+S, and the update item
        // must then report 40 as the current score.
        key(stageScene(), KeyCode.S, null, true);
        menu("File", "Return to Full Games List");
        menu("Character", "Update and Display My Character's Stats");
        assertTrue(screenText().contains("Your Current Score Is: 40"), screenText());
        menu("Character", "Print Out My Character's Stats");
        // Printing writes exactly one STATS-*.txt file in the temporary folder, naming the sample
        // player and 40 points, and a later Just Display still shows 40.
        File[] stats = dir.toFile().listFiles((d, n) -> n.startsWith("STATS-") && n.endsWith(".txt"));
        assertEquals(1, stats.length);
        String text = Files.readString(stats[0].toPath());
        assertTrue(text.contains("Character for: John Q. Public") && text.contains("Total Points So Far: 40"), text);
        menu("Character", "Just Display My Character's Stats");
        assertTrue(screenText().contains("Your Current Score Is: 40"), "Print Out leaves the score as it was");
    }

    @Test
    void debugWritesAnEncodedFile() throws Exception {
        start(true);
        // System.out and System.err are kept and put back in finally, so a change the Debug menu
        // makes to either stream never outlives this test, even when an assertion fails.
        PrintStream out = System.out, err = System.err;
        try {
            menu("Debug", "Start Debug");
            assertTrue(screenText().contains("Debugging."));
            menu("Debug", "Stop Debug");
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        assertTrue(screenText().contains("Debugging File Saved."));
        // The DEBUG-*.dbg text must be non-empty, hold only 0 and 1 characters, and have a length
        // divisible by 8; for example, 24 characters pass but 20 do not.
        File[] dbg = dir.toFile().listFiles((d, n) -> n.startsWith("DEBUG-") && n.endsWith(".dbg"));
        assertEquals(1, dbg.length);
        String text = Files.readString(dbg[0].toPath());
        assertTrue(text.length() > 0 && text.length() % 8 == 0 && text.matches("[01]+"), "written by encodeText");
    }

    // The branches these jobs rest on.

    @Test
    void aBinPieceDroppedOnAFullChamberGoesBackToItsBin() throws Exception {
        int card = newCardWithDroppedParcel();
        int parcel = piece(card).getContent1ID();
        int before = ((Piece[]) get("pieces")).length;
        int pyramid = bin("pyramidBinNum");
        double x = piece(pyramid).getPieceX();
        Bounds b = fx(() -> piece(card).getChamber1Outline().localToScene(piece(card).getChamber1Outline().getBoundsInLocal()));
        // The pyramid is dropped at the card chamber's horizontal centre, 15 pixels below its top,
        // onto the chamber that already holds the parcel.
        drag(piece(pyramid).getChamber1Outline(), b.getCenterX(), b.getMinY() + 15);
        // A refused drop from a bin makes nothing: the card keeps its parcel, pieces keeps its
        // length, the pyramid is back at its old x, and the bin still names the same piece.
        assertEquals(parcel, piece(card).getContent1ID());
        assertEquals(before, ((Piece[]) get("pieces")).length, "no piece was made");
        assertEquals(x, piece(pyramid).getPieceX(), 0.001);
        assertEquals(pyramid, bin("pyramidBinNum"));
    }

    @Test
    void droppingInTheTrashDeletesThePieceWithItsContentsAndLenses() throws Exception {
        int card = newCardWithDroppedParcel();
        int parcel = piece(card).getContent1ID();
        drag(piece(bin("characterBinNum")).getBody(), piece(parcel).getChamber1Outline());
        int character = piece(parcel).getContent1ID();
        click(piece(character).getBody(), 1, false);
        // Ctrl+L on the selected character gives it a type-9 lens as content1, and that lens is
        // drawn through its chamber outline.
        key(stageScene(), KeyCode.L, null, true);
        int lens = piece(character).getContent1ID();
        Node square = piece(lens).getChamber1Outline();
        assertTrue(piece(lens).getType() == 9 && shown(square), "a square lens is drawn by its outline");
        Node trash = piece((Integer) get("trashBinNum")).getChamber1Outline();
        // Trashing the lens deletes it, takes its outline off the group and sets the character's
        // content1 to -1. Trashing the parcel afterwards deletes the character inside it too and
        // sets the card's content1 to -1.
        drag(square, trash);
        assertTrue(piece(lens).getDeleted() && !shown(square));
        assertEquals(-1, piece(character).getContent1ID());
        drag(piece(parcel).getChamber1Outline(), trash);
        assertTrue(piece(parcel).getDeleted() && piece(character).getDeleted());
        assertFalse(shown(piece(parcel).getChamber1Outline()) || shown(piece(character).getBody()));
        assertEquals(-1, piece(card).getContent1ID());
    }

    @Test
    void pyramidsInAParcelKeepTheirBackgroundsInPlaceWhenTheCardIsDragged() throws Exception {
        int card = newCardWithDroppedParcel();
        int parcel = piece(card).getContent1ID();
        drag(piece(bin("pyramidBinNum")).getChamber1Outline(), piece(parcel).getChamber1Outline());
        drag(piece(bin("pyramidBinNum")).getChamber1Outline(), piece(parcel).getChamber2Outline());
        // With two pyramids filling the parcel's chambers, the card is dragged to scene point
        // (600, 500).
        drag(piece(card).getChamber1Outline(), 600, 500);
        for (Piece pyramid : new Piece[] {piece(piece(parcel).getContent1ID()), piece(piece(parcel).getContent2ID())}) {
            // The back side's points are copied because getPoints() is the polygon's live list,
            // which draw() may rewrite. A fresh draw must give the same points, so the drag must
            // have left each background where a full redraw puts it.
            List<Double> drawn = new ArrayList<>(pyramid.getChamber1BackgroundBackSide().getPoints());
            fx(() -> { pyramid.draw(); return null; });
            assertEquals(pyramid.getChamber1BackgroundBackSide().getPoints(), drawn, "perspective " + pyramid.getLocationPerspective());
        }
    }

    @Test
    void unsavedChangesPromptSaveCancelAndNoSave() throws Exception {
        start(true);
        openGame("g001");
        newCard();
        // A new unsaved card makes leaving ask Save Changes?. btnAlert1 cancels and keeps the
        // board, while btnAlert2 leaves without saving, so the list still shows 1 card.
        menu("File", "Return to Full Games List");
        assertTrue(screenText().contains("Save Changes?"));
        press("btnAlert1");
        assertTrue(shown((Node) get("btnNewCard")) && !screenText().contains("Save Changes?"), "Cancel stays");
        menu("File", "Return to Full Games List");
        press("btnAlert2");
        assertTrue(screenText().contains("1 Cards  (Par 4)"), "No Save leaves the game as it was");
        openGame("g001");
        newCard();
        // After another new card, answering Next Game with btnAlert0 saves first, so the list
        // later shows 2 cards for g001.
        menu("File", "Next Game");
        press("btnAlert0");
        assertTrue(screenText().contains("Par: 3"), "Save, then on to the next game");
        menu("File", "Return to Full Games List");
        press("btnAlert2");
        assertTrue(screenText().contains("2 Cards  (Par 4)"), screenText());
    }

    @Test
    void aDoubleClickOnAGameIconsFourthLineOpensTheGame() throws Exception {
        start(true);
        Node line = icon("g001").getFourthText();
        // A count-1 click followed by a count-2 click on the icon's fourth text line opens g001,
        // just as clicks on the outline do.
        click(line, 1, false);
        click(line, 2, false);
        assertTrue(screenText().contains("Par: 4"), screenText());
    }

    @Test
    void previousGameAfterAnEditAsksAndCancelKeepsTheBoard() throws Exception {
        start(true);
        openGame("g002");
        newCard();
        int count = cards().length;
        // Cancel on the prompt raised by Previous Game must leave the edited g002 open with its
        // card count unchanged.
        menu("File", "Previous Game");
        assertTrue(screenText().contains("Save Changes?"));
        press("btnAlert1");
        assertTrue(screenText().contains("Par: 3") && !screenText().contains("Save Changes?"));
        assertEquals(count, cards().length);
    }

    double upArrowStep() throws Exception {
        // Returns how much wider the given piece got from one Up press after being selected.
        int given = piece(cards()[0]).getContent1ID();
        double width = piece(given).getPieceWidth();
        click(piece(given).getChamber1Outline(), 1, false);
        key(stageScene(), KeyCode.UP, null, false);
        return piece(given).getPieceWidth() - width;
    }

    @Test
    void oneKeyPressActsOnceAfterLeavingAndReopeningAGame() throws Exception {
        start(true);
        openGame("g001");
        double step = upArrowStep();
        menu("File", "Return to Full Games List");
        press("btnAlert2");
        openGame("g001");
        // The step after leaving without saving and reopening must equal the first one; a single
        // press that acted twice would double it.
        assertEquals(step, upArrowStep(), 0.001);
    }

    @Test
    void levelTenShortfallsMatchTheLevelTest() throws Exception {
        start(true);
        String[][] record = new String[140][];
        // Each level:count entry adds count rows with that level in the last column. The counts
        // sum to 140, the size of record, and row runs on across levels, so level 2 fills rows 0
        // to 9 and level 3 fills rows 10 to 24.
        String[] levels = "2:10 3:15 4:15 5:15 6:15 7:5 8:15 9:15 0:35".split(" ");
        for (int i = 0, row = 0; i < levels.length; i++) {
            for (int n = 0; n < Integer.parseInt(levels[i].split(":")[1]); n++, row++) {
                // Besides the level, only the name and three columns vary: column 2 is false below
                // row 70, column 3 is true below row 30, and column 4 is true below row 40.
                record[row] = new String[] {"g" + row, "Easy", row < 70 ? "false" : "true", row < 30 ? "true" : "false",
                        row < 40 ? "true" : "false", "true", "250", levels[i].split(":")[0]};
            }
        }
        // The array obl1cz7cP0z10m returns for these rows must match exactly. readMyCharacter must
        // then ask for 5 more Powers Off games and 5 more Encoding games, and mention no
        // Activation games.
        int[] needs = (int[]) fx(() -> call("obl1cz7cP0z10m", "John Q. Public", record));
        assertArrayEquals(new int[] {10, 30900 - 35000, 10, 5, 0, 5, 0}, needs);
        fx(() -> call("readMyCharacter", stage, false));
        String text = screenText();
        assertTrue(text.contains("5 more Powers Off games") && text.contains("5 more Encoding games")
                && !text.contains("Activation games"), text);
    }
}
