/*
 * Checks proof checking on games g001 and g003. A correct three-step proof solves g001 and shows
 * its points, and a wrong citation dashes only that step. Two clicks that activate a truth table
 * solve g003, and checkRule, called directly, accepts or rejects single steps. Steps are checked
 * by Enter in their Lines or Rule box, and a dashed chamber-1 outline marks a failing step.
 */
package galmetro;

import static org.junit.jupiter.api.Assertions.*;

import javafx.scene.input.KeyCode;
import org.junit.jupiter.api.Test;

class ProofCheckTest extends GameTestBase {

    boolean dashed(int card) throws Exception {
        return !piece(card).getChamber1Outline().getStrokeDashArray().isEmpty();
    }

    /**
     * scoreBinNum holds the index of the piece whose otherText shows the score.
     */
    String score() throws Exception {
        return piece((Integer) get("scoreBinNum")).getOtherText().getText();
    }

    /**
     * Cards 2 to 4 after g001's given card 1: B from card 1 by &e, R from linesOfR by &e, and B &
     * R from 2, 3 by &i. Passing "1" makes the proof correct, while "2" cites card 2, which holds
     * only B.
     */
    int[] proofOfG001(String linesOfR) throws Exception {
        return fx(() -> new int[] {card(letter("B"), "1", "&e"), card(letter("R"), linesOfR, "&e"),
                card(pair(2, letter("B"), letter("R")), "2, 3", "&i")});
    }

    @Test
    void aSolvedProofShowsItsPointsAndIsSavedSolved() throws Exception {
        start(true);
        openGame("g001");
        int[] steps = proofOfG001("1");
        // Enter in the last step's Rule runs the check; points are 30 + 20 + 50 = 100.
        key(piece(steps[2]).getRule(), KeyCode.ENTER, null, false);
        String text = screenText();
        assertTrue(text.contains("Puzzle Solved!"), text);
        assertTrue(text.contains("Points from cards: 30") && text.contains("Points for meeting par: 20")
                && text.contains("'Easy Puzzle' Bonus: 50") && text.contains("Total Points: 100"), text);
        assertEquals("100", score());
        // Returning to the games list shows the saved score and the solved mark.
        key(stageScene(), KeyCode.S, null, true);
        menu("File", "Return to Full Games List");
        text = screenText();
        assertTrue(text.contains("100 points") && text.contains("Solved!"), text);
    }

    @Test
    void aFailingStepIsDashedAndTheCorrectedProofIsSolved() throws Exception {
        start(true);
        openGame("g001");
        int[] steps = proofOfG001("2");
        // Only card 3 fails: the steps around it stay solid, the score reads 20, and no success
        // text appears until Lines is set to 1 and checked again.
        key(piece(steps[1]).getLines(), KeyCode.ENTER, null, false);
        assertTrue(dashed(steps[1]));
        assertFalse(dashed(steps[0]) || dashed(steps[2]));
        assertEquals("20", score());
        assertFalse(screenText().contains("Puzzle Solved!"));
        fx(() -> { piece(steps[1]).getLines().setText("1"); return null; });
        key(piece(steps[1]).getLines(), KeyCode.ENTER, null, false);
        assertTrue(screenText().contains("Puzzle Solved!"));
    }

    @Test
    void theActivationCheckOfATruthTableShowsTheSuccessAlert() throws Exception {
        start(true);
        openGame("g003");
        // The first click alone doesn't solve g003; the second, on the new O card's outline, does.
        int second = fx(() -> card(letter("O"), "", ""));
        click(piece(piece(cards()[0]).getContent1ID()).getBody(), 1, true);
        assertFalse(screenText().contains("Puzzle Solved!"));
        click(piece(second).getChamber1Outline(), 1, true);
        String text = screenText();
        assertTrue(text.contains("Puzzle Solved!") && text.contains("Par was irrelevant"), text);
    }

    @Test
    void theRulesTheCheckRestsOn() throws Exception {
        start(true);
        openGame("g001");
        set("p0z10mGr4czem", 10);
        fx(() -> {
            int given = cards()[0];
            assertTrue((Boolean) call("checkRule", given));
            // A new card with rule "given" fails and is dashed, unlike card 1.
            int unlockedGiven = card(letter("R"), "", "given");
            assertFalse((Boolean) call("checkRule", unlockedGiven));
            assertTrue(dashed(unlockedGiven));

            // From card 1, R & B, comm accepts B & R but not B & G.
            assertTrue((Boolean) call("checkRule", card(pair(2, letter("B"), letter("R")), "1", "comm")));
            assertFalse((Boolean) call("checkRule", card(pair(2, letter("B"), letter("G")), "1", "comm")));

            int hook = card(pair(4, letter("R"), letter("G")), "", "a");
            int r = card(letter("R"), "1", "&e");
            // Card numbers are read from the pieces rather than written out, because cards were
            // added above.
            String cited = piece(hook).getCardNumber() + ", " + piece(r).getCardNumber();
            assertTrue((Boolean) call("checkRule", card(letter("G"), cited, "mp")));
            assertFalse((Boolean) call("checkRule", card(letter("B"), cited, "mp")));

            int assumed = card(letter("Y"), "", "a");
            int inside = card(pair(2, letter("R"), letter("B")), "1", "ident");
            // The sub-proof runs from assumption Y to R & B. cp accepts Y -> (R & B) citing it and
            // leaves it solid, but rejects G -> R with the same citation.
            String sub = piece(assumed).getCardNumber() + ", " + piece(inside).getCardNumber();
            int conclusion = card(pair(4, letter("Y"), pair(2, letter("R"), letter("B"))), sub, "cp");
            assertTrue((Boolean) call("checkRule", conclusion));
            assertFalse(dashed(conclusion));
            assertFalse((Boolean) call("checkRule", card(pair(4, letter("G"), letter("R")), sub, "cp")));
            return null;
        });
    }
}
