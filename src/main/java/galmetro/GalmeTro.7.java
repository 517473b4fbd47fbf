package galmetro;

import javafx.application.Application;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Group;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.ScrollBar;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.scene.text.Font;
import javafx.scene.text.Text;
import javafx.stage.Stage;

public class GalmeTro extends Application {
    private boolean parIrrelevant; // Whether par does not apply to this puzzle.
    private boolean alertOn; // Whether an alert is being shown.
    private boolean saved; // A global variable to track whether the current game has been saved.
    private boolean solved; // Whether the puzzle has been solved.
    private boolean visualOutputOn; // Whether the visual output box is in use.
    private BorderPane alert; // An alert or other item placed on top of the board.
    private Button btnAlert0; // A button for alerts.
    private Button btnAlert1; // A button for alerts.
    private Button btnAlert2; // A button for alerts.
    private double padding2; // Second padding value given to new cards.
    private double standardPieceWidth; // Base width of a piece.
    private double[] rows; // The rows of the board.
    private Group group; // The group for shapes, buttons, etc.
    private int cardCounter; // How many cards have been set up.
    private int cardNumberCounter; // Card number for new cards.
    private int cardPoints; // The score from the cards.
    private int difficulty; // Indicates which level will be loaded or is loaded. 0 = easy, 1 = medium, 2 = hard.
    private int difficultyBonus; // Addition to score based on level of difficulty.
    private int focusCard; // The card whose box was last clicked.
    private int focusCardBox; // Which box of the focused card was clicked: 0 = lines, 1 = rule, 2 = code.
    private int parCards; // The par the designer of the puzzle set.
    private int parBonus; // Bonus for par; 20 when par is met exactly, more when it is beaten.
    private int pieceCounter; // How many pieces have been placed so far.
    private int totalPoints; // The score for a puzzle outcome. 
    private boolean debug = false; // Whether to print debug output.
    private boolean letterMode = false; // Whether pieces are letter mode.
    private int[] cards; // An array of all the piece ID #s, whether in a group or not.
    private Scene scene; // The main scene.
    private ScrollBar scrollH = new ScrollBar();; // A scrollbar to move the puzzle left or right.
    private Piece[] pieces; // An array of the cards' objects.
    private String alertBannerCurrent; // Banner text of the current alert.
    private String alertDescriptionCurrent; // Description text of the current alert.
    private String solutionTime; // When the puzzle is solved, the date and time are saved here.
    private VBox visualOutput; // Simple visual feedback to display messages to user.
/*********************************************************************************************************************************************************************************
Usage: This method causes the alert "Puzzle Solved!" to be displayed and it handles the alert buttons.
Calls: getCurrentTime, removeAlert, quickSave, handleClose, setUpAlert
********************************************************************************************************************************************************************************/   
    private void setUpSuccess(Stage stage){ 
        if (debug) {System.out.println("setUpSuccess: Begin");}
        // This is set before the alert is built, so the puzzle counts as solved even if the alert
        // is dismissed.
        solved = true;
        
        // Collect data to display.
        solutionTime = getCurrentTime(true);
        Text bannerText = new Text("Puzzle Solved!");
        StringBuilder pointsString = new StringBuilder();
        pointsString.append("Points from cards: ");
        pointsString.append(cardPoints);
        // 20 is the par-met bonus. Less than 20 means no bonus message, and more than 20 means par
        // was beaten.
        if (parBonus < 20){
            pointsString.append("\nPar was ");
            if (parIrrelevant == false){
                pointsString.append(parCards);
                pointsString.append(" cards: No bonus :-(");
            } else {
                pointsString.append("irrelevant, so no bonus.");
            }
        } else if (parBonus == 20){
            pointsString.append("\nPoints for meeting par: ");
            pointsString.append(20);
        } else if (parBonus > 20){
            pointsString.append("\nPoints for beating par: ");
            pointsString.append(parBonus);
        }
        switch (difficulty){
            case 0:
                pointsString.append("\n'Easy Puzzle' Bonus: ");
                pointsString.append(difficultyBonus);
                break;
            case 1:
                pointsString.append("\n'Medium Puzzle' Bonus: ");
                pointsString.append(difficultyBonus);
                break;
            case 2:
                pointsString.append("\n'Hard Puzzle' Bonus: ");
                pointsString.append(difficultyBonus);
                break;
        }
        pointsString.append("\nTotal Points: ");
        // The par bonus is always added to the total, whichever par message was shown above. For
        // example, 50 card points + 20 par + 10 difficulty gives 80. A difficulty other than 0 to
        // 2 adds no difficulty line but still adds difficultyBonus to the total.
        totalPoints = cardPoints + parBonus + difficultyBonus;
        pointsString.append(totalPoints);
        Text descriptionText = new Text(pointsString.toString());
        
        
        // Make alert buttons. 
        btnAlert0 = new Button ("Save"); 
        btnAlert0.setMinSize(50, 50);
        btnAlert0.setMaxSize(50, 50);
        // Save button handler:
        btnAlert0.setOnAction(new EventHandler<ActionEvent>(){
            @Override
            public void handle (ActionEvent event){
                if (debug){System.out.println("setUpSuccess: Save button pressed.");}
                // The alert is removed before saving, so the save runs with the board uncovered.
                removeAlert();                
                quickSave(stage, false);
                if (debug){System.out.println("setUpSuccess: Save button pressed done.");}
            }
        });
        
        btnAlert1 = new Button ("Cancel"); 
        btnAlert1.setMinSize(70, 50);
        btnAlert1.setMaxSize(70, 50);
        // Button 1 handler:
        btnAlert1.setOnAction(new EventHandler<ActionEvent>(){
            @Override
            public void handle (ActionEvent event){
                if (debug){System.out.println("setUpSuccess: Clear button pressed.");}
                removeAlert();
                if (debug){System.out.println("setUpSuccess: Clear button pressed done.");}
            }
        });
        
        btnAlert2 = new Button ("Next Game"); 
        btnAlert2.setMinSize(100, 50);
        btnAlert2.setMaxSize(100, 50);
        // Button 2 handler:
        btnAlert2.setOnAction(new EventHandler<ActionEvent>(){
            @Override
            public void handle (ActionEvent event){ 
                if (debug){System.out.println("setUpSuccess: Next Game button pressed.");}
                removeAlert();
                handleClose(stage, 3, false);
                if (debug){System.out.println("setUpSuccess: Next Game button pressed done.");}
            }
        });
        // Shown in the middle of the board with the banner and all three buttons: Save, Cancel and
        // Next Game, left to right.
        setUpAlert(stage, 1, bannerText, descriptionText, true, true, true);
        if (debug) {System.out.println("setUpSuccess: End.");}
    }
/*********************************************************************************************************************************************************************************
Usage: This method displays a power's description. 
Calls: setUpAlert
********************************************************************************************************************************************************************************/   
    private void setUpPowerAlert(Stage stage, String description){
        if (debug) {System.out.println("setUpPowerAlert: Begin. description = " + description);}
        // Make alert buttons. 
        btnAlert0 = new Button ("OK"); 
        btnAlert0.setMinSize(50, 50);
        btnAlert0.setMaxSize(50, 50);
        // Button 0 handler:
        btnAlert0.setOnAction(new EventHandler<ActionEvent>(){
            @Override
            public void handle (ActionEvent event){
                if (debug){System.out.println("setUpPowerAlert: OK button pressed.");}
                removeAlert();
                if (debug){System.out.println("setUpPowerAlert: OK button pressed done.");}
            }
        });
        Text descriptionText = new Text (description);
        // Shown at the top with no banner and only the OK button.
        setUpAlert(stage, 0, null, descriptionText, true, false, false);
        if (debug) {System.out.println("setUpPowerAlert: End. description = " + description);}
    }
/*********************************************************************************************************************************************************************************
Usage: This method shows visual feedback to the player, keeping at most 30 messages. 
********************************************************************************************************************************************************************************/   
    private void visualOutput(int topMiddleBottom, String description){
        if (debug) {System.out.println("visualOutput: Begin. topMiddleBottom = " + topMiddleBottom + "; description = " + description);}

        visualOutputOn = true;
        
        visualOutput.setMaxHeight(400);
        visualOutput.setMinHeight(400);
        visualOutput.getChildren().add(new Text (description));
        // This keeps at most 30 messages. Adding the 31st drops the oldest one, which is the first
        // child.
        if (visualOutput.getChildren().size() > 30){
            visualOutput.getChildren().remove(visualOutput.getChildren().get(0));
        }
        
        // Values outside 0 to 2 add the message but leave position and style unchanged.
        switch (topMiddleBottom){
            case 0:
                // Horizontal centring is bound, so it tracks the scene and box widths. For
                // example, a scene of 800 and a box of 300 give an offset of 250.
                visualOutput.translateXProperty().bind((scene.widthProperty().subtract(visualOutput.widthProperty())).divide(2));
                visualOutput.setLayoutY(26);
                visualOutput.setMaxHeight(300);
                visualOutput.setMaxWidth(300);
                visualOutput.setStyle("-fx-border-color: #F7F7F7 black; -fx-background-color:#F7F7F7");
                break;
            case 1:
                visualOutput.translateXProperty().bind((scene.widthProperty().subtract(visualOutput.widthProperty())).divide(2));
                // The middle position is computed once from the current sizes. Unlike the
                // horizontal centring, it does not follow later window resizes.
                visualOutput.setLayoutY(scene.getHeight()/2 - visualOutput.heightProperty().doubleValue()/2);
                visualOutput.setMaxHeight(300);
                visualOutput.setMaxWidth(300);
                visualOutput.setStyle("-fx-border-color: #F7F7F7 black; -fx-background-color:#F7F7F7");
                break;
            case 2:
                visualOutput.translateXProperty().bind((scene.widthProperty().subtract(visualOutput.widthProperty())).divide(2));
                // This pins the box to the bottom of the scene, above the horizontal scrollbar. It
                // stays bound, so it moves when the window or box changes height.
                visualOutput.translateYProperty().bind((scene.heightProperty().subtract(visualOutput.heightProperty()).subtract(scrollH.heightProperty())));
                visualOutput.setMaxHeight(300);
                visualOutput.setMaxWidth(300);
                visualOutput.setStyle("-fx-border-color: #F7F7F7 black; -fx-background-color:#F7F7F7");
                break;
        }
        if (debug) {System.out.println("visualOutput: End. topMiddleBottom = " + topMiddleBottom + "; description = " + description);}
    }
    

    
/*********************************************************************************************************************************************************************************
Usage: This method sets up an alert, first removing the current one.
Calls: removeAlert
********************************************************************************************************************************************************************************/   
    private void setUpAlert (Stage stage, int topMiddleBottom, Text banner, Text description, boolean btn0, boolean btn1, boolean btn2){
        if (debug){
            System.out.println("setUpAlert: Begin. topMiddleBottom = " + topMiddleBottom + "; btn0 = " + btn0 + "; btn1 = " + btn1 + "; btn2 = " + btn2);
            if (banner != null){System.out.println("banner = " + banner.getText());}
            if (description != null){System.out.println("description = " + description.getText());}
        }
        // Clear away previous alert:
        removeAlert();
        
        // Record this alert as current.
        if (banner != null){
            alertBannerCurrent = banner.getText();
        }
        // The description must not be null, because its text is read here before the null check
        // further down. If the banner is null, alertBannerCurrent keeps the previous alert's
        // banner.
        alertDescriptionCurrent = description.getText();
        
        alertOn = true;
        alert = new BorderPane();
        if (banner != null){
            // Top banner
            banner.setFont(new Font("Times New Roman", 40.0));
            HBox alertBanner = new HBox();
            alertBanner.setAlignment(Pos.CENTER);
            alertBanner.setStyle("-fx-border-color: black #F7F7F7");
            alertBanner.getChildren().add(banner);
            alert.setTop(alertBanner);
            BorderPane.setAlignment(alertBanner, Pos.TOP_CENTER);
        }
        // The alert uses the shared btnAlert0..2 fields, so the caller must assign them before
        // calling. Each new alert replaces the previous buttons.
        if (btn0 || btn1 || btn2){
            // Bottom buttons
            HBox alertButtons = new HBox(30);
            if (btn0){
                alertButtons.getChildren().add(btnAlert0);
            }
            if (btn1){
                alertButtons.getChildren().add(btnAlert1);
            }
            if (btn2){
                alertButtons.getChildren().add(btnAlert2);
            }
            alertButtons.setAlignment(Pos.CENTER);
            alertButtons.setStyle("-fx-border-color: black #F7F7F7");
            alertButtons.setPadding(new Insets(5, 0, 5, 0));
            alert.setBottom(alertButtons);
            BorderPane.setAlignment(alertButtons, Pos.BOTTOM_CENTER);
        }
        if (description != null){
            // Description
            VBox alertDescription = new VBox();
            alertDescription.setAlignment(Pos.CENTER);
            alertDescription.setStyle("-fx-border-color: black #F7F7F7");
            description.setFont(new Font("Times New Roman", 30.0));
            alertDescription.getChildren().add(description);
            alert.setCenter(alertDescription);
        }
        group.getChildren().add(alert);

        // 0 is top, 1 is middle and 2 is bottom. Any other value leaves the alert unpositioned and
        // unstyled.
        switch (topMiddleBottom){
            case 0:
                // The alert has already been added to the group, so its width comes from layout
                // and the binding updates once it is sized.
                alert.translateXProperty().bind((scene.widthProperty().subtract(alert.widthProperty())).divide(2));
                alert.setLayoutY(26);
                alert.setMaxHeight(300);
                alert.setMaxWidth(300);
                alert.setStyle("-fx-border-color: #F7F7F7 black; -fx-background-color:#F7F7F7");
                break;
            case 1:
                alert.translateXProperty().bind((scene.widthProperty().subtract(alert.widthProperty())).divide(2));
                alert.setLayoutY(scene.getHeight()/2 - alert.heightProperty().doubleValue()/2);
                alert.setMaxHeight(300);
                alert.setMaxWidth(300);
                alert.setStyle("-fx-border-color: #F7F7F7 black; -fx-background-color:#F7F7F7");
                break;
            case 2:
                alert.translateXProperty().bind((scene.widthProperty().subtract(alert.widthProperty())).divide(2));
                alert.translateYProperty().bind((scene.heightProperty().subtract(alert.heightProperty()).subtract(scrollH.heightProperty())));
                alert.setMaxHeight(300);
                alert.setMaxWidth(300);
                alert.setStyle("-fx-border-color: #F7F7F7 black; -fx-background-color:#F7F7F7");
                break;
        }
        if (debug){
            System.out.println("setUpAlert: End. topMiddleBottom = " + topMiddleBottom + "; btn0 = " + btn0 + "; btn1 = " + btn1 + "; btn2 = " + btn2);
            if (banner != null){System.out.println("banner = " + banner.getText());}
            if (description != null){System.out.println(" = " + description.getText());}
        }
    } 
/*********************************************************************************************************************************************************************************
Usage: This method removes the current alert.
********************************************************************************************************************************************************************************/      
    private void removeAlert(){
        if (debug){System.out.println("removeAlert: Begin.");}
        // If the alert is no longer in the group, this leaves the group unchanged.
        group.getChildren().remove(alert);
        alertOn = false;
        if (debug){System.out.println("removeAlert: End.");}
    }
/*********************************************************************************************************************************************************************************
Usage: This method makes a new card. 
Calls: setUpCard, jiggleCards, regroupSpecial.
********************************************************************************************************************************************************************************/   
    private void newCard(Stage stage){
        if (debug){System.out.println("newCard: Begin.");}
        // If no space in pieces array, extend it.
        if (pieceCounter == pieces.length){
            Piece[] temp = new Piece[pieces.length + 1];
            System.arraycopy(pieces, 0, temp, 0, pieces.length);
            pieces = temp;
        }
        
        // New cards are twice the standard piece width. The card number comes from
        // cardNumberCounter, which is separate from the piece index.
        setUpCard(pieceCounter, cardNumberCounter, (double) (standardPieceWidth*2), stage);
        cardNumberCounter++;
        
        // Make outline.
        group.getChildren().add(pieces[pieceCounter].getChamber1Outline());
         group.getChildren().add(pieces[pieceCounter].getCardNumberText());
         group.getChildren().add(pieces[pieceCounter].getCode());
         group.getChildren().add(pieces[pieceCounter].getRule());
         group.getChildren().add(pieces[pieceCounter].getLines());
         pieces[pieceCounter].setID(pieceCounter);
        pieces[pieceCounter].draw();
        // This runs before pieceCounter is incremented, so pieceCounter still names the new card.
        jiggleCards(pieceCounter);
        int cardID = pieceCounter;
        pieceCounter++;
        
        regroupSpecial();
        if (debug){System.out.println("newCard: End.");}
    }
/*********************************************************************************************************************************************************************************
Usage: This method sets up the properties and event handlers of a new Piece.
Calls: placeCard, setUpDragAndDrop, bindPartsToWhole
********************************************************************************************************************************************************************************/   
    private void setUpCard(int index, int move, double width, Stage stage){
        if (debug){System.out.println("setUpCard: Begin. index = " + index + "; move = " + move + "; width = " + width);}
        pieces[index] = new Piece(0, debug);
        pieces[index].setID(index);
        pieces[index].setPoints(0);
        // Only the first card ever set up is marked as first.
        if (cardCounter == 0){pieces[index].setFirst(true);}
        // rows must be non-empty, otherwise the row index here would be -1.
        pieces[index].setRow(rows.length -1); // The last row.
        
        // Add to the array of cards held by this group.
        // If no space in cards array, extend it.
        if (cardCounter == cards.length){
            int[] temp = new int[cards.length + 1];
            System.arraycopy(cards, 0, temp, 0, cards.length);
            cards = temp;
        }
        cards[cardCounter] = index;
        cardCounter++;

        // Other properties.
        pieces[index].setCardNumber(move);
        pieces[index].setCardNumberText(Integer.toString(move));
        pieces[index].setPieceWidth(width);
        pieces[index].setPadding1(0.0);
        pieces[index].setPadding2(padding2);
        pieces[pieceCounter].setLetterMode(letterMode);
        placeCard(index);
        setUpDragAndDrop(index, stage);
        // Font/size of Code Text field:
        pieces[index].getCode().setStyle("-fx-background-color: #EEEEEE");
        
        // Add event handlers to the pop-out text boxes:
        pieces[index].getRule().addEventFilter(KeyEvent.KEY_PRESSED, new EventHandler<KeyEvent>(){
            public void handle(KeyEvent keyEvent){
                if (debug){System.out.println("setUpCard: Key pressed in Rule box of piece " + index + "; code = " + keyEvent.getCode());}
                // A rule check runs on Enter. Any key press, including Enter, marks the game as
                // unsaved.
                if (keyEvent.getCode() == KeyCode.ENTER){
                    handleRuleCheck(index, stage);
                }
                // This is set on every key press, not only when the text changes.
                saved = false;
                if (debug){System.out.println("setUpCard: Key pressed in Rule box of piece " + index + " done.");}
            }
        });
        
        pieces[index].getLines().addEventFilter(KeyEvent.KEY_PRESSED, new EventHandler<KeyEvent>(){
            @Override
            public void handle(KeyEvent keyEvent){
                if (debug){System.out.println("setUpCard: Key pressed in Rule box of piece " + index + "; code = " + keyEvent.getCode());}
                if (keyEvent.getCode() == KeyCode.ENTER){
                    handleRuleCheck(index, stage);
                }
                saved = false;
                if (debug){System.out.println("setUpCard: Key pressed in Rule box of piece " + index + " done.");}
            }
        });
        

        pieces[index].getCode().textProperty().addListener(new ChangeListener<String>(){
            public void changed(ObservableValue<? extends String> ov, String oldValue, String newValue){
                    if (debug){System.out.println("setUpCard: Text change in Code box of piece " + index + "; oldValue = " + oldValue + "; newValue = " + newValue);}
                    // Resize the box to the text only when big text is on.
                    if (pieces[index].getCode().getStyle().equals("-fx-background-color: #EEEEEE; -fx-font-size: 60px;")){
                        pieces[index].getCode().setPrefWidth(pieces[index].getCode().getText().trim().length()*35);
                        pieces[index].getCode().setMaxWidth(pieces[index].getCode().getText().trim().length()*35);
                    }
                    if (debug){System.out.println("setUpCard: Text change in Code box of piece " + index + "; oldValue = " + oldValue + "; newValue = " + newValue + " done.");}
            }
        });
        // When a box of the piece is clicked, make this piece and box the focus.
        pieces[index].getRule().setOnMouseClicked(new EventHandler<MouseEvent>(){
            public void handle (MouseEvent event){
                if (debug){System.out.println("setUpCard: Mouse clicked on Code box of piece " + index);}
                // Focus is cleared before the new card and box are recorded. The box numbers are 0
                // for lines, 1 for rule and 2 for code, matching focusCardBox.
                removeFocus();
                focusCard = index;
                focusCardBox = 1;
            }
        });
        pieces[index].getLines().setOnMouseClicked(new EventHandler<MouseEvent>(){
            public void handle (MouseEvent event){
                if (debug){System.out.println("setUpCard: Mouse clicked on Code box of piece " + index);}
                removeFocus();
                focusCard = index;
                focusCardBox = 0;
            }
        });
        pieces[index].getCode().setOnMouseClicked(new EventHandler<MouseEvent>(){
            public void handle (MouseEvent event){
                if (debug){System.out.println("setUpCard: Mouse clicked on Code box of piece " + index);}
                removeFocus();
                focusCard = index;
                focusCardBox = 2;
                // A click on the code box of a piece with locked boxes also checks the rule, as
                // Enter does.
                if (pieces[index].getLockedBoxes()){
                    handleRuleCheck(index, stage);
                }
                saved = false;
                if (debug){System.out.println("setUpCard: Mouse clicked on Code box of piece " + index + " done.");}
            }
        });
        
        // Enter checks the rule; Ctrl/Meta + Up/Down switches between big and small text.
        pieces[index].getCode().addEventFilter(KeyEvent.KEY_PRESSED, new EventHandler<KeyEvent>(){
            public void handle(KeyEvent keyEvent){
                if (debug){System.out.println("setUpCard: Key pressed clicked in Code box of piece " + index + " code = " + keyEvent.getCode());}
                if (keyEvent.getCode() == KeyCode.ENTER){
                    handleRuleCheck(index, stage);
                } else if (keyEvent.getCode() == KeyCode.UP && (keyEvent.isControlDown() || keyEvent.isMetaDown())){
                    // Each Ctrl/Meta+Up doubles the current height, so repeated presses grow it
                    // further, e.g. 30, 60, 120. Ctrl/Meta+Down halves it and resets the width to
                    // the piece width.
                    pieces[index].getCode().setMinHeight(pieces[index].getCode().getHeight()*2);
                    pieces[index].getCode().setMaxHeight(pieces[index].getCode().getHeight()*2);
                    pieces[index].getCode().setStyle("-fx-background-color: #EEEEEE; -fx-font-size: 60px;");
                } else if (keyEvent.getCode() == KeyCode.DOWN && (keyEvent.isControlDown() || keyEvent.isMetaDown())){
                    pieces[index].getCode().setMinWidth(pieces[index].getPieceWidth());
                    pieces[index].getCode().setMaxWidth(pieces[index].getPieceWidth());
                    pieces[index].getCode().setMinHeight(pieces[index].getCode().getHeight()/2);
                    pieces[index].getCode().setMaxHeight(pieces[index].getCode().getHeight()/2);
                    pieces[index].getCode().setStyle("-fx-background-color: #EEEEEE; -fx-font-size: 12px;");
                }
                saved = false;
                if (debug){System.out.println("setUpCard: Key pressed clicked in Code box of piece " + index + " code = " + keyEvent.getCode() + " done.");}
            }
        });
        
        // Parts are bound to the whole only after the piece is placed and all handlers are
        // attached.
        bindPartsToWhole(index);
        if (debug){System.out.println("setUpCard: End. index = " + index + "; move = " + move + "; width = " + width);}
    } 
}
