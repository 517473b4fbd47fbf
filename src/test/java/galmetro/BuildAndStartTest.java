/*
 * Starts the program on the sample files, or with none, and checks four things: the list it shows
 * first, the missing-character alert, the board built when a game opens, and that saving writes a
 * player's copy which the list then counts.
 */
package galmetro;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import javafx.scene.Group;
import javafx.scene.control.Button;
import javafx.scene.input.KeyCode;
import org.junit.jupiter.api.Test;

class BuildAndStartTest extends GameTestBase {

    @Test
    void sampleGamesAreListed() throws Exception {
        start(true);
        String text = screenText();
        assertTrue(text.contains("Game 001") && text.contains("Game 002"), text);
        assertTrue(text.contains("(Par 4)") && text.contains("[Unsolved]"), text);
    }

    @Test
    void missingCharacterFileShowsTheAlert() throws Exception {
        // start(false) copies no sample files, so no character file is found.
        start(false);
        assertTrue(screenText().contains("Character File Missing or Corrupted"));
    }

    @Test
    void openingAGameBuildsItsBoard() throws Exception {
        start(true);
        openGame("g001");
        Group group = (Group) get("group");
        Piece score = piece((Integer) get("scoreBinNum"));
        assertTrue(group.getChildren().contains(get("btnNewCard")));
        assertTrue(group.getChildren().contains(score.getOtherText()));
        assertEquals(1, cards().length);
        assertEquals("Given", piece(cards()[0]).getRule().getText());
        String text = screenText();
        assertTrue(text.contains("Par: 4") && text.contains("Score"), text);
    }

    @Test
    void saveWritesThePlayersCopyThatTheListShows() throws Exception {
        start(true);
        openGame("g001");
        fx(() -> { ((Button) get("btnNewCard")).fire(); return null; });
        key(stageScene(), KeyCode.S, null, true);
        // Ctrl+S writes a file named after the game and the sample player, and no fresh copy of
        // g001 may be left in the folder; the list then shows 2 cards.
        assertTrue(new File(dir.toFile(), "g001-JohnQ.Public.cbl").exists());
        assertFalse(new File(dir.toFile(), "g001-FreshCopy.cbl").exists());
        menu("File", "Return to Full Games List");
        String text = screenText();
        assertTrue(text.contains("Game 001") && text.contains("2 Cards"), text);
    }
}
