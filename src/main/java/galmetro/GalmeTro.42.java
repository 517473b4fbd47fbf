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
import javafx.stage.Stage;

public class GalmeTro extends Application {

    /**
     * When true, each step and each Done click prints a trace line to standard output.
     */
    private boolean debug = false;
    /**
     * Parent of each piece's input box and anchor. Boxes are removed and re-added here to show,
     * hide and restack them.
     */
    private Group group;
    /**
     * Indexed by the index passed to the menu methods. Each Done handler reads its entry at click
     * time.
     */
    private Piece[] pieces;

    /**
     * Builds the selection menu for pieces[index] inside that piece's input box and shows it.
     * index must be a valid position in pieces, because pieces[index] is read on every path. The
     * branch is chosen by piece type. Type 1 gets the two lens columns. Types 5 and 6 with an
     * empty letter get the color menu. Types 0, 5 and 6 otherwise get a single chamber 1 column.
     * Every other type gets chamber columns chosen by chamber, which is read only in that last
     * branch.
     */
    private void fillInFeeder(int index, int chamber, Stage stage) {
        if (debug) {
            System.out.println("fillInFeeder: Begin. index =  " + index + "; chamber = " + chamber);
            if (index != -1) System.out.println(
                    "fillInFeeder: index is a " + pieces[index].getType() + "; deleted = " + 
                            pieces[index].getDeleted());
        }
        //Menu for choosing feeder contents:
        pieces[index].setDisplayInput(true);
        // Removing the box before adding it keeps it from being added twice, which JavaFX rejects
        // for children of one Group. Re-adding it also puts it last in the group's children, so an
        // already shown box is drawn on top again. The anchor is removed here and is not added
        // back by this method.
        group.getChildren().remove(pieces[index].getInputBox());
        group.getChildren().remove(pieces[index].getInputBoxAnchor());
        group.getChildren().add(pieces[index].getInputBox());
        VBox inputLeft = new VBox();
        VBox inputMiddle = new VBox();
        VBox inputRight = new VBox();
        // One Done button is made per call, and only the branch taken gives it a handler. On the
        // color menu path it gets no handler and is never added to the box.
        Button done = new Button("Done");
        inputLeft.setStyle("-fx-background-color: #FFFFFF; -fx-border-color: #000000;");
        inputMiddle.setStyle("-fx-background-color: #FFFFFF; -fx-border-color: #000000;");
        Label labelLeft = new Label();
        Label labelMiddle = new Label();
        // This label is placed under Done in every menu this method builds itself.
        Label labelBottom = new Label("[drag to move]");
        ToggleGroup radioButtonsLeft = new ToggleGroup();
        ToggleGroup radioButtonsMiddle = new ToggleGroup();
        // The type 5/6 test with an empty letter must stay ahead of the type 0/5/6 branch.
        // Otherwise those pieces would get the chamber 1 menu instead of the color menu.
        if (pieces[index].getType() == 1) {
            labelLeft.setText("Kind of Lens on the Left?");
            labelMiddle.setText("Kind of Lens on the Right?");
            RadioButton noneLeft = new RadioButton("None");
            noneLeft.setToggleGroup(radioButtonsLeft);
            // None starts selected in both groups, and a selected radio button in a toggle group
            // is not cleared by clicking it again. So the null check in this Done handler always
            // passes, and choosing None on both sides just closes the menu without embedding
            // anything.
            noneLeft.setSelected(true);
            RadioButton noneRight = new RadioButton("None");
            noneRight.setToggleGroup(radioButtonsMiddle);
            noneRight.setSelected(true);
            RadioButton circularLensLeft = new RadioButton("Lens");
            circularLensLeft.setToggleGroup(radioButtonsLeft);
            RadioButton circularLensRight = new RadioButton("Lens");
            circularLensRight.setToggleGroup(radioButtonsMiddle);
            RadioButton squareLensLeft = new RadioButton("Lens");
            squareLensLeft.setToggleGroup(radioButtonsLeft);
            RadioButton squareLensRight = new RadioButton("Lens");
            squareLensRight.setToggleGroup(radioButtonsMiddle);
            // The handler reads pieces[index] when Done is clicked, not when the menu is built, so
            // it acts on whatever piece is stored at index at that moment.
            done.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent event) {
                    if (debug) System.out.println("fillInFeeder: Done button pressed.");
                    if (radioButtonsLeft.getSelectedToggle() != null &&
                            radioButtonsMiddle.getSelectedToggle() != null) {
                        // Done clears the display flag and takes the box and anchor out of the
                        // group before embedding, so the menu is already gone when
                        // fillInCreateEmbedPiece runs.
                        pieces[index].setDisplayInput(false);
                        group.getChildren().remove(pieces[index].getInputBox());
                        group.getChildren().remove(pieces[index].getInputBoxAnchor());
                        // Square lens buttons embed code 8 and circular lens buttons embed code 9.
                        // The left column is chamber 1 and the right column is chamber 2. When
                        // both sides hold a lens, chamber 1 is filled before chamber 2; for
                        // example, square left and circular right gives (1, 8) and then (2, 9).
                        if (noneLeft.isSelected() && squareLensRight.isSelected()) {
                            fillInCreateEmbedPiece(index, 2, 8, stage);
                        } else if (squareLensLeft.isSelected() && noneRight.isSelected()) {
                            fillInCreateEmbedPiece(index, 1, 8, stage);
                        } else if (noneLeft.isSelected() && circularLensRight.isSelected()) {
                            fillInCreateEmbedPiece(index, 2, 9, stage);
                        } else if (circularLensLeft.isSelected() && noneRight.isSelected()) {
                            fillInCreateEmbedPiece(index, 1, 9, stage);
                        } else if (squareLensLeft.isSelected() && squareLensRight.isSelected()) {
                            fillInCreateEmbedPiece(index, 1, 8, stage);
                            fillInCreateEmbedPiece(index, 2, 8, stage);
                        } else if (squareLensLeft.isSelected() && circularLensRight.isSelected()) {
                            fillInCreateEmbedPiece(index, 1, 8, stage);
                            fillInCreateEmbedPiece(index, 2, 9, stage);
                        } else if (circularLensLeft.isSelected() && squareLensRight.isSelected()) {
                            fillInCreateEmbedPiece(index, 1, 9, stage);
                            fillInCreateEmbedPiece(index, 2, 8, stage);
                        } else if (circularLensLeft.isSelected() && circularLensRight.isSelected()) {
                            fillInCreateEmbedPiece(index, 1, 9, stage);
                            fillInCreateEmbedPiece(index, 2, 9, stage);
                        }
                    }
                    if (debug) System.out.println("fillInFeeder: Done button pressed done.");
                }
            });
            inputLeft.getChildren().addAll(labelLeft, noneLeft, squareLensLeft, circularLensLeft);
            inputMiddle.getChildren().addAll(labelMiddle, noneRight, squareLensRight, circularLensRight);
            inputRight.getChildren().addAll(done, labelBottom);
            // Clearing first replaces any columns left from an earlier opening of this menu.
            // Without it, a second call would stack new columns beside the old ones, leaving more
            // than one Done button live.
            pieces[index].getInputBox().getChildren().clear();
            pieces[index].getInputBox().getChildren().addAll(inputLeft, inputMiddle, inputRight);
        } else if ((pieces[index].getType() == 5
                || pieces[index].getType() == 6) &&
                pieces[index].getLetter().getText().isEmpty()) {
            //Pieces of type 5 or 6 without a letter get the color menu instead.
            fillInColor(index, stage);
        } else if (pieces[index].getType() == 0
                || pieces[index].getType() == 5
                || pieces[index].getType() == 6) {
            // Nothing starts selected in this column, so Done does nothing and the menu stays open
            // until a kind is picked.
            labelLeft.setText("Piece in Chamber 1?");
            RadioButton characterLeft = new RadioButton("Character");
            characterLeft.setToggleGroup(radioButtonsLeft);
            RadioButton parcelLeft = new RadioButton("Parcel");
            parcelLeft.setToggleGroup(radioButtonsLeft);
            RadioButton paragonLeft = new RadioButton("Paragon");
            paragonLeft.setToggleGroup(radioButtonsLeft);
            RadioButton pyramidLeft = new RadioButton("Pyramid");
            pyramidLeft.setToggleGroup(radioButtonsLeft);
            RadioButton pulsarLeft = new RadioButton("Pulsar");
            pulsarLeft.setToggleGroup(radioButtonsLeft);
            RadioButton domeLeft = new RadioButton("Dome");
            domeLeft.setToggleGroup(radioButtonsLeft);
            RadioButton bowlLeft = new RadioButton("Bowl");
            bowlLeft.setToggleGroup(radioButtonsLeft);
            RadioButton coinLeft = new RadioButton("Coin");
            coinLeft.setToggleGroup(radioButtonsLeft);
            done.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent event) {
                    if (debug) System.out.println("fillInFeeder: Done button pressed 2.");
                    if (radioButtonsLeft.getSelectedToggle() != null) {
                        group.getChildren().remove(pieces[index].getInputBox());
                        group.getChildren().remove(pieces[index].getInputBoxAnchor());
                        pieces[index].setDisplayInput(false);
                        // These are the kind codes used by every chamber menu: Character 1, Parcel
                        // 2, Paragon 3, Pyramid 4, Pulsar 23, Dome 5, Bowl 6, Coin 7. Pulsar is
                        // listed fifth in the menu but its code is 23, so menu order is not code
                        // order. New kinds have to keep each label tied to its own code in all
                        // three chamber handlers.
                        if (characterLeft.isSelected()) {
                            fillInCreateEmbedPiece(index, 1, 1, stage);
                        } else if (parcelLeft.isSelected()) {
                            fillInCreateEmbedPiece(index, 1, 2, stage);
                        } else if (paragonLeft.isSelected()) {
                            fillInCreateEmbedPiece(index, 1, 3, stage);
                        } else if (pyramidLeft.isSelected()) {
                            fillInCreateEmbedPiece(index, 1, 4, stage);
                        } else if (pulsarLeft.isSelected()) {
                            fillInCreateEmbedPiece(index, 1, 23, stage);
                        } else if (domeLeft.isSelected()) {
                            fillInCreateEmbedPiece(index, 1, 5, stage);
                        } else if (bowlLeft.isSelected()) {
                            fillInCreateEmbedPiece(index, 1, 6, stage);
                        } else if (coinLeft.isSelected()) {
                            fillInCreateEmbedPiece(index, 1, 7, stage);
                        }
                    }
                    if (debug) System.out.println("fillInFeeder: Done button pressed 2 done.");
                }
            });
            inputLeft.getChildren().addAll(labelLeft, characterLeft, parcelLeft, paragonLeft, pyramidLeft,
                    pulsarLeft, domeLeft, bowlLeft, coinLeft);
            inputRight.getChildren().addAll(done, labelBottom);
            pieces[index].getInputBox().getChildren().clear();
            pieces[index].getInputBox().getChildren().addAll(inputLeft, inputRight);
        } else {
            labelMiddle.setText("Piece in Chamber 2?");
            // A chamber value of 1 shows both chamber columns and needs a choice in each. Any
            // other value shows only the chamber 2 column.
            if (chamber == 1) {
                labelLeft.setText("Piece in Chamber 1?");
                RadioButton characterLeft = new RadioButton("Character");
                characterLeft.setToggleGroup(radioButtonsLeft);
                RadioButton parcelLeft = new RadioButton("Parcel");
                parcelLeft.setToggleGroup(radioButtonsLeft);
                RadioButton paragonLeft = new RadioButton("Paragon");
                paragonLeft.setToggleGroup(radioButtonsLeft);
                RadioButton pyramidLeft = new RadioButton("Pyramid");
                pyramidLeft.setToggleGroup(radioButtonsLeft);
                RadioButton pulsarLeft = new RadioButton("Pulsar");
                pulsarLeft.setToggleGroup(radioButtonsLeft);
                RadioButton domeLeft = new RadioButton("Dome");
                domeLeft.setToggleGroup(radioButtonsLeft);
                RadioButton bowlLeft = new RadioButton("Bowl");
                bowlLeft.setToggleGroup(radioButtonsLeft);
                RadioButton coinLeft = new RadioButton("Coin");
                coinLeft.setToggleGroup(radioButtonsLeft);
                RadioButton characterRight = new RadioButton("Character");
                characterRight.setToggleGroup(radioButtonsMiddle);
                RadioButton parcelRight = new RadioButton("Parcel");
                parcelRight.setToggleGroup(radioButtonsMiddle);
                RadioButton paragonRight = new RadioButton("Paragon");
                paragonRight.setToggleGroup(radioButtonsMiddle);
                RadioButton pyramidRight = new RadioButton("Pyramid");
                pyramidRight.setToggleGroup(radioButtonsMiddle);
                RadioButton pulsarRight = new RadioButton("Pulsar");
                pulsarRight.setToggleGroup(radioButtonsMiddle);
                RadioButton domeRight = new RadioButton("Dome");
                domeRight.setToggleGroup(radioButtonsMiddle);
                RadioButton bowlRight = new RadioButton("Bowl");
                bowlRight.setToggleGroup(radioButtonsMiddle);
                RadioButton coinRight = new RadioButton("Coin");
                coinRight.setToggleGroup(radioButtonsMiddle);
                done.setOnAction(new EventHandler<ActionEvent>() {
                    @Override
                    public void handle(ActionEvent event) {
                        if (debug) System.out.println("fillInFeeder: Done button pressed 3.");
                        // Both columns start with nothing selected, so Done only acts once each
                        // column has a choice. A half-filled menu stays open.
                        if (radioButtonsLeft.getSelectedToggle() != null &&
                                radioButtonsMiddle.getSelectedToggle() != null) {
                            group.getChildren().remove(pieces[index].getInputBox());
                            group.getChildren().remove(pieces[index].getInputBoxAnchor());
                            pieces[index].setDisplayInput(false);
                            // Every pairing embeds chamber 1 first, then chamber 2, each with the
                            // code table above. For example, Pulsar on the left and Coin on the
                            // right gives (1, 23) and then (2, 7). Adding a kind means adding a
                            // branch for every pairing that includes it, on both sides.
                            if (characterLeft.isSelected() && characterRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 1, stage);
                                fillInCreateEmbedPiece(index, 2, 1, stage);
                            } else if (characterLeft.isSelected() && parcelRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 1, stage);
                                fillInCreateEmbedPiece(index, 2, 2, stage);
                            } else if (characterLeft.isSelected() && paragonRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 1, stage);
                                fillInCreateEmbedPiece(index, 2, 3, stage);
                            } else if (characterLeft.isSelected() && pyramidRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 1, stage);
                                fillInCreateEmbedPiece(index, 2, 4, stage);
                            } else if (characterLeft.isSelected() && pulsarRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 1, stage);
                                fillInCreateEmbedPiece(index, 2, 23, stage);
                            } else if (characterLeft.isSelected() && domeRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 1, stage);
                                fillInCreateEmbedPiece(index, 2, 5, stage);
                            } else if (characterLeft.isSelected() && bowlRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 1, stage);
                                fillInCreateEmbedPiece(index, 2, 6, stage);
                            } else if (characterLeft.isSelected() && coinRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 1, stage);
                                fillInCreateEmbedPiece(index, 2, 7, stage);
                            } else if (parcelLeft.isSelected() && characterRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 2, stage);
                                fillInCreateEmbedPiece(index, 2, 1, stage);
                            } else if (parcelLeft.isSelected() && parcelRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 2, stage);
                                fillInCreateEmbedPiece(index, 2, 2, stage);
                            } else if (parcelLeft.isSelected() && paragonRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 2, stage);
                                fillInCreateEmbedPiece(index, 2, 3, stage);
                            } else if (parcelLeft.isSelected() && pyramidRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 2, stage);
                                fillInCreateEmbedPiece(index, 2, 4, stage);
                            } else if (parcelLeft.isSelected() && pulsarRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 2, stage);
                                fillInCreateEmbedPiece(index, 2, 23, stage);
                            } else if (parcelLeft.isSelected() && domeRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 2, stage);
                                fillInCreateEmbedPiece(index, 2, 5, stage);
                            } else if (parcelLeft.isSelected() && bowlRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 2, stage);
                                fillInCreateEmbedPiece(index, 2, 6, stage);
                            } else if (parcelLeft.isSelected() && coinRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 2, stage);
                                fillInCreateEmbedPiece(index, 2, 7, stage);
                            } else if (paragonLeft.isSelected() && characterRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 3, stage);
                                fillInCreateEmbedPiece(index, 2, 1, stage);
                            } else if (paragonLeft.isSelected() && parcelRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 3, stage);
                                fillInCreateEmbedPiece(index, 2, 2, stage);
                            } else if (paragonLeft.isSelected() && paragonRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 3, stage);
                                fillInCreateEmbedPiece(index, 2, 3, stage);
                            } else if (paragonLeft.isSelected() && pyramidRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 3, stage);
                                fillInCreateEmbedPiece(index, 2, 4, stage);
                            } else if (paragonLeft.isSelected() && pulsarRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 3, stage);
                                fillInCreateEmbedPiece(index, 2, 23, stage);
                            } else if (paragonLeft.isSelected() && domeRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 3, stage);
                                fillInCreateEmbedPiece(index, 2, 5, stage);
                            } else if (paragonLeft.isSelected() && bowlRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 3, stage);
                                fillInCreateEmbedPiece(index, 2, 6, stage);
                            } else if (paragonLeft.isSelected() && coinRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 3, stage);
                                fillInCreateEmbedPiece(index, 2, 7, stage);
                            } else if (pyramidLeft.isSelected() && characterRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 4, stage);
                                fillInCreateEmbedPiece(index, 2, 1, stage);
                            } else if (pyramidLeft.isSelected() && parcelRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 4, stage);
                                fillInCreateEmbedPiece(index, 2, 2, stage);
                            } else if (pyramidLeft.isSelected() && paragonRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 4, stage);
                                fillInCreateEmbedPiece(index, 2, 3, stage);
                            } else if (pyramidLeft.isSelected() && pyramidRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 4, stage);
                                fillInCreateEmbedPiece(index, 2, 4, stage);
                            } else if (pyramidLeft.isSelected() && pulsarRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 4, stage);
                                fillInCreateEmbedPiece(index, 2, 23, stage);
                            } else if (pyramidLeft.isSelected() && domeRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 4, stage);
                                fillInCreateEmbedPiece(index, 2, 5, stage);
                            } else if (pyramidLeft.isSelected() && bowlRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 4, stage);
                                fillInCreateEmbedPiece(index, 2, 6, stage);
                            } else if (pyramidLeft.isSelected() && coinRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 4, stage);
                                fillInCreateEmbedPiece(index, 2, 7, stage);
                            } else if (pulsarLeft.isSelected() && characterRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 23, stage);
                                fillInCreateEmbedPiece(index, 2, 1, stage);
                            } else if (pulsarLeft.isSelected() && parcelRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 23, stage);
                                fillInCreateEmbedPiece(index, 2, 2, stage);
                            } else if (pulsarLeft.isSelected() && paragonRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 23, stage);
                                fillInCreateEmbedPiece(index, 2, 3, stage);
                            } else if (pulsarLeft.isSelected() && pyramidRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 23, stage);
                                fillInCreateEmbedPiece(index, 2, 4, stage);
                            } else if (pulsarLeft.isSelected() && pulsarRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 23, stage);
                                fillInCreateEmbedPiece(index, 2, 23, stage);
                            } else if (pulsarLeft.isSelected() && domeRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 23, stage);
                                fillInCreateEmbedPiece(index, 2, 5, stage);
                            } else if (pulsarLeft.isSelected() && bowlRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 23, stage);
                                fillInCreateEmbedPiece(index, 2, 6, stage);
                            } else if (pulsarLeft.isSelected() && coinRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 23, stage);
                                fillInCreateEmbedPiece(index, 2, 7, stage);
                            } else if (domeLeft.isSelected() && characterRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 5, stage);
                                fillInCreateEmbedPiece(index, 2, 1, stage);
                            } else if (domeLeft.isSelected() && parcelRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 5, stage);
                                fillInCreateEmbedPiece(index, 2, 2, stage);
                            } else if (domeLeft.isSelected() && paragonRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 5, stage);
                                fillInCreateEmbedPiece(index, 2, 3, stage);
                            } else if (domeLeft.isSelected() && pyramidRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 5, stage);
                                fillInCreateEmbedPiece(index, 2, 4, stage);
                            } else if (domeLeft.isSelected() && pulsarRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 5, stage);
                                fillInCreateEmbedPiece(index, 2, 23, stage);
                            } else if (domeLeft.isSelected() && domeRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 5, stage);
                                fillInCreateEmbedPiece(index, 2, 5, stage);
                            } else if (domeLeft.isSelected() && bowlRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 5, stage);
                                fillInCreateEmbedPiece(index, 2, 6, stage);
                            } else if (domeLeft.isSelected() && coinRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 5, stage);
                                fillInCreateEmbedPiece(index, 2, 7, stage);
                            } else if (bowlLeft.isSelected() && characterRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 6, stage);
                                fillInCreateEmbedPiece(index, 2, 1, stage);
                            } else if (bowlLeft.isSelected() && parcelRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 6, stage);
                                fillInCreateEmbedPiece(index, 2, 2, stage);
                            } else if (bowlLeft.isSelected() && paragonRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 6, stage);
                                fillInCreateEmbedPiece(index, 2, 3, stage);
                            } else if (bowlLeft.isSelected() && pyramidRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 6, stage);
                                fillInCreateEmbedPiece(index, 2, 4, stage);
                            } else if (bowlLeft.isSelected() && pulsarRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 6, stage);
                                fillInCreateEmbedPiece(index, 2, 23, stage);
                            } else if (bowlLeft.isSelected() && domeRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 6, stage);
                                fillInCreateEmbedPiece(index, 2, 5, stage);
                            } else if (bowlLeft.isSelected() && bowlRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 6, stage);
                                fillInCreateEmbedPiece(index, 2, 6, stage);
                            } else if (bowlLeft.isSelected() && coinRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 6, stage);
                                fillInCreateEmbedPiece(index, 2, 7, stage);
                            } else if (coinLeft.isSelected() && characterRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 7, stage);
                                fillInCreateEmbedPiece(index, 2, 1, stage);
                            } else if (coinLeft.isSelected() && parcelRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 7, stage);
                                fillInCreateEmbedPiece(index, 2, 2, stage);
                            } else if (coinLeft.isSelected() && paragonRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 7, stage);
                                fillInCreateEmbedPiece(index, 2, 3, stage);
                            } else if (coinLeft.isSelected() && pyramidRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 7, stage);
                                fillInCreateEmbedPiece(index, 2, 4, stage);
                            } else if (coinLeft.isSelected() && pulsarRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 7, stage);
                                fillInCreateEmbedPiece(index, 2, 23, stage);
                            } else if (coinLeft.isSelected() && domeRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 7, stage);
                                fillInCreateEmbedPiece(index, 2, 5, stage);
                            } else if (coinLeft.isSelected() && bowlRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 7, stage);
                                fillInCreateEmbedPiece(index, 2, 6, stage);
                            } else if (coinLeft.isSelected() && coinRight.isSelected()) {
                                fillInCreateEmbedPiece(index, 1, 7, stage);
                                fillInCreateEmbedPiece(index, 2, 7, stage);
                            }
                        }
                        if (debug) System.out.println("fillInFeeder: Done button pressed 3 done.");
                    }
                });
                inputLeft.getChildren().addAll(labelLeft, characterLeft, parcelLeft, paragonLeft, pyramidLeft,
                        pulsarLeft, domeLeft, bowlLeft, coinLeft);
                inputMiddle.getChildren().addAll(labelMiddle, characterRight, parcelRight, paragonRight, pyramidRight,
                        pulsarRight, domeRight, bowlRight, coinRight);
                inputRight.getChildren().addAll(done, labelBottom);
                pieces[index].getInputBox().getChildren().clear();
                pieces[index].getInputBox().getChildren().addAll(inputLeft, inputMiddle, inputRight);
            } else {
                labelLeft.setText("Piece in Chamber 1?");
                RadioButton characterMiddle = new RadioButton("Character");
                characterMiddle.setToggleGroup(radioButtonsMiddle);
                RadioButton parcelMiddle = new RadioButton("Parcel");
                parcelMiddle.setToggleGroup(radioButtonsMiddle);
                RadioButton paragonMiddle = new RadioButton("Paragon");
                paragonMiddle.setToggleGroup(radioButtonsMiddle);
                RadioButton pyramidMiddle = new RadioButton("Pyramid");
                pyramidMiddle.setToggleGroup(radioButtonsMiddle);
                RadioButton pulsarMiddle = new RadioButton("Pulsar");
                pulsarMiddle.setToggleGroup(radioButtonsMiddle);
                RadioButton domeMiddle = new RadioButton("Dome");
                domeMiddle.setToggleGroup(radioButtonsMiddle);
                RadioButton bowlMiddle = new RadioButton("Bowl");
                bowlMiddle.setToggleGroup(radioButtonsMiddle);
                RadioButton coinMiddle = new RadioButton("Coin");
                coinMiddle.setToggleGroup(radioButtonsMiddle);
                done.setOnAction(new EventHandler<ActionEvent>() {
                    @Override
                    public void handle(ActionEvent event) {
                        if (debug) System.out.println("fillInFeeder: Done button pressed 4.");
                        // Only the chamber 2 group is checked here, and every choice embeds into
                        // chamber 2 alone.
                        if (radioButtonsMiddle.getSelectedToggle() != null) {
                            group.getChildren().remove(pieces[index].getInputBox());
                            group.getChildren().remove(pieces[index].getInputBoxAnchor());
                            pieces[index].setDisplayInput(false);
                            if (characterMiddle.isSelected()) {
                                fillInCreateEmbedPiece(index, 2, 1, stage);
                            } else if (parcelMiddle.isSelected()) {
                                fillInCreateEmbedPiece(index, 2, 2, stage);
                            } else if (paragonMiddle.isSelected()) {
                                fillInCreateEmbedPiece(index, 2, 3, stage);
                            } else if (pyramidMiddle.isSelected()) {
                                fillInCreateEmbedPiece(index, 2, 4, stage);
                            } else if (pulsarMiddle.isSelected()) {
                                fillInCreateEmbedPiece(index, 2, 23, stage);
                            } else if (domeMiddle.isSelected()) {
                                fillInCreateEmbedPiece(index, 2, 5, stage);
                            } else if (bowlMiddle.isSelected()) {
                                fillInCreateEmbedPiece(index, 2, 6, stage);
                            } else if (coinMiddle.isSelected()) {
                                fillInCreateEmbedPiece(index, 2, 7, stage);
                            }
                        }
                        if (debug) System.out.println("fillInFeeder: Done button pressed 4 end.");
                    }
                });
                inputMiddle.getChildren().addAll(labelMiddle, characterMiddle, parcelMiddle, paragonMiddle,
                        pyramidMiddle, pulsarMiddle, domeMiddle, bowlMiddle, coinMiddle);
                inputRight.getChildren().addAll(done, labelBottom);
                pieces[index].getInputBox().getChildren().clear();
                pieces[index].getInputBox().getChildren().addAll(inputMiddle, inputRight);
            }
        }
        // This runs after every branch, the color menu path included. So the display flag is true,
        // and the box has been placed and layered, whenever this method returns.
        pieces[index].setDisplayInput(true);
        placeInputBox(index);
        handleInputBoxLayers();
        if (debug) System.out.println("fillInFeeder: End. index =  " + index + "; chamber = " + chamber);
    }

}
