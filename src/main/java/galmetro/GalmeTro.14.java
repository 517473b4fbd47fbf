package galmetro;

import javafx.application.Application;
import javafx.event.EventHandler;
import javafx.scene.Group;
import javafx.scene.control.TextField;
import javafx.scene.effect.Bloom;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.HBox;
import javafx.scene.paint.Color;
import javafx.stage.Stage;

/**
 * JavaFX application holding the board state. Every piece sits in the pieces array, and its shapes
 * are shown as children of group. The mouse offsets and the dragged flag are single fields shared
 * by all pieces, so only one piece can be pressed and dragged at a time.
 */
public class GalmeTro extends Application {
    /**
     * Glow applied to the goal bin's outline and texts by the "activate" command and removed by
     * "unactivate".
     */
    Bloom bloom;

    private boolean aktyw4cj4Gr7;
    private boolean gr4D3k0d0wan14;
    /**
     * Set on every drag event by handleMouseDrag. Release handlers call handleDroppedPiece only
     * when it is true, so a press and release with no movement is never treated as a drop.
     */
    private boolean dragged;
    private boolean debug = false;
    private boolean k0d0w4n13Gr7;
    private boolean inputBoxClick;
    private boolean w3rsj4N4ucz7c1el = false;
    /**
     * Stroke colour for the goal bin while aktyw4cj4Gr7 is on. "unactivate" puts the strokes back
     * to black.
     */
    private Color activatedOutlineColor;

    /**
     * Distance from the cursor to the origin of the pressed node, recorded on press. Drag handlers
     * subtract it so the grabbed point stays under the cursor.
     */
    private double mouseOffsetX;
    private double mouseOffsetY;
    /**
     * Base unit for card widths. A contracted card is about twice this width and an expanded card
     * is four times it.
     */
    private double standardPieceWidth;

    private Group group;

    /**
     * Set through the goal bin entry box: 0 for "easy", 1 for "medium", 2 for "hard".
     */
    private int difficulty;
    /**
     * Index in pieces of the goal bin. The goal bin entry box always positions itself at, and
     * writes to, pieces[goalBinNum], not the clicked index.
     */
    private int goalBinNum;
    /**
     * Par value entered through the goal bin box. The parse check only lets a value of 0 or more
     * be stored. "unactivate" reads it back to restore the "Par: n" text.
     */
    private int prz3w1d7w4n4L1czb4;

    private Piece[] pieces;

    /**
     * Attaches mouse handlers to the shapes of pieces[index], chosen by its type. Each handler
     * captures the array slot index, not the Piece object, so it acts on whatever piece occupies
     * that slot when the event fires. Setting a handler with setOnX or onXProperty().set replaces
     * any earlier handler of the same kind on that node.
     */
    private void setUpDragAndDrop(int index, Stage stage) {
        // An index of -1 is accepted and attaches nothing. Only this debug output runs for it.
        if (debug){
            System.out.println("setUpDragAndDrop: Begin. index =  " + index);
            if (index != -1) {
                System.out.println("setUpDragAndDrop: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
            }
        }

        //sets up drag & drop for all pieces except gamefiles (non-editable)
        if (index != -1) {
            // Type 26 pieces only open their game file. They get click handlers but no press, drag
            // or release handlers, so they cannot be moved.
            if(pieces[index].getType() == 26){
                // adds double-click event handler for gameFileIcon piece
                pieces[index].getChamber1Outline().setOnMouseClicked(new EventHandler<MouseEvent>() {
                    @Override
                    public void handle(MouseEvent event) {
                        if (debug){
                            System.out.println("setUpDragAndDrop: mouse clicked on gameFileIcon " + index + " click count = " + event.getClickCount());
                        }
                        // onMouseClicked fires once per click. The first click of a double-click
                        // arrives with count 1 and is ignored, so only the second click, with the
                        // primary button, opens the file.
                        if (event.getButton().equals(MouseButton.PRIMARY) && event.getClickCount() == 2) {
                            openGameFileOnClick(stage, index);
                        }
                        if (debug){
                            System.out.println("setUpDragAndDrop: mouse clicked on gameFileIcon " + index + " click count = " + event.getClickCount() + " done.");
                        }
                    }
                });
                pieces[index].getCardNumberText().setOnMouseClicked(new EventHandler<MouseEvent>() {
                    @Override
                    public void handle(MouseEvent event) {
                        if (debug){
                            System.out.println("setUpDragAndDrop: mouse clicked on gameFileIcon " + index + " cardNumberText. click count = " + event.getClickCount());
                        }
                        if (event.getButton().equals(MouseButton.PRIMARY) && event.getClickCount() == 2) {
                            openGameFileOnClick(stage, index);
                        }
                        if (debug){
                            System.out.println("setUpDragAndDrop: mouse clicked on gameFileIcon " + index + " cardNumberText. click count = " + event.getClickCount() + " done.");
                        }
                    }
                });
                pieces[index].getOtherText().setOnMouseClicked(new EventHandler<MouseEvent>() {
                    @Override
                    public void handle(MouseEvent event) {
                        if (debug){
                            System.out.println("setUpDragAndDrop: mouse clicked on gameFileIcon " + index + " otherText. click count = " + event.getClickCount());
                        }
                        if (event.getButton().equals(MouseButton.PRIMARY) && event.getClickCount() == 2) {
                            openGameFileOnClick(stage, index);
                        }
                        if (debug){
                            System.out.println("setUpDragAndDrop: mouse clicked on gameFileIcon " + index + " otherText. click count = " + event.getClickCount() + " done.");
                        }
                    }
                });
                pieces[index].getThirdText().setOnMouseClicked(new EventHandler<MouseEvent>() {
                    @Override
                    public void handle(MouseEvent event) {
                        if (debug){
                            System.out.println("setUpDragAndDrop: mouse clicked on gameFileIcon " + index + " thirdText. click count = " + event.getClickCount());
                        }
                        if (event.getButton().equals(MouseButton.PRIMARY) && event.getClickCount() == 2) {
                            openGameFileOnClick(stage, index);
                        }
                        if (debug){
                            System.out.println("setUpDragAndDrop: mouse clicked on gameFileIcon " + index + " thirdText. click count = " + event.getClickCount() + " done.");
                        }
                    }
                });
                pieces[index].getFourthText().setOnMouseClicked(new EventHandler<MouseEvent>() {
                    @Override
                    public void handle(MouseEvent event) {
                        if (debug){
                            System.out.println("setUpDragAndDrop: mouse clicked on gameFileIcon " + index + " fourthText. click count = " + event.getClickCount());
                        }
                        if (event.getButton().equals(MouseButton.PRIMARY) && event.getClickCount() == 2) {
                            openGameFileOnClick(stage, index);
                        }
                        if (debug){
                            System.out.println("setUpDragAndDrop: mouse clicked on gameFileIcon " + index + " fourthText. click count = " + event.getClickCount() + " done.");
                        }
                    }
                });
                pieces[index].getFifthText().setOnMouseClicked(new EventHandler<MouseEvent>() {
                    @Override
                    public void handle(MouseEvent event) {
                        if (debug){
                            System.out.println("setUpDragAndDrop: mouse clicked on gameFileIcon " + index + " fifthText. click count = " + event.getClickCount());
                        }
                        if (event.getButton().equals(MouseButton.PRIMARY) && event.getClickCount() == 2) {
                            openGameFileOnClick(stage, index);
                        }
                        if (debug){
                            System.out.println("setUpDragAndDrop: mouse clicked on gameFileIcon " + index + " fifthText. click count = " + event.getClickCount() + " done.");
                        }
                    }
                });
                pieces[index].getSixthText().setOnMouseClicked(new EventHandler<MouseEvent>() {
                    @Override
                    public void handle(MouseEvent event) {
                        if (debug){
                            System.out.println("setUpDragAndDrop: mouse clicked on gameFileIcon " + index + " sixthText. click count = " + event.getClickCount());
                        }
                        if (event.getButton().equals(MouseButton.PRIMARY) && event.getClickCount() == 2) {
                            openGameFileOnClick(stage, index);
                        }
                        if (debug){
                            System.out.println("setUpDragAndDrop: mouse clicked on gameFileIcon " + index + " sixthText. click count = " + event.getClickCount() + " done.");
                        }
                    }
                });
            } else {
                pieces[index].getInputBox().setOnMousePressed(new EventHandler<MouseEvent>() {
                    @Override
                    public void handle(MouseEvent event) {
                        if (debug) System.out.println("setUpDragAndDrop: mouse pressed on inputBox of " + index);
                        giveFocus(index);
                        inputBoxClick = true;
                        if (debug) System.out.println("setUpDragAndDrop: mouse pressed on inputBox of " + index + " done.");
                    }
                });
                // Clubs toggle only on a Ctrl-click or Meta-click. Plain clicks on a club do
                // nothing here.
                pieces[index].getClub0().setOnMouseClicked(new EventHandler<MouseEvent>() {
                    public void handle(MouseEvent event) {
                        if (debug) System.out.println("setUpDragAndDrop: mouse clicked on club0 of " + index + " controlDown = " + event.isControlDown() + " metaDown = " + event.isMetaDown());
                        if (event.isControlDown() || event.isMetaDown()) {
                            if (pieces[index].getClub0Activated()) {
                                deactivate(index, 0);
                            } else {
                                activate(index, 0);
                            }
                        }
                        if (debug) System.out.println("setUpDragAndDrop: mouse clicked on club0 of " + index + " controlDown = " + event.isControlDown() + " metaDown = " + event.isMetaDown() + " done.");
                    }
                });
                pieces[index].getClub1().setOnMouseClicked(new EventHandler<MouseEvent>() {
                    public void handle(MouseEvent event) {
                        if (debug) System.out.println("setUpDragAndDrop: mouse clicked on club1 of " + index + " controlDown = " + event.isControlDown() + " metaDown = " + event.isMetaDown());
                        if (event.isControlDown() || event.isMetaDown()) {
                            if (pieces[index].getClub1Activated()) {
                                deactivate(index, 1);
                            } else {
                                activate(index, 1);
                            }
                        }
                        if (debug) System.out.println("setUpDragAndDrop: mouse clicked on club1 of " + index + " controlDown = " + event.isControlDown() + " metaDown = " + event.isMetaDown() + " done.");
                    }
                });
                pieces[index].getInputBox().setOnMousePressed(new EventHandler<MouseEvent>() {
                    @Override
                    public void handle(MouseEvent event) {
                        if (debug) System.out.println("setUpDragAndDrop: mouse pressed on inputBox of " + index + "v. 2.");
                        // Offset is taken from the input box's own layout position, not the
                        // piece's. Example: a press at scene x 150 on a box with layoutX 100 gives
                        // 50, and dragging to x 180 moves the box to layoutX 130.
                        mouseOffsetX = event.getSceneX() - pieces[index].getInputBox().getLayoutX();
                        mouseOffsetY = event.getSceneY() - pieces[index].getInputBox().getLayoutY();
                        giveFocus(index);
                        if (debug) System.out.println("setUpDragAndDrop: mouse pressed on inputBox of " + index + "v. 2 done.");
                    }
                });
                pieces[index].getInputBox().setOnMouseClicked(new EventHandler<MouseEvent>() {
                    @Override
                    public void handle(MouseEvent event) {
                        if (debug) System.out.println("setUpDragAndDrop: mouse clicked on inputBox of " + index);
                        //bring in front
                        group.getChildren().remove(pieces[index].getInputBox());
                        group.getChildren().remove(pieces[index].getInputBoxAnchor());
                        group.getChildren().add(pieces[index].getInputBoxAnchor());
                        group.getChildren().add(pieces[index].getInputBox());
                        if (debug) System.out.println("setUpDragAndDrop: mouse clicked on inputBox of " + index + " done.");
                    }
                });
                pieces[index].getInputBox().setOnMouseDragged(new EventHandler<MouseEvent>() {
                    @Override
                    public void handle(MouseEvent event) {
                        if (debug) System.out.println("setUpDragAndDrop: mouse dragged on inputBox of " + index);
                        pieces[index].getInputBox().setLayoutX(event.getSceneX() - mouseOffsetX);
                        pieces[index].getInputBox().setLayoutY(event.getSceneY() - mouseOffsetY);
                        // The anchor is redrawn from the box's new spot to the piece's right edge
                        // for type 0. Otherwise it is drawn to the right edge of the container
                        // piece, so getContainerID must be a valid index in pieces for those
                        // types.
                        if(pieces[index].getType() == 0) pieces[index].setUpInputBoxAnchor(pieces[index].getChamber1Right(), pieces[index].getPieceY());
                        else pieces[index].setUpInputBoxAnchor(pieces[pieces[index].getContainerID()].getPieceX() + pieces[pieces[index].getContainerID()].getPieceWidth(), pieces[index].getPieceY());
                        if (debug) System.out.println("setUpDragAndDrop: mouse dragged on inputBox of " + index + "done.");
                    }
                });

                // Types 7 and 8 can be clicked, pressed, dragged and dropped by their body. Type 7
                // also gets the same set of handlers on its back and otherText, and types 7, 8 and
                // 9 on their letter.
                if(pieces[index].getType() == 8||pieces[index].getType() == 7){
                    pieces[index].getBody().setOnMouseClicked(new EventHandler<MouseEvent>() {
                        @Override
                        public void handle(MouseEvent event) {
                            if (debug) System.out.println("setUpDragAndDrop: mouse clicked on body of " + index);
                            handleMouseClick(event, index, stage);
                            if (debug) System.out.println("setUpDragAndDrop: mouse clicked on body of " + index + " done.");
                        }
                    });
                    pieces[index].getBody().setOnMousePressed(new EventHandler<MouseEvent>() {
                        @Override
                        public void handle(MouseEvent event) {
                            if (debug) System.out.println("setUpDragAndDrop: mouse pressed on body of " + index);
                            setMouseOffset(event, index);
                            giveFocus(index);
                            if (debug) System.out.println("setUpDragAndDrop: mouse pressed on body of " + index + " done.");
                        }
                    });
                    pieces[index].getBody().setOnMouseDragged(new EventHandler<MouseEvent>() {
                        @Override
                        public void handle(MouseEvent event) {
                            if (debug) System.out.println("setUpDragAndDrop: mouse dragged on body of " + index);
                            handleMouseDrag(event, index);
                            if (debug) System.out.println("setUpDragAndDrop: mouse dragged on body of " + index + " done.");
                        }
                    });
                    pieces[index].getBody().onMouseReleasedProperty().set(new EventHandler<MouseEvent>() {
                        @Override
                        public void handle(MouseEvent event) {
                            if (debug) System.out.println("setUpDragAndDrop: mouse released on body of " + index + " dragged = " + dragged);
                            // A release after a drag counts as a drop. dragged stays false when
                            // the press had no drag events, so a plain click never reaches
                            // handleDroppedPiece.
                            if (dragged) {
                                handleDroppedPiece(index, event, stage);
                            }
                            if (debug) System.out.println("setUpDragAndDrop: mouse released on body of " + index + " dragged = " + dragged + " done.");
                        }
                    });
                }
                if(pieces[index].getType() == 7){
                    pieces[index].getBack().setOnMouseClicked(new EventHandler<MouseEvent>() {
                        @Override
                        public void handle(MouseEvent event) {
                            if (debug) System.out.println("setUpDragAndDrop: mouse clicked on back of coin " + index);
                            handleMouseClick(event, index, stage);
                            if (debug) System.out.println("setUpDragAndDrop: mouse clicked on back of coin " + index + " done.");
                        }
                    });
                    pieces[index].getBack().setOnMousePressed(new EventHandler<MouseEvent>() {
                        @Override
                        public void handle(MouseEvent event) {
                            if (debug) System.out.println("setUpDragAndDrop: mouse pressed on back of coin " + index);
                            setMouseOffset(event, index);
                            giveFocus(index);
                            if (debug) System.out.println("setUpDragAndDrop: mouse pressed on back of coin " + index + " done.");
                        }
                    });
                    pieces[index].getBack().setOnMouseDragged(new EventHandler<MouseEvent>() {
                        @Override
                        public void handle(MouseEvent event) {
                            if (debug) System.out.println("setUpDragAndDrop: mouse dragged on back of coin " + index);
                            handleMouseDrag(event, index);
                            if (debug) System.out.println("setUpDragAndDrop: mouse dragged on back of coin " + index + " done.");
                        }
                    });
                    pieces[index].getBack().onMouseReleasedProperty().set(new EventHandler<MouseEvent>() {
                        @Override
                        public void handle(MouseEvent event) {
                            if (debug) System.out.println("setUpDragAndDrop: mouse released on back of coin " + index  + " dragged = " + dragged);
                            if (dragged) {
                                handleDroppedPiece(index, event, stage);
                            }
                            if (debug) System.out.println("setUpDragAndDrop: mouse released on back of coin " + index  + " dragged = " + dragged + " done.");
                        }
                    });
                }
                if(pieces[index].getType() == 8 || pieces[index].getType() == 9 || pieces[index].getType() == 7){
                    pieces[index].getLetter().setOnMouseClicked(new EventHandler<MouseEvent>() {
                        @Override
                        public void handle(MouseEvent event) {
                            if (debug) System.out.println("setUpDragAndDrop: mouse clicked on the letter of " + index);
                            handleMouseClick(event, index, stage);
                            if (debug) System.out.println("setUpDragAndDrop: mouse clicked on the letter of " + index + " done.");
                        }
                    });
                    pieces[index].getLetter().setOnMousePressed(new EventHandler<MouseEvent>() {
                        @Override
                        public void handle(MouseEvent event) {
                            if (debug) System.out.println("setUpDragAndDrop: mouse pressed on the letter of " + index);
                            setMouseOffset(event, index);
                            giveFocus(index);
                            if (debug) System.out.println("setUpDragAndDrop: mouse clicked on the letter of " + index + " done.");
                        }
                    });
                    pieces[index].getLetter().setOnMouseDragged(new EventHandler<MouseEvent>() {
                        @Override
                        public void handle(MouseEvent event) {
                            if (debug) System.out.println("setUpDragAndDrop: mouse dragged on the letter of " + index);
                            handleMouseDrag(event, index);
                            if (debug) System.out.println("setUpDragAndDrop: mouse dragged on the letter of " + index + " done.");
                        }
                    });
                    pieces[index].getLetter().onMouseReleasedProperty().set(new EventHandler<MouseEvent>() {
                        @Override
                        public void handle(MouseEvent event) {
                            if (debug) System.out.println("setUpDragAndDrop: mouse released on the letter of " + index  + " dragged = " + dragged);
                            if (dragged) {
                                handleDroppedPiece(index, event, stage);
                            }
                            if (debug) System.out.println("setUpDragAndDrop: mouse released on the letter of " + index  + " dragged = " + dragged + " done.");
                        }
                    });
                }
                if(pieces[index].getType() == 7){
                    pieces[index].getOtherText().setOnMouseClicked(new EventHandler<MouseEvent>() {
                        @Override
                        public void handle(MouseEvent event) {
                            if (debug) System.out.println("setUpDragAndDrop: mouse clicked on the otherText of " + index);
                            handleMouseClick(event, index, stage);
                            if (debug) System.out.println("setUpDragAndDrop: mouse clicked on the otherText of " + index + " done.");
                        }
                    });
                    pieces[index].getOtherText().setOnMousePressed(new EventHandler<MouseEvent>() {
                        @Override
                        public void handle(MouseEvent event) {
                            if (debug) System.out.println("setUpDragAndDrop: mouse pressed on the otherText of " + index);
                            setMouseOffset(event, index);
                            giveFocus(index);
                            if (debug) System.out.println("setUpDragAndDrop: mouse pressed on the otherText of " + index + " done.");
                        }
                    });
                    pieces[index].getOtherText().setOnMouseDragged(new EventHandler<MouseEvent>() {
                        @Override
                        public void handle(MouseEvent event) {
                            if (debug) System.out.println("setUpDragAndDrop: mouse dragged on the otherText of " + index);
                            handleMouseDrag(event, index);
                            if (debug) System.out.println("setUpDragAndDrop: mouse dragged on the otherText of " + index + " done.");
                        }
                    });
                    pieces[index].getOtherText().onMouseReleasedProperty().set(new EventHandler<MouseEvent>() {
                        @Override
                        public void handle(MouseEvent event) {
                            if (debug) System.out.println("setUpDragAndDrop: mouse released on the otherText of " + index + " dragged = " + dragged);
                            if (dragged) {
                                handleDroppedPiece(index, event, stage);
                            }
                            if (debug) System.out.println("setUpDragAndDrop: mouse released on the otherText of " + index + " dragged = " + dragged + " done.");
                        }
                    });
                }
                // Types 5 and 6 are moved by their domeBowl0 shape with the same click, press,
                // drag and drop sequence.
                if(pieces[index].getType() == 5|| pieces[index].getType() == 6){
                    pieces[index].getDomeBowl0().setOnMouseClicked(new EventHandler<MouseEvent>() {
                        @Override
                        public void handle(MouseEvent event) {
                            if (debug) System.out.println("setUpDragAndDrop: mouse clicked on domeBowl0 of " + index);
                            handleMouseClick(event, index, stage);
                            if (debug) System.out.println("setUpDragAndDrop: mouse clicked on domeBowl0 of " + index + " done.");
                        }
                    });
                    pieces[index].getDomeBowl0().setOnMousePressed(new EventHandler<MouseEvent>() {
                        @Override
                        public void handle(MouseEvent event) {
                            if (debug) System.out.println("setUpDragAndDrop: mouse pressed on domeBowl0 of " + index);
                            setMouseOffset(event, index);
                            giveFocus(index);
                            if (debug) System.out.println("setUpDragAndDrop: mouse pressed on domeBowl0 of " + index + " done.");
                        }
                    });
                    pieces[index].getDomeBowl0().setOnMouseDragged(new EventHandler<MouseEvent>() {
                        @Override
                        public void handle(MouseEvent event) {
                            if (debug) System.out.println("setUpDragAndDrop: mouse dragged on domeBowl0 of " + index);
                            handleMouseDrag(event, index);
                            if (debug) System.out.println("setUpDragAndDrop: mouse dragged on domeBowl0 of " + index + " done.");
                        }
                    });
                    pieces[index].getDomeBowl0().onMouseReleasedProperty().set(new EventHandler<MouseEvent>() {
                        @Override
                        public void handle(MouseEvent event) {
                            if (debug) System.out.println("setUpDragAndDrop: mouse released on domeBowl0 of " + index + " dragged = " + dragged);
                            if (dragged) {
                                handleDroppedPiece(index, event, stage);
                            }
                            if (debug) System.out.println("setUpDragAndDrop: mouse released on domeBowl0 of " + index + " dragged = " + dragged + " done.");
                        }
                    });
                }

                // Covers types 0 and 2 through 9, plus 23. Type 1 gets its handlers from
                // setUpDragAndDropCharacter instead. Types 10 and above, other than 23, have no
                // chamber1Outline handlers from this block.
                if(pieces[index].getType() != 1 &&(pieces[index].getType() < 10|| pieces[index].getType() == 23)){
                    pieces[index].getChamber1Outline().setOnMouseClicked(new EventHandler<MouseEvent>() {
                        @Override
                        public void handle(MouseEvent event) {
                            if (debug) System.out.println("setUpDragAndDrop: mouse clicked on chamber1Outline of " + index + " click count = " + event.getClickCount());
                            // Every click reaches handleMouseClick first, including each click of
                            // a double-click, before the type 0 expand or contract logic below
                            // runs.
                            handleMouseClick(event, index, stage);
                            // Ctrl-clicks and Meta-clicks are left out here so they reach the
                            // pop-up menu path in the press handler instead of resizing the card.
                            if (pieces[index].getType() == 0 && event.getButton().equals(MouseButton.PRIMARY) && !event.isControlDown() && !event.isMetaDown()) {
                                if (w3rsj4N4ucz7c1el && event.getClickCount() == 2 && event.isAltDown() && event.isControlDown() && event.isShiftDown()) {
                                    HBox dataEntry = new HBox();
                                    dataEntry.setStyle("-fx-border-color: black");
                                    dataEntry.setLayoutX(pieces[index].getPieceX());
                                    dataEntry.setLayoutY(pieces[index].getPieceY());
                                    TextField newPar = new TextField();
                                    newPar.setMinWidth(40);
                                    newPar.setMaxWidth(40);
                                    newPar.addEventFilter(KeyEvent.KEY_PRESSED, new EventHandler<KeyEvent>() {
                                        @Override
                                        public void handle(KeyEvent keyEvent) {
                                            if (keyEvent.getCode() == KeyCode.ENTER) {
                                                if (newPar.getText().toLowerCase().equals("lock")){
                                                    lock(index);
                                                }
                                                else if (newPar.getText().toLowerCase().equals("unlock")){
                                                    unlock(index);
                                                }
                                                else if (newPar.getText().toLowerCase().equals("lockboxes")){
                                                    lockBoxes(index);
                                                }
                                                else if (newPar.getText().toLowerCase().equals("unlockboxes")){
                                                    unlockBoxes(index);
                                                }
                                                else if (newPar.getText().toLowerCase().equals("lockcode")){
                                                    pieces[index].getCode().setEditable(false);
                                                    pieces[index].setLockedCodeBox(true);
                                                }
                                                else if (newPar.getText().toLowerCase().equals("unlockcode")){
                                                    pieces[index].getCode().setEditable(true);
                                                    pieces[index].setLockedCodeBox(false);
                                                }
                                                else if (newPar.getText().toLowerCase().equals("lockjustification")){
                                                    pieces[index].getLines().setEditable(false);
                                                    pieces[index].getRule().setEditable(false);
                                                    pieces[index].setLockedJustificationBoxes(true);
                                                }
                                                else if (newPar.getText().toLowerCase().equals("unlockjustification")){
                                                    pieces[index].getLines().setEditable(true);
                                                    pieces[index].getRule().setEditable(true);
                                                    pieces[index].setLockedJustificationBoxes(false);
                                                }
                                                group.getChildren().remove(dataEntry);
                                            }
                                        }
                                    });
                                    dataEntry.getChildren().add(newPar);
                                    group.getChildren().add(dataEntry);
                                } else if (event.getClickCount() == 2) {
                                    //This should handle expanding and contracting (minimizing) an actable card
                                    if (pieces[index].getPieceWidth() > standardPieceWidth * 2+pieces[index].getPieceWidth()/100) {
                                        while (pieces[index].getPieceWidth() > standardPieceWidth * 2+pieces[index].getPieceWidth()/100) {
                                            // Asks for the whole difference back to twice the
                                            // standard width. The loop repeats only while the
                                            // width is still above the 1% margin, so it ends only
                                            // once zoomAll has brought the width down that far.
                                            zoomAll(index, (standardPieceWidth * 2) - (pieces[index].getPieceWidth()));
                                        }
                                        pieces[index].draw();
                                        displayPiece(index);
                                        maximizeAllInCard(index);
                                        // Board-wide layout runs after this card has been redrawn
                                        // at its new size.
                                        placeCards();
                                        checkRowHeights();
                                    } else {
                                        // Expanding sets the width directly to four times the
                                        // standard width, with no zoom loop.
                                        pieces[index].setPieceWidth(standardPieceWidth * 4);
                                        pieces[index].draw();
                                        displayPiece(index);
                                        maximizeAllInCard(index);
                                        displayPiece(index);
                                        placeCards();
                                        checkRowHeights();
                                    }
                                }
                            }
                            if (debug) System.out.println("setUpDragAndDrop: mouse clicked on chamber1Outline of " + index + " click count = " + event.getClickCount() + " done.");
                        }
                    });
                    pieces[index].getChamber1Outline().setOnMousePressed(new EventHandler<MouseEvent>() {
                        @Override
                        public void handle(MouseEvent event) {
                            if (debug) System.out.println("setUpDragAndDrop: mouse pressed on chamber1Outline of " + index );
                            setMouseOffset(event, index);
                            giveFocus(index);
                            // pop-up menus
                            if (w3rsj4N4ucz7c1el && (event.getButton() == MouseButton.SECONDARY ||(event.getButton() == MouseButton.PRIMARY && (event.isControlDown() || event.isMetaDown())))) {
                                generatePopUpMenu(stage, index, event);
                            }
                            if (debug) System.out.println("setUpDragAndDrop: mouse pressed on chamber1Outline of " + index + " done.");
                        }
                    });
                    pieces[index].getChamber1Outline().setOnMouseDragged(new EventHandler<MouseEvent>() {
                        @Override
                        public void handle(MouseEvent event) {
                            if (debug) System.out.println("setUpDragAndDrop: mouse dragged on chamber1Outline of " + index);
                            handleMouseDrag(event, index);
                            if (debug) System.out.println("setUpDragAndDrop: mouse dragged on chamber1Outline of " + index + " done.");
                        }
                    });
                    pieces[index].getChamber1Outline().onMouseReleasedProperty().set(new EventHandler<MouseEvent>() {
                        @Override
                        public void handle(MouseEvent event) {
                            if (debug) System.out.println("setUpDragAndDrop: mouse released on chamber1Outline of " + index + " dragged = " + dragged);
                            if (dragged) {
                                handleDroppedPiece(index, event, stage);
                            }
                            if (debug) System.out.println("setUpDragAndDrop: mouse released on chamber1Outline of " + index + " dragged = " + dragged + " done.");
                        }
                    });
                } else if (pieces[index].getType() == 1) {
                    setUpDragAndDropCharacter(index, stage);
                }
                // Covers types 2, 3, 4 and every type from 10 up, including 21 and 23. Type 26
                // never reaches here, because it takes the first branch of this method.
                if(pieces[index].getType() > 1 && (pieces[index].getType() < 5 || pieces[index].getType() > 9)) {
                    pieces[index].getChamber2Outline().setOnMouseClicked(new EventHandler<MouseEvent>() {
                        @Override
                        public void handle(MouseEvent event) {
                            if (debug) System.out.println("setUpDragAndDrop: mouse clicked on chamber2Outline of " + index);
                            handleMouseClick(event, index, stage);
                            if (debug) System.out.println("setUpDragAndDrop: mouse clicked on chamber2Outline of " + index + " done.");
                        }
                    });
                    pieces[index].getChamber2Outline().setOnMousePressed(new EventHandler<MouseEvent>() {
                        @Override
                        public void handle(MouseEvent event) {
                            if (debug) System.out.println("setUpDragAndDrop: mouse presssed on chamber2Outline of " + index);
                            // The drag offset is recorded from the piece's origin, so grabbing
                            // either chamber keeps the piece moving as one.
                            if (pieces[index].getType() > 1) {
                                setMouseOffset(event, index);
                                giveFocus(index);
                            }
                            if (debug) System.out.println("setUpDragAndDrop: mouse presssed on chamber2Outline of " + index + " done.");
                        }
                    });
                    pieces[index].getChamber2Outline().setOnMouseDragged(new EventHandler<MouseEvent>() {
                        @Override
                        public void handle(MouseEvent event) {
                            if (debug) System.out.println("setUpDragAndDrop: mouse dragged on chamber2Outline of " + index);
                            handleMouseDrag(event, index);
                            if (debug) System.out.println("setUpDragAndDrop: mouse dragged on chamber2Outline of " + index + " done.");
                        }
                    });
                    pieces[index].getChamber2Outline().onMouseReleasedProperty().set(new EventHandler<MouseEvent>() {
                        @Override
                        public void handle(MouseEvent event) {
                            if (debug) System.out.println("setUpDragAndDrop: mouse dragged on chamber2Outline of " + index + " dragged = " + dragged);
                            if (dragged) {
                                handleDroppedPiece(index, event, stage);
                            }
                            if (debug) System.out.println("setUpDragAndDrop: mouse dragged on chamber2Outline of " + index +  " dragged = " + dragged + " done.");
                        }
                    });
                }
                // The goal bin is type 21, so it also has the chamber2Outline handlers above. Its
                // chamber1Outline gets only click and press handlers, so it cannot be dragged by
                // that shape.
                if(pieces[index].getType()==21){
                    pieces[index].getChamber1Outline().setOnMouseClicked(new EventHandler<MouseEvent>() {
                        @Override
                        public void handle(MouseEvent event) {
                            if (debug) System.out.println("setUpDragAndDrop: mouse clicked on Goal Bin " + index+ " click count = " + event.getClickCount());
                            handleMouseClick(event, index, stage);
                            // Unlike type 0, Ctrl is not excluded here. A primary double-click
                            // with Ctrl, Alt and Shift held while w3rsj4N4ucz7c1el is on opens the
                            // entry box.
                            if (event.getButton().equals(MouseButton.PRIMARY)) {
                                if (w3rsj4N4ucz7c1el && event.getClickCount() == 2 && event.isAltDown() && event.isControlDown() && event.isShiftDown()) {
                                    HBox dataEntry = new HBox();
                                    dataEntry.setStyle("-fx-border-color: black");
                                    dataEntry.setLayoutX(pieces[goalBinNum].getPieceX());
                                    // The box is placed over the goal bin horizontally, at a fixed
                                    // height of 26.
                                    dataEntry.setLayoutY(26f);
                                    TextField newPar = new TextField();
                                    newPar.setMinWidth(40);
                                    newPar.setMaxWidth(40);
                                    newPar.addEventFilter(KeyEvent.KEY_PRESSED, new EventHandler<KeyEvent>() {
                                        @Override
                                        public void handle(KeyEvent keyEvent) {
                                            // Commands are matched without regard to case. After
                                            // any Enter, recognized or not, the box is removed.
                                            // Other keys pass through to the text field.
                                            if (keyEvent.getCode() == KeyCode.ENTER) {
                                                // Every keyword is ruled out before Integer.parseInt
                                                // runs, so the keywords reach their own branches
                                                // below. Empty text stops at isEmpty and is never
                                                // parsed. A negative number fails the last test,
                                                // matches none of the branches below, and leaves the
                                                // par unchanged.
                                                if(!newPar.getText().isEmpty() && !newPar.getText().toLowerCase().equals("lock") && !newPar.getText().toLowerCase().equals("unlock") &&
                                                   !newPar.getText().toLowerCase().equals("easy") && !newPar.getText().toLowerCase().equals("medium") && !newPar.getText().toLowerCase().equals("hard") &&
                                                   !newPar.getText().toLowerCase().equals("encode")&&!newPar.getText().toLowerCase().equals("unencode")&&
                                                   !newPar.getText().toLowerCase().equals("decode")&&!newPar.getText().toLowerCase().equals("undecode")&&
                                                   !newPar.getText().toLowerCase().equals("activate")&&!newPar.getText().toLowerCase().equals("unactivate")&&
                                                   Integer.parseInt(newPar.getText()) >= 0) {
                                                    prz3w1d7w4n4L1czb4 = Integer.parseInt(newPar.getText());
                                                    // The stored par and the goal bin text are updated
                                                    // together. "unactivate" rebuilds the same text from
                                                    // the stored value.
                                                    pieces[goalBinNum].setOtherText("Par: " + prz3w1d7w4n4L1czb4);
                                                }
                                                else if(newPar.getText().toLowerCase().equals("lock")){
                                                    lock(goalBinNum);
                                                }
                                                else if (newPar.getText().toLowerCase().equals("unlock")){
                                                    unlock(goalBinNum);
                                                }
                                                else if (newPar.getText().toLowerCase().equals("easy")) {
                                                    // Each difficulty change refreshes the stage title
                                                    // right away.
                                                    difficulty = 0;
                                                    setSceneTitle(stage);
                                                }
                                                else if (newPar.getText().toLowerCase().equals("medium")){
                                                    difficulty = 1;
                                                    setSceneTitle(stage);
                                                }
                                                else if(newPar.getText().toLowerCase().equals("hard")){
                                                    difficulty = 2;
                                                    setSceneTitle(stage);
                                                }
                                                else if(newPar.getText().toLowerCase().equals("encode")) k0d0w4n13Gr7 = true;
                                                else if(newPar.getText().toLowerCase().equals("unencode")) k0d0w4n13Gr7 = false;
                                                else if(newPar.getText().toLowerCase().equals("decode")) gr4D3k0d0wan14 = true;
                                                else if(newPar.getText().toLowerCase().equals("undecode")) gr4D3k0d0wan14 = false;
                                                else if(newPar.getText().toLowerCase().equals("activate")) {
                                                    aktyw4cj4Gr7 = true;
                                                    // While aktyw4cj4Gr7 is on, the par text shows N/A.
                                                    // The stored par is left unchanged, so "unactivate"
                                                    // can show it again.
                                                    pieces[goalBinNum].setOtherText("Par: N/A");
                                                    pieces[goalBinNum].getChamber1Outline().setStroke(activatedOutlineColor);
                                                    pieces[goalBinNum].getChamber1Outline().setEffect(bloom);
                                                    pieces[goalBinNum].getCardNumberText().setStroke(activatedOutlineColor);
                                                    pieces[goalBinNum].getCardNumberText().setFill(Color.WHITE);
                                                    pieces[goalBinNum].getCardNumberText().setEffect(bloom);
                                                    pieces[goalBinNum].getOtherText().setStroke(activatedOutlineColor);
                                                    pieces[goalBinNum].getOtherText().setFill(Color.WHITE);
                                                    pieces[goalBinNum].getOtherText().setEffect(bloom);
                                                }
                                                else if(newPar.getText().toLowerCase().equals("unactivate")) {
                                                    // Puts back the black strokes and fills and clears
                                                    // the bloom on the same three shapes that "activate"
                                                    // changed.
                                                    aktyw4cj4Gr7 = false;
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
                                                group.getChildren().remove(dataEntry);
                                            }
                                        }
                                    });
                                    dataEntry.getChildren().add(newPar);
                                    group.getChildren().add(dataEntry);
                                } else if (event.getClickCount() == 2) {
                                    //This should handle expanding and contracting (minimizing) an actable card
                                    if (pieces[index].getPieceWidth() > standardPieceWidth * 2+pieces[index].getPieceWidth()/100) {
                                        while (pieces[index].getPieceWidth() > standardPieceWidth * 2+pieces[index].getPieceWidth()/100) {
                                            // Each pass shrinks by 1% of the current width.
                                            // Example: with a standard width of 100, a 400 wide
                                            // goal bin first shrinks by 4, and this repeats until
                                            // the width is no longer over 200 plus 1%.
                                            zoomAll(index, - (pieces[index].getPieceWidth()/100));
                                        }
                                        pieces[index].draw();
                                        displayPiece(index);
                                        maximizeAllInCard(index);
                                        placeCards();
                                    } else {
                                        pieces[index].setPieceWidth(standardPieceWidth * 4);
                                        pieces[index].draw();
                                        displayPiece(index);
                                        maximizeAllInCard(index);
                                        displayPiece(index);
                                        placeCards();
                                    }
                                }
                            }
                            if (debug) System.out.println("setUpDragAndDrop: mouse clicked on Goal Bin " + index+ " click count = " + event.getClickCount() + " done.");
                        }
                    });
                    // No offset is recorded and focus is not given here. That matches the absence
                    // of drag handlers on this shape.
                    pieces[index].getChamber1Outline().setOnMousePressed(new EventHandler<MouseEvent>() {
                        @Override
                        public void handle(MouseEvent event) {
                            if (debug) System.out.println("setUpDragAndDrop: mouse clicked on Goal Bin " + index + " click count = " + event.getClickCount());
                            // pop-up menus
                            if (w3rsj4N4ucz7c1el && (event.getButton() == MouseButton.SECONDARY ||(event.getButton() == MouseButton.PRIMARY && (event.isControlDown() || event.isMetaDown())))) {
                                generatePopUpMenu(stage, index, event);
                            }
                            if (debug) System.out.println("setUpDragAndDrop: mouse clicked on Goal Bin " + index + " click count = " + event.getClickCount() + " done.");
                        }
                    });
                }
            }
        }
        if (debug){
            System.out.println("setUpDragAndDrop: End. index =  " + index);
            if (index != -1) {
                System.out.println("setUpDragAndDrop: End. index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
            }
        }
    }

    /**
     * Records the cursor's distance from the piece origin at press time, for handleMouseDrag to
     * use. Example: a press at (250, 130) on a piece at (200, 100) stores (50, 30). index must be
     * a valid position in pieces here.
     */
    private void setMouseOffset(MouseEvent event, int index) {
        if (debug){
            System.out.println("setMouseOffset: Begin. index =  " + index + "at " + event.getSceneX() + ", " + event.getSceneY() + "; clickCount = " + event.getClickCount());
            if (index != -1) {
                System.out.println("setMouseOffset: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
            }
        }
        mouseOffsetX = event.getSceneX() - pieces[index].getPieceX();
        mouseOffsetY = event.getSceneY() - pieces[index].getPieceY();
        if (debug){
            System.out.println("setMouseOffset: End. index =  " + index + "at " + event.getSceneX() + ", " + event.getSceneY() + "; clickCount = " + event.getClickCount());
            if (index != -1) {
                System.out.println("setMouseOffset: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
            }
        }
    }

    /**
     * Runs on each drag event of a piece. It moves the piece, redraws it, marks the press as a
     * drag so the release handler treats it as a drop, then calls regroup on it.
     */
    private void handleMouseDrag(MouseEvent event, int index) {
        if (debug){
            System.out.println("handleMouseDrag: Begin. index =  " + index + "at " + event.getSceneX() + ", " + event.getSceneY() + "; clickCount = " + event.getClickCount());
            if (index != -1) {
                System.out.println("handleMouseDrag: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
            }
        }
        mouseMoveAll(index, event.getSceneX(), event.getSceneY());
        pieces[index].draw();
        dragged = true;
        regroup(index);
        if (debug){
            System.out.println("handleMouseDrag: End. index =  " + index + "at " + event.getSceneX() + ", " + event.getSceneY() + "; clickCount = " + event.getClickCount());
            if (index != -1) {
                System.out.println("handleMouseDrag: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
            }
        }
    }
}
