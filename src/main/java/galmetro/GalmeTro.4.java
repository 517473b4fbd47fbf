package galmetro;

import javafx.application.Application;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.MenuItem;
import javafx.scene.control.RadioMenuItem;
import javafx.scene.control.TextField;
import javafx.scene.control.Toggle;
import javafx.scene.control.ToggleGroup;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.HBox;
import javafx.scene.text.Font;
import javafx.scene.text.Text;
import javafx.stage.Stage;

public class GalmeTro extends Application {

    // Debugging Booleans
    private boolean debug = false;
    private boolean sandbox = false;

    // Buttons
    private Button btnNewCard;
    private Button btnNewPiece;
    private Button btnAlert0;
    private Button btnAlert1;
    private ContextMenu popUpMenu;

    // Dimensional Variables for Positioning Objects
    private double padding1;
    private double standardPieceWidth;
    private double[] rowHeight;
    private double[] rows;

    // Miscellaneous
    private Font buttonFont;
    private Group group;

    // Level Data
    private int difficulty;  // 0 = easy, 1 = medium, 2 = hard
    private int goalBinNum;
    private int par;
    private int pieceCounter;
    /**
     * Entries are indices into pieces, not card numbers.
     */
    private int[] cards;  // An array storing the index numbers in pieces[] of all the card objects
    private Piece[] pieces;

    /**
     * This builds the fixed scene. initializeVariables must run first, and setUpBins must run
     * before the pieces are embedded and before rows[0] reads the goal bin.
     */
    private void setUpBasicSceneContents(Stage stage) {
        if(debug)
            System.out.println("setUpBasicSceneContents: Begin.");

        initializeVariables();  // initialize Variables

        setUpNewCardButton(stage);  // create the New Card button
        setUpBins(stage);  // create the bins

        // Create one piece of each kind and embed it into pieces 0 to 5
        setUpCharacter(pieceCounter,0,0,25,stage);
        // Each setUp call receives pieceCounter as the new piece's index, and the lines after it
        // use pieceCounter-1. Each setUp call must therefore advance pieceCounter by exactly one.
        displayPiece(pieceCounter-1);
        embed(0,1,pieceCounter-1,true);
        resetSize(pieceCounter-1);

        setUpParcel(pieceCounter,0,0,50,stage);
        displayPiece(pieceCounter-1);
        embed(1,1,pieceCounter-1,true);
        resetSize(pieceCounter-1);

        setUpParagon(pieceCounter,0,0,75,stage);
        displayPiece(pieceCounter-1);
        embed(2,1,pieceCounter-1,true);
        resetSize(pieceCounter-1);

        setUpPyramid(pieceCounter,0,0,50,stage);
        displayPiece(pieceCounter-1);
        embed(3,1,pieceCounter-1,true);
        resetSize(pieceCounter-1);

        setUpPulsar(pieceCounter,0,0,50,stage);
        displayPiece(pieceCounter-1);
        embed(4,1,pieceCounter-1,true);
        resetSize(pieceCounter-1);

        setUpCoin(pieceCounter,0,0,25,stage);
        displayPiece(pieceCounter-1);
        embed(5,1,pieceCounter-1,true);
        resetSize(pieceCounter-1);

        // Determine the First Row's Position and Height
        rows[0] = pieces[goalBinNum].getPieceAreaBottomLeftY() + padding1;
        // The first row starts padding1 below the goal bin. Its height is two piece widths scaled
        // by 1.3 plus padding. For example, a width of 20 and padding of 5 give 20*2*1.3+5 = 57.
        rowHeight[0] = standardPieceWidth*2*1.3 + padding1;

        if(debug)
            System.out.println("setUpBasicSceneContents: End.");
    }

    private void setUpNewCardButton(Stage stage) {
        if(debug)
            System.out.println("setUpNewCardButton: Begin.");

        btnNewCard = new Button();
        btnNewCard.setText("New Card");
        btnNewCard.setLayoutX(1);
        if(!sandbox) {
            btnNewCard.setLayoutY(26);
            btnNewCard.setMaxWidth(83);
            btnNewCard.setMinWidth(83);
            btnNewCard.setMinHeight(83);
            btnNewCard.setMaxHeight(83);
        } else {
            // In sandbox mode, two 40-high buttons share the 83-high space of the single button.
            // The first spans 26 to 66, and this one spans 69 to 109, which equals 26+83.
            btnNewCard.setLayoutY(69);
            btnNewCard.setMaxWidth(83);
            btnNewCard.setMinWidth(83);
            btnNewCard.setMinHeight(40);
            btnNewCard.setMaxHeight(40);

            btnNewPiece = new Button();
            btnNewPiece.setText("Rand.Card");
            btnNewPiece.setLayoutX(1);
            btnNewPiece.setLayoutY(26);
            btnNewPiece.setMaxWidth(83);
            btnNewPiece.setMinWidth(83);
            btnNewPiece.setMinHeight(40);
            btnNewPiece.setMaxHeight(40);
            btnNewPiece.setFont(new Font("Times New Roman", 10));
            btnNewPiece.setStyle("-fx-padding: 2 5 2 5");

            btnNewPiece.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent event) {
                    if(debug)
                        System.out.println("setUpNewCardButton: Button pressed");
                    newCard(stage);
                    // This relies on newCard adding the new card's index as the last element of
                    // cards. The random piece's returned index is embedded into that card before
                    // maximizeAll runs on it.
                    embed(cards[cards.length-1],1,generateRandomPiece(stage, -1, true, 3, false, 0, true),true);
                    maximizeAll(cards[cards.length-1]);
                    if(debug)
                        System.out.println("setUpNewCardButton: Button pressed done.");
                }
            });
        }
        btnNewCard.setFont(buttonFont);
        btnNewCard.setStyle("-fx-padding: 2 5 2 5");

        btnNewCard.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                if (debug)
                    System.out.println("setUpNewCardButton: Button pressed");
                newCard(stage);
                if (debug)
                    System.out.println("setUpNewCardButton: Button pressed done." );
            }
        });

        // Only the buttons created for the current mode are added. btnNewPiece stays null outside
        // sandbox.
        if(!sandbox)
            group.getChildren().add(btnNewCard);
        else
            group.getChildren().addAll(btnNewPiece,btnNewCard);

        if(debug)
            System.out.println("setUpNewCardButton: End.");
    }

    private void generatePopUpMenu(Stage stage, int index, MouseEvent event) {
        // Hide and Clear the Context Menu
        popUpMenu.hide();
        // The one context menu is reused for every click. Clearing it drops the previous piece's
        // items and listeners. Types other than 0 and 21 get an empty menu.
        popUpMenu.getItems().clear();

        // Build the Menu Items for the Clicked Piece's Type
        if (pieces[index].getType() == 0) {
            ToggleGroup cardToggleGroup = new ToggleGroup();
            RadioMenuItem lockEverything = new RadioMenuItem("Lock Everything");
            lockEverything.setToggleGroup(cardToggleGroup);
            RadioMenuItem unlockEverything = new RadioMenuItem("Unlock Everything");
            unlockEverything.setToggleGroup(cardToggleGroup);
            RadioMenuItem lockCardButNotCode = new RadioMenuItem("Lock Everything But Code Box");
            lockCardButNotCode.setToggleGroup(cardToggleGroup);
            RadioMenuItem lockCardContentsButNotBoxes = new RadioMenuItem("Lock Only Card Contents");
            lockCardContentsButNotBoxes.setToggleGroup(cardToggleGroup);
            RadioMenuItem lockBoxesOnly = new RadioMenuItem("Lock Boxes Only");
            lockBoxesOnly.setToggleGroup(cardToggleGroup);
            RadioMenuItem lockJustificationBoxesOnly = new RadioMenuItem("Lock Justification Boxes Only");
            lockJustificationBoxesOnly.setToggleGroup(cardToggleGroup);
            RadioMenuItem lockCodeBoxOnly = new RadioMenuItem("Lock Code Box Only");
            lockCodeBoxOnly.setToggleGroup(cardToggleGroup);
            // Encode Function Here
            MenuItem encodeCard = new MenuItem("Encode This Card");
            encodeCard.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent event) {
                    StringBuffer code = new StringBuffer();
                    encode(index, code);
                    // This expects encode to leave at least two characters with a space at each
                    // end. On an empty buffer, deleteCharAt(0) throws
                    // StringIndexOutOfBoundsException.
                    code.deleteCharAt(0);  // Remove Blank Space in front
                    code.deleteCharAt(code.length()-1);  // Remove Blank Space in end

                    // Eliminate Whitespace After '(' and Between ')' and '!'
                    StringBuilder finalCode = new StringBuilder(code.toString());
                    // One space is deleted per match and the loop still advances, so the character
                    // that shifts into position i is not checked again. For example, "( a ) !b"
                    // becomes "(a )!b": the space before ')' stays, and a second space after '('
                    // would stay too.
                    for (int i = 0; i < finalCode.length(); i++) {
                        if (i > 0) {
                            if (i + 1 < finalCode.length()) {
                                if (finalCode.charAt(i-1) == ')' && finalCode.charAt(i) == ' ' && finalCode.charAt(i+1) == '!') {
                                    finalCode.deleteCharAt(i);
                                } else if (finalCode.charAt(i-1) == '(' && finalCode.charAt(i) == ' ') {
                                    finalCode.deleteCharAt(i);
                                }
                            } else if (finalCode.charAt(i-1) == '(' && finalCode.charAt(i) == ' ') {
                                finalCode.deleteCharAt(i);
                            }
                        }
                    }
                    pieces[index].getCode().setText(finalCode.toString());
                }
            });
            MenuItem cleanCode = new MenuItem("Cleanup Code");
            cleanCode.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent event) {
                    // This tidies the code box of every card, not only the clicked one, with the
                    // same single-space rules as Encode This Card.
                    for (int i = 0; i < cards.length; i++) {
                        StringBuilder finalCode = new StringBuilder(pieces[cards[i]].getCode().getText().toString());
                        for (int j = 0; j < finalCode.length(); j++) {
                            if (j > 0) {
                                if (j+1 < finalCode.length()) {
                                    if (finalCode.charAt(j-1) == ')' && finalCode.charAt(j) == ' ' && finalCode.charAt(j+1) == '!') {
                                        finalCode.deleteCharAt(j);
                                    } else if (finalCode.charAt(j-1) == '(' && finalCode.charAt(j) == ' ') {
                                        finalCode.deleteCharAt(j);
                                    }
                                } else if (finalCode.charAt(j-1) == '(' && finalCode.charAt(j) == ' ') {
                                    finalCode.deleteCharAt(j);
                                }
                            }
                        }
                        pieces[cards[i]].getCode().setText(finalCode.toString());
                    }
                }
            });
            // The three lock flags choose the preselected item. Any combination not listed here,
            // such as a locked card whose justification boxes are open but whose code box is
            // locked, shows Unlock Everything.
            if (pieces[index].getLocked() && pieces[index].getLockedJustificationBoxes() && pieces[index].getLockedCodeBox()) {
                cardToggleGroup.selectToggle(lockEverything);  // Default Selected Option if Card is Fully Locked
            } else if (pieces[index].getLocked() && pieces[index].getLockedJustificationBoxes() && !pieces[index].getLockedCodeBox()) {
                cardToggleGroup.selectToggle(lockCardButNotCode);
            } else if (pieces[index].getLocked() && !pieces[index].getLockedJustificationBoxes() && !pieces[index].getLockedCodeBox()) {
                cardToggleGroup.selectToggle(lockCardContentsButNotBoxes);
            } else if (!pieces[index].getLocked() && pieces[index].getLockedJustificationBoxes() && pieces[index].getLockedCodeBox()) {
                cardToggleGroup.selectToggle(lockBoxesOnly);
            } else if (!pieces[index].getLocked() && pieces[index].getLockedJustificationBoxes() && !pieces[index].getLockedCodeBox()) {
                cardToggleGroup.selectToggle(lockJustificationBoxesOnly);
            } else if (!pieces[index].getLocked() && !pieces[index].getLockedJustificationBoxes() && pieces[index].getLockedCodeBox()) {
                cardToggleGroup.selectToggle(lockCodeBoxOnly);
            } else {
                cardToggleGroup.selectToggle(unlockEverything);
            }
            // The listener is added after the initial selectToggle, so showing the menu with the
            // current lock state calls no lock or unlock method. It only reacts when the user
            // picks a different item.
            cardToggleGroup.selectedToggleProperty().addListener(new ChangeListener<Toggle>() {
                public void changed(ObservableValue<? extends Toggle> ov,
                                    Toggle oldToggle, Toggle newToggle) {
                    // A toggle group's selection can become null. In that case the card is left as
                    // it is.
                    if (cardToggleGroup.getSelectedToggle() != null) {
                        if (lockEverything.isSelected())
                            lock(index);
                        else if (unlockEverything.isSelected())
                            unlock(index);
                        else if (lockCardButNotCode.isSelected()) {
                            // The whole-card call runs first and the box-level call second, so the
                            // box-level call settles the boxes it covers last.
                            lock(index);
                            unlockCodeBox(index);
                        } else if (lockCardContentsButNotBoxes.isSelected()) {
                            lock(index);
                            unlockBoxes(index);
                        } else if (lockBoxesOnly.isSelected()) {
                            unlock(index);
                            lockBoxes(index);
                        } else if (lockJustificationBoxesOnly.isSelected()) {
                            unlock(index);
                            lockJustificationBoxes(index);
                        } else if (lockCodeBoxOnly.isSelected()) {
                            unlock(index);
                            lockCodeBox(index);
                        }
                    }
                }
            });
            popUpMenu.getItems().addAll(
                    lockEverything,lockCardButNotCode,lockCardContentsButNotBoxes,
                    lockBoxesOnly,lockJustificationBoxesOnly,lockCodeBoxOnly,
                    unlockEverything,encodeCard,cleanCode);
        } else if (pieces[index].getType() == 21) {
            ToggleGroup difficultyToggleGroup = new ToggleGroup();
            RadioMenuItem easy = new RadioMenuItem("Easy");
            easy.setToggleGroup(difficultyToggleGroup);
            RadioMenuItem medium = new RadioMenuItem("Medium");
            medium.setToggleGroup(difficultyToggleGroup);
            RadioMenuItem hard = new RadioMenuItem("Hard");
            hard.setToggleGroup(difficultyToggleGroup);
            ToggleGroup lockToggleGroup = new ToggleGroup();
            RadioMenuItem lock = new RadioMenuItem("Lock");
            lock.setToggleGroup(lockToggleGroup);
            RadioMenuItem unlock = new RadioMenuItem("Unlock");
            unlock.setToggleGroup(lockToggleGroup);
            // This item is created as a RadioMenuItem but is used only for its action.
            MenuItem setPar = new RadioMenuItem("Set Par...");
            setPar.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent event) {
                    // Show a small text field at the piece; Enter confirms the new par and removes it
                    HBox dataEntry = new HBox();
                    dataEntry.setStyle("-fx-border-color: black");
                    dataEntry.setLayoutX(pieces[index].getPieceX());
                    dataEntry.setLayoutY(pieces[index].getPieceY());
                    TextField newPar = new TextField();
                    newPar.setMinWidth(40);
                    newPar.setMaxWidth(40);
                    // The filter catches Enter before the text field handles it. Every other key
                    // passes through unchanged.
                    newPar.addEventFilter(KeyEvent.KEY_PRESSED, new EventHandler<KeyEvent>() {
                        @Override
                        public void handle(final KeyEvent keyEvent) {
                            if (keyEvent.getCode() == KeyCode.ENTER) {
                                try {
                                    // Only whole numbers of zero or more change par and the goal
                                    // bin's label. Empty text, non-digits and values outside int
                                    // range raise NumberFormatException and are ignored. The entry
                                    // box is removed on Enter either way.
                                    if (Integer.parseInt(newPar.getText()) >= 0) {
                                        par = Integer.parseInt(newPar.getText());
                                        pieces[goalBinNum].setOtherText("Par: " + par);  // Altering goal bin par
                                    }
                                } catch (NumberFormatException e) {}
                                group.getChildren().remove(dataEntry);  // Remove HBox Data Entry Panel from Scene
                            }
                        }
                    });
                    dataEntry.getChildren().add(newPar);
                    group.getChildren().add(dataEntry);
                }
            });
            MenuItem cleanup = new RadioMenuItem("Cleanup");
            cleanup.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent event) {
                    btnAlert0 = new Button("Yes");
                    btnAlert0.setMinSize(50, 50);
                    btnAlert0.setMaxSize(50, 50);
                    btnAlert0.setOnAction(new EventHandler<ActionEvent>() {
                        @Override
                        public void handle(ActionEvent e) {
                            if (debug)
                                System.out.println("generatePopUpMenu: 'Yes' button pressed.");
                            // The alert is removed before cleanup runs.
                            removeAlert();
                            cleanup(stage);
                            if (debug)
                                System.out.println("generatePopUpMenu: 'Yes' button pressed done.");
                        }
                    });
                    btnAlert1 = new Button("No");
                    btnAlert1.setMinSize(50,50);
                    btnAlert1.setMaxSize(50,50);
                    btnAlert1.setOnAction(new EventHandler<ActionEvent>() {
                        @Override
                        public void handle(ActionEvent e) {
                            if(debug)
                                System.out.println("generatePopUpMenu: 'No' button pressed.");
                            removeAlert(); // This removes current alert
                            if(debug)
                                System.out.println("generatePopUpMenu: 'No' button pressed done.");
                        }
                    });
                    setUpAlert(stage,0,null,new Text("Are You Sure You Want to Clean Up?"),true,true,false);
                }
            });
            if (pieces[index].getLocked()) {
                lockToggleGroup.selectToggle(lock);
            } else {
                lockToggleGroup.selectToggle(unlock);
            }
            // The switch has no default, so a difficulty outside 0 to 2 leaves no difficulty item
            // selected.
            switch (difficulty) {
                case 0:
                    difficultyToggleGroup.selectToggle(easy);
                    break;
                case 1:
                    difficultyToggleGroup.selectToggle(medium);
                    break;
                case 2:
                    difficultyToggleGroup.selectToggle(hard);
                    break;
            }
            // As with the card menu, this listener is added after the preselection, so opening the
            // menu does not rewrite difficulty.
            difficultyToggleGroup.selectedToggleProperty().addListener(new ChangeListener<Toggle>() {
                public void changed(ObservableValue<? extends Toggle> ov,
                                    Toggle oldToggle, Toggle newToggle) {
                    if (difficultyToggleGroup.getSelectedToggle() != null) {
                        if (easy.isSelected()) {
                            difficulty = 0;
                        } else if (medium.isSelected()) {
                            difficulty = 1;
                        } else if (hard.isSelected()) {
                            difficulty = 2;
                        }
                    }
                }
            });
            // Preselecting Lock or Unlock above happens before this listener exists, so it does
            // not call lock or unlock.
            lockToggleGroup.selectedToggleProperty().addListener(new ChangeListener<Toggle>() {
                public void changed(ObservableValue<? extends Toggle> ov,
                                    Toggle oldToggle, Toggle newToggle) {
                    if (lockToggleGroup.getSelectedToggle() != null) {
                        if (lock.isSelected()) {
                            lock(index);
                        } else if (unlock.isSelected()) {
                            unlock(index);
                        }
                    }
                }
            });
            popUpMenu.getItems().addAll(lock, unlock, easy, medium, hard, setPar, cleanup);
        }

        // Show the Context Menu
        popUpMenu.show(pieces[index].getChamber1Outline(), event.getScreenX(), event.getScreenY());
        // Auto-hide closes the menu when focus leaves it or the user clicks elsewhere.
        popUpMenu.setAutoHide(true);
    }
}
