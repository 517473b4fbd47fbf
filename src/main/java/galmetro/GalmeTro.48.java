package galmetro;

import javafx.application.Application;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.ToggleGroup;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.stage.Stage;

/**
 * JavaFX application holding the scene's node group and the pieces array; the method below builds
 * an in-place color chooser for a new dome bowl on a card.
 */
public class GalmeTro extends Application {

    private boolean debug = false; // Regular println() statements will only occur if debug = true;
    private Group group;
    /**
     * Piece IDs are indices into this array: cardID, index, newBowlID and the whole-number part of
     * each lens value all index it.
     */
    private Piece[] pieces;

    // Inserts a new dome bowl for the EI and lets the user choose its color.
    // lenses[] consists of the lenses already attached to the card to use the special of.
    // colors holds the lens colors; those colors (other than selectedColor) are not offered as choices.
    // onlyOne makes the prompt also ask about the lens of the selected color.
    private void newBowlForEI(int cardID, int index, double[] lenses, String colors, String selectedColor, boolean onlyOne, Stage stage, boolean visual) 
    {
        // cardID must be a valid index: only this debug output checks for -1, and the steps below
        // use pieces[cardID] without a check. index is used only here and in the calls it is
        // passed to.
        if (debug) {
            System.out.println("newBowlForEI: Begin. cardID = "+cardID+"; index = "+index+"; colors = "+colors+"; selectedColor = "+selectedColor+"; visual = "+visual);
            if (index != -1) {
                System.out.println("newBowlForEI: index is a "+pieces[index].getType()+"; deleted = "+pieces[index].getDeleted());
            }
            if (cardID != -1) {
                System.out.println("newBowlForEI: cardID is a "+pieces[cardID].getType()+"; card number text = "+pieces[cardID].getCardNumberText().getText()+"; deleted = "+pieces[cardID].getDeleted());
                for (int i = 0; i < lenses.length; i++) {                        
                    System.out.println("newBowlForEI: lenses["+i+"] = "+lenses[i]);
                }
            }
        }
        
        // A dome bowl of type 6 is inserted.
        group.getChildren().remove(pieces[cardID].getChamber1Outline()); // Bring the card outline to the front.
        // Removing and then re-adding moves the outline to the end of the children list, so it is
        // drawn above the other nodes in the group. Removing a node that isn't in the group does
        // nothing, so this also works the first time.
        group.getChildren().add(pieces[cardID].getChamber1Outline());
            // Half-opaque white: full red, green and blue with alpha 0.5.
            Color transparentWhite = new Color(1.0,1.0,1.0,0.5);
        pieces[cardID].getChamber1Outline().setFill(transparentWhite);
        // newBowlID is the index of the inserted bowl in pieces; the rest of the method, including
        // the Done handler, works on that piece.
        int newBowlID = insertDomeBowl(index, 6, stage, visual);

        // `newBowlID` has been added to the card.
        group.getChildren().remove(pieces[cardID].getChamber1Outline()); // Bring the card outline to the front again.
    // Repeated after the insert so that nodes added during it don't cover the outline.
    group.getChildren().add(pieces[cardID].getChamber1Outline());

    pieces[cardID].getChamber1Outline().setFill(transparentWhite);

        // Determine which lenses are newly bound and need to be recolored.
        double[] lensesNewlyBoundTemp = new double[0];
        // A lens value encodes where its color is stored. A whole number n means
        // pieces[n].getLetter(), and n + 0.1 means pieces[n].getOtherText(). For example, 7.0
        // checks the letter of piece 7, 7.1 checks the other text of piece 7, and 7.3 matches
        // neither branch and is skipped. A lens is kept only if that text, lowercased, equals
        // selectedColor. Kept lenses stay in their original order, and an empty lenses array gives
        // an empty result.
        for (int i = 0; i < lenses.length; i++) {
            if ((lenses[i] == (int) Math.round(lenses[i])) && (pieces[(int) Math.round(lenses[i])].getLetter().getText().toLowerCase().equals(selectedColor))) {
                // The array grows by exactly one per match, so its length always equals the number
                // of lenses kept.
                double[] temp = new double[lensesNewlyBoundTemp.length+1]; // Add this lens to the array of newly bound lenses.
                System.arraycopy(lensesNewlyBoundTemp, 0, temp, 0, lensesNewlyBoundTemp.length);
                lensesNewlyBoundTemp = temp;
                lensesNewlyBoundTemp[lensesNewlyBoundTemp.length-1] = lenses[i];
            } else if ((lenses[i] == ((int) Math.round(lenses[i])) + 0.1) && (pieces[(int) Math.round(lenses[i])].getOtherText().getText().toLowerCase().equals(selectedColor))) {
                double[] temp = new double[lensesNewlyBoundTemp.length+1]; // Add this lens to the array of newly bound lenses.
                System.arraycopy(lensesNewlyBoundTemp, 0, temp, 0, lensesNewlyBoundTemp.length);
                lensesNewlyBoundTemp = temp;
                lensesNewlyBoundTemp[lensesNewlyBoundTemp.length-1] = lenses[i];
            }
        }
        // The Done handler is an anonymous class, so it can only capture effectively final locals.
        // lensesNewlyBoundTemp is reassigned in the loop, so it can't be captured; this copy is
        // never reassigned.
        double[] lensesNewlyBound = lensesNewlyBoundTemp;

    // Build the color chooser.
        Label selectColor = new Label();
        Button done = new Button("Done");
        Label labelBottom = new Label("[drag to move]");
        VBox inputLeft = new VBox();
        VBox inputRight = new VBox();
        inputLeft.setStyle("-fx-background-color: #FFFFFF; -fx-border-color: #000000;");
        inputRight.setStyle("-fx-background-color: #FFFFFF"); // white background; no border
        inputRight.getChildren().addAll(done,labelBottom);

        // Marks the new bowl as showing its chooser; the Done handler clears this once a color has
        // been chosen.
        pieces[newBowlID].setDisplayInput(true);
        // All eight buttons share one ToggleGroup, so at most one is selected. getSelectedToggle
        // stays null until the user picks one.
        ToggleGroup radioButtons = new ToggleGroup();
        RadioButton red = new RadioButton("Red"); red.setToggleGroup(radioButtons);
        RadioButton orange = new RadioButton("Orange"); orange.setToggleGroup(radioButtons);
        RadioButton yellow = new RadioButton("Yellow"); yellow.setToggleGroup(radioButtons);
        RadioButton green = new RadioButton("Green"); green.setToggleGroup(radioButtons);
        RadioButton blue = new RadioButton("Blue"); blue.setToggleGroup(radioButtons);
        RadioButton brown = new RadioButton("Brown"); brown.setToggleGroup(radioButtons);
        RadioButton purple = new RadioButton("Purple"); purple.setToggleGroup(radioButtons);
        RadioButton pink = new RadioButton("Pink"); pink.setToggleGroup(radioButtons);

        // Maps the one-letter code to the name used in the prompt: r Red, o Orange, y Yellow, g
        // Green, b Blue, a Brown, p Purple, z Pink. Any other code leaves newColorName empty and,
        // in the next switch, adds no leading button.
        String newColorName = new String();
        switch (selectedColor) {
            case "r":
                newColorName = "Red";
                break;
            case "o":
                newColorName = "Orange";
                break;
            case "y":
                newColorName = "Yellow";
                break;
            case "g":
                newColorName = "Green";
                break;
            case "b":
                newColorName = "Blue";
                break;
            case "a":
                newColorName = "Brown";
                break;
            case "p":
                newColorName = "Purple";
                break;
            case "z":
                newColorName = "Pink";
                break;
        }
        // onlyOne changes only the wording of the prompt; the choices offered are the same either
        // way.
        if (onlyOne) {
            selectColor.setText("What Color Should the Bowl and "+newColorName+" Lens Be Now?");
        } else {
            selectColor.setText("What Color Should the Bowl Be?");
    }
        inputLeft.getChildren().add(selectColor);

        // The button for selectedColor is always added first, so it heads the list even when
        // colors contains its letter.
        switch(selectedColor) {
            case "r":
                inputLeft.getChildren().add(red);
                break;
            case "o":
                inputLeft.getChildren().add(orange);
                break;
            case "y":
                inputLeft.getChildren().add(yellow);
                break;
            case "g":
                inputLeft.getChildren().add(green);
                break;
            case "b":
                inputLeft.getChildren().add(blue);
                break;
            case "a":
                inputLeft.getChildren().add(brown);
                break;
            case "p":
                inputLeft.getChildren().add(purple);
                break;
            case "z":
                inputLeft.getChildren().add(pink);
                break;
        }
        // Each other color is offered only if its letter appears nowhere in colors. contains is a
        // substring test, so colors = "rgb" hides Red, Green and Blue. The second check stops the
        // selectedColor button from being added twice, which JavaFX rejects with an
        // IllegalArgumentException for duplicate children.
        if (!colors.contains("r") && !inputLeft.getChildren().contains(red)) {
            inputLeft.getChildren().add(red);
        }
        if (!colors.contains("o") && !inputLeft.getChildren().contains(orange)) {
            inputLeft.getChildren().add(orange);
        }
        if (!colors.contains("y") && !inputLeft.getChildren().contains(yellow)) {
            inputLeft.getChildren().add(yellow);
        }
        if (!colors.contains("g") && !inputLeft.getChildren().contains(green)) {
            inputLeft.getChildren().add(green);
        }
        if (!colors.contains("b") && !inputLeft.getChildren().contains(blue)) {
            inputLeft.getChildren().add(blue);
        }
        if (!colors.contains("a") && !inputLeft.getChildren().contains(brown)) {
            inputLeft.getChildren().add(brown);
        }
        if (!colors.contains("p") && !inputLeft.getChildren().contains(purple)) {
            inputLeft.getChildren().add(purple);
        }
        if (!colors.contains("z") && !inputLeft.getChildren().contains(pink)) {
            inputLeft.getChildren().add(pink);     
        }

        // Runs each time Done is pressed. With no button chosen, nothing changes apart from the
        // regroupSpecial call, and the chooser stays open.
        done.setOnAction(new EventHandler<ActionEvent>() {
            @Override 
        public void handle(ActionEvent event) {

            if (debug) {
                System.out.println("newBowlForEI: Done button pressed.");
            }

                if (radioButtons.getSelectedToggle() != null) {  // make sure something was chosen

                    // Each case has two outcomes. If the user keeps selectedColor, the bowl gets
                    // that letter and the matching lenses are retired right here. If the user
                    // picks any other color, the bowl gets the new letter and the lenses go to
                    // handleLensesForEI with it. Buttons for letters in colors other than
                    // selectedColor were never shown, so the user can't pick them.
                    switch (selectedColor) {
                        case "r": 
                            if (red.isSelected()) {
                                pieces[newBowlID].setLetter("r");

                        // Only lenses still of type 8 change: each becomes type 9, its outline is
                        // added to the group and its body removed. lensesNewlyBound was built when
                        // the prompt opened and is not recomputed when Done is pressed.
                        for (int i = 0; i < lensesNewlyBound.length; i++) {
                                    if (pieces[(int) Math.round(lensesNewlyBound[i])].getType() == 8) {
                                    pieces[(int) Math.round(lensesNewlyBound[i])].setType(9);	// Make unavailable.
                                        group.getChildren().add(pieces[(int) Math.round(lensesNewlyBound[i])].getChamber1Outline());
                                    group.getChildren().remove(pieces[(int) Math.round(lensesNewlyBound[i])].getBody()); // Hide its body.
                                    }  
                                }
                    
                    } else if (orange.isSelected()) {
                                pieces[newBowlID].setLetter("o");
                                handleLensesForEI(cardID,index,lenses,selectedColor,"o",stage);
                    
                    } else if (yellow.isSelected()) {
                                pieces[newBowlID].setLetter("y");
                                handleLensesForEI(cardID,index,lenses,selectedColor,"y",stage);
                    
                    } else if (green.isSelected()) {
                                pieces[newBowlID].setLetter("g");
                                handleLensesForEI(cardID,index,lenses,selectedColor,"g",stage);
                                
                    } else if (blue.isSelected()) {
                                pieces[newBowlID].setLetter("b");
                                handleLensesForEI(cardID,index,lenses,selectedColor,"b",stage);
                            
                    } else if (brown.isSelected()) {
                                pieces[newBowlID].setLetter("a");
                                handleLensesForEI(cardID,index,lenses,selectedColor,"a",stage);

                    } else if (purple.isSelected()) {
                        pieces[newBowlID].setLetter("p");
                        handleLensesForEI(cardID,index,lenses,selectedColor,"p",stage);
                                
                    } else if (pink.isSelected()) {
                                pieces[newBowlID].setLetter("z");
                                handleLensesForEI(cardID,index,lenses,selectedColor,"z",stage);

                    }
                    break;
                case "o": 
                    if (red.isSelected()) {
                                pieces[newBowlID].setLetter("r");
                                handleLensesForEI(cardID,index,lenses,selectedColor,"r",stage);
                    
                    } else if (orange.isSelected()) {
                                pieces[newBowlID].setLetter("o");

                        // Same retirement of type 8 lenses as in the red case, run when orange is
                        // kept.
                        for (int i = 0; i < lensesNewlyBound.length; i++) {
                                    if (pieces[(int) Math.round(lensesNewlyBound[i])].getType() == 8) {
                                        pieces[(int) Math.round(lensesNewlyBound[i])].setType(9);	// Make unavailable.
                                        group.getChildren().add(pieces[(int) Math.round(lensesNewlyBound[i])].getChamber1Outline());
                                        group.getChildren().remove(pieces[(int) Math.round(lensesNewlyBound[i])].getBody()); // Hide its body.
                                    }  
                                }
                    
                    } else if (yellow.isSelected()) {
                                pieces[newBowlID].setLetter("y");
                                handleLensesForEI(cardID,index,lenses,selectedColor,"y",stage);
                    
                    } else if (green.isSelected()) {
                                pieces[newBowlID].setLetter("g");
                                handleLensesForEI(cardID,index,lenses,selectedColor,"g",stage);
                                
                    } else if (blue.isSelected()) {
                                pieces[newBowlID].setLetter("b");
                                handleLensesForEI(cardID,index,lenses,selectedColor,"b",stage);
                            
                    } else if (brown.isSelected()) {
                                pieces[newBowlID].setLetter("a");
                                handleLensesForEI(cardID,index,lenses,selectedColor,"a",stage);

                    } else if (purple.isSelected()) {
                        pieces[newBowlID].setLetter("p");
                        handleLensesForEI(cardID,index,lenses,selectedColor,"p",stage);

                    } else if (pink.isSelected()) {
                                pieces[newBowlID].setLetter("z");
                                handleLensesForEI(cardID,index,lenses,selectedColor,"z",stage);
                    }
                    break;
                case "y": 
                    if (red.isSelected()) {
                                pieces[newBowlID].setLetter("r");
                                handleLensesForEI(cardID,index,lenses,selectedColor,"r",stage);
                    
                    } else if (orange.isSelected()) {
                                pieces[newBowlID].setLetter("o");
                                handleLensesForEI(cardID,index,lenses,selectedColor,"o",stage);
                    
                    } else if (yellow.isSelected()) {
                                pieces[newBowlID].setLetter("y");

                        // Same retirement of type 8 lenses as in the red case, run when yellow is
                        // kept.
                        for (int i = 0; i < lensesNewlyBound.length; i++) {
                                    if (pieces[(int) Math.round(lensesNewlyBound[i])].getType() == 8) {
                                        pieces[(int) Math.round(lensesNewlyBound[i])].setType(9);	// Make unavailable.
                                        group.getChildren().add(pieces[(int) Math.round(lensesNewlyBound[i])].getChamber1Outline());
                                        group.getChildren().remove(pieces[(int) Math.round(lensesNewlyBound[i])].getBody()); // Hide its body.
                                    }  
                                }
                    
                    } else if (green.isSelected()) {
                                pieces[newBowlID].setLetter("g");
                                handleLensesForEI(cardID,index,lenses,selectedColor,"g",stage);
                                
                    } else if (blue.isSelected()) {
                                pieces[newBowlID].setLetter("b");
                                handleLensesForEI(cardID,index,lenses,selectedColor,"b",stage);
                            
                    } else if (brown.isSelected()) {
                                pieces[newBowlID].setLetter("a");
                                handleLensesForEI(cardID,index,lenses,selectedColor,"a",stage);

                    } else if (purple.isSelected()) {
                        pieces[newBowlID].setLetter("p");
                        handleLensesForEI(cardID,index,lenses,selectedColor,"p",stage);

                    } else if (pink.isSelected()) {
                                pieces[newBowlID].setLetter("z");
                                handleLensesForEI(cardID,index,lenses,selectedColor,"z",stage);
                    }
                    break;
                case "g": 
                    if (red.isSelected()) {
                                pieces[newBowlID].setLetter("r");
                                handleLensesForEI(cardID,index,lenses,selectedColor,"r",stage);
                    
                    } else if (orange.isSelected()) {
                                pieces[newBowlID].setLetter("o");
                                handleLensesForEI(cardID,index,lenses,selectedColor,"o",stage);
                    
                    } else if (yellow.isSelected()) {
                                pieces[newBowlID].setLetter("y");
                                handleLensesForEI(cardID,index,lenses,selectedColor,"y",stage);
                    
                    } else if (green.isSelected()) {
                                pieces[newBowlID].setLetter("g");

                        // Same retirement of type 8 lenses as in the red case, run when green is
                        // kept.
                        for (int i = 0; i < lensesNewlyBound.length; i++) {
                                    if (pieces[(int) Math.round(lensesNewlyBound[i])].getType() == 8) {
                                        pieces[(int) Math.round(lensesNewlyBound[i])].setType(9);	// Make unavailable.
                                        group.getChildren().add(pieces[(int) Math.round(lensesNewlyBound[i])].getChamber1Outline());
                                        group.getChildren().remove(pieces[(int) Math.round(lensesNewlyBound[i])].getBody()); // Hide its body.
                                    }  
                                }
                                
                    } else if (blue.isSelected()) {
                                pieces[newBowlID].setLetter("b");
                                handleLensesForEI(cardID,index,lenses,selectedColor,"b",stage);
                            
                    } else if (brown.isSelected()) {
                                pieces[newBowlID].setLetter("a");
                                handleLensesForEI(cardID,index,lenses,selectedColor,"a",stage);

                    } else if (purple.isSelected()) {
                        pieces[newBowlID].setLetter("p");
                        handleLensesForEI(cardID,index,lenses,selectedColor,"p",stage);

                    } else if (pink.isSelected()) {
                                pieces[newBowlID].setLetter("z");
                                handleLensesForEI(cardID,index,lenses,selectedColor,"z",stage);
                    }
                    break;
                case "b": 
                    if (red.isSelected()) {
                                pieces[newBowlID].setLetter("r");
                                handleLensesForEI(cardID,index,lenses,selectedColor,"r",stage);
                    
                    } else if (orange.isSelected()) {
                                pieces[newBowlID].setLetter("o");
                                handleLensesForEI(cardID,index,lenses,selectedColor,"o",stage);
                    
                    } else if (yellow.isSelected()) {
                                pieces[newBowlID].setLetter("y");
                                handleLensesForEI(cardID,index,lenses,selectedColor,"y",stage);
                    
                    } else if (green.isSelected()) {
                                pieces[newBowlID].setLetter("g");
                                handleLensesForEI(cardID,index,lenses,selectedColor,"g",stage);
                                
                    } else if (blue.isSelected()) {
                                pieces[newBowlID].setLetter("b");

                        // Same retirement of type 8 lenses as in the red case, run when blue is
                        // kept.
                        for (int i = 0; i < lensesNewlyBound.length; i++) {
                                    if (pieces[(int) Math.round(lensesNewlyBound[i])].getType() == 8) {
                                        pieces[(int) Math.round(lensesNewlyBound[i])].setType(9);	// Make unavailable.
                                        group.getChildren().add(pieces[(int) Math.round(lensesNewlyBound[i])].getChamber1Outline());
                                        group.getChildren().remove(pieces[(int) Math.round(lensesNewlyBound[i])].getBody()); // Hide its body.
                                    }  
                                }
                                
                    } else if (brown.isSelected()) { 
                                pieces[newBowlID].setLetter("a");
                                handleLensesForEI(cardID,index,lenses,selectedColor,"a",stage);
                    
                    } else if (purple.isSelected()) {
                        pieces[newBowlID].setLetter("p");
                        handleLensesForEI(cardID,index,lenses,selectedColor,"p",stage);

                    } else if (pink.isSelected()) {
                                pieces[newBowlID].setLetter("z");
                                handleLensesForEI(cardID,index,lenses,selectedColor,"z",stage);
                    }
                    break;
                case "a": 
                    if (red.isSelected()) {
                                pieces[newBowlID].setLetter("r");
                                handleLensesForEI(cardID,index,lenses,selectedColor,"r",stage);
                    
                    } else if (orange.isSelected()) {
                                pieces[newBowlID].setLetter("o");
                                handleLensesForEI(cardID,index,lenses,selectedColor,"o",stage);
                    
                    } else if (yellow.isSelected()) {
                                pieces[newBowlID].setLetter("y");
                                handleLensesForEI(cardID,index,lenses,selectedColor,"y",stage);
                    
                    } else if (green.isSelected()) {
                                pieces[newBowlID].setLetter("g");
                                handleLensesForEI(cardID,index,lenses,selectedColor,"g",stage);
                                
                    } else if (blue.isSelected()) {
                                pieces[newBowlID].setLetter("b");
                                handleLensesForEI(cardID,index,lenses,selectedColor,"b",stage);
                            
                    } else if (brown.isSelected()) {
                                pieces[newBowlID].setLetter("a");

                        // Same retirement of type 8 lenses as in the red case, run when brown is
                        // kept.
                        for (int i = 0; i < lensesNewlyBound.length; i++) {
                                    if (pieces[(int) Math.round(lensesNewlyBound[i])].getType() == 8) {
                                        pieces[(int) Math.round(lensesNewlyBound[i])].setType(9);	// Make unavailable.
                                        group.getChildren().add(pieces[(int) Math.round(lensesNewlyBound[i])].getChamber1Outline());
                                        group.getChildren().remove(pieces[(int) Math.round(lensesNewlyBound[i])].getBody()); // Hide its body.
                                    }  
                                }
                    
                    } else if (purple.isSelected()) {
                        pieces[newBowlID].setLetter("p");
                        handleLensesForEI(cardID,index,lenses,selectedColor,"p",stage);

                    } else if (pink.isSelected()) {
                                pieces[newBowlID].setLetter("z");
                                handleLensesForEI(cardID,index,lenses,selectedColor,"z",stage);
                    }
                    break;
                case "p":
                    if (red.isSelected()) {
                                pieces[newBowlID].setLetter("r");
                                handleLensesForEI(cardID,index,lenses,selectedColor,"r",stage);
                    
                    } else if (orange.isSelected()) {
                                pieces[newBowlID].setLetter("o");
                                handleLensesForEI(cardID,index,lenses,selectedColor,"o",stage);
                    
                    } else if (yellow.isSelected()) {
                                pieces[newBowlID].setLetter("y");
                                handleLensesForEI(cardID,index,lenses,selectedColor,"y",stage);
                    
                    } else if (green.isSelected()) {
                                pieces[newBowlID].setLetter("g");
                                handleLensesForEI(cardID,index,lenses,selectedColor,"g",stage);
                                
                    } else if (blue.isSelected()) {
                                pieces[newBowlID].setLetter("b");
                                handleLensesForEI(cardID,index,lenses,selectedColor,"b",stage);
                            
                    } else if (brown.isSelected()) {
                                pieces[newBowlID].setLetter("a");
                                handleLensesForEI(cardID,index,lenses,selectedColor,"a",stage);
                    
                    } else if (purple.isSelected()) {
                        pieces[newBowlID].setLetter("p");

                        // Same retirement of type 8 lenses as in the red case, run when purple is
                        // kept.
                        for (int i = 0; i < lensesNewlyBound.length; i++) {
                            if (pieces[(int) Math.round(lensesNewlyBound[i])].getType() == 8) {
                                pieces[(int) Math.round(lensesNewlyBound[i])].setType(9);	// Make unavailable.
                                group.getChildren().add(pieces[(int) Math.round(lensesNewlyBound[i])].getChamber1Outline());
                                group.getChildren().remove(pieces[(int) Math.round(lensesNewlyBound[i])].getBody());
                            }  
                        }

                    } else if (pink.isSelected()) {
                                pieces[newBowlID].setLetter("z");
                                handleLensesForEI(cardID,index,lenses,selectedColor,"z",stage);
                    }
                    break;
                case "z": 
                    if (red.isSelected()) {
                                pieces[newBowlID].setLetter("r");
                                handleLensesForEI(cardID,index,lenses,selectedColor,"r",stage);
                    
                    } else if (orange.isSelected()) {
                                pieces[newBowlID].setLetter("o");
                                handleLensesForEI(cardID,index,lenses,selectedColor,"o",stage);
                    
                    } else if (yellow.isSelected()) {
                                pieces[newBowlID].setLetter("y");
                                handleLensesForEI(cardID,index,lenses,selectedColor,"y",stage);
                    
                    } else if (green.isSelected()) {
                                pieces[newBowlID].setLetter("g");
                                handleLensesForEI(cardID,index,lenses,selectedColor,"g",stage);

                } else if (blue.isSelected()) {
                                pieces[newBowlID].setLetter("b");
                                handleLensesForEI(cardID,index,lenses,selectedColor,"b",stage);
                            
                    } else if (brown.isSelected()) {
                                pieces[newBowlID].setLetter("a");
                                handleLensesForEI(cardID,index,lenses,selectedColor,"a",stage);
                    
                    } else if (purple.isSelected()) {
                        pieces[newBowlID].setLetter("p");
                        handleLensesForEI(cardID,index,lenses,selectedColor,"p",stage);

                    } else if (pink.isSelected()) {
                                pieces[newBowlID].setLetter("z");

                        // Same retirement of type 8 lenses as in the red case, run when pink is
                        // kept.
                        for (int i = 0; i < lensesNewlyBound.length; i++) {
                                    if (pieces[(int) Math.round(lensesNewlyBound[i])].getType() == 8) {
                                        pieces[(int) Math.round(lensesNewlyBound[i])].setType(9);	// Make unavailable.
                                        group.getChildren().add(pieces[(int) Math.round(lensesNewlyBound[i])].getChamber1Outline());
                                        group.getChildren().remove(pieces[(int) Math.round(lensesNewlyBound[i])].getBody()); // Hide its body.
                                    }  
                                }
                    }
                    break;
            }
        
                    // Done handling color choice. 
                    pieces[newBowlID].setDisplayInput(false); // Remove/hide color chooser.
            // The chooser is taken down only after a color was chosen; both the anchor and the box
            // leave the group.
            group.getChildren().remove(pieces[newBowlID].getInputBoxAnchor());
                    group.getChildren().remove(pieces[newBowlID].getInputBox());

                    regroup(cardID);
                } // radiobutton pressed if statement.
            // Runs on every press, including one with no color chosen.
            regroupSpecial();
            if (debug) {
                System.out.println("newBowlForEI: Done button pressed done.");
            }
        } // handle method.
    }); // setOnAction EventHandler done button.

        // Cleared first, so the box holds exactly the two columns built here.
        pieces[newBowlID].getInputBox().getChildren().clear();
        pieces[newBowlID].getInputBox().getChildren().addAll(inputLeft,inputRight);

    // Called after the box is filled, so it is placed with its final content.
    placeInputBox(newBowlID);

        // Repeats the start-of-method report so the state before and after the insert can be
        // compared. It runs before any color has been chosen.
        if (debug) {
            System.out.println("newBowlForEI: End. cardID = "+cardID+"; index = "+index+"; colors = "+colors+"; selectedColor = "+selectedColor+"; visual = "+visual);
            if (index != -1) {
                System.out.println("newBowlForEI: index is a "+pieces[index].getType()+"; deleted = "+pieces[index].getDeleted());
            }
            if (cardID != -1) {
                System.out.println("newBowlForEI: cardID is a "+pieces[cardID].getType()+"; card number text = "+pieces[cardID].getCardNumberText().getText()+"; deleted = "+pieces[cardID].getDeleted());
                for (int i = 0; i < lenses.length; i++) {                        
                    System.out.println("newBowlForEI: lenses["+i+"] = "+lenses[i]);
                }
            } 
        }	
    } // method newBowlForEI
}
