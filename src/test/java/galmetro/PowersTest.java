/*
 * Drives the Powers menu of game g001 with simulated menu choices, mouse events and fill-in menus,
 * then checks the card each power adds by rendering it as text. Each test opens the game at a
 * player level and builds extra cards inside fx with card, pair and letter. It then fires a power
 * and clicks pieces, and reads the newest card through lastCard and text. justified presses Enter
 * in a card's Rule box and reads its outline, so it runs only once that card exists. arrowShown
 * reports whether arrowLine0 is among the children of the group.
 */
package galmetro;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import javafx.event.Event;
import javafx.event.EventType;
import javafx.geometry.Bounds;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.Labeled;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.scene.control.RadioButton;
import javafx.scene.input.KeyCode;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import org.junit.jupiter.api.Test;

class PowersTest extends GameTestBase {

    /** Opens g001 (given R & B) as a player of the given level. */
    void open(int level) throws Exception {
        // The level is set before openGame because the last test shows the Powers menu follows the
        // value present when a game is opened.
        start(true);
        set("p0z10mGr4czem", level);
        openGame("g001");
    }

    /**
     * Only the menu titled Powers is searched, and the first item whose text begins with text
     * wins, so a name prefix also matches an item whose text goes on past it. Items with null text
     * are skipped, and no match fails the test with AssertionError.
     */
    MenuItem power(String text) throws Exception {
        for (Menu m : ((MenuBar) get("menuBar")).getMenus()) {
            for (MenuItem item : m.getItems()) {
                if (m.getText().equals("Powers") && item.getText() != null && item.getText().startsWith(text)) {
                    return item;
                }
            }
        }
        throw new AssertionError("no power " + text);
    }

    void choose(String text) throws Exception {
        fx(() -> { power(text).fire(); return null; });
    }

    /**
     * Each event type is fired at the same node in the order given, with x and y used as both
     * scene and screen coordinates and the primary button down. pick sends press, release, click;
     * the drag test sends press, drag, release.
     */
    void mouse(Node node, double x, double y, List<EventType<MouseEvent>> types) throws Exception {
        fx(() -> {
            for (EventType<MouseEvent> t : types) {
                Event.fireEvent(node, new MouseEvent(t, x, y, x, y, MouseButton.PRIMARY, 1,
                        false, false, false, false, true, false, false, true, false, true, null));
            }
            return null;
        });
    }

    /**
     * Letters (type 1) are grabbed by their body; every other piece, cards included, by its
     * chamber-1 outline.
     */
    Node grip(int index) throws Exception {
        Piece p = piece(index);
        return p.getType() == 1 ? p.getBody() : p.getChamber1Outline();
    }

    /** A click on a card or piece: press, release, click. */
    void pick(int index) throws Exception {
        mouse(grip(index), 0, 0, List.of(MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED));
    }

    /**
     * Depth-first search that returns the first node of kind whose label text equals text, or
     * null. kind must be a Labeled type, since a match is cast to Labeled.
     */
    Node find(Node node, Class<?> kind, String text) {
        if (kind.isInstance(node) && text.equals(((Labeled) node).getText())) {
            return node;
        }
        if (node instanceof Parent) {
            for (Node child : ((Parent) node).getChildrenUnmodifiable()) {
                Node found = find(child, kind, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks an answer in the fill-in menu now shown and presses its Done. */
    void fill(String... answers) throws Exception {
        for (String answer : answers) {
            // Each answer gets its own fx call, so the menu that appears after the previous Done
            // is searched afresh; answers must come in the order the menus appear.
            fx(() -> {
                Node root = stage.getScene().getRoot();
                ((RadioButton) find(root, RadioButton.class, answer)).setSelected(true);
                // The radio button's grandparent is taken as its menu box, so only that box's Done
                // is pressed; an answer that isn't shown makes find return null and the cast or
                // call fails the test.
                Node box = find(root, RadioButton.class, answer).getParent().getParent();
                ((Button) find(box, Button.class, "Done")).fire();
                return null;
            });
        }
    }

    /**
     * Card (type 0): content, trimmed Lines and Rule joined by " | ". Letter: its clubs as "~",
     * then the letter. Types 2 to 4: clubs, then a bracketed pair joined by &, v or ->. For
     * example pair(2, A, pair(3, B, C)) gives "(A & (B v C))", and G with one club gives "~G".
     */
    String text(int index) throws Exception {
        Piece p = piece(index);
        String clubs = "~".repeat(p.getNumClubs());
        String[] sign = {"", "", " & ", " v ", " -> "};
        if (p.getType() == 0) {
            return text(p.getContent1ID()) + " | " + p.getLines().getText().trim() + " | " + p.getRule().getText();
        }
        if (p.getType() == 1) {
            return clubs + p.getLetter().getText();
        }
        return clubs + "(" + text(p.getContent1ID()) + sign[p.getType()] + text(p.getContent2ID()) + ")";
    }

    /**
     * The last entry of cards(), which is the card a power just added in the tests below.
     */
    int lastCard() throws Exception {
        return cards()[cards().length - 1];
    }

    /** Enter in the card's Rule box; true when the card is then justified (solid outline). */
    boolean justified(int card) throws Exception {
        key(piece(card).getRule(), KeyCode.ENTER, null, false);
        return piece(card).getChamber1Outline().getStrokeDashArray().isEmpty();
    }

    boolean arrowShown() throws Exception {
        // True once arrowLine0 is a child of the group node.
        return ((javafx.scene.Group) get("group")).getChildren().contains(get("arrowLine0"));
    }

    @Test
    void anEquivalenceRuleRewritesACopyOfTheCard() throws Exception {
        // Level 6 offers Distribution. The new card is card 2, after g001's card 1, so the result
        // cites 2: A & (B v C) becomes (A & B) v (A & C).
        open(6);
        int given = fx(() -> card(pair(2, letter("A"), pair(3, letter("B"), letter("C"))), "", ""));
        choose("Distribution");
        pick(given);
        int result = lastCard();
        assertEquals("((A & B) v (A & C)) | 2 | Distribution", text(result));
        assertTrue(arrowShown());
        assertTrue(justified(result));
    }

    @Test
    void anInferenceRuleFillsANewCardFromTheClickedPieces() throws Exception {
        open(4);
        // The hook R -> G is card 2 and ~G card 3; the second click lands on the ~G letter inside
        // card 3, not on the card, yet the result still cites 3.
        int hook = fx(() -> card(pair(4, letter("R"), letter("G")), "", ""));
        int notG = fx(() -> { int g = letter("G"); piece(g).setNumClubs(1); return card(g, "", ""); });
        choose("Modus Tollens");
        pick(hook);
        pick(piece(notG).getContent1ID());
        int result = lastCard();
        assertEquals("~R | 2, 3 | Modus Tollens", text(result));
        assertTrue(arrowShown());
        assertTrue(justified(result));
    }

    @Test
    void disjunctionIntroductionContinuesInTheFillInMenus() throws Exception {
        // At level 2 the power starts from the given card R & B, and the four answers produce the
        // added disjunct ~G, citing card 1.
        open(2);
        choose("Disjunction Introduction");
        pick(cards()[0]);
        fill("Character", "1", "Green", "None");
        int result = lastCard();
        assertEquals("((R & B) v ~G) | 1 | Disjunction Intro", text(result));
        assertTrue(justified(result));
    }

    @Test
    void assumptionsOpenSubProofsThatConditionalProofCloses() throws Exception {
        // Level 5. The assumptions G and Y become cards 2 and 3 with empty Lines. cards() is
        // zero-based, so cards()[1] and cards()[2] are those two, and Conjunction Introduction
        // makes card 4, G & Y.
        open(5);
        choose("Assumption");
        fill("Character", "0", "Green", "None");
        choose("Assumption");
        fill("Character", "0", "Yellow", "None");
        assertEquals("Y |  | Assumption", text(lastCard()));
        assertTrue(justified(lastCard()));
        choose("Conjunction Introduction");
        pick(cards()[1]);
        pick(cards()[2]);
        assertTrue(arrowShown());
        choose("Conditional Proof");
        // Card 3 (assumption Y) and card 4 give Y -> (G & Y), citing 3, 4.
        pick(cards()[2]);
        pick(cards()[3]);
        int result = lastCard();
        assertEquals("(Y -> (G & Y)) | 3, 4 | Conditional Proof", text(result));
        assertTrue(justified(result));
    }

    @Test
    void aPieceDroppedOnAPyramidsAtticMakesTheModusPonensCard() throws Exception {
        open(3);
        int hook = fx(() -> card(pair(4, letter("A"), letter("B")), "", ""));
        int a = fx(() -> card(letter("A"), "", ""));
        // Scene bounds of the A inside the hook's first slot; the letter A of card 3 is dragged
        // and released at its centre.
        Bounds attic = fx(() -> {
            Node n = piece(piece(hook).getContent1ID()).getChamber1Outline();
            return n.localToScene(n.getBoundsInLocal());
        });
        mouse(grip(piece(a).getContent1ID()), attic.getCenterX(), attic.getCenterY(),
                List.of(MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_DRAGGED, MouseEvent.MOUSE_RELEASED));
        int result = lastCard();
        // The drop yields B with blank Lines and Rule, so the test types 2, 3 and mp before
        // checking.
        assertEquals("B |  | ", text(result));
        fx(() -> {
            piece(result).getLines().setText("2, 3");
            piece(result).getRule().setText("mp");
            return null;
        });
        assertTrue(justified(result));
    }

    @Test
    void thePowersMenuOffersTheRulesOfThePlayersLevel() throws Exception {
        // No level is set, so the list shows what the starting level enables; text from " ("
        // onward is cut off so that only rule names are compared.
        start(true);
        openGame("g001");
        List<String> enabled = new ArrayList<>();
        for (MenuItem item : fx(() -> power("Tautology").getParentMenu().getItems())) {
            if (item.getText() != null && !item.isDisable()) {
                enabled.add(item.getText().replaceAll(" \\(.*", ""));
            }
        }
        assertEquals(List.of("Conjunction Elimination", "Conjunction Introduction", "Double Negation", "Tautology"), enabled);
        // The game is left for the games list so that g001 can be opened again with level 4 in
        // place.
        key(stageScene(), KeyCode.S, null, true);
        menu("File", "Return to Full Games List");
        set("p0z10mGr4czem", 4);
        openGame("g001");
        // At level 4 Modus Tollens is enabled while Assumption, which the level 5 test uses, stays
        // disabled.
        assertFalse(fx(() -> power("Modus Tollens").isDisable()));
        assertTrue(fx(() -> power("Assumption").isDisable()));
    }
}
