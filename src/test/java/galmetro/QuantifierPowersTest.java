/*
 * Uses the quantifier and identity powers on game g001 at level 9, and checks each new card's
 * shape, Lines and Rule and that a check leaves it solid. Pieces are built with make, in, pred and
 * coin, which call createNewPiece and embed, and shape renders them as type numbers with letters.
 * power picks a menu item and clicks cards. The pop-up boxes that follow are answered in order
 * through choose, and choices lists what the box now shown offers. usePlan runs every power
 * against one set of premises to check which cards a new card cites, or that none is made.
 */
package galmetro;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import javafx.event.Event;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.Labeled;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.scene.control.RadioButton;
import javafx.scene.control.RadioMenuItem;
import javafx.scene.input.KeyCode;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import org.junit.jupiter.api.Test;

/** The predicate-logic powers: Universal/Existential Introduction/Elimination and Identity Elimination. */
class QuantifierPowersTest extends GameTestBase {
    /**
     * Full menu texts, nickname included, used both for menu("Powers", …) and in PLAN.
     */
    static final String UE = "Universal Elimination (\"Leave the Dome\")", UI = "Universal Introduction (\"Build a Dome\")",
            EI = "Existential Introduction (\"Build a Bowl\")", EE = "Existential Elimination (\"Leave the Bowl\")",
            IE = "Identity Elimination (\"Flip the Coin\")";

    /** Opens g001 as a player of level 9, the first level that offers every power. */
    void begin() throws Exception {
        start(true);
        set("p0z10mGr4czem", 9);
        openGame("g001");
    }

    /** A new piece; createNewPiece's 8 makes a square lens (type 9) and 9 a circular one (type 8). */
    int make(int type, String letter) throws Exception {
        // createNewPiece returns the new piece's index; letter may be null for pieces given no
        // letter, such as the -> piece in the misclick test.
        int i = (Integer) call("createNewPiece", type, stage);
        if (letter != null) piece(i).setLetter(letter);
        return i;
    }

    int in(int outer, int first, int second) throws Exception {
        // first goes in slot 1 and second in slot 2, and -1 leaves slot 2 empty. Returning outer
        // lets calls nest, as in in(make(5, "r"), pred(…), -1).
        call("embed", outer, 1, first, true);
        if (second != -1) call("embed", outer, 2, second, true);
        return outer;
    }

    /** A predicate letter with one lens: square (bound shape, type 9) or circular (type 8). */
    int pred(String name, boolean square, String colour) throws Exception {
        // The lens sits in the letter's first slot; pred("F", true, "r") renders as 1F(9R).
        return in(make(1, name), make(square ? 8 : 9, colour), -1);
    }

    int coin(String first, String second) throws Exception {
        // The first colour becomes the coin's letter and the second its otherText; coin("o", "r")
        // renders as 7O/R.
        int c = make(7, first);
        piece(c).setOtherText(second);
        return c;
    }

    /** A piece as type and colour letters, e.g. 5R(1F(9R)) for a red dome over F with a red square lens. */
    String shape(int i) throws Exception {
        Piece p = piece(i);
        // A coin (type 7) adds "/" and its second colour, then one "~" per club; contents follow
        // in brackets, the second after a comma.
        String s = p.getType() + (p.getLetter() == null ? "" : p.getLetter().getText())
                + (p.getType() == 7 ? "/" + p.getOtherText().getText() : "") + "~".repeat(p.getNumClubs());
        if (p.getContent1ID() != -1) s += "(" + shape(p.getContent1ID()) + (p.getContent2ID() == -1 ? "" : "," + shape(p.getContent2ID())) + ")";
        return s;
    }

    Piece lastCard() throws Exception {
        return piece(cards()[cards().length - 1]);
    }

    /** The last card as content | lines | rule. */
    String last() throws Exception {
        Piece c = lastCard();
        // For example "1F(8O) | 2 | Universal Elim".
        return shape(c.getContent1ID()) + " | " + c.getLines().getText().trim() + " | " + c.getRule().getText();
    }

    /** Enter in the last card's Rule box; true when the check leaves the card justified (solid outline). */
    boolean justified() throws Exception {
        key(lastCard().getRule(), KeyCode.ENTER, null, false);
        return lastCard().getChamber1Outline().getStrokeDashArray().isEmpty();
    }

    /** A press, release and click, as a mouse click on the node gives. */
    void press(Node node) throws Exception {
        fx(() -> {
            // The same three events as a click, at 0, 0, on the node given.
            for (javafx.event.EventType<MouseEvent> t : List.of(MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED)) {
                Event.fireEvent(node, new MouseEvent(t, 0, 0, 0, 0, MouseButton.PRIMARY, 1,
                        false, false, false, false, true, false, false, true, false, true, null));
            }
            return null;
        });
    }

    /** Chooses a power and clicks the given cards. */
    void power(String item, int... cardsClicked) throws Exception {
        menu("Powers", item);
        // Each card is clicked by its chamber-1 outline, in the order given.
        for (int c : cardsClicked) press(piece(c).getChamber1Outline());
    }

    List<Node> nodes(Node n, List<Node> out) {
        out.add(n);
        // Pre-order: a node is added before its children, so lists follow the scene tree order.
        if (n instanceof Parent) for (Node c : ((Parent) n).getChildrenUnmodifiable()) nodes(c, out);
        return out;
    }

    /** The texts of the radio buttons now shown. */
    List<String> choices() throws Exception {
        return fx(() -> {
            List<String> out = new ArrayList<>();
            // The order matters, since tests compare the whole list, e.g. Circular before Square.
            for (Node n : nodes(stage.getScene().getRoot(), new ArrayList<>())) if (n instanceof RadioButton) out.add(((Labeled) n).getText());
            return out;
        });
    }

    /** Picks a choice in the pop-up box and presses its Done. */
    void choose(String choice) throws Exception {
        fx(() -> {
            for (Node n : nodes(stage.getScene().getRoot(), new ArrayList<>())) {
                // fire selects the radio button. Done is then searched only under its grandparent,
                // the box it sits in. If no radio button with that text leads to a Done, the
                // AssertionError below fails the test.
                if (n instanceof RadioButton && ((RadioButton) n).getText().equals(choice)) {
                    ((RadioButton) n).fire();
                    for (Node d : nodes(n.getParent().getParent(), new ArrayList<>())) {
                        if (d instanceof Button && ((Button) d).getText().equals("Done")) {
                            ((Button) d).fire();
                            return null;
                        }
                    }
                }
            }
            throw new AssertionError("no choice " + choice);
        });
    }

    @Test
    void universalEliminationAndExistentialIntroductionMakeJustifiedCards() throws Exception {
        begin();
        // The dome premise is card 2, after g001's card 1. Universal Elimination offers Circular
        // and Square, and Circular with Orange turns the bound red square lens into an orange
        // circular one, as card 3. Existential Introduction on card 3, which is cards()[2], binds
        // it again under an orange bowl, and the lens becomes square.
        int all = fx(() -> card(in(make(5, "r"), pred("F", true, "r"), -1), "", "Given"));
        power(UE, all);
        assertEquals(List.of("Circular", "Square"), choices());
        choose("Circular");
        choose("Orange");
        assertEquals("1F(8O) | 2 | Universal Elim", last());
        assertTrue(justified());

        power(EI, cards()[2]);
        choose("Orange");
        assertEquals("6O(1F(9O)) | 3 | Existential Intro", last());
        assertTrue(justified());
    }

    @Test
    void identityEliminationMakesAJustifiedCard() throws Exception {
        begin();
        // Coin o/g is card 2 and H with a circular o lens is card 3; the new card carries the lens
        // as G and cites both.
        int[] c = fx(() -> new int[] {card(coin("o", "g"), "", "Given"), card(pred("H", false, "o"), "", "Given")});
        power(IE, c[0], c[1]);
        assertEquals("1H(8G) | 2, 3 | Identity Elim", last());
        assertTrue(justified());
    }

    /** Six new cards: a premise for each of the five powers (two for Identity Elimination). */
    int[] premises() throws Exception {
        // In g001 these are cards 2 to 7, all with rule "r".
        return new int[] {card(in(make(5, "r"), pred("F", true, "r"), -1), "", "r"), card(pred("F", true, "r"), "", "r"),
                card(pred("F", false, "o"), "", "r"), card(in(make(6, "r"), pred("G", true, "r"), -1), "", "r"),
                card(coin("o", "g"), "", "r"), card(pred("H", false, "o"), "", "r")};
    }

    /** Each power with the premises it clicks. */
    static final Object[][] PLAN = {{UE, 0}, {UI, 1}, {EI, 2}, {EE, 3}, {IE, 4, 5}};

    /**
     * A Runnable that may throw, so first can call menu and press.
     */
    interface Clicks {
        void run() throws Exception;
    }

    /** Uses each power after the first clicks; expectedLines gives the new card's Lines from the first clicked card's number, or null for no new card. */
    void usePlan(int[] premise, java.util.function.IntFunction<String> expectedLines, Clicks first) throws Exception {
        // For each power: run first, count cards, map the indexes to premise cards, use the power,
        // then expect one more card whose trimmed Lines equal expectedLines of the first clicked
        // card's number. When expectedLines gives null, the count must stay the same. The power's
        // name is the failure message.
        for (Object[] step : PLAN) {
            first.run();
            int before = cards().length;
            int[] clicked = new int[step.length - 1];
            for (int k = 1; k < step.length; k++) clicked[k - 1] = premise[(Integer) step[k]];
            power((String) step[0], clicked);
            String lines = expectedLines.apply(piece(clicked[0]).getCardNumber());
            assertEquals(lines == null ? before : before + 1, cards().length, (String) step[0]);
            if (lines != null) assertEquals(lines, lastCard().getLines().getText().trim(), (String) step[0]);
        }
    }

    @Test
    void thePowersCiteOnlyTheClickedCardsAfterAMisclickedPalettePiece() throws Exception {
        begin();
        int[] premise = fx(() -> {
            // Premises are cards 2 to 7; then Y assumed is card 8, Y citing 8 is card 9, Y citing
            // 9 is card 10, and the -> card citing 8, 10 is card 11. premise[4] and premise[5] are
            // cards 6 and 7, so Identity Elimination must cite "6, 7", and each other power cites
            // only its one card.
            int[] p = premises();
            card(make(1, "Y"), "", "a");
            card(make(1, "Y"), "8", "r");
            card(make(1, "Y"), "9", "r");
            card(in(make(4, null), make(1, "Y"), make(1, "Y")), "8, 10", "cp");
            return p;
        });
        // Before each power: Identity Elimination tried on palette piece 9 and a coin, then a click
        // elsewhere. Piece 9 stays in the focus history; read as card 9, it lies in the closed
        // sub-proof of cards 8 to 10.
        usePlan(premise, n -> n == 6 ? "6, 7" : Integer.toString(n), () -> {
            menu("Powers", IE);
            press(piece(9).getBody());
            press(piece(premise[4]).getChamber1Outline());
            press(piece(premise[5]).getChamber1Outline());
        });
    }

    @Test
    void thePowersMakeNoCardWhenTheOpenCardMayNotTakeTheResult() throws Exception {
        begin();
        // Card 2 is empty and before the sub-proof that card 3 opens, where the premises stand.
        int[] premise = fx(() -> {
            call("newCard", stage);
            card(make(1, "Y"), "", "a");
            return premises();
        });
        // expectedLines is always null and first does nothing, so after every power the card count
        // must be unchanged.
        usePlan(premise, n -> null, () -> {});
    }

    @Test
    void bindingACoinsSecondColourKeepsItsFirst() throws Exception {
        begin();
        // Coin o/r is card 2 and coin g/g is card 3. Binding with Red under a dome keeps the first
        // colour, giving 7O/R. For the g/g coin two more boxes follow; leaving the first Green and
        // changing the second gives 7G/R under a red bowl.
        int[] c = fx(() -> new int[] {card(coin("o", "r"), "", "Given"), card(coin("g", "g"), "", "Given")});
        power(UI, c[0]);
        choose("Red");
        assertEquals("5R(7O/R) | 2 | Universal Intro", last());
        assertTrue(justified());

        power(EI, c[1]);
        choose("Red");
        choose("Leave as Green.");
        choose("Change to Red.");
        assertEquals("6R(7G/R) | 3 | Existential Intro", last());
        assertTrue(justified());
    }

    @Test
    void inLetterModeExistentialEliminationOffersNoColourAlreadyFree() throws Exception {
        begin();
        fx(() -> {
            // Selects, in any menu, the radio item with exactly this text.
            for (Menu m : ((MenuBar) get("menuBar")).getMenus())
                for (MenuItem item : m.getItems())
                    if ("((!(Colors On) && !(Chambergon Eyes)) && 3D)".equals(item.getText())) ((RadioMenuItem) item).setSelected(true);
            return null;
        });
        int some = fx(() -> {
            // Card 2 holds H with a circular orange lens, and Orange is missing from the choices
            // offered. The bowl card 3 is eliminated with Yellow, giving 9y in lower case and
            // citing 3.
            card(pred("H", false, "o"), "", "Given");
            return card(in(make(6, "r"), pred("G", true, "r"), -1), "", "Given");
        });
        power(EE, some);
        assertEquals(List.of("Red", "Yellow", "Green", "Blue", "Brown", "Purple", "Pink"), choices());
        choose("Yellow");
        assertEquals("1G(9y) | 3 | Existential Elim", last());
        assertTrue(justified());
    }
}
