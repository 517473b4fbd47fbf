package galmetro;

import javafx.application.Application;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.control.Button;
import javafx.scene.text.Text;
import javafx.stage.Stage;

/**
 * Editing and closing logic for the game board. Pieces live in the pieces array, and each can hold
 * other pieces in two chambers: content 1 is the left chamber and content 2 the right. A chamber
 * value of -1 means it is empty.
 */
public class GalmeTro extends Application {
    
    // Used to print to terminal for diagnostic purposes.
    private boolean debug = false;
    
    // Whether the current game has no unsaved changes.
    private boolean saved;
    
    // The Alert box.
    private Button btnAlert0; // Save.
    private Button btnAlert1; // Cancel.
    private Button btnAlert2; // No Save.
    
    // Used to hold piece instances.
    private Piece[] pieces;
    
    // Index of the next piece slot to set up.
    private int pieceCounter;
    
    // Focus tracking for all pieces and their sub boxes.
    private int[] focus; // focus[0] is the index of the focused piece.
    private int focusCard;
    private int focusCardBox;
    
    // The cut/copy/paste functionality.
    private String[][] copiedPieces;
    private int[][] copiedPieceIDs; // {original piece ID, new index}
    private String copyString = "";
    private int lastCopiedPiece;

    /**
     * Handles a request to leave the current game. When there are unsaved changes, a Save / Cancel
     * / No Save Alert decides whether to save before leaving. Cancel leaves the game open.
     */
    private void handleClose(Stage stage, int returnToList, boolean reverse) {
        
        // Handle the click of the X button.
        
        if (debug ) System.out.println("handleClose: Begin. returnToList = " + returnToList);
        
        // If the user actually wants to close the game...
        if (returnToList > 0) {
            
            // ...and the current game has unsaved changes...
            if (saved == false && pieces[0] != null && (pieces.length != 0) && (pieces[0].getType() != 26)) {
                
                // ...then prompt the user telling them as much.
                
                // Define the Alert.
                btnAlert0 = new Button("Save");
                // Equal minimum and maximum sizes keep the Alert buttons at exactly 70 by 50.
                btnAlert0.setMinSize(70, 50);
                btnAlert0.setMaxSize(70, 50);
                btnAlert0.setOnAction(new EventHandler<ActionEvent>() {
                    @Override
                    public void handle(ActionEvent event) {
                        
                        if (debug ) System.out.println("handleClose: Save button pressed");
                        
                        // The user pressed Save.
                        
                        // Close the Alert.
                        removeAlert();
                        
                        // Save the game.
                        saveGameFile(stage, false, false);
                        
                        if (returnToList == 1) {
                            // Return to the list of demo games.
                            toTheList(stage, false, true);
                        } else if (returnToList == 3) {
                            // The user is attempting to open the next game file.
                            
                            // Open the next game file in the directory.
                            openNextGameFile(stage, reverse);
                        } else {
                            // Return to the main menu.
                            toTheList(stage, false, false);
                        }
                        
                        if (debug ) System.out.println("handleClose: Save button pressed done.");
                    }
                });
                btnAlert1 = new Button("Cancel");
                btnAlert1.setMinSize(70, 50);
                btnAlert1.setMaxSize(70, 50);
                btnAlert1.setOnAction(new EventHandler<ActionEvent>() {
                    @Override
                    public void handle(ActionEvent event) {
                        
                        if (debug ) System.out.println("handleClose: Cancel button pressed");
                        
                        // The user pressed Cancel.
                        
                        // Close the Alert.
                        removeAlert();
                        
                        // Take no additional action.
                        
                        if (debug ) System.out.println("handleClose: Cancel button pressed done.");
                    }
                });
                btnAlert2 = new Button("No Save");
                btnAlert2.setMinSize(70, 50);
                btnAlert2.setMaxSize(70, 50);
                btnAlert2.setOnAction(new EventHandler<ActionEvent>() {
                    @Override
                    public void handle(ActionEvent event) {
                        
                        if (debug ) System.out.println("handleClose: No Save button pressed");
                        
                        // The user pressed No Save.
                        
                        // Close the Alert.
                        removeAlert();
                        
                        // Close the game, but do not save.
                        
                        if (returnToList == 1) {
                            // Return to the list of demo games.
                            toTheList(stage, false, true);
                        } else if (returnToList == 3) {
                            // The user is attempting to open the next game file.
                            
                            // Open the next game file in the directory.
                            openNextGameFile(stage, reverse);
                        } else {
                            // Return to the main menu.
                            toTheList(stage, false, false);
                        }
                        
                        if (debug ) System.out.println("handleClose: No Save button pressed done.");
                    }
                });
                setUpAlert(stage, 1, new Text("On to More Games!"), new Text("Save Changes?"), true, true, true); // Set up the save Alert.
                
            } else {
                
                // No unsaved changes need handling, so close the game directly.
                
                if (returnToList == 1) {
                    // Return to the list of demo games.
                    toTheList(stage, false, true);
                } else {
                    // Return to the main menu.
                    toTheList(stage, false, false);
                }
            }
        }
        
        if (debug ) System.out.println("handleClose: End. returnToList = " + returnToList);
    }

    /**
     * Cuts selected text from the focused card box into copyString. Pieces are never cut here.
     */
    private void cutText() {
        
        // Cut text.
        
        if (focusCard != -1) {
            // Box 0 is lines, 1 is rule and 2 is code. Any other value leaves copyString
            // unchanged.
            switch (focusCardBox) {
                case 0:
                    // The selection is read before replaceSelection(""), since replacing clears
                    // it.
                    copyString = pieces[focusCard].getLines().getSelectedText();
                    pieces[focusCard].getLines().replaceSelection("");
                    break;
                case 1:
                    copyString = pieces[focusCard].getRule().getSelectedText();
                    pieces[focusCard].getRule().replaceSelection("");
                    break;
                case 2:
                    copyString = pieces[focusCard].getCode().getSelectedText();
                    pieces[focusCard].getCode().replaceSelection("");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Copies text when a card is focused, otherwise the piece at index and all pieces nested in
     * it. Returns the ID of the topmost copied piece.
     */
    private int copyGeneral(int index, Stage stage) {
        
        // General method for copying either text or a piece.
        
        if (debug ) {
            System.out.println("copyGeneral: Begin. index =  " + index);
            if (index != -1) System.out.println ("copyGeneral: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
        }
        
        // A focused card always takes the text path, even if index names a piece. Type 0 pieces
        // are never copied as pieces.
        if (focusCard != -1) {
            
            // There is a card and possibly within the boundaries of a card box.
            
            // Copy text contents of a card box.
            switch (focusCardBox) {
                case 0:
                    copyString = pieces[focusCard].getLines().getSelectedText();
                    break;
                case 1:
                    copyString = pieces[focusCard].getRule().getSelectedText();
                    break;
                case 2:
                    copyString = pieces[focusCard].getCode().getSelectedText();
                    break;
                default:
                    break;
            }
        } else {
            
            // It is not within the boundaries of a card; it must be a piece.
            
            if (index != -1 && pieces[index].getType() != 0) {
                // A piece has been selected.
                
                copyString = "";
                
                // Clear out the copies arrays.
                copiedPieces = new String[0][8];
                // The empty array above has no rows, so its column count of 8 has no effect. copy
                // builds every row with 9 columns.
                copiedPieceIDs = new int[0][2];

                // Start copying with the topmost piece.
                lastCopiedPiece = copy(index, stage);
            }
        }
        
        if (debug ) System.out.println("copyGeneral: End. index =  " + index + "; returning lastCopiedPiece = " + lastCopiedPiece);

        // When nothing is copied as a piece, the previous lastCopiedPiece is returned unchanged.
        return lastCopiedPiece;
    }

    /**
     * Appends the piece at index and, recursively, its chamber contents to copiedPieces. Both copy
     * arrays must already exist; copyGeneral resets them before the first call.
     */
    private int copy(int index, Stage stage) {
        
        // Copy pieces. Stores copied pieces into a String array which gets used for pasting methods.
        
        if (debug ) {
            System.out.println("copy: Begin. index =  " + index);
            if (index != -1) System.out.println ("copy: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
        }
        
        // Increase array size by 1.
        String[][] temp = new String[copiedPieces.length + 1][9];
        // Rows have 9 columns: 0 ID, 1 type, 2 number of clubs, 3 width, 4 tall, 5 letter, 6 other
        // text, 7 left content ID, 8 right content ID.
        System.arraycopy(copiedPieces, 0, temp, 0, copiedPieces.length);
        copiedPieces = temp;
        // Only the length matters here, and it is kept equal to copiedPieces.length. Any values
        // held before are dropped. The entries are written at paste time by generatePastedPieces.
        copiedPieceIDs = new int[copiedPieceIDs.length + 1][2];
        
        // Store the piece's basic information.
        copiedPieces[copiedPieces.length - 1][0] = String.valueOf(pieces[index].getID());
        copiedPieces[copiedPieces.length - 1][1] = String.valueOf(pieces[index].getType());
        copiedPieces[copiedPieces.length - 1][2] = String.valueOf(pieces[index].getNumClubs());
        copiedPieces[copiedPieces.length - 1][3] = String.valueOf(pieces[index].getPieceWidth());

        copiedPieces[copiedPieces.length - 1][4] = String.valueOf(pieces[index].getTall());
        
        if (pieces[index].getLetter() != null) {
            copiedPieces[copiedPieces.length - 1][5] = String.valueOf(pieces[index].getLetter().getText());
        } else {
            // "-1" marks a missing letter. On paste, column 5 is handed to setLetter unchanged, so
            // it receives "-1" in that case.
            copiedPieces[copiedPieces.length - 1][5] = "-1";
        }
        
        if (pieces[index].getOtherText() != null) {
            copiedPieces[copiedPieces.length - 1][6] = String.valueOf(pieces[index].getOtherText().getText());
        } else {
            copiedPieces[copiedPieces.length - 1][6] = "-1";
        }
        
        // Store the IDs of the pieces inside this piece.
        copiedPieces[copiedPieces.length - 1][7] = String.valueOf(pieces[index].getContent1ID());
        copiedPieces[copiedPieces.length - 1][8] = String.valueOf(pieces[index].getContent2ID());
        
        // If the left chamber has a piece, start copying it.
        if (pieces[index].getContent1ID() != -1) {
            // Copy records a piece, then its left chamber, then its right chamber, so rows come
            // out in pre-order. For example, a root whose left chamber holds a piece with a right
            // chamber piece gives three rows: root, left piece, then that piece's right content.
            copy(pieces[index].getContent1ID(), stage);
        }
        
        // If the right chamber has a piece, start copying it.
        if (pieces[index].getContent2ID() != -1) {
            copy(pieces[index].getContent2ID(), stage);
        }
        
        // Every level of the recursion returns the ID in row 0, so the outermost call returns the
        // ID of the piece copying started from.
        if (debug ) System.out.println("copy: End. index =  " + index + "; returning " + Integer.parseInt(copiedPieces[0][0]));
        
        // Return the ID of the topmost copied piece.
        return Integer.parseInt(copiedPieces[0][0]);
    }

    /**
     * Pastes copyString into the focused card box, or pastes the copied pieces into an empty
     * chamber of the focused piece.
     */
    private void paste(Stage stage) {
        
        // Paste most recently copied piece or text. Must be pasted inside a chamber.
        
        if (debug ) {
            System.out.println("paste: Begin. copiedPieces.length = " + copiedPieces.length + " focus[0] =  " + focus[0]);
            if (focus[0] != -1) System.out.println ("paste: focus[0] is a " + pieces[focus[0]].getType() + "; deleted = " + pieces[focus[0]].getDeleted());
        }
        
        // The pasted item must be either text or a piece.
        
        // If there is String text, handle pasting that...
        if (copyString.isEmpty() == false) {
            
            // Paste text into the focused card box.
            // Insert at the caret when nothing is selected, otherwise replace the selection.
            
            if ((focusCard != -1) && (focusCardBox != -1)) {
                switch (focusCardBox) {
                    case 0:
                        // An anchor equal to the caret means nothing is selected.
                        if (pieces[focusCard].getLines().getAnchor() == pieces[focusCard].getLines().getCaretPosition()) {
                            // Insert text.
                            pieces[focusCard].getLines().insertText(pieces[focusCard].getLines().getAnchor(), copyString);
                        } else {
                            // Replace text.
                            pieces[focusCard].getLines().replaceSelection(copyString);
                        }
                        break;
                    case 1:
                        if (pieces[focusCard].getRule().getAnchor() == pieces[focusCard].getRule().getCaretPosition()) {
                            // Insert text.
                            pieces[focusCard].getRule().insertText(pieces[focusCard].getRule().getAnchor(), copyString);
                        } else {
                            // Replace text.
                            pieces[focusCard].getRule().replaceSelection(copyString);
                        }
                        break;
                    case 2:
                        if (pieces[focusCard].getCode().getAnchor() == pieces[focusCard].getCode().getCaretPosition()) {
                            // Insert text.
                            pieces[focusCard].getCode().insertText(pieces[focusCard].getCode().getAnchor(), copyString);
                        } else {
                            // Replace text.
                            pieces[focusCard].getCode().replaceSelection(copyString);
                        }
                        break;
                    default:
                        break;
                }
            }
            
        } else {
            
            // ...otherwise handle pasting copied pieces.
    
            if (copiedPieces.length > 0 && focus[0] != -1 && pieces[focus[0]].getType() != 1 && lastCopiedPiece != -1 && pieces[lastCopiedPiece].getType() != 8 && pieces[lastCopiedPiece].getType() != 9) {
                
                // The user may have selected some pieces and is attempting to paste pieces.
            
                if (pieces[focus[0]].getChamber1Outline().isHover() && pieces[focus[0]].getContent1ID() == -1) {
                    
                    // Chamber 1 can hold content and is empty, so paste here.
                    lastCopiedPiece = setUpPastedPieces(stage, true);
                    embed(focus[0], 1, lastCopiedPiece, true);
                } else if (pieces[focus[0]].getChamber2Outline().isHover() && pieces[focus[0]].getContent2ID() == -1) {
                    
                    // Chamber 2 can hold content and is empty, so paste here.
                    lastCopiedPiece = setUpPastedPieces(stage, true);
                    embed(focus[0], 2, lastCopiedPiece, true);
                } else if (pieces[focus[0]].getContent1ID() == -1) {
                    
                    // There is no mouse cursor inside a chamber, so paste into an available chamber.
                    
                    // Chamber 1 is empty, so paste here instead.
                    lastCopiedPiece = setUpPastedPieces(stage, true);
                    embed(focus[0], 1, lastCopiedPiece, true);
                } else if (pieces[focus[0]].getContent2ID() == -1) {
                    
                    // Chamber 2 is empty, so paste here instead.
                    lastCopiedPiece = setUpPastedPieces(stage, true);
                    embed(focus[0], 2, lastCopiedPiece, true);
                }
                
                // Having new content may have changed the size of the outer piece.
                checkCardSize(focus[0]);

                // Expand the pasted piece.
                maximizeAllInCard(lastCopiedPiece);

                // Display the pasted piece.
                pasteDisplay(lastCopiedPiece);
                
                regroupSpecial();
            }
        }
        
        if (debug ) System.out.println("paste: Begin. copiedPieces.length = " + copiedPieces.length + " focus[0] =  " + focus[0]);
    }

    /**
     * Shows the piece at index and then everything nested in it. The parent is displayed before
     * its chambers.
     */
    private void pasteDisplay(int index) {
        
        // Display the pasted piece and all pieces inside, recursively.
        
        if (debug ) {
            System.out.println("pasteDisplay: Begin. index =  " + index);
            if (index != -1) System.out.println ("pasteDisplay: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
        }
        
        displayPiece(index);
        
        // If the left chamber has a piece...
        if (pieces[index].getContent1ID() != -1) {
            
            // ...display the piece inside...
            pasteDisplay(pieces[index].getContent1ID());
        }
        
        // If the right chamber has a piece...
        if (pieces[index].getContent2ID() != -1) {
            
            // ...display the piece inside...
            pasteDisplay(pieces[index].getContent2ID());
        }
        
        regroupSpecial();
        
        if (debug ) System.out.println("pasteDisplay: End. index =  " + index);
    }

    /**
     * Builds new pieces from copiedPieces, links them into their chambers, and returns the new
     * index of the topmost one.
     */
    private int setUpPastedPieces(Stage stage, boolean adjustSize) {
        
        // Set up and arrange the newly pasted pieces.
        
        if (debug ) {
            System.out.println("setUpPastedPieces: Begin. adjustSize =  " + adjustSize);
        }
        
        // Create each Piece. Each piece is first placed far off screen.
        int i;
        // Every pasted piece is created before any is arranged. arrangePastedPieces looks up the
        // new indexes of chamber contents in copiedPieceIDs, and that table is only complete once
        // every row has been generated.
        for (i = 0; i < copiedPieces.length; i++) {
            generatePastedPieces(stage, i);
        }
        
        for (i = 0; i < copiedPieces.length; i++) {
        }
        
        for (i = 0; i < copiedPieceIDs.length; i++) {
        }
        
        // Arrange all pieces.
        for (i = 0; i < copiedPieces.length; i++) {
            arrangePastedPieces(i, adjustSize);
        }
        
        // Row 0 is always the topmost copied piece, because copy records a piece before its
        // chambers. So copiedPieceIDs[0][1] is the new index of the pasted parent.
        if (debug ) System.out.println("setUpPastedPieces: End. adjustSize =  " + adjustSize + "; returning lastCopiedPiece = " + copiedPieceIDs[0][1]);
        
        // Return the index of the new parent Piece.
        lastCopiedPiece = copiedPieceIDs[0][1];
        return lastCopiedPiece;
    }

    /**
     * Creates one piece from row currentIndex of copiedPieces at the next free slot. Type strings
     * not listed below create nothing.
     */
    private void generatePastedPieces(Stage stage, int currentIndex) {
        
        // Generate the pasted pieces.
        
        if (debug ) System.out.println("generatePastedPieces: Begin. currentIndex = " + currentIndex);
        
        if (currentIndex != -1) {
            
            // Grow the pieces array when it is full.
            if (pieceCounter >= pieces.length) {

                // Increase array size by 1.
                Piece[] temp = new Piece[pieces.length + 1];
                System.arraycopy(pieces, 0, temp, 0, pieces.length);
                pieces = temp;
            }

            // Keep track of the original IDs and new indexes of the pasted pieces.
            copiedPieceIDs[currentIndex][0] = Integer.parseInt(copiedPieces[currentIndex][0]);
            // The mapping is recorded before setup because the setUp methods fill the slot at
            // pieceCounter. The new piece is then read back at pieceCounter - 1, which relies on
            // each setUp call advancing pieceCounter by one.
            copiedPieceIDs[currentIndex][1] = pieceCounter;

            // The letter is restored only for types 1, 5, 6, 7, 8 and 9. Other text is restored
            // only for type 7, and the tall flag only for types 5 and 6. Each piece starts at
            // -10000, -10000 and is positioned later when embedded.
            switch (copiedPieces[currentIndex][1]) {
                case "1":
                    setUpCharacter(pieceCounter, -10000, -10000, Double.parseDouble(copiedPieces[currentIndex][3]), stage);
                    pieces[pieceCounter - 1].setNumClubs(Integer.parseInt(copiedPieces[currentIndex][2]));
                    pieces[pieceCounter - 1].setLetter(copiedPieces[currentIndex][5]);
                    break;
                case "2":
                    setUpParcel(pieceCounter, -10000, -10000, Double.parseDouble(copiedPieces[currentIndex][3]), stage);
                    pieces[pieceCounter - 1].setNumClubs(Integer.parseInt(copiedPieces[currentIndex][2]));
                    break;
                case "3":
                    setUpParagon(pieceCounter, -10000, -10000, Double.parseDouble(copiedPieces[currentIndex][3]), stage);
                    pieces[pieceCounter - 1].setNumClubs(Integer.parseInt(copiedPieces[currentIndex][2]));
                    break;
                case "4":
                    setUpPyramid(pieceCounter, -10000, -10000, Double.parseDouble(copiedPieces[currentIndex][3]), stage);
                    pieces[pieceCounter - 1].setNumClubs(Integer.parseInt(copiedPieces[currentIndex][2]));
                    break;
                case "5":
                    // Column 4 is read with Boolean.parseBoolean, so only the text "true", in any
                    // case, restores a tall piece.
                    setUpDome(pieceCounter, -10000, -10000, Double.parseDouble(copiedPieces[currentIndex][3]), Boolean.parseBoolean(copiedPieces[currentIndex][4]), stage);
                    pieces[pieceCounter - 1].setNumClubs(Integer.parseInt(copiedPieces[currentIndex][2]));
                    pieces[pieceCounter - 1].setLetter(copiedPieces[currentIndex][5]);
                    break;
                case "6":
                    setUpBowl(pieceCounter, -10000, -10000, Double.parseDouble(copiedPieces[currentIndex][3]), Boolean.parseBoolean(copiedPieces[currentIndex][4]), stage);
                    pieces[pieceCounter - 1].setNumClubs(Integer.parseInt(copiedPieces[currentIndex][2]));
                    pieces[pieceCounter - 1].setLetter(copiedPieces[currentIndex][5]);
                    break;
                case "7":
                    setUpCoin(pieceCounter, -10000, -10000, Double.parseDouble(copiedPieces[currentIndex][3]), stage);
                    pieces[pieceCounter - 1].setNumClubs(Integer.parseInt(copiedPieces[currentIndex][2]));
                    pieces[pieceCounter - 1].setLetter(copiedPieces[currentIndex][5]);
                    pieces[pieceCounter - 1].setOtherText(copiedPieces[currentIndex][6]);
                    break;
                case "8":
                    setUpCircularLens(pieceCounter, -10000, -10000, Double.parseDouble(copiedPieces[currentIndex][3]), stage);
                    pieces[pieceCounter - 1].setNumClubs(Integer.parseInt(copiedPieces[currentIndex][2]));
                    pieces[pieceCounter - 1].setLetter(copiedPieces[currentIndex][5]);
                    break;
                case "9":
                    setUpSquareLens(pieceCounter, -10000, -10000, Double.parseDouble(copiedPieces[currentIndex][3]), stage);
                    pieces[pieceCounter - 1].setNumClubs(Integer.parseInt(copiedPieces[currentIndex][2]));
                    pieces[pieceCounter - 1].setLetter(copiedPieces[currentIndex][5]);
                    break;
                case "23":
                    setUpPulsar(pieceCounter, -10000, -10000, Double.parseDouble(copiedPieces[currentIndex][3]), stage);
                    pieces[pieceCounter - 1].setNumClubs(Integer.parseInt(copiedPieces[currentIndex][2]));
                    break;
                default:
                    break;
            }
        }
        
        if (debug ) System.out.println("generatePastedPieces: End. currentIndex = " + currentIndex);
    }

    /**
     * Embeds the new copies of a pasted piece's chamber contents. Original IDs are translated to
     * new indexes through copiedPieceIDs.
     */
    private void arrangePastedPieces(int currentIndex, boolean adjustSize) {
        
        // Arrange a piece within another piece.
        
        if (debug ) System.out.println("arrangePastedPieces: Begin. currentIndex = " + currentIndex + "; adjustSize = " + adjustSize);
        
        // Piece IDs and indexes in the Piece array may not be the same.
        
        int i;
        
        // The pasted Piece already knows its original inside content IDs.
        
        int insidePieceLeftOld = Integer.parseInt(copiedPieces[currentIndex][7]);
        int insidePieceRightOld = Integer.parseInt(copiedPieces[currentIndex][8]);
                
        if (insidePieceLeftOld != -1) {
            
            // Left chamber has content to arrange.
            
            // The new index of the content.
            int insidePieceNew = -1;
            
            // Find the new index from the stored original ID.
            boolean found = false;
            // Example: original IDs 12, 30 and 31 pasted with pieceCounter at 40 give the pairs
            // {12,40}, {30,41}, {31,42}. A row 0 left content of "30" then becomes embed(40, 1,
            // 41).
            for (i = 0; found == false && i < copiedPieceIDs.length; i++) {
                if (copiedPieceIDs[i][0] == insidePieceLeftOld) {
                    found = true;
                    insidePieceNew = copiedPieceIDs[i][1];
                }                
            }                          
            
            // An original ID with no match in the table leaves the chamber empty.
            if (insidePieceNew != -1) {
                
                // Embed contents.
                embed(copiedPieceIDs[currentIndex][1], 1, insidePieceNew, adjustSize);
            }
        }
        
        if (insidePieceRightOld != -1) {
            
            // Right chamber has content to arrange.
            
            // The new index of the inside piece.
            int insidePieceNew = -1;
            
            // Find the new index from the stored original ID.
            boolean found = false;
            for (i = 0; found == false && i < copiedPieceIDs.length; i++) {
                if (copiedPieceIDs[i][0] == insidePieceRightOld) {
                    found = true;
                    insidePieceNew = copiedPieceIDs[i][1];
                }                
            }                          
            
            if (insidePieceNew != -1) {
                
                // Embed contents.
                embed(copiedPieceIDs[currentIndex][1], 2, insidePieceNew, adjustSize);
            }
        } 
        
        if (debug ) System.out.println("arrangePastedPieces: End. currentIndex = " + currentIndex + "; adjustSize = " + adjustSize);
    }

    /**
     * Locks the piece and everything nested in it. index must name an existing piece; only chamber
     * values of -1 stop the recursion.
     */
    private void lock(int index) {
        
        // Lock a piece (set locked property) and its sub items, recursively, to prevent movement and/or editing.
        
        if (debug ) {
            System.out.println("lock: Begin. index =  " + index);
            if (index != -1) System.out.println ("lock: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
        }
        
        // Lock the Piece.
        pieces[index].setLocked(true);
        
        // Only type 0 pieces have lines, rule and code boxes to lock.
        if (pieces[index].getType() == 0) {
            
            // The piece is a Card. Lock all card text boxes in that card.
            lockBoxes(index);
        }
        
        if (pieces[index].getContent1ID() != -1) {
            
            // The piece has a child in the left chamber. Lock the child too.
            lock(pieces[index].getContent1ID());
        }
        
        if (pieces[index].getContent2ID() != -1) {
            
            // The piece has a child in the right chamber. Lock the child too.
            lock(pieces[index].getContent2ID());
        }
        
        if (debug ) System.out.println("lock: End. index =  " + index);
    }

    /**
     * Mirror of lock: clears the locked flag on the piece and everything nested in it.
     */
    private void unlock(int index) {
        
        // Unlock a piece (set locked property) and its sub items, recursively, to enable movement and/or editing.
        
        if (debug ) {
            System.out.println("unlock: Begin. index =  " + index);
            if (index != -1) System.out.println ("unlock: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
        }
        
        // Unlock the Piece.
        pieces[index].setLocked(false);
        
        if (pieces[index].getType() == 0) {
            
            // The piece is a Card. Unlock all card text boxes in that card.
            unlockBoxes(index);
        }
        
        if (pieces[index].getContent1ID() != -1) {
            
            // The piece has a child in the left chamber. Unlock the child too.
            unlock(pieces[index].getContent1ID());
        }
        
        if (pieces[index].getContent2ID() != -1) {
            
            // The piece has a child in the right chamber. Unlock the child too.
            unlock(pieces[index].getContent2ID());
        }
        
        if (debug ) System.out.println("unlock: End. index =  " + index);
    }

    /**
     * Sets the box flag and makes the lines, rule and code boxes read-only. Only for type 0
     * pieces, which have those boxes.
     */
    private void lockBoxes(int index) {
        
        // Lock text boxes of a card (set edit property) to prevent editing.
        
        if (debug ) {
            System.out.println("lockBoxes: Begin. index =  " + index);
            if (index != -1) System.out.println ("lockBoxes: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
        }
        
        // Lock the boxes.
        pieces[index].setLockedBoxes(true);
        
        lockJustificationBoxes(index);
        
        lockCodeBox(index);
        
        if (debug ) System.out.println("lockBoxes: End. index =  " + index);
    }

    private void unlockBoxes(int index) {
        
        // Unlock text boxes of a card (set edit property) to enable editing.
        
        if (debug ) {
            System.out.println("unlockBoxes: Begin. index =  " + index);
            if (index != -1) System.out.println ("unlockBoxes: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
        }
        
        // Unlock the boxes.
        pieces[index].setLockedBoxes(false);
        
        unlockJustificationBoxes(index);
        
        unlockCodeBox(index);
        
        if (debug ) System.out.println("unlockBoxes: Begin. index =  " + index);
    }

    /**
     * Makes the lines and rule boxes read-only, leaving the code box as it is.
     */
    private void lockJustificationBoxes(int index) {
        
        // Lock the lines and rule boxes of a card (set edit property) to prevent editing.
        
        if (debug ) {
            System.out.println("lockBoxes: Begin. index =  " + index);
            if (index != -1) System.out.println ("lockBoxes: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
        }
        
        // Lock the boxes.
        pieces[index].setLockedJustificationBoxes(true);
        pieces[index].getLines().setEditable(false);
        pieces[index].getRule().setEditable(false);
        
        if (debug ) System.out.println("lockBoxes: End. index =  " + index);
    }

    private void unlockJustificationBoxes(int index) {
        
        // Unlock the lines and rule boxes of a card (set edit property) to enable editing.
        
        if (debug ) {
            System.out.println("unlockBoxes: Begin. index =  " + index);
            if (index != -1) System.out.println ("unlockBoxes: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
        }
        
        // Unlock the boxes.
        pieces[index].setLockedJustificationBoxes(false);
        pieces[index].getLines().setEditable(true);
        pieces[index].getRule().setEditable(true);
        
        if (debug ) System.out.println("unlockBoxes: Begin. index =  " + index);
    }

    /**
     * Makes only the code box read-only.
     */
    private void lockCodeBox(int index) {
        
        // Lock code textbox of a card (set edit property) to prevent editing.
        
        if (debug ) {
            System.out.println("lockCodeBox: Begin. index =  " + index);
            if (index != -1) System.out.println ("lockBoxes: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
        }
        
        // Lock the box.
        pieces[index].setLockedCodeBox(true);
        pieces[index].getCode().setEditable(false);
        
        if (debug ) System.out.println("lockBoxes: End. index =  " + index);
    }

    private void unlockCodeBox(int index) {
        
        // Unlock code textbox of a card (set edit property) to enable editing.
        
        if (debug ) {
            System.out.println("unlockBoxes: Begin. index =  " + index);
            if (index != -1) System.out.println ("unlockBoxes: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
        }
        
        // Unlock the box.
        pieces[index].setLockedCodeBox(false);
        pieces[index].getCode().setEditable(true);
        
        if (debug ) System.out.println("unlockBoxes: Begin. index =  " + index);
    }
    
}
