package galmetro;
import java.io.File;

import javafx.application.Application;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.EventHandler;
import javafx.scene.Group;
import javafx.scene.Scene;
import javafx.scene.control.ScrollBar;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.input.ScrollEvent;
import javafx.scene.paint.Color;
import javafx.scene.shape.Polyline;
import javafx.stage.Stage;

/**
 * Chambergon Battle Logic is a tool designed to imitate the process of how
 * chambergons will battle one another.
 */
public class GalmeTro extends Application {

    private boolean debug = false;
    private boolean inputBoxClick;//flag: used to track screen clicks that hit input boxes. Used to keep you from moving a piece if you click into a input box.
    private boolean inputBoxesActive; //flag: are we currently editing labels, such as the program Start/End label?
    private boolean dragged; //flag: was a piece actually dragged or just clicked? If just clicked, we don't do the checks that we also do when dropping.
    private int[] cards;//int array of card IDs (each card makes up 1 battle or program)
    /**
     * focus[0] holds the ID of the focused piece, and -1 means nothing is focused.
     */
    private int[] focus; //array for managing selecting
    private int focusCard; //keeps track of which card in a battle we are editing
    private int focusCardBox; //keeps track of what text input box is being edited (rules box, label box, start/end bloxs, ect)
    private int mode;//View mode values: 0=small, 1=large, 2=two-column
    private double desktopHeight;//height of entire desktop, used for several calculations.
    private double[] rowHeight;//array of the height of each row
    private double[] rows;//array of the y coords of the top of each row

    private boolean saved; //flag: has the program been saved; are there any unsaved changes?
    private File gameFilePath; //stored file path of current game file
    private boolean fileChosen = false; //flag: is there a current file?
    private ScrollBar scrollV = new ScrollBar();//vertical scroll bar

    //Main program objects
    private Piece[] pieces;
    /**
     * pieceCounter also serves as the next free index in pieces.
     */
    private int pieceCounter;//how many pieces (including deleted pieces) have we created in this application run?
    
    private Group group;
    private Scene scene;
    
    //Variables for drawing arrow lines for Piece removal and replacement
    private Polyline arrowLine0;
    private Polyline arrowHead0;
    private Polyline arrowLine1;
    private Polyline arrowHead1;
    private Polyline arrowLine2;
    private Polyline arrowHead2;
    
    /**
     * These cross lines are removed from the group on every typed key, together with the arrow
     * lines.
     */
    private Polyline checkXLeft0, checkXRight0, checkXLeft1, checkXRight1, checkXLeft2, checkXRight2, checkXLeft3, checkXRight3;
    
    private int pulsarBinNum;
    
    private String allowedLabels; //what letters and symbols are allowed in labels
    
    /**
     * Sets up the scene and its mouse, key and scroll handlers.
     */
    private void setUpScene(Stage stage){

        if(debug){System.out.println("setUpScene: Begin.");}

        // This call only serves to throw when no scene exists yet. In that case a new 1000 by 500
        // scene is built on group, and otherwise the existing scene gets the handlers.
        try{
            scene.getRoot();
        }
        catch(NullPointerException ex){
            scene = new Scene(group, 1_000, 500);
        }

        //Runs when user presses left mouse button
        scene.addEventFilter(MouseEvent.MOUSE_PRESSED, new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                if(debug){System.out.println("setUpScene: Mouse pressed.");}
                //If a chambergon is focused on, de-focus it now.
                if(focus[0] != -1){
                    removeFocus();
                }
                
                //If we are selecting text (editing input boxes), save the "if we are currently making edits
                //to any of the input boxes" flag
                if(inputBoxesActive){
                    boolean found = false;
                    // The search stops at the first hovered input box. Null slots, deleted pieces
                    // and pieces not showing their input box are skipped. inputBoxClick then stays
                    // set until the mouse is released.
                    for(int i = 0; !found && i < pieces.length; i++){ //check every piece and every input box
                    	if (pieces[i] != null);
                        if (pieces [i] != null && !pieces[i].getDeleted() && pieces[i].getDisplayInput() && pieces[i].getInputBox().isHover()){
                            found = true;
                            inputBoxClick = true; //We are in the middle of editing text...
                        }
                    }
                }
                
                if(debug){System.out.println("setUpScene: Mouse pressed done.");}
            }
        });

        //Runs when the user presses the left mouse button down and moves the cursor, dragging an object
        scene.addEventFilter(MouseEvent.MOUSE_DRAGGED, new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                if(debug){System.out.println("setUpScene: Mouse dragged.");}
                //If we are not in input box editing mode and we have a piece in focus, drag it around.
                if(focus[0] != -1 && !inputBoxClick){
                    handleMouseDrag(event, focus[0]);
                }
                if(debug){System.out.println("setUpScene: Mouse dragged done.");}
            }
        });

        //Runs when the user lets go of the left mouse button, this could be after clicking, after dragging, ect....
        scene.addEventFilter(MouseEvent.MOUSE_RELEASED, new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                if(debug){System.out.println("setUpScene: Mouse released. Dragged = "+dragged);}
                //Did we drag a piece? If so, check to see what it was dropped in and handles the results.
                //This is different than just clicking on a piece
                if(dragged){
                    handleDroppedPiece(focus[0], event, stage);
                }
                //If we were just editing an input box this would save a flag to show we are done. 
                inputBoxClick = false;
                if(debug){System.out.println("setUpScene: Mouse released done.");}
            }
        });

        //Set scene
        scene.setFill(Color.ALICEBLUE);

        //Runs every time scene width is changed to set the position of everything
        scene.widthProperty().addListener(new ChangeListener<Number>() {
            @Override
            public void changed(ObservableValue<? extends Number> ov, Number oldSceneWidth, Number newSceneWidth) {
                if(debug){System.out.println("setUpScene: Scene width changed.");}
                // The listener can fire before any cards exist, and then there is nothing to
                // place.
                if(cards != null && cards.length > 0){
                    placeCards();
                    regroupSpecial();
                }
                if(debug){System.out.println("setUpScene: Scene width changed done.");}
            }
        });

        //Runs every time scene height is changed to set the position of everything
        scene.heightProperty().addListener(new ChangeListener<Number>() {
            @Override
            public void changed(ObservableValue<? extends Number> ov, Number oldSceneHeight, Number newSceneHeight) {
                if(debug){System.out.println("setUpScene: Scene height changed.");}
                //If we have chambergons loaded on the screen
                if(cards != null && cards.length > 0){
                    // rows and rowHeight must hold at least one entry after this call, since their
                    // last elements are read below.
                    checkRowHeights();
                    //Check to see if we need to scroll the desktop
                    if(cards.length>0){
                        // The scroll range is the larger of two extents, both measured from the
                        // top of the first card's chamber 1 and less 150. For example, a first top
                        // of 100 and a last card bottom of 1300 give 1050. A last row starting at
                        // 1200 with height 300 gives 1250, so 1250 becomes the scrollbar maximum.
                        desktopHeight = pieces[cards[cards.length-1]].getChamber1Bottom() - pieces[cards[0]].getChamber1Top() - 150;
                        double desktopHeight2 = rows[rows.length-1] + rowHeight[rowHeight.length-1] - pieces[cards[0]].getChamber1Top() - 150;
                        {
                         desktopHeight = (desktopHeight2>desktopHeight)?desktopHeight2:desktopHeight;
                        }
                        scrollV.setMax(desktopHeight);
                    }
                }
                if(debug){System.out.println("setUpScene: Scene height changed done.");}
            }
        });
        //set up vertical scrollbar
        setUpScrollBars();

        //Runs when a key on the keyboard is pressed
        scene.addEventFilter(KeyEvent.KEY_PRESSED, new EventHandler<KeyEvent>() {
            @Override
            public void handle(KeyEvent keyEvent) {
                if(debug){System.out.println("setUpScene: Key pressed; code = "+keyEvent.getCode()+"; controlDown =  "+keyEvent.isControlDown()+"; metaDown =  "+keyEvent.isMetaDown());}
                //For "save"
                if(!keyEvent.isConsumed() && (keyEvent.isControlDown() || keyEvent.isMetaDown())){
                    if(keyEvent.getCode() == KeyCode.S){
                        if(fileChosen && gameFilePath.getName() == null){//Do not currently have a file to save as
                            saveGameFileDialogue(stage);
                        }
                        else{
                            quickSave(stage, false);
                        }
                    }
                    else if(focusCard != -1){//if in input mode
                        //Copy
                        if(keyEvent.getCode() == KeyCode.C){
                            copyGeneral(focus[0], stage);
                            keyEvent.consume();
                        }
                        //Cut piece or input box text
                        else if(keyEvent.getCode() == KeyCode.X){
                            cutText();
                            keyEvent.consume();
                        }
                        //Paste piece
                        else if(keyEvent.getCode() == KeyCode.V){
                            paste(stage);
                            keyEvent.consume();
                        }
                        //Select all
                        else if(keyEvent.getCode() == KeyCode.A && focusCardBox != -1){
                            // Box 0 is the lines box, 1 the rule box and 2 the code box. Any other
                            // index selects nothing, but the key is still consumed.
                            switch(focusCardBox){
                                case 0:
                                    pieces[focusCard].getLines().selectAll();
                                    break;
                                case 1:
                                    pieces[focusCard].getRule().selectAll();
                                    break;
                                case 2:
                                    pieces[focusCard].getCode().selectAll();
                                    break;
                            }
                            keyEvent.consume();
                        }

                    }
                    else if(focus[0] != -1){//if focused on an object
                        //Copy
                        if(keyEvent.getCode() == KeyCode.C){
                            copyGeneral(focus[0], stage);
                        }
                        //Paste
                        else if(keyEvent.getCode() == KeyCode.V){
                            paste(stage);
                        }
                        //Add dome bowl
                        if(keyEvent.getCode() == KeyCode.A || keyEvent.getCode() == KeyCode.U){
                            if(!pieces[focus[0]].getLocked() && pieces[focus[0]].getType() != 0 && pieces[focus[0]].getType() != 8 && pieces[focus[0]].getType() != 9){
                                insertDomeBowl(focus[0], 5, stage, true);
                            }
                        }
                        //Add bowl feeder
                        else if(keyEvent.getCode() == KeyCode.E){
                            //Do not allow if piece is locked, empty, or of type 8 or 9
                            if(!pieces[focus[0]].getLocked() && pieces[focus[0]].getType() != 0 && pieces[focus[0]].getType() != 8 && pieces[focus[0]].getType() != 9){
                                // pieceCounter is the next free slot in pieces. When it reaches
                                // the array length, the array grows by exactly one, so every added
                                // piece beyond the initial size copies the whole array.
                                if(pieceCounter == pieces.length){ //If we have already used all the existing pieces...
                                    //We need more; create a new array and copy the pieces array to the new array
                                    Piece[] temp = new Piece[pieces.length+1];
                                    System.arraycopy(pieces, 0, temp, 0, pieces.length);
                                    pieces = temp;
                                }
                                //Create the bowl feeder
                                setUpBowlFeeder(pieceCounter, focus[0], stage);
                                // From here on the new piece is addressed as pieceCounter-1, which
                                // relies on the setup call having advanced pieceCounter past the
                                // slot it filled.
                                displayPiece(pieceCounter-1);
                                //Put the bowl feeder where the focused piece was and embed the focused piece in it
                                int container = pieces[focus[0]].getContainerID();
                                int chamber = -1;
                                if(pieces[container].getContent1ID() == focus[0]){
                                    chamber = 1;
                                }
                                else{
                                    chamber = 2;
                                }
                                
                                // The order matters. The focused piece leaves its container, the
                                // new feeder takes the same chamber, and then the focused piece
                                // goes into chamber 1 of the feeder.
                                unEmbed(container, focus[0], stage, true);
                                embed(container, chamber, pieceCounter-1, true);
                                embed(pieceCounter-1, 1, focus[0], true);
                                
                                // After the card is re-laid out, focus moves to the new feeder
                                // rather than the piece now inside it.
                                maximizeAllInCard(container);
                                regroup(focus[0]);
                                giveFocus(pieceCounter-1);
                            }
                        }
                        //Add square lens feeder
                        else if(keyEvent.getCode() == KeyCode.L){
                            //Only allowed on an unlocked piece of type 1
                            if(pieces[focus[0]].getLocked() || pieces[focus[0]].getType() != 1){
                            }
                            else{
                                if(pieceCounter == pieces.length){ //If we have already used all the existing pieces...
                                    //We need more; create a new array and copy the pieces array to the new array
                                    Piece[] temp = new Piece[pieces.length+1];
                                    System.arraycopy(pieces, 0, temp, 0, pieces.length);
                                    pieces = temp;
                                }
                                //Create the square lens feeder
                                setUpSquareLensFeeder(pieceCounter, focus[0], stage);
                                //Embed the feeder in the first free chamber of the focused piece
                                if(pieces[focus[0]].getContent1ID() == -1){
                                    embed(focus[0], 1, pieceCounter-1, true);
                                }
                                else if(pieces[focus[0]].getContent2ID() == -1){
                                    embed(focus[0], 2, pieceCounter-1, true);
                                }
                                
                                regroup(pieceCounter-1);
                            }
                        }
                        //Add circular lens feeder
                        else if(keyEvent.getCode() == KeyCode.O){
                            //Only allowed on an unlocked piece of type 1
                            if(pieces[focus[0]].getLocked() || pieces[focus[0]].getType() != 1){
                            }
                            else{
                                if(pieceCounter == pieces.length){ //If we have already used all the existing pieces...
                                    //We need more; create a new array and copy the pieces array to the new array
                                    Piece[] temp = new Piece[pieces.length+1];
                                    System.arraycopy(pieces, 0, temp, 0, pieces.length);
                                    pieces = temp;
                                }
                                //Create the circular lens feeder
                                setUpCircularLensFeeder(pieceCounter, focus[0], stage);
                                //Embed the feeder in the first free chamber of the focused piece
                                if(pieces[focus[0]].getContent1ID() == -1){
                                    embed(focus[0], 1, pieceCounter-1, true);
                                }
                                else if(pieces[focus[0]].getContent2ID() == -1){
                                    embed(focus[0], 2, pieceCounter-1, true);
                                }
                                regroup(pieceCounter-1);
                            }
                        }
                    }
                }
                //If have an object selected and are not editing label
                if(!keyEvent.isConsumed() && focus[0] != -1 && mode > 0){
                    //Zoom in
                    if(keyEvent.getCode() == KeyCode.UP){
                        zoomAll(focus[0], pieces[focus[0]].getPieceWidth()/100.0);
                    }
                    //Zoom out
                    else if(keyEvent.getCode() == KeyCode.DOWN){
                        zoomAll(focus[0], -(pieces[focus[0]].getPieceWidth()/100.0));
                        // Zooming out clears the maximized flag, while zooming in leaves it as it
                        // was.
                        pieces[focus[0]].setMaximized(false);
                    }
                }
                //Stop program tab from switching tabs when controlDown+letter is pressed (for above shortcuts)
                if((keyEvent.isControlDown() || keyEvent.isMetaDown()) && (
                        keyEvent.getCode() == KeyCode.V
                        || keyEvent.getCode() == KeyCode.L
                        || keyEvent.getCode() == KeyCode.O
                        || keyEvent.getCode() == KeyCode.U
                        || keyEvent.getCode() == KeyCode.A
                        || keyEvent.getCode() == KeyCode.E)){
                    keyEvent.consume();
                }
                
                if(debug){System.out.println("setUpScene: Key pressed; code = "+keyEvent.getCode()+"; controlDown =  "+keyEvent.isControlDown()+"; metaDown =  "+keyEvent.isMetaDown()+" done.");}
                
            }
        });

        //Runs when a key on the keyboard is pressed and released
        scene.setOnKeyTyped(new EventHandler<KeyEvent>() {
            @Override
            public void handle(KeyEvent event){
                if(debug){System.out.println("setUpScene: key typed "+event.toString());}
                //Erase lines if present as they are temporary and were there to avoid the user hitting the wrong button
                group.getChildren().removeAll(arrowLine0, arrowHead0, arrowLine1, arrowHead1, arrowLine2, arrowHead2, checkXLeft0, checkXRight0, checkXLeft1, checkXRight1, checkXLeft2, checkXRight2, checkXLeft3, checkXRight3);
                if(focus[0] != -1){ 
                    //If we are not holding a game piece that is in the UI (because that means the bowl/feeder is about to be deleted)
                    //And if a piecess is not locked
                    if(pieces[focus[0]].getContainerID()> pulsarBinNum && !pieces[focus[0]].getLocked()){
                        //Change clubs
                        if(event.getCharacter().equals("!") && pieces[focus[0]].getType() != 8 && pieces[focus[0]].getType() != 9){
                            // The club count cycles 0, 1, 2 and back to 0. Any other count is left
                            // unchanged.
                            switch(pieces[focus[0]].getNumClubs()){
                                case 0:
                                    changeClubs(focus[0], 1, true);
                                    break;
                                case 1:
                                    changeClubs(focus[0], 2, true);
                                    break;
                                case 2:
                                    changeClubs(focus[0], 0, true);
                                    break;
                            }
                        }
                        //Unlock neck
                        else if(pieces[focus[0]].getType() == 5 && (event.getCharacter().equals("6") || event.isControlDown() && event.getCharacter().equals(" "))){
                            pieces[focus[0]].setType(6);
                            // The piece is redrawn in its new type, then minimized and maximized
                            // so its surroundings are laid out again.
                            pieces[focus[0]].draw();
                            minimizeAll(focus[0]);
                            maximizeAll(focus[0]);
                        }
                        //Lock neck
                        else if(pieces[focus[0]].getType() == 6 && (event.getCharacter().equals("5") || event.isControlDown() && event.getCharacter().equals(" "))){
                            pieces[focus[0]].setType(5);
                            pieces[focus[0]].draw();
                            minimizeAll(focus[0]);
                            maximizeAll(focus[0]);
                        }
                        else if(pieces[focus[0]].getType() == 8 && (event.getCharacter().toLowerCase().equals("9") || (event.isControlDown() || event.isMetaDown()) && event.getCharacter().equals(" "))){
                            pieces[focus[0]].setType(9);
                            setUpDragAndDrop(focus[0], stage);
                            // Type 9 drops the body node from the group and type 8 drops the
                            // chamber 1 outline. regroup then adds back what the new type shows.
                            group.getChildren().remove(pieces[focus[0]].getBody());
                            regroup(focus[0]);
                            // The chamber index passed to alignSpecial comes from which content
                            // slot of the container holds this piece.
                            if(pieces[pieces[focus[0]].getContainerID()].getContent1ID() == focus[0]){
                                alignSpecial(pieces[focus[0]].getContainerID(), 1, focus[0]);
                            }
                            else{
                                alignSpecial(pieces[focus[0]].getContainerID(), 2, focus[0]);
                            }
                            setUpDragAndDrop(focus[0], stage);
                            giveFocus(focus[0]);
                        }
                        else if(pieces[focus[0]].getType() == 9 && (event.getCharacter().equals("8") || (event.isControlDown() || event.isMetaDown()) && event.getCharacter().equals(" "))){
                            pieces[focus[0]].setType(8);
                            setUpDragAndDrop(focus[0], stage);
                            group.getChildren().remove(pieces[focus[0]].getChamber1Outline());
                            regroup(focus[0]);
                            if(pieces[pieces[focus[0]].getContainerID()].getContent1ID() == focus[0]){
                                alignSpecial(pieces[focus[0]].getContainerID(), 1, focus[0]);
                            }
                            else{
                                alignSpecial(pieces[focus[0]].getContainerID(), 2, focus[0]);
                            }
                            giveFocus(focus[0]);
                        }
                        else if(pieces[focus[0]].getType() != 1 && pieces[focus[0]].getType() != 5 && pieces[focus[0]].getType() != 6 && pieces[focus[0]].getType() != 8 && pieces[focus[0]].getType() != 9){
                            //Fill in the letter first, then the other text; when both are set, start over
                            if(pieces[focus[0]].getType() == 7 && allowedLabels.contains(event.getCharacter())){
                                if(pieces[focus[0]].getLetter().getText().isEmpty() && pieces[focus[0]].getOtherText().getText().isEmpty()){
                                    pieces[focus[0]].setLetter(event.getCharacter());
                                    saved = false;
                                }
                                else if(pieces[focus[0]].getOtherText().getText().isEmpty()){
                                    pieces[focus[0]].setOtherText(event.getCharacter());
                                    saved = false;
                                }
                                else{
                                    pieces[focus[0]].setLetter(event.getCharacter());
                                    pieces[focus[0]].setOtherText(null);
                                    saved = false;
                                }
                                regroup(focus[0]);
                            }
                            //Unlock small
                            else if(pieces[focus[0]].getType() == 2 && (event.getCharacter().equals("2") || event.isControlDown() && event.getCharacter().equals(" "))){
                                pieces[focus[0]].setType(3);
                                minimizeAll(focus[0]);
                                pieces[focus[0]].draw();
                                maximizeAll(focus[0]);
                            }
                            //Lock small
                            else if(pieces[focus[0]].getType() == 3){
                                // For a type 3 piece, "1" gives type 2, "3" gives type 4, and
                                // Control+space picks one of the two. Other characters change
                                // nothing.
                                switch(event.getCharacter()){
                                    case "1":
                                        pieces[focus[0]].setType(2);
                                        minimizeAll(focus[0]);
                                        pieces[focus[0]].draw();
                                        maximizeAll(focus[0]);
                                        break;
                                    case "3":
                                        pieces[focus[0]].setType(4);
                                        // Becoming type 4 makes a containing piece of type 5 or 6
                                        // tall. Going back to type 3 clears that again, and both
                                        // moves re-lay out the whole card rather than only the
                                        // piece.
                                        if(pieces[focus[0]].getContainerID() != -1){
                                            if(pieces[pieces[focus[0]].getContainerID()].getType() == 5 || pieces[pieces[focus[0]].getContainerID()].getType() == 6)
                                            {
                                                pieces[pieces[focus[0]].getContainerID()].setTall(true);
                                            }
                                        }
                                        minimizeAll(focus[0]);
                                        pieces[focus[0]].draw();
                                        maximizeAllInCard(focus[0]);
                                        break;
                                    case " ":
                                        //Control+space picks type 2 or 4 at random
                                        if(event.isControlDown()){
                                            randomChoice(2, null);
                                            // Only results 0 and 1 are handled; any other value
                                            // leaves the type as it is.
                                            switch(randomChoice(2, null)){
                                                case 0:
                                                    pieces[focus[0]].setType(2);
                                                    minimizeAll(focus[0]);
                                                    pieces[focus[0]].draw();
                                                    maximizeAll(focus[0]);
                                                    break;
                                                case 1:
                                                    pieces[focus[0]].setType(4);
                                                    if(pieces[focus[0]].getContainerID() != -1){
                                                        if(pieces[pieces[focus[0]].getContainerID()].getType() == 5 || pieces[pieces[focus[0]].getContainerID()].getType() == 6)
                                                        {
                                                            pieces[pieces[focus[0]].getContainerID()].setTall(true);
                                                        }
                                                    }
                                                    minimizeAll(focus[0]);
                                                    pieces[focus[0]].draw();
                                                    maximizeAllInCard(focus[0]);
                                                    break;
                                            }
                                        }
                                        break;
                                }
                            }
                            else if(pieces[focus[0]].getType() == 4 &&(event.getCharacter().toLowerCase().equals("2") || event.isControlDown() && event.getCharacter().equals(" "))){
                                pieces[focus[0]].setType(3);
                                if(pieces[focus[0]].getContainerID() != -1){
                                    if(pieces[pieces[focus[0]].getContainerID()].getType() == 5 || pieces[pieces[focus[0]].getContainerID()].getType() == 6){
                                        pieces[pieces[focus[0]].getContainerID()].setTall(false);
                                    }
                                }
                                minimizeAll(focus[0]);
                                pieces[focus[0]].draw();
                                maximizeAllInCard(focus[0]);
                            }
                        }
                        //If is square or dome bowl
                        else{
                            // This is reached by types 1, 5, 6, 8 and 9 when the key did not
                            // toggle their type. Any character found in allowedLabels becomes the
                            // letter and marks the file unsaved.
                            String label = event.getCharacter();
                            if(allowedLabels.contains(label)){
                                //Change the letter on a square chamber
                                pieces[focus[0]].setLetter(label);
                                saved = false;
                                regroup(focus[0]);
                            }
                        }
                    }
                    //Otherwise an empty piece toggles its cross-out on x
                    else if(pieces[focus[0]].getType() == 0 && event.getCharacter().toLowerCase().equals("x")){
                        //Flip X
                        if(pieces[focus[0]].getCrossedOut()){
                            pieces[focus[0]].setCrossedOut(false);
                            group.getChildren().remove(pieces[focus[0]].getLeftCrossOut());
                            group.getChildren().remove(pieces[focus[0]].getRightCrossOut());
                        }
                        else{
                            pieces[focus[0]].setCrossedOut(true);
                            group.getChildren().add(pieces[focus[0]].getLeftCrossOut());
                            group.getChildren().add(pieces[focus[0]].getRightCrossOut());
                            regroupSpecial();
                        }
                    }
                }
                if(debug){System.out.println("setUpScene: key typed done");}
            }
        });
        
        //Runs when the scroll button is used and some object is in focus
        scene.setOnScroll(new EventHandler<ScrollEvent>() {
            @Override
            public void handle(ScrollEvent event) {
                if(debug){System.out.println("setUpScene: scroll button");}
                if(focus[0] != -1 && mode > 0){
                    // Scroll zoom uses a fixed step of 5 rather than the 1% of width used by the
                    // arrow keys. A delta of zero counts as zooming in.
                    if(event.getDeltaY() < 0){
                        zoomAll(focus[0], -5);
                    }
                    else{
                        zoomAll(focus[0], 5);
                    }
                }
                if(debug){System.out.println("setUpScene: scroll button done.");}
            }
        });
        
        
        if(debug){System.out.println("setUpScene: End.");}
    }
    
    
}
