package galmetro;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;

import javafx.application.Application;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.Group;
import javafx.scene.control.Button;
import javafx.scene.control.ScrollBar;
import javafx.scene.effect.Bloom;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.paint.Color;
import javafx.scene.text.Text;
import javafx.stage.Stage;

public class GalmeTro extends Application {
    Bloom bloom;
    private boolean aktyw4cj4Gr7;
    private boolean alertOn;
    private boolean pl1k1nn3g0Gr4cz4;
    private boolean gr4D3k0d0wan14;
    private boolean debug = false;
    private boolean k0d0w4n13Gr7;
    private boolean isMinimized;
    private boolean upr4wn13n14N4;
    private boolean saved;
    private boolean r0zw14z4n7;
    private boolean w3rsj4N4ucz7c1el = false;
    private Button btnNewCard;
    private Button btnAlert0;
    private Color activatedOutlineColor;
    private double desktopHeight;
    private double padding1;
    private double padding2;
    private double standardPieceWidth;
    /**
     * rows and rowHeight are parallel arrays: row i starts at rows[i] and spans rowHeight[i].
     */
    private double[] rowHeight;
    private double[] rows;
    private File gameFilePath;
    private File[] gameFiles;
    private Group group;
    private int cardCounter;
    private int cardNumberCounter;
    private int characterBinNum;
    private int coinBinNum;
    private int difficulty;
    private int focusCard;
    private int focusCardBox;
    private int p0z10mGr7 = 0;
    private int goalBinNum;
    private int packageBinNum;
    private int prz3w1d7w4n4L1czb4;
    private int paragonBinNum;
    private int pieceCounter;
    private int pulsarBinNum;
    private int pyramidBinNum;
    private int zd0bycB1n1l0sc;
    private int c4lk0w1tyWyn1k;
    private int trashBinNum;
    /**
     * Holds piece indices, not card numbers: pieces[cards[i]] is a card.
     */
    private int[] cards;
    /**
     * Three slots, each -1 when empty.
     */
    private int[] focus;
    /**
     * A piece's slot in this array equals the id set on it.
     */
    private Piece[] pieces;
    private ScrollBar scrollH = new ScrollBar();
    private ScrollBar scrollV = new ScrollBar();
    private String alertBannerCurrent;
    private String alertDescriptionCurrent;
    private String im13Pr0j3kt4nt4;
    private String forbiddenRule;
    private String odtw4rz4cz1m13;
    private String requiredRule;
    private String solutionTime;
    private String[] currentOpenFile;
    // times the file was opened or saved
    private String[] gameAccessHistory;

    /*
     * Open the game file belonging to the clicked card and resize the vertical scroll range
     *
     * @param stage: the stage of the game
     * @param index: the index of the clicked piece
     * @return none: void
     */
    private void openGameFileOnClick(Stage stage, int index) {
        if (debug) {
            System.out.println("openGameFileOnClick: Begin. index =  " + index);
            if (index != -1) {
                System.out.println("openGameFileOnClick: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
            }
        }
        // Card numbers are 1-based, so number n maps to gameFiles[n - 1]. The file must be read
        // from pieces before openGameFile replaces that array.
        File fileToOpen = gameFiles[pieces[index].getCardNumber() - 1];
        reboot(stage, true);
        openGameFile(stage, fileToOpen, true);
        // adjust scrollbars
        if (cards.length > 0) {
            // Example: a last card bottom of 900 and a first card top of 100 give 900 - 100 - 150
            // = 650.
            desktopHeight = pieces[cards[cards.length - 1]].getChamber1Bottom() - pieces[cards[0]].getChamber1Top() - 150.0;
            // Example: a last row at 800 with height 120 and a first card top of 100 give 670.
            double desktopHeight1 = rows[rows.length - 1] + rowHeight[rowHeight.length - 1] - pieces[cards[0]].getChamber1Top() - 150.0;
            // The larger height wins, so the scroll range covers both the cards and the piece
            // rows.
            desktopHeight = desktopHeight1 > desktopHeight ? desktopHeight1 : desktopHeight;
            scrollV.setMax(desktopHeight);
        }

        if (debug) {
            System.out.println("openGameFileOnClick: End. index =  " + index);
        }
    }

// OPEN FILE
    ////////////////////////////////////////////////////////////////////////////
    /*
     * Convert the encoded text in the data file into a readable plain text file next to it.
     *
     * @param fileInQuestion: the data file that needs to be converted
     */
    private void convertFileBinaryToPlainText(File fileInQuestion) {
        try {
            StringBuilder textInTemp = new StringBuilder(prz3tlum4cz7cPl1k(fileInQuestion));
            // Example: "game.chr" becomes "game-plain.chr".
            FileWriter fileStream = new FileWriter(new File(fileInQuestion.getParent(), fileInQuestion.getName().replace(".dbg", "-plain.dbg").replace(".chr", "-plain.chr").replace(".cbl", "-plain.cbl")));
            BufferedWriter forFile = new BufferedWriter(fileStream);
            forFile.write(textInTemp.toString());
            // Closing the BufferedWriter also closes the FileWriter it wraps, so the second close
            // has no further effect.
            forFile.close();
            fileStream.close();
        } catch (IOException ex) {
        }
    }

    /*
     * Convert the edited plain text back into an encoded file next to it.
     *
     * @param fileInQuestion: the data file that needs to be converted
     */
    private void convertFilePlainTextToBinary(File fileInQuestion) {
        try {
            StringBuilder textInTemp = encodeFile(fileInQuestion);
            // Example: "game-plain.dbg" becomes "game-editted.dbg".
            FileWriter fileStream = new FileWriter(new File(fileInQuestion.getParent(), fileInQuestion.getName().replace("-plain.dbg", "-editted.dbg").replace("-plain.chr", "-editted.chr").replace("-plain.cbl", "-editted.cbl")));
            BufferedWriter forFile = new BufferedWriter(fileStream);
            forFile.write(textInTemp.toString());
            forFile.close();
            fileStream.close();
        } catch (IOException ex) {
        }
    }

    /*
     * Open a game file (.dbg or .chr)
     *
     * @param stage: stage to which the pieces, cards and scroll bars are added
     * @param fileInQuestion: the data file (.dbg or .chr) that needs to be opened
     * @param decode: a boolean indicating whether the file is encoded (true = decode)
     */
    private void openGameFile(Stage stage, File fileInQuestion, boolean decode) {


        if (debug) {
            System.out.println("openGameFile: Begin. fileInQuestion =  " + fileInQuestion.getAbsolutePath() + "; decode = " + decode);
        }

        // Only IOException is caught. A malformed number (NumberFormatException) or a missing line
        // on a short file propagates out of this method, and the steps after the try block are not
        // run.
        try {
            // This is the default path. A File tag in the text can replace it.
            gameFilePath = fileInQuestion;

            // All three focus slots are reset because the pieces they point to are about to be
            // replaced.
            focus[0] = -1;
            focus[1] = -1;
            focus[2] = -1;
            // Clearing the group also removes the scroll bars, which are added back at 915.
            group.getChildren().clear();
            k0d0w4n13Gr7 = false;
            gr4D3k0d0wan14 = false;
            aktyw4cj4Gr7 = false;
            isMinimized = false;
            // This defaults to true for files without the tag.
            upr4wn13n14N4 = true;
            padding1 = 4;
            padding2 = 8;
            // offset is never changed in this method, so tempInt0 + offset always equals tempInt0.
            // Both branches at each "< 5" test therefore bind the same ids.
            int offset = 0;
            boolean addCoin = false;
            String textIn = new String();
            if (decode) {
                textIn = prz3tlum4cz7cPl1k(fileInQuestion).toString();
            } // plain text file: the whole content is on the first line
            else {
                // Plain files keep everything on the first line. For an empty file, readLine gives
                // null and the builder appends the text "null", which the loop then skips as an
                // unknown tag.
                try {
                    FileReader inputFromFile = new FileReader(fileInQuestion);
                    BufferedReader stringFromFile = new BufferedReader(inputFromFile);
                    StringBuilder textInTemp = new StringBuilder();
                    textInTemp.append(stringFromFile.readLine());
                    textIn = textInTemp.toString();
                    stringFromFile.close();
                    inputFromFile.close();
                } catch (IOException ex) {
                }
            }
            // create the array that stores the times the file was opened
            if (!w3rsj4N4ucz7c1el) {
                gameAccessHistory = new String[1];
                String currentTimeString = getCurrentTime(true);
                gameAccessHistory[0] = "Opened-%" + currentTimeString + "%"; //store it in the array
                currentTimeString = encodeText(new StringBuilder(gameAccessHistory[0]));
            } else {
                gameAccessHistory = new String[0];
            }

            // Stored text uses "%" as its line separator. For example "Opened-%t%" becomes the tag
            // line "Opened-" followed by the value line "t", which is the pair the Opened case
            // reads. The history entries built here use the same form.
            textIn = textIn.replaceAll("%", "\n");
            // remember the path and the decoded text of the open file
            currentOpenFile[0] = fileInQuestion.getAbsolutePath();
            currentOpenFile[1] = textIn;

            //------------
            StringReader readTextIn = new StringReader(textIn);
            BufferedReader stringFromFile = new BufferedReader(readTextIn);
            textIn = stringFromFile.readLine();
            int tempInt0 = 0;
            int tempInt1 = 0;
            // These values are fetched before the loop so that adjustType is already known when
            // the first Piece tag is reached.
            String tempRequiredRule = getValueOf("R3qu1r3dRul3-", fileInQuestion);
            String tempForbiddenRule = getValueOf("ForbiddenRul3-", fileInQuestion);
            // Boolean.valueOf is true only for "true" in any case. Any other value, including
            // "verity", leaves isDecodeGame false.
            boolean isDecodeGame = Boolean.valueOf(getValueOf("DG-", fileInQuestion));
            boolean adjustType = false;

            /* Files with a rule or a decode game tag store the piece types shifted by 100
             (200 for decode games); the shift is undone below while reading the pieces.
             */
            if (!tempRequiredRule.isEmpty() || !tempForbiddenRule.isEmpty() || isDecodeGame) {
                adjustType = true;
            }
            // Parsing stops at a "Done" line, at the end of the text (null), or at the ID tag,
            // which sets textIn to "Done". Anything after the ID tag is never read.
            while (textIn != null && !textIn.equals("Done")) {
                String[] tempAccessHistory;
                // Every case reads its own value lines and then leaves the following tag line in
                // textIn for the next pass. A new case must keep that order, or the tags shift by
                // one line. An unknown tag skips exactly one line.
                switch (textIn) {
                    case "File-":
                    // The path line is followed by one extra line that is read and ignored.
                    case "File:": // file path, followed by one skipped line
                        textIn = stringFromFile.readLine();
                        gameFilePath = new File(textIn);
                        stringFromFile.readLine();
                        textIn = stringFromFile.readLine();
                        break;
                        
                    case "Saved-": //previous save times
                    case "Saved:":
                        textIn = stringFromFile.readLine();
                        // The history grows by one slot per entry. The opened entry created at
                        // 203, if any, stays first, and file entries follow in file order.
                        tempAccessHistory = new String[gameAccessHistory.length + 1];
                        System.arraycopy(gameAccessHistory, 0, tempAccessHistory, 0, gameAccessHistory.length);
                        gameAccessHistory = tempAccessHistory;
                        gameAccessHistory[gameAccessHistory.length - 1] = "Saved-%" + textIn + "%";
                        textIn = stringFromFile.readLine();
                        break;
                        
                    case "Opened-": //open times                         
                    case "Opened:":
                        textIn = stringFromFile.readLine();
                        tempAccessHistory = new String[gameAccessHistory.length + 1];
                        System.arraycopy(gameAccessHistory, 0, tempAccessHistory, 0, gameAccessHistory.length);
                        gameAccessHistory = tempAccessHistory;
                        gameAccessHistory[gameAccessHistory.length - 1] = "Opened-%" + textIn + "%";
                        textIn = stringFromFile.readLine();
                        break;
                        
                    case "Pl@73\u00aeN@m3-":
                        textIn = stringFromFile.readLine();
                        // The flag is set only when the transformed value matches neither field.
                        // The match against the read line ignores case.
                        if (!prz3st4w13n14N4zw3(odtw4rz4cz1m13).equals(im13Pr0j3kt4nt4) && !prz3st4w13n14N4zw3(odtw4rz4cz1m13).equalsIgnoreCase(textIn)) {
                            pl1k1nn3g0Gr4cz4 = true;
                        }
                        textIn = stringFromFile.readLine();
                        break;
                    case "S0lv3d-":
                        textIn = stringFromFile.readLine();
                        r0zw14z4n7 = Boolean.parseBoolean(textIn);
                        textIn = stringFromFile.readLine();
                        break;
                    case "G@m3L3v3l-":
                        textIn = stringFromFile.readLine();
                        // "3x4mpl3" maps to -1. Any other value must be an integer.
                        if (textIn.equals("3x4mpl3")) {
                            p0z10mGr7 = -1;
                        } else {
                            p0z10mGr7 = Integer.parseInt(textIn);
                        }
                        textIn = stringFromFile.readLine();
                        break;
                    case "Par-":
                    case "Par:":
                        textIn = stringFromFile.readLine();
                        prz3w1d7w4n4L1czb4 = Integer.parseInt(textIn);
                        // This label is written again after loading, from the same value or as
                        // "Par: N/A".
                        pieces[goalBinNum].setOtherText("Par: " + prz3w1d7w4n4L1czb4);
                        textIn = stringFromFile.readLine();
                        break;
                    case "P0w3\u00aes0n-":
                        textIn = stringFromFile.readLine();
                        // Only "false", in any case, clears the flag. Every other value sets it.
                        if (textIn.equalsIgnoreCase("false")) {
                            upr4wn13n14N4 = false;
                        } else {
                            upr4wn13n14N4 = true;
                        }
                        textIn = stringFromFile.readLine();
                        break;
                    case "R3qu1r3dRul3-":
                        textIn = stringFromFile.readLine();
                        requiredRule = textIn;
                        // The required-rule alert is skipped while another alert is showing. The
                        // forbidden-rule alert at 344 is merged into the current one instead.
                        if (!requiredRule.isEmpty() && !alertOn) {
                            btnAlert0 = new Button("OK");
                            btnAlert0.setMinSize(50, 50);
                            btnAlert0.setMaxSize(50, 50);
                            btnAlert0.setOnAction(new EventHandler<ActionEvent>() {
                                @Override
                                public void handle(ActionEvent event) {
                                    if (debug) {
                                        System.out.println("openGameFile: OK button pressed");
                                    }
                                    removeAlert();
                                    if (debug) {
                                        System.out.println("openGameFile: OK button pressed done.");
                                    }
                                }
                            });
                            setUpAlert(stage, 1, new Text("Rule Required"), new Text("You must use " + requiredRule + " in your solution."), true, false, false);
                        }
                        textIn = stringFromFile.readLine();
                        break;
                    case "F0rb1dd3nRul3-":
                        textIn = stringFromFile.readLine();
                        forbiddenRule = textIn;
                        if (!forbiddenRule.isEmpty()) {
                            if (!alertOn) {
                                btnAlert0 = new Button("OK");
                                btnAlert0.setMinSize(50, 50);
                                btnAlert0.setMaxSize(50, 50);
                                btnAlert0.setOnAction(new EventHandler<ActionEvent>() {
                                    @Override
                                    public void handle(ActionEvent event) {
                                        if (debug) {
                                            System.out.println("openGameFile: OK button pressed");
                                        }
                                        removeAlert();
                                        if (debug) {
                                            System.out.println("openGameFile: OK button pressed done.");
                                        }
                                    }
                                });
                                setUpAlert(stage, 1, new Text("Rule Forbidden"), new Text("You must not use " + forbiddenRule + " in your solution."), true, false, false);
                            } else {
                                // This joins the current banner and description with the forbidden
                                // rule, so both messages stay visible.
                                setUpAlert(stage, 1, new Text(alertBannerCurrent + " & Rule Forbidden"), new Text(alertDescriptionCurrent + "\nYou must not use " + forbiddenRule + " in your solution."), true, false, false);
                            }

                        }
                        textIn = stringFromFile.readLine();
                        break;
                    case "NumCards-":
                    case "NumCards:":
                        textIn = stringFromFile.readLine();
                        // NumCards must come before any Card tag, and NumPieces before any Piece
                        // tag. Each one replaces the whole array, and later indices must be below
                        // the given count.
                        cards = new int[Integer.parseInt(textIn)];
                        textIn = stringFromFile.readLine();
                        break;
                    case "Card-":
                    case "Card:":
                        // Java evaluates the array index before the right-hand side, so the first
                        // line read is the slot in cards and the second line is the piece index.
                        cards[Integer.parseInt(stringFromFile.readLine())] = Integer.parseInt(stringFromFile.readLine());
                        textIn = stringFromFile.readLine();
                        break;
                    case "NumPieces-":
                    case "NumPieces:":
                        textIn = stringFromFile.readLine();
                        pieces = new Piece[Integer.parseInt(textIn)];
                        textIn = stringFromFile.readLine();
                        break;
                    case "SolutionTime-":
                    case "SolutionTime:":
                        solutionTime = stringFromFile.readLine();
                        textIn = stringFromFile.readLine();
                        break;
                    case "S\u00a90\u00ae3-":
                        c4lk0w1tyWyn1k = Integer.parseInt(stringFromFile.readLine());
                        textIn = stringFromFile.readLine();
                        break;
                    case "EG-":
                    case "EG:":
                        k0d0w4n13Gr7 = Boolean.parseBoolean(stringFromFile.readLine());
                        textIn = stringFromFile.readLine();
                        break;
                    case "DG-":
                    case "DG:":
                        textIn = stringFromFile.readLine();
                        // Besides "verity" and "unverity", only "true" in any case gives true.
                        if (textIn.equals("verity")) {
                            gr4D3k0d0wan14 = true;
                        } else if (textIn.equals("unverity")) {
                            gr4D3k0d0wan14 = false;
                        } else {
                            gr4D3k0d0wan14 = Boolean.parseBoolean(textIn);
                        }
                        textIn = stringFromFile.readLine();
                        break;
                    case "AG-":
                    case "AG:":
                        textIn = stringFromFile.readLine();
                        // This also accepts the short forms "tru" and "fals".
                        if (textIn.equals("verity") || textIn.equals("tru")) {
                            aktyw4cj4Gr7 = true;
                        } else if (textIn.equals("unverity") || textIn.equals("fals")) {
                            aktyw4cj4Gr7 = false;
                        } else {
                            aktyw4cj4Gr7 = Boolean.parseBoolean(textIn);
                        }
                        textIn = stringFromFile.readLine();
                        break;
                    case "Option-":
                    case "Option:":
                        difficulty = Integer.parseInt(stringFromFile.readLine());
                        textIn = stringFromFile.readLine();
                        break;
                    case "ID-":
                    case "ID:":
                        textIn = new String("Done");
                        break;
                    case "Piece-":
                    case "Piece:":
                        // Create the general piece
                        textIn = stringFromFile.readLine();
                        // tempInt0 is both the piece id and its slot in pieces, so it must be
                        // below the NumPieces count.
                        tempInt0 = Integer.parseInt(textIn);
                        // Every value in a piece record comes after a label line, which is read
                        // and dropped.
                        textIn = stringFromFile.readLine();
                        textIn = stringFromFile.readLine();
                        tempInt1 = Integer.parseInt(textIn);
                        // Worked example with a rule tag: a stored type 121 becomes 21. A stored
                        // 21 would give -79, so it is restored to 21. In a decode game, 221
                        // becomes 21, and 121 gives -79, so it stays 121. Once one piece is
                        // restored, adjustType is false and no later piece is shifted, but earlier
                        // pieces keep their shift.
                        if (adjustType) {
                            tempInt1 = tempInt1 - 100;
                            if (isDecodeGame) {
                                tempInt1 = tempInt1 - 100;
                            }
                            if (tempInt1 < 0) {
                                tempInt1 = tempInt1 + 100;
                                if (isDecodeGame) {
                                    tempInt1 = tempInt1 + 100;
                                }
                                adjustType = false;
                            }
                        }
                        // Whenever slot 5 holds something other than a coin bin, a coin bin and a
                        // piece inside it are appended after parsing.
                        if (tempInt0 == 5 && tempInt1 != 25) { // piece 5 is not a coin bin: the coin has to be added
                            addCoin = true;
                        }
                        // This records which slot holds each special bin so that later code can
                        // find it by type.
                        switch (tempInt1) {
                                
                            case 25:    
                                coinBinNum = tempInt0;
                                break;

                                
                            case 11:
                                characterBinNum = tempInt0;
                                break;

                            
                            case 12:
                                packageBinNum = tempInt0;
                                break;

                                
                            case 13:
                                paragonBinNum = tempInt0;
                                break;

                                
                            case 14:
                                pyramidBinNum = tempInt0;
                                break;
                            
                            
                            case 24:    
                                pulsarBinNum = tempInt0;
                                break;
                                
                                
                            default:
                                break;
                        }
                        pieces[tempInt0 + offset] = new Piece(tempInt1, debug);
                        pieces[tempInt0 + offset].setID(tempInt0 + offset);

                        textIn = stringFromFile.readLine();
                        textIn = stringFromFile.readLine();
                        pieces[tempInt0 + offset].setNumClubs(Integer.parseInt(textIn));
                        textIn = stringFromFile.readLine();
                        textIn = stringFromFile.readLine();
                        pieces[tempInt0 + offset].setPieceWidth(Double.parseDouble(textIn));
                        textIn = stringFromFile.readLine();
                        textIn = stringFromFile.readLine();
                        pieces[tempInt0 + offset].setLocked(Boolean.parseBoolean(textIn));
                        bindPartsToWhole(tempInt0 + offset);
                        // Get the activation data if this is an activatable piece
                        textIn = stringFromFile.readLine();

                        if (textIn.equals("Activated-") || textIn.equals("Activated:")) {
                            textIn = stringFromFile.readLine();
                            pieces[tempInt0 + offset].setActivated(Boolean.parseBoolean(textIn));
                            textIn = stringFromFile.readLine();
                            textIn = stringFromFile.readLine();
                            pieces[tempInt0 + offset].setClub0Activated(Boolean.parseBoolean(textIn));
                            textIn = stringFromFile.readLine();
                            textIn = stringFromFile.readLine();
                            pieces[tempInt0 + offset].setClub1Activated(Boolean.parseBoolean(textIn));
                            textIn = stringFromFile.readLine(); // next tag
                        }
                        // Get container ID                   
                        textIn = stringFromFile.readLine();
                        int containerContent = Integer.parseInt(textIn);
                        // Ids below 5 are never shifted by offset. For contents, bindAtoB takes
                        // the content first and this piece second, the reverse of the container
                        // call.
                        if (containerContent < 5) {
                            pieces[tempInt0 + offset].setContainerID(containerContent);
                            bindAtoB(tempInt0 + offset, containerContent);
                        } else {
                            pieces[tempInt0 + offset].setContainerID(containerContent + offset);
                            bindAtoB(tempInt0 + offset, containerContent + offset); // add the offset
                        }
                        // Get the content 1 ID
                        textIn = stringFromFile.readLine();
                        textIn = stringFromFile.readLine();
                        containerContent = Integer.parseInt(textIn);
                        if (containerContent < 5) {
                            pieces[tempInt0 + offset].setContent1ID(containerContent);
                            bindAtoB(containerContent, tempInt0 + offset);
                        } else {
                            pieces[tempInt0 + offset].setContent1ID(containerContent + offset);
                            bindAtoB(containerContent + offset, tempInt0 + offset);
                        }
                        // Get the content 2 ID
                        textIn = stringFromFile.readLine();
                        textIn = stringFromFile.readLine();
                        containerContent = Integer.parseInt(textIn);
                        if (containerContent < 5) {
                            pieces[tempInt0 + offset].setContent2ID(containerContent);
                            bindAtoB(containerContent, tempInt0 + offset);
                        } else {
                            pieces[tempInt0 + offset].setContent2ID(containerContent + offset);
                            bindAtoB(containerContent + offset, tempInt0 + offset);
                        }

                        // Create the specific piece
                        switch (tempInt1) {
                            case 0: //card
                                textIn = stringFromFile.readLine();
                                textIn = stringFromFile.readLine();
                                pieces[tempInt0 + offset].setCardNumber(Integer.parseInt(textIn));
                                textIn = stringFromFile.readLine();
                                // Selecting everything and then replacing the selection sets the
                                // whole text to the read line.
                                pieces[tempInt0 + offset].getLines().selectAll();
                                textIn = stringFromFile.readLine();
                                pieces[tempInt0 + offset].getLines().replaceSelection(textIn);
                                textIn = stringFromFile.readLine();
                                pieces[tempInt0 + offset].getRule().selectAll();
                                textIn = stringFromFile.readLine();
                                pieces[tempInt0 + offset].getRule().replaceSelection(textIn);
                                textIn = stringFromFile.readLine();
                                pieces[tempInt0 + offset].getCode().selectAll();
                                textIn = stringFromFile.readLine();
                                pieces[tempInt0 + offset].getCode().replaceSelection(textIn);
                                textIn = stringFromFile.readLine();
                                textIn = stringFromFile.readLine();
                                // If this line is not the tag, both lock flags are left unset and
                                // the boxes stay editable.
                                textIn = stringFromFile.readLine();     // Locked Justification Box
                                if (textIn.equals("LockedJustificationBoxes-")) {
                                    textIn = stringFromFile.readLine();
                                    pieces[tempInt0 + offset].setLockedJustificationBoxes(Boolean.valueOf(textIn));
                                    if (textIn.equals("true")) {
                                        pieces[tempInt0 + offset].getLines().setEditable(false);
                                        pieces[tempInt0 + offset].getRule().setEditable(false);
                                    }
                                    textIn = stringFromFile.readLine();     // Locked Code Box
                                    textIn = stringFromFile.readLine();
                                    pieces[tempInt0 + offset].setLockedCodeBox(Boolean.valueOf(textIn));
                                    if (textIn.equals("true")) {
                                        pieces[tempInt0 + offset].getCode().setEditable(false);
                                    }
                                    textIn = stringFromFile.readLine();     // generic next piece    
                                }
                                pieces[tempInt0 + offset].getCode().setStyle("-fx-background-color: #EEEEEE");
                                bindPartsToWhole(tempInt0 + offset);
                                break;

                            case 1:
                            case 8:
                            case 9:
                                textIn = stringFromFile.readLine();
                                textIn = stringFromFile.readLine();
                                pieces[tempInt0 + offset].setLetter(textIn);
                                break;

                            case 7:
                                textIn = stringFromFile.readLine();
                                textIn = stringFromFile.readLine();
                                pieces[tempInt0 + offset].setLetter(textIn);
                                textIn = stringFromFile.readLine();
                                textIn = stringFromFile.readLine();
                                pieces[tempInt0 + offset].setOtherText(textIn);
                                break;

                            case 5:
                            case 6:
                                textIn = stringFromFile.readLine();
                                textIn = stringFromFile.readLine();
                                pieces[tempInt0 + offset].setLetter(textIn);
                                textIn = stringFromFile.readLine();
                                textIn = stringFromFile.readLine();
                                pieces[tempInt0 + offset].setTall(Boolean.parseBoolean(textIn));
                                break;

                            default:
                                break;
                        }
                        // Add the piece to the group
                        switch (tempInt1) { //position at an offscreen position temporarily
                            // The card is placed at (0, 0) here and moved later by placeCards.
                            case 0: // card
                                {
                                    pieces[tempInt0 + offset].setPieceX(0);
                                    pieces[tempInt0 + offset].setPieceY(0);
                                    // the card is positioned later by placeCards
                                    group.getChildren().add(pieces[tempInt0 + offset].getChamber1Outline());
                                    group.getChildren().add(pieces[tempInt0 + offset].getCardNumberText());
                                    group.getChildren().add(pieces[tempInt0 + offset].getLines());
                                    group.getChildren().add(pieces[tempInt0 + offset].getRule());    
                                    group.getChildren().add(pieces[tempInt0 + offset].getCode());
                                    setUpDragAndDrop(tempInt0 + offset, stage);
                                    // Anonymous handlers can only capture effectively final
                                    // locals, and tempInt0 changes on every piece, so the index is
                                    // copied here.
                                    final int index = tempInt0 + offset;
                                    // An event filter runs before the control's own key handling,
                                    // so ENTER starts the rule check first. The event is not
                                    // consumed.
                                    pieces[index].getRule().addEventFilter(KeyEvent.KEY_PRESSED, new EventHandler<KeyEvent>() {
                                        @Override
                                        public void handle(KeyEvent keyEvent) {
                                            if (debug) {
                                                System.out.println("openGameFile: Key pressed in rule box of a card. code = " + keyEvent.getCode());
                                            }
                                            if (keyEvent.getCode() == KeyCode.ENTER) {
                                                handleRuleCheck(index, stage);
                                            }
                                            if (debug) {
                                                System.out.println("openGameFile: Key pressed in rule box of a card. code = " + keyEvent.getCode() + " done.");
                                            }
                                        }
                                    });
                                    pieces[index].getLines().addEventFilter(KeyEvent.KEY_PRESSED, new EventHandler<KeyEvent>() {
                                        @Override
                                        public void handle(KeyEvent keyEvent) {
                                            if (debug) {
                                                System.out.println("openGameFile: Key pressed in lines box of a card. code = " + keyEvent.getCode());
                                            }
                                            if (keyEvent.getCode() == KeyCode.ENTER) {
                                                handleRuleCheck(index, stage);
                                            }
                                            if (debug) {
                                                System.out.println("openGameFile: Key pressed in lines box of a card. code = " + keyEvent.getCode() + " done.");
                                            }
                                        }
                                    });
                                    pieces[index].getCode().textProperty().addListener(new ChangeListener<String>() {
                                        @Override
                                        public void changed(ObservableValue<? extends String> ov, String oldValue, String newValue) {
                                            if (debug) {
                                                System.out.println("openGameFile: Text change in code box of a card. oldValue = " + oldValue + " newValue = " + newValue);
                                            }
                                            // in the enlarged view the box grows with the text
                                            if (pieces[index].getCode().getStyle().equals("-fx-background-color: #EEEEEE; -fx-font-size: 60px;")) {
                                                // Example: "abcd" is 4 characters, giving 140 px.
                                                // Leading and trailing spaces are not counted.
                                                pieces[index].getCode().setPrefWidth(pieces[index].getCode().getText().trim().length() * 35);
                                                pieces[index].getCode().setMaxWidth(pieces[index].getCode().getText().trim().length() * 35);
                                            }
                                            if (debug) {
                                                System.out.println("openGameFile: Text change in code box of a card. oldValue = " + oldValue + " newValue = " + newValue + " done.");
                                            }
                                        }
                                    });
                                    // focusCardBox records which box was clicked: 0 for lines, 1
                                    // for rule, 2 for code.
                                    pieces[index].getRule().setOnMouseClicked(new EventHandler<MouseEvent>() {
                                        @Override
                                        public void handle(MouseEvent event) {
                                            if (debug) {
                                                System.out.println("setUpCard: Mouse clicked on Code box of piece " + index);
                                            }
                                            removeFocus();
                                            focusCard = index;
                                            focusCardBox = 1;
                                        }
                                    });                                    
                                    pieces[index].getLines().setOnMouseClicked(new EventHandler<MouseEvent>() {
                                        @Override
                                        public void handle(MouseEvent event) {
                                            if (debug) {
                                                System.out.println("setUpCard: Mouse clicked on Code box of piece " + index);
                                            }
                                            removeFocus();
                                            focusCard = index;
                                            focusCardBox = 0;
                                        }
                                    });
                                    pieces[index].getCode().setOnMouseClicked(new EventHandler<MouseEvent>() {
                                        @Override
                                        public void handle(MouseEvent event) {
                                            if (debug) {
                                                System.out.println("setUpCard: Mouse clicked on Code box of piece " + index);
                                            }
                                            removeFocus();
                                            focusCard = index;
                                            focusCardBox = 2;
                                            if (pieces[index].getLockedCodeBox()) {
                                                handleRuleCheck(index, stage);
                                            }
                                            saved = false;
                                            if (debug) {
                                                System.out.println("setUpCard: Mouse clicked on Code box of piece " + index + " done.");
                                            }
                                        }
                                    });
                                    pieces[index].getCode().addEventFilter(KeyEvent.KEY_PRESSED, new EventHandler<KeyEvent>() {
                                        @Override
                                        public void handle(KeyEvent keyEvent) {
                                            if (debug) {
                                                System.out.println("openGameFile: Key pressed in code box of a card. code = " + keyEvent.getCode());
                                            }
                                            if (keyEvent.getCode() == KeyCode.ENTER) {
                                                handleRuleCheck(index, stage);
                                            } else if (keyEvent.getCode() == KeyCode.UP && (keyEvent.isControlDown() || keyEvent.isMetaDown())) {
                                                // enlarge the code box
                                                pieces[index].getCode().setMinHeight(pieces[index].getCode().getHeight() * 2);
                                                pieces[index].getCode().setMaxHeight(pieces[index].getCode().getHeight() * 2);
                                                pieces[index].getCode().setStyle("-fx-background-color: #EEEEEE; -fx-font-size: 60px;");
                                            } else if (keyEvent.getCode() == KeyCode.DOWN && (keyEvent.isControlDown() || keyEvent.isMetaDown())) {
                                                // shrink the code box back
                                                pieces[index].getCode().setMinWidth(pieces[index].getPieceWidth());
                                                pieces[index].getCode().setMaxWidth(pieces[index].getPieceWidth());
                                                pieces[index].getCode().setMinHeight(pieces[index].getCode().getHeight() / 2);
                                                pieces[index].getCode().setMaxHeight(pieces[index].getCode().getHeight() / 2);
                                                pieces[index].getCode().setStyle("-fx-background-color: #EEEEEE; -fx-font-size: 12px;");
                                            }
                                            if (debug) {
                                                System.out.println("openGameFile: Key pressed in code box of a card. code = " + keyEvent.getCode() + " done.");
                                            }
                                        }
                                    });
                                }
                                break;
                                
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 23:
                                pieces[tempInt0 + offset].setPieceX(0);
                                pieces[tempInt0 + offset].setPieceY(0);
                                setUpDragAndDrop(tempInt0 + offset, stage);
                                break;
                                
                            // The fixed bins run in 90 px steps: 90, 180, 270, 360, 450 (type 24)
                            // and 540 (coin). Trash is at 630 and goal at 720, all at y 26.
                            case 11: //fixed bins
                                {
                                    group.getChildren().add(pieces[tempInt0 + offset].getChamber1Outline());
                                    pieces[tempInt0 + offset].setPieceX(90);
                                    pieces[tempInt0 + offset].setPieceY(26);
                                    break;
                                }
                                
                            case 12: //fixed bins
                                {
                                    group.getChildren().add(pieces[tempInt0 + offset].getChamber1Outline());
                                    pieces[tempInt0 + offset].setPieceX(180);
                                    pieces[tempInt0 + offset].setPieceY(26);
                                    break;
                                }
                                
                            case 13: //fixed bins
                                {
                                    group.getChildren().add(pieces[tempInt0 + offset].getChamber1Outline());
                                    pieces[tempInt0 + offset].setPieceX(270);
                                    pieces[tempInt0 + offset].setPieceY(26);
                                    break;
                                }
                                
                            case 14: //fixed bins
                                {
                                    group.getChildren().add(pieces[tempInt0 + offset].getChamber1Outline());
                                    pieces[tempInt0 + offset].setPieceX(360);
                                    pieces[tempInt0 + offset].setPieceY(26);
                                    break;
                                }
                                
                            case 20: // trash
                                {
                                    group.getChildren().add(pieces[tempInt0 + offset].getChamber1Outline());
                                    group.getChildren().add(pieces[tempInt0 + offset].getCardNumberText());
                                    pieces[tempInt0 + offset].setPieceX(630);
                                    pieces[tempInt0 + offset].setPieceY(26);
                                    trashBinNum = tempInt0 + offset;
                                    break;
                                }
                                
                            case 21: // goal
                                {
                                    group.getChildren().add(pieces[tempInt0 + offset].getChamber1Outline());
                                    group.getChildren().add(pieces[tempInt0 + offset].getCardNumberText());
                                    group.getChildren().add(pieces[tempInt0 + offset].getOtherText());
                                    pieces[tempInt0 + offset].setPieceX(720);
                                    pieces[tempInt0 + offset].setPieceY(26);
                                    setUpDragAndDrop(tempInt0 + offset, stage);
                                    goalBinNum = tempInt0 + offset;
                                    setUpDragAndDrop(goalBinNum, stage);
                                    break;
                                }
                                
                            case 22: // right of the goal
                                {
                                    group.getChildren().add(pieces[tempInt0 + offset].getChamber1Outline());
                                    group.getChildren().add(pieces[tempInt0 + offset].getCardNumberText());
                                    group.getChildren().add(pieces[tempInt0 + offset].getOtherText());
                                    // This uses the goal bin's right edge, so the goal piece must
                                    // be read earlier in the file. Example: a goal right edge of
                                    // 790 puts this bin at 797.
                                    pieces[tempInt0 + offset].setPieceX(pieces[goalBinNum].getChamber1Right() + 7);
                                    pieces[tempInt0 + offset].setPieceY(26);
                                    zd0bycB1n1l0sc = tempInt0 + offset;
                                    break;
                                }
                                
                            case 24: //fixed bins
                                {
                                    group.getChildren().add(pieces[tempInt0 + offset].getChamber1Outline());
                                    pieces[tempInt0 + offset].setPieceX(450);
                                    pieces[tempInt0 + offset].setPieceY(26);
                                    break;
                                }
                                
                            case 25: //fixed bins
                                {
                                    group.getChildren().add(pieces[tempInt0].getChamber1Outline());
                                    pieces[tempInt0].setPieceX(540);
                                    pieces[tempInt0].setPieceY(26);
                                    break;
                                }
                                
                            default:
                                break;
                        }
                       
                        // Eyebrows are drawn only for pieces that have clubs.
                        if (pieces[tempInt0 + offset].getNumClubs() > 0) {
                            group.getChildren().add(pieces[tempInt0 + offset].getLeftEyebrow());
                            group.getChildren().add(pieces[tempInt0 + offset].getRightEyebrow());
                        }          
                        pieces[tempInt0 + offset].setPadding1(0);
                        pieces[tempInt0 + offset].setPadding2(padding2);
                        pieces[tempInt0 + offset].draw();
                        // This replaces textIn, so the next tag is always the line after the last
                        // one read for this piece. For a card, the line read at 553 or 567 is
                        // dropped here.
                        textIn = stringFromFile.readLine();
                        // Each piece starts as not deleted. A Deleted tag or LockedBoxes tag that
                        // follows applies to the most recently read piece (tempInt0), so those
                        // tags must come after their piece.
                        pieces[tempInt0 + offset].setDeleted(false);
                        break;
                        
                    case "Deleted-":
                    case "Deleted:":
                        textIn = stringFromFile.readLine();
                        pieces[tempInt0 + offset].setDeleted(Boolean.parseBoolean(textIn));
                        textIn = stringFromFile.readLine();
                        break;
                        
                    case "LockedBoxes-":
                    case "LockedBoxes:":
                        if (stringFromFile.readLine().equals("true")) {
                            lockBoxes(tempInt0 + offset);
                        }
                        textIn = stringFromFile.readLine();
                        break;
                        
                    default:
                        textIn = stringFromFile.readLine();
                        break;
                }
            }
            // add a coin if it is missing
            if (addCoin) {
                // Example: 40 pieces grow to 42, with a new coin bin at 40 and a type 7 piece at
                // 41. If slot length - 2 is already a coin bin, no new pieces are made, but the
                // last piece is still bound into it below.
                if (pieces[pieces.length - 2].getType() != 25) {
                    Piece[] temp = new Piece[pieces.length + 2];
                    System.arraycopy(pieces, 0, temp, 0, pieces.length);
                    pieces = temp;
                    pieces[pieces.length - 2] = new Piece(25, debug);
                    pieces[pieces.length - 2].setID(pieces.length - 2);
                    coinBinNum = pieces.length - 2;
                    pieces[pieces.length - 2].setPieceX(540);
                    pieces[pieces.length - 2].setPieceY(26);
                    // Example: a standardPieceWidth of 60 gives a coin bin width of 50.
                    pieces[pieces.length - 2].setPieceWidth(standardPieceWidth / 1.2);
                    pieces[pieces.length - 2].draw();
                    group.getChildren().add(pieces[pieces.length - 2].getChamber1Outline());

                    pieces[pieces.length - 1] = new Piece(7, debug);
                    pieces[pieces.length - 1].setID(pieces.length - 1);
                    pieces[pieces.length - 1].setPieceX(0);
                    pieces[pieces.length - 1].setPieceY(0);
                    pieces[pieces.length - 1].setPieceWidth(25);
                    pieces[pieces.length - 1].draw();
                }
                setUpDragAndDrop(pieces.length - 1, stage);
                pieces[pieces.length - 2].setContent1ID(pieces.length - 1);
                pieces[pieces.length - 1].setContainerID(pieces.length - 2);
                group.getChildren().add(pieces[pieces.length - 1].getChamber1Outline());
                group.getChildren().add(pieces[pieces.length - 1].getBody());
                group.getChildren().add(pieces[pieces.length - 1].getBack());
                alignSpecial(pieces.length - 2, 1, pieces.length - 1);
            }
        } catch (IOException ex) {
        }

        // Ids not present in the file leave null slots. Each one becomes a deleted placeholder, so
        // the loops below can call methods on every entry.
        for (int i1 = 0; i1 < pieces.length; i1++) {
            if (pieces[i1] == null) {
                pieces[i1] = new Piece(debug);
                pieces[i1].setDeleted(true);
            }
            // Perspective is set only for pieces inside a container.
            if (pieces[i1].getContainerID() != -1) {
                setPerspective(i1);
            }
            if (debug) {
                System.out.println("openGameFile: i =  " + i1 + " is a " + pieces[i1].getType() + "; deleted = " + pieces[i1].getDeleted());
                if (pieces[i1].getType() == 0) {
                    System.out.println("openGameFile: This is a card " + pieces[i1].getCardNumberText().getText());
                }
            }
        }

        /* set the counters based on the number of pieces and cards: */
        pieceCounter = pieces.length;
        cardCounter = cards.length;
        cardNumberCounter = cards.length + 1;
        group.getChildren().addAll(scrollH, scrollV);
        setUpScrollBars();

        // place the pieces
        rows = new double[1];
        rowHeight = new double[1];
        // The first row starts just below the goal bin.
        rows[0] = pieces[goalBinNum].getPieceAreaBottomLeftY() + padding1;
        // Example: a standardPieceWidth of 50 gives 50 * 2 * 1.3 + 4 = 134.
        rowHeight[0] = standardPieceWidth * 2 * 1.3 + padding1;
        if (cards.length > 0) {
            placeCards();
        }
        // Slots 0 to 7 are placed first, then each card, and then the contents of each card are
        // maximized.
        for (int i = 0; i < 8; i++) {
            placePieces(i);
        }
        for (int i = 0; i < cards.length; i++) {
            placePieces(cards[i]);
            maximizeAllInCard(cards[i]);
        }
        maximizeAllInCard(goalBinNum);
        regroupSpecial();
        if (btnNewCard == null) {
            setUpNewCardButton(stage);
        }
        setUpMenu(stage);
        //validate the access records: each entry must be a plain time stamp
        for (int i = 0; i < gameAccessHistory.length; i++) {
            String gameAccessHistoryCheck = gameAccessHistory[i];
            gameAccessHistoryCheck = gameAccessHistoryCheck.replaceAll("Opened", "");
            gameAccessHistoryCheck = gameAccessHistoryCheck.replaceAll("Saved", "");
            gameAccessHistoryCheck = gameAccessHistoryCheck.replaceAll(" ", "");
            gameAccessHistoryCheck = gameAccessHistoryCheck.replaceAll(":", "");
            gameAccessHistoryCheck = gameAccessHistoryCheck.replaceAll("-", "");
            gameAccessHistoryCheck = gameAccessHistoryCheck.replaceAll("%", "");
            try {
                Double.parseDouble(gameAccessHistoryCheck);
            } catch (NumberFormatException ex) {
                pl1k1nn3g0Gr4cz4 = true;
            }
        }
        // indicate that the game is already activated (if applicable)
        if (aktyw4cj4Gr7) {
            pieces[goalBinNum].setOtherText("Par: N/A");
            pieces[goalBinNum].getChamber1Outline().setStroke(activatedOutlineColor);
            pieces[goalBinNum].getChamber1Outline().setEffect(bloom);
            pieces[goalBinNum].getCardNumberText().setStroke(activatedOutlineColor);
            pieces[goalBinNum].getCardNumberText().setFill(Color.WHITE);
            pieces[goalBinNum].getCardNumberText().setEffect(bloom);
            pieces[goalBinNum].getOtherText().setStroke(activatedOutlineColor);
            pieces[goalBinNum].getOtherText().setFill(Color.WHITE);
            pieces[goalBinNum].getOtherText().setEffect(bloom);
            handleActivationCheck(stage);
        } else {
            pieces[goalBinNum].setOtherText("Par: " + prz3w1d7w4n4L1czb4);
            pieces[goalBinNum].getChamber1Outline().setStroke(Color.BLACK);
            pieces[goalBinNum].getChamber1Outline().setEffect(null);
            pieces[goalBinNum].getCardNumberText().setStroke(Color.BLACK);
            pieces[goalBinNum].getCardNumberText().setFill(Color.BLACK);
            pieces[goalBinNum].getCardNumberText().setEffect(null);
            pieces[goalBinNum].getOtherText().setStroke(Color.BLACK);
            pieces[goalBinNum].getOtherText().setFill(Color.BLACK);
            pieces[goalBinNum].getOtherText().setEffect(null);
        }
        // The rule check runs only for the last card in cards.
        if (cards.length > 0) {
            handleRuleCheck(cards[cards.length - 1], stage);
        }
        // set the scene title
        setSceneTitle(stage);
        for (int i1 = 0; i1 < pieces.length; i1++) {
            if (debug) {
                System.out.println("openGameFile: i =  " + i1 + " (at " + pieces[i1].getPieceX() + ", " + pieces[i1].getPieceY() + ")");
            }
            // pieces left near the top left corner are treated as deleted and hidden
            if (pieces[i1].getPieceX() < 80 && pieces[i1].getPieceY() <= 80) {
                pieces[i1].setDeleted(true);
                hide(i1);
            }
        }
        // The game is saved right after loading, once all state is set up, unless the flag is set.
        if (!w3rsj4N4ucz7c1el) {
            saveGameFile(stage, true, false);
        }
        if (debug) {
            System.out.println("openGameFile: End.");
        }
    }

}
