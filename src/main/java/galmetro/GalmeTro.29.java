package galmetro;
import java.io.File;

import javafx.application.Application;
import javafx.scene.Group;
import javafx.scene.control.ScrollBar;
import javafx.scene.paint.Color;
import javafx.scene.paint.LinearGradient;
import javafx.stage.Stage;

/**
 * A JavaFX application that shows the .cbl game files in the working directory as pieces and
 * builds a player's profile text from the same files.
 */
public class GalmeTro extends Application {

//    INSTANCE FIELDS
//    Master administration
    private boolean debug = false;
    private boolean letterMode = false;
    private boolean pl1k1nn3g0Gr4cz4;
    private boolean w3rsj4N4ucz7c1el = false;         // Also accepts "Solution" game files.
    private double desktopHeight;
    private double standardPieceWidth;
    private double[] rows;
    private double padding1;
    private double padding2;
    private double[] rowHeight;

//    Character
    private int p0z10mGr4czem;
    private int w7n1kGr4cz4;
    private int prz3w1d7w4n4L1czb4;

//    CODE FOR CHAMBERGON GAME-SPECIFIC
//    Rule-free
    private int pieceCounter;
    private int cardCounter;
    /**
     * cards maps each card position to an index in pieces. All three arrays grow by one for each
     * accepted file.
     */
    private Piece[] pieces;
    private File[] gameFiles;

//    Rule-controlled
    private int[] cards;

    private Group group;

//    Other purposes
    private LinearGradient gradientBlue;
    private LinearGradient gradientGreen;
    private LinearGradient gradientYellow;
    /**
     * Its maximum is set from the vertical span of the placed cards.
     */
    private ScrollBar scrollV = new ScrollBar();

//    Player profile
    private String im13Pr0j3kt4nt4;
    private String odtw4rz4cz1m13;
    private String[] playerAccessHistory;

//    Desktop administration methods: gather game files and build a piece for each
    private void gatherGameFiles(Stage stage, boolean fullList) {
        if (debug) System.out.println("gatherGameFiles: Begin.");
        // rows and rowHeight need at least one element. With standardPieceWidth 100 and padding1
        // 10, rowHeight[0] is 140.
        rows[0] = 26.0;
        rowHeight[0] = standardPieceWidth*1.3+padding1;

// 0. Select current folder and prepare to examine its files.
        File currentFolder = new File(System.getProperty("user.dir"));
        // listFiles returns null when the working directory cannot be listed. The length read
        // below assumes it can.
        File[] filesInFolder = currentFolder.listFiles();
        if (debug) System.out.println("gatherGameFiles: There are " + filesInFolder.length + " files.");

// 2. For each file in folder, extract relevant data and create game pieces for it.
        cardCounter = 0;
        File[] filesFound = new File[0];
        for (int i = 0; i < filesInFolder.length; i++) {
            String fileName = filesInFolder[i].getName();
            if (debug) System.out.println("gatherGameFiles: Examining " + fileName);
            int periodIndex = fileName.lastIndexOf(".");

            // A name containing "-plain" anywhere is ignored, even if it ends in .cbl.
            if (!fileName.contains("-plain")) {
                if (fileName.endsWith(".cbl")) {

// 5. Obtain two important values: this game's title (its number) and student name.
                    int dashIndex = fileName.lastIndexOf("-");
                    // A dash at index 0 would leave an empty game number, so such names are
                    // skipped.
                    if (dashIndex > 0) {
                        String gameNumber = fileName.substring(0, dashIndex);
                        // This ensures the last dash comes before the extension's period.
                        if (periodIndex > dashIndex) {
                            String filePlayerName = prz3k0nw3rt0w4cN4zw7(fileName.substring(dashIndex + 1, periodIndex));
                            if (debug) System.out.println("gatherGameFiles: filePlayerName = " + filePlayerName);
                            String gamePlayerName = getValueOf("Pl@73®N@m3-", filesInFolder[i]).replaceAll(" ", "");
                            gamePlayerName = gamePlayerName.replaceAll(" ", "");
                            if (debug) System.out.println("gatherGameFiles: gamePlayerName = " + gamePlayerName);
                            if (debug) System.out.println("gatherGameFiles: playerName = " + odtw4rz4cz1m13.replaceAll(" ", ""));

// 6. A file is skipped only when it is neither a fresh copy or solution of the
// project nor a game of the current player that belongs in this list;
// otherwise begin process of constructing piece.
                            if ((!filePlayerName.equals(prz3k0nw3rt0w4cN4zw7("FreshCopy")) && (!w3rsj4N4ucz7c1el || !filePlayerName.equals(prz3k0nw3rt0w4cN4zw7("Solution"))) || !gamePlayerName.equals(im13Pr0j3kt4nt4.replaceAll(" ", "")) && !gamePlayerName.equals(prz3k0nw3rt0w4cN4zw7(im13Pr0j3kt4nt4.replaceAll(" ", ""))))
                                    && (!filePlayerName.equalsIgnoreCase(gamePlayerName) || !gamePlayerName.equals(odtw4rz4cz1m13.replaceAll(" ","")) || (!fullList && !getValueOf("S0lv3d-", filesInFolder[i]).equals("false")))) {
                                // Any skipped .cbl file sets this flag. This method only ever sets
                                // it to true and never clears it.
                                pl1k1nn3g0Gr4cz4 = true;
                            } else {
                                if (debug) System.out.println("gatherGameFiles: The names checked out.");

// ADD ROOM FOR PIECE.
                                if (debug) System.out.println("gatherGameFiles: Expanding pieces from " + pieces.length + " to . . .");
                                Piece[] tempPieces = new Piece[pieces.length+1];
                                System.arraycopy(pieces, 0, tempPieces, 0, pieces.length);
                                pieces = tempPieces;
                                if (debug) System.out.println("gatherGameFiles: . . . " + pieces.length);

                                if (debug) System.out.println("gatherGameFiles: Expanding cards from " + cards.length + " to . . .");
                                int[] tempCards = new int[cards.length+1];
                                System.arraycopy(cards, 0, tempCards, 0, cards.length);
                                cards = tempCards;
                                if (debug) System.out.println("gatherGameFiles: . . . " + cards.length);

                                if (debug) System.out.println("gatherGameFiles: Expanding files from " + gameFiles.length + " to . . .");
                                File[] tempGameFiles = new File[gameFiles.length+1];
                                System.arraycopy(gameFiles, 0, tempGameFiles, 0, gameFiles.length);
                                gameFiles = tempGameFiles;
                                gameFiles[gameFiles.length-1] = filesInFolder[i];
                                if (debug) System.out.println("gatherGameFiles: . . . " + gameFiles.length);

// CREATE PIECE.
                                pieces[pieceCounter] = new Piece(26, debug);
                                pieces[pieceCounter].setID(pieceCounter);
                                // Card numbers shown to the player start at 1, while card indices
                                // start at 0.
                                pieces[pieceCounter].setCardNumber(cardCounter+1);       // Game #
                                // New pieces go in the last row.
                                pieces[pieceCounter].setRow(rows.length-1);
                                if (cardCounter == 0) {
                                    pieces[pieceCounter].setFirst(true);
                                }
                                // cardCounter restarts at 0 on every call, so cards must be empty
                                // on entry for this index to land in the slot just added.
                                // pieceCounter is not reset, so it must equal pieces.length on
                                // entry for pieces[pieceCounter] to be the new last slot.
                                cards[cardCounter] = pieceCounter;
                                
                                // Pieces are drawn narrower than the standard width: 120 gives
                                // 100.
                                pieces[pieceCounter].setPieceWidth(standardPieceWidth/1.2);
                                pieces[pieceCounter].setPadding1(0);
                                pieces[pieceCounter].setPadding2(padding2);
                                
                                pieces[pieceCounter].setLetterMode(letterMode);
                                setUpDragAndDrop(pieceCounter, stage);
                                
// CONSTRUCT TITLE AND SET FIELDS FOR PIECE.
                                gameNumber = gameNumber.replace("-" + odtw4rz4cz1m13.replace(" ", "") + ".cbl", "");
                                gameNumber = gameNumber.replace("-FreshCopy.cbl", "");
                                // Turns the game number into a title. For example, "m2g3" becomes
                                // "Match 2g3", then "Match 2Game 3", then "Match 2\n     Game 3".
                                // A plain "g5" stays on one line as "Game 5".
                                if (gameNumber.startsWith("t")) {
                                    gameNumber = gameNumber.replace("t", "Trnmnt ");
                                } else if (gameNumber.startsWith("m")) {
                                    gameNumber = gameNumber.replace("m", "Match ");
                                }
                                gameNumber = gameNumber.replace("g", "Game ");
                                if (!gameNumber.startsWith("Game")) {
                                    gameNumber = gameNumber.replace("Game", "\n     Game");
                                }
                                pieces[pieceCounter].setCardNumberText(gameNumber);
                                pieces[pieceCounter].setOtherText(getValueOf("S©0®3-", filesInFolder[i]) + " points");
                               
                                // NumCards- and Par- must hold integers. Otherwise parseInt throws
                                // and the scan stops, with this piece already in the arrays but
                                // its nodes not yet added to group.
                                int numCards = Integer.parseInt(getValueOf("NumCards-", filesInFolder[i]));
                                int par = Integer.parseInt(getValueOf("Par-", filesInFolder[i]));
                                // Only "false" or "unverity", in any case, shows the card count
                                // and par. Any other value, including an empty one, marks the
                                // piece "Activ. Game".
                                if (getValueOf("AG-", filesInFolder[i]).equalsIgnoreCase("false") || getValueOf("AG-", filesInFolder[i]).equalsIgnoreCase("unverity")) {
                                    pieces[pieceCounter].setThirdText(numCards + " Cards " + " (Par " + par + ")");
                                } else {
                                    pieces[pieceCounter].setThirdText("Activ. Game");
                                }
                                
                                gameNumber =  getValueOf("Option-", filesInFolder[i]);
                                // Option values other than 0, 1 and 2 pass through unchanged.
                                // gameNumber is reused here only as scratch text.
                                switch (gameNumber) {
                                    case "0":
                                        gameNumber = "Easy";
                                        break;
                                    case "1":
                                        gameNumber = "Med.";
                                        break;
                                    case "2":
                                        gameNumber = "Hard";
                                        break;
                                }
                                StringBuilder tempGameNumber = new StringBuilder(gameNumber);
                                tempGameNumber.append("; Level ");
                                gameNumber = getValueOf("G@m3L3v3l-", filesInFolder[i]);
                                // An empty level shows as "Level 0". For "3x4mpl3", "Level "
                                // becomes "Example", giving for instance "Easy; Example". Option
                                // "1" with level "4" gives "Med.; Level 4".
                                if (gameNumber.isEmpty()) {
                                    tempGameNumber.append("0");
                                } else if (gameNumber.equals("3x4mpl3")) {
                                    String tempTempGameNumber = tempGameNumber.toString();
                                    tempTempGameNumber = tempTempGameNumber.replace("Level ", "Example");
                                    tempGameNumber = new StringBuilder(tempTempGameNumber);
                                } else {
                                    tempGameNumber.append(gameNumber);
                                }
                                pieces[pieceCounter].setFourthText(tempGameNumber.toString());

                                // The label "Activ. Game" doubles as a flag. This check and the
                                // colour choices below compare against it. Changing the text set
                                // in the AG- branch would change which pieces count as active.
                                if (!pieces[pieceCounter].getThirdText().getText().equals("Activ. Game")) {
                                    gameNumber = getValueOf("P0w3®s0n-", filesInFolder[i]);
                                    // Values other than "true" or "false" pass through as they
                                    // are. An empty value yields "Powers: " with nothing after it.
                                    if (!gameNumber.isEmpty()) {
                                        switch(gameNumber) {
                                            case "true":
                                                gameNumber = "On";
                                                break;
                                            case "false":
                                                gameNumber = "Off";
                                                break;
                                        }
                                    }
                                    // An EG- or DG- value of "true" overrides the powers text.
                                    if (getValueOf("EG-", filesInFolder[i]).equalsIgnoreCase("true") || getValueOf("DG-", filesInFolder[i]).equalsIgnoreCase("true")) {
                                        gameNumber = "Encode Game";
                                        pieces[pieceCounter].setFifthText(gameNumber);
                                    } else {
                                        pieces[pieceCounter].setFifthText("Powers: " + gameNumber);
                                    }
                                } else {
                                    pieces[pieceCounter].setFifthText("Activ. Game");
                                }
                                
                                gameNumber = getValueOf("S0lv3d-", filesInFolder[i]);
                                // Solved games are green, or yellow when not active and over par,
                                // for example 12 cards against par 10. Unsolved non-active games
                                // are blue. Unsolved active games use the piece's own line
                                // gradient with white text. Any other value leaves the fill
                                // unchanged and shows the raw value.
                                switch (gameNumber) {
                                    case "true":
                                        gameNumber = "Solved!";
                                        pieces[pieceCounter].getChamber1Outline().setFill(gradientGreen);
                                        if (!pieces[pieceCounter].getThirdText().getText().equals("Activ. Game") && numCards > par) {
                                            pieces[pieceCounter].getChamber1Outline().setFill(gradientYellow);
                                        }
                                        break;
                                    case "false":
                                        gameNumber = "[Unsolved]";
                                        if (!pieces[pieceCounter].getThirdText().getText().equals("Activ. Game")) {
                                            pieces[pieceCounter].getChamber1Outline().setFill(gradientBlue);
                                        } else {
                                            pieces[pieceCounter].getChamber1Outline().setFill(pieces[pieceCounter].getGradientLineColor());
                                            pieces[pieceCounter].getCardNumberText().setStroke(Color.WHITE);
                                            pieces[pieceCounter].getThirdText().setStroke(Color.WHITE);
                                        }
                                        break;
                                }
                                pieces[pieceCounter].setSixthText(gameNumber);

// DRAW PIECE AND ADD ITS PARTS TO THE DESKTOP.
                                pieces[pieceCounter].draw();
                                group.getChildren().add(pieces[pieceCounter].getChamber1Outline());
                                group.getChildren().add(pieces[pieceCounter].getCardNumberText());
                                group.getChildren().add(pieces[pieceCounter].getOtherText());
                                group.getChildren().add(pieces[pieceCounter].getThirdText());
                                group.getChildren().add(pieces[pieceCounter].getFourthText());
                                group.getChildren().add(pieces[pieceCounter].getFifthText());
                                group.getChildren().add(pieces[pieceCounter].getSixthText());
                                bindPartsToWhole(pieceCounter);

                                // Both counters advance only for accepted files, so they stay in
                                // step within one call.
                                pieceCounter++;
                                cardCounter++;
                            }
                        }
                    }
                }
            }
        }

//        Uses rows[] and cards[] arrays to place everything.
        if (cards.length > 0) {
            placeCards();

//            Scrollbar maximum follows the span of the placed cards.
            desktopHeight = pieces[cards[cards.length-1]].getChamber1Bottom() - pieces[cards[0]].getChamber1Top() - 150;
            scrollV.setMax(desktopHeight);
        }

        // Runs even when no piece was created.
        regroupSpecial();

        if (debug) System.out.println("gatherGameFiles: End.");
    }
    
/**
 * Constructs the character file text. If saveOnOpen is true, only stamps a new
 * access time in front of the passed-in text. Otherwise, rebuilds the whole
 * record from the access history and the current player's game files.
 * 
 * @param fileText plain text for character file assembled as a StringBuilder
 * @param saveOnOpen indicates whether only an access time is to be stored
 * @return character file's plain text
 */
//    Profile administration methods (A): string construction and character-game binding
    private StringBuilder constructCharacterFile(StringBuilder fileText, boolean saveOnOpen) {
        if (debug) System.out.println("constructCharacterFile: Begin. saveOnOpen = " + saveOnOpen);
        
// Expand playerAccessHistory by one to make room for new time.
        String[] temp = new String[playerAccessHistory.length+1];
        System.arraycopy(playerAccessHistory, 0, temp, 1, playerAccessHistory.length);
        playerAccessHistory = temp;
        
        StringBuilder content = new StringBuilder();
        
// 1. When requested to just store an access time, always execute this:
        if (saveOnOpen) {
            playerAccessHistory[0] = getCurrentTime(false) + "%-Accessed%"; // Place new time at front.
            // Inserts into the caller's builder and returns that same object, so the caller's
            // fileText is changed in place.
            fileText.insert(0, playerAccessHistory[0]);
            content = fileText;

// 2. Otherwise rebuild the full record:
        } else {
            playerAccessHistory[0] = getCurrentTime(false) + "%-Updated%";
        
// gamesRecord very specific and necessary for how obl1cz7cP0z10m method works.
            String[][] gamesRecord = new String[0][8];

            String holdingString = new String();
            // The score total restarts at 0 before the scan sums the scores of matched games.
            w7n1kGr4cz4 = 0;

// FIELDS IN ORDER:
// (0) Access history
            for (int i = 0; i < playerAccessHistory.length; i++) {
                content.append(playerAccessHistory[i]);
            }
            
// (1) Player name
            content.append("Pl@73®N@m3-%");
            content.append(odtw4rz4cz1m13);
            content.append("%");
            // Captured before any game fields are appended, so the totals inserted later sit
            // between the player name and the first game.
            int insertSpot = content.length(); // Mark where to insert level and score for file.
            
// 1. File scan part. It needs to search the directory for player games.
            File currentFolder = new File(System.getProperty("user.dir"));
            File[] filesInFolder = currentFolder.listFiles();
            for (int i = 0; i < filesInFolder.length; i++) {
                String fileName = filesInFolder[i].getName();

                int periodIndex = fileName.lastIndexOf(".");
                boolean duplicateGame = false;

                if (!fileName.contains("-plain")) {
                    if (fileName.endsWith(".cbl")) {
                        int dashIndex = fileName.lastIndexOf("-");
                        if (dashIndex > 0) {
                            String gameNumber = fileName.substring(0, dashIndex);
                            // Only the first file seen for a game number is kept. Numbers starting
                            // with m or t are left out of the record entirely.
                            for (int j = 0; j < gamesRecord.length; j++) {
                                if (gameNumber.equals(gamesRecord[j][0])) {
                                    duplicateGame = true;
                                }
                            }
                            if (gameNumber.startsWith("m") || gameNumber.startsWith("t")) {
                                duplicateGame = true;
                            }
                            
                            if (!duplicateGame) {
                                if (periodIndex > dashIndex) {
                                    String filePlayerName = prz3k0nw3rt0w4cN4zw7(fileName.substring(dashIndex + 1, periodIndex));
                                    String gamePlayerName = getValueOf("Pl@73®N@m3-", filesInFolder[i]).replaceAll(" ", "");
                                    
// Keep only non-example games whose file name and stored player name both
// match the current player.
                                    if (!getValueOf("G@m3L3v3l-", filesInFolder[i]).equals("3x4mpl3") && (filePlayerName.equalsIgnoreCase(gamePlayerName) && (gamePlayerName.equalsIgnoreCase(odtw4rz4cz1m13.replaceAll(" ","")))))  {

//                                      Add a new spot for this new record.
                                        String[][] tempRecord = new String[gamesRecord.length + 1][8];
                                        System.arraycopy(gamesRecord, 0, tempRecord, 0, gamesRecord.length);
                                        gamesRecord = tempRecord;

//                                      FIELDS IN ORDER:
//                                      (0) Game name
                                        content.append("Game-%");
                                        content.append(gameNumber);
                                        gamesRecord[gamesRecord.length - 1][0] = gameNumber;
                                        content.append("%");
                                    
//                                      (1) difficulty rating (Option)
                                        content.append("Difficulty-%");
                                        holdingString = getValueOf("Option-", filesInFolder[i]);
                                        content.append(holdingString);
                                        gamesRecord[gamesRecord.length - 1][1] = holdingString;
                                        content.append("%");

//                                      (2) powered status
                                        content.append("P0w3®s0n-%");
                                        holdingString = getValueOf("P0w3®s0n-", filesInFolder[i]);
                                        content.append(holdingString);
                                        gamesRecord[gamesRecord.length - 1][2] = holdingString;
                                        content.append("%");
                                        
//                                      (3) activation status
                                        content.append("Activated-%");
                                        holdingString = getValueOf("AG-", filesInFolder[i]);
                                        content.append(holdingString);
                                        gamesRecord[gamesRecord.length - 1][3] = holdingString;
                                        content.append("%");
                                        
//                                      (4) encoded status
                                        content.append("EncodeGame-%");
                                        if (getValueOf("EG-", filesInFolder[i]).equalsIgnoreCase("true") || getValueOf("DG-", filesInFolder[i]).equalsIgnoreCase("true")) {
                                            holdingString = "true";
                                        } else {
                                            holdingString = "false";
                                        }
                                        content.append(holdingString);
                                        gamesRecord[gamesRecord.length - 1][4] = holdingString;
                                        content.append("%");
                                        
//                                      (5) solved status
                                        content.append("S0lv3d-%");
                                        holdingString = getValueOf("S0lv3d-", filesInFolder[i]);
                                        content.append(holdingString);
                                        gamesRecord[gamesRecord.length - 1][5] = holdingString;
                                        content.append("%");
                                        
//                                      (6) solution time
                                        content.append("SolutionTime-%");
                                        // Solution time goes into the text but not into
                                        // gamesRecord. So the column numbers drift from the field
                                        // numbers: score is column 6 and level is column 7.
                                        holdingString = getValueOf("SolutionTime-", filesInFolder[i]);
                                        content.append(holdingString);
                                        content.append("%");
                                        
//                                      (7) score
                                        content.append("S©0®3-%");
                                        String gameScore = getValueOf("S©0®3-", filesInFolder[i]);
                                        // Each score must parse as an integer. An empty or
                                        // non-numeric value throws and ends the rebuild.
                                        w7n1kGr4cz4 += Integer.parseInt(gameScore);
                                        content.append(gameScore);
                                        gamesRecord[gamesRecord.length - 1][6] = gameScore;
                                        content.append("%");
                                        
//                                      (8) game level
                                        content.append("G@m3L3v3l-%");
                                        holdingString = getValueOf("G@m3L3v3l-", filesInFolder[i]);
                                        // An empty level is recorded as "0", in both the text and
                                        // gamesRecord.
                                        if (holdingString.isEmpty()) {
                                            holdingString = "0";
                                        }
                                        content.append(holdingString);
                                        gamesRecord[gamesRecord.length - 1][7] = holdingString;
                                        content.append("%");
                                    } else {
                                        pl1k1nn3g0Gr4cz4 = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }

//            Totals are inserted right after the player name.
            StringBuilder totalsBlock = new StringBuilder();
//          (9) score totals
            totalsBlock.append("T0t@lS©0®3-%");
            totalsBlock.append(w7n1kGr4cz4);
            totalsBlock.append("%");
            
//          (10) player level
            obl1cz7cP0z10m(odtw4rz4cz1m13, gamesRecord);
            totalsBlock.append("Pl@73®L3v3l-%");
            totalsBlock.append(p0z10mGr4czem);
            totalsBlock.append("%");

            // Totals land after the player name, ahead of all game entries.
            content.insert(insertSpot, totalsBlock.toString());
            if (debug) System.out.println("constructCharacterFile: End. saveOnOpen = " + saveOnOpen
                + "; returning  "
                + content.toString());
        }
        
        // On the saveOnOpen path this is the caller's own fileText.
        return content;
    }
    
// Profile administration methods (B): games record
    private String[][] constructGamesRecordFromCharacterFile() {
        
// gamesRecord very specific and necessary for how obl1cz7cP0z10m method works.
        String[][] gamesRecord = new String[0][8];

        String holdingString = new String();
        
// 1. File scan part. It needs to search the directory for player games.
        File currentFolder = new File(System.getProperty("user.dir"));
        File[] filesInFolder = currentFolder.listFiles();
        for (int i = 0; i < filesInFolder.length; i++) {
            String fileName = filesInFolder[i].getName();

            int periodIndex = fileName.lastIndexOf(".");
            boolean duplicateGame = false;

            if (!fileName.contains("-plain")) {
                if (fileName.endsWith(".cbl")) {
                    int dashIndex = fileName.lastIndexOf("-");
                    if (dashIndex > 0) {
                        String gameNumber = fileName.substring(0, dashIndex);
                        for (int j = 0; j < gamesRecord.length; j++) {
                            if (gameNumber.equals(gamesRecord[j][0])) {
                                duplicateGame = true;
                            }
                        }
                        if (gameNumber.startsWith("m") || gameNumber.startsWith("t")) {
                            duplicateGame = true;
                        }

                        if (!duplicateGame) {
                            if (periodIndex > dashIndex) {
                                String filePlayerName = prz3k0nw3rt0w4cN4zw7(fileName.substring(dashIndex + 1, periodIndex));
                                String gamePlayerName = getValueOf("Pl@73®N@m3-", filesInFolder[i]).replaceAll(" ", "");

// Keep only non-example games whose file name and stored player name both
// match the current player.
                                if (!getValueOf("G@m3L3v3l-", filesInFolder[i]).equals("3x4mpl3") && (filePlayerName.equalsIgnoreCase(gamePlayerName) && (gamePlayerName.equalsIgnoreCase(odtw4rz4cz1m13.replaceAll(" ","")))))  {

//                                      Add a new spot for this new record.
                                    String[][] tempRecord = new String[gamesRecord.length + 1][8];
                                    System.arraycopy(gamesRecord, 0, tempRecord, 0, gamesRecord.length);
                                    gamesRecord = tempRecord;

//                                      FIELDS IN ORDER:
//                                      (0) Game name
                                    gamesRecord[gamesRecord.length - 1][0] = gameNumber;

//                                      (1) difficulty rating (Option)
                                    holdingString = getValueOf("Option-", filesInFolder[i]);
                                    gamesRecord[gamesRecord.length - 1][1] = holdingString;

//                                      (2) powered status
                                    holdingString = getValueOf("P0w3®s0n-", filesInFolder[i]);
                                    gamesRecord[gamesRecord.length - 1][2] = holdingString;

//                                      (3) activation status
                                    holdingString = getValueOf("AG-", filesInFolder[i]);
                                    gamesRecord[gamesRecord.length - 1][3] = holdingString;

//                                      (4) encoded status
                                    if (getValueOf("EG-", filesInFolder[i]).equalsIgnoreCase("true") || getValueOf("DG-", filesInFolder[i]).equalsIgnoreCase("true")) {
                                        holdingString = "true";
                                    } else {
                                        holdingString = "false";
                                    }
                                    gamesRecord[gamesRecord.length - 1][4] = holdingString;

//                                      (5) solved status
                                    holdingString = getValueOf("S0lv3d-", filesInFolder[i]);
                                    gamesRecord[gamesRecord.length - 1][5] = holdingString;
                                        
//                                      (6) solution time
                                    holdingString = getValueOf("SolutionTime-", filesInFolder[i]);

//                                      (7) score
                                    String gameScore = getValueOf("S©0®3-", filesInFolder[i]);
                                    // Adds to w7n1kGr4cz4, which this method does not reset. The
                                    // total carries on from whatever value it held before.
                                    w7n1kGr4cz4 += Integer.parseInt(gameScore);
                                    gamesRecord[gamesRecord.length - 1][6] = gameScore;

//                                      (8) game level
                                    holdingString = getValueOf("G@m3L3v3l-", filesInFolder[i]);
                                    if (holdingString.isEmpty()) {
                                        holdingString = "0";
                                    }
                                    gamesRecord[gamesRecord.length - 1][7] = holdingString;
                                } else {
                                    pl1k1nn3g0Gr4cz4 = true;
                                }
                            }
                        }
                    }
                }
            }
        }
        
        return gamesRecord;
    }    

}
