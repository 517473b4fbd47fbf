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

    private boolean debug = false;

    private Group group;

    private Piece[] pieces;

    /*
     * Builds the input dialog used to choose a new color for a dome and the lenses bound to it,
     * and wires up the Done button that applies the choice.
     */
    private void newDomeForUI(int index, double[] lenses, String colors, String selectedColor, boolean onlyOne, Stage stage, boolean visual) {
        if (debug) {
            System.out.println("newDomeForUI: Begin. index = " + index + "; colors = " + colors + "; selectedColor = " + selectedColor + "; visual = " + visual);
            // An index of -1 names no piece, so pieces is read only for other values.
            if (index != -1) {
                System.out.println("newDomeForUI: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
            }
            for (int i = 0; i < lenses.length; i++) {
                System.out.println("newDomeForUI: lenses[" + i + "] = " + lenses[i]);
            }
        }

        // The dialog and every later letter change work on the piece this call returns, not on
        // index.
        int newDomeID = insertDomeBowl(index, 5, stage, visual);

        // A whole lens value refers to a piece's letter, a value of index + 0.1 to its other text
        double[] lensesNewlyBoundTemp = new double[0];
        for (int i = 0; i < lenses.length; i++) {
            // Because && binds tighter than ||, each half is its own test: a whole value is
            // matched on the piece's letter, an index + 0.1 value on its other text. Math.round
            // recovers the piece index, so 7.1 reads piece 7. selectedColor must already be lower
            // case, since only the piece text is lowered.
            if (lenses[i] == Math.round(lenses[i]) && pieces[(int) Math.round(lenses[i])].getLetter().getText().toLowerCase().equals(selectedColor) ||
                    lenses[i] == Math.round(lenses[i]) + 0.1 && pieces[(int) Math.round(lenses[i])].getOtherText().getText().toLowerCase().equals(selectedColor)) {
                // The array grows by one slot per match, copying the old entries, so the order of
                // lenses is kept. With no match it stays empty and only the dome is recolored.
                double[] temp = new double[lensesNewlyBoundTemp.length + 1];
                System.arraycopy(lensesNewlyBoundTemp, 0, temp, 0, lensesNewlyBoundTemp.length);
                lensesNewlyBoundTemp = temp;
                lensesNewlyBoundTemp[lensesNewlyBoundTemp.length - 1] = lenses[i];
            }
        }
        // The handler below is an anonymous class and can capture only an effectively final array,
        // hence this final copy.
        final double[] lensesNewlyBound = lensesNewlyBoundTemp;

        final Label selectColor = new Label();
        final Button done = new Button("Done");
        Label labelBottom = new Label("[drag to move]");
        final VBox inputLeft = new VBox();
        final VBox inputRight = new VBox();

        inputLeft.setStyle("-fx-background-color: #FFFFFF; -fx-border-color: #000000;");
        inputRight.setStyle("-fx-background-color: #FFFFFF");

        inputLeft.getChildren().add(selectColor);
        inputRight.getChildren().addAll(new Node[]{done, labelBottom});

        // The new piece is marked as showing input before its box is filled.
        pieces[newDomeID].setDisplayInput(true);

        ToggleGroup radioButtons = new ToggleGroup();
        RadioButton red = new RadioButton("Red");
        red.setToggleGroup(radioButtons);
        RadioButton orange = new RadioButton("Orange");
        orange.setToggleGroup(radioButtons);
        RadioButton yellow = new RadioButton("Yellow");
        yellow.setToggleGroup(radioButtons);
        RadioButton green = new RadioButton("Green");
        green.setToggleGroup(radioButtons);
        RadioButton blue = new RadioButton("Blue");
        blue.setToggleGroup(radioButtons);
        RadioButton brown = new RadioButton("Brown");
        brown.setToggleGroup(radioButtons);
        RadioButton purple = new RadioButton("Purple");
        purple.setToggleGroup(radioButtons);
        RadioButton pink = new RadioButton("Pink");
        pink.setToggleGroup(radioButtons);

        // The selected color's button goes in first, so it sits directly under the question. An
        // unknown code adds no button and leaves the question text empty.
        switch (selectedColor) {
            case "r":
                inputLeft.getChildren().add(red);
                selectColor.setText("What Color Should the Dome and Red Lens Be Now?");
                break;
            case "o":
                inputLeft.getChildren().add(orange);
                selectColor.setText("What Color Should the Dome and Orange Lens Be Now?");
                break;
            case "y":
                inputLeft.getChildren().add(yellow);
                selectColor.setText("What Color Should the Dome and Yellow Lens Be Now?");
                break;
            case "g":
                inputLeft.getChildren().add(green);
                selectColor.setText("What Color Should the Dome and Green Lens Be Now?");
                break;
            case "b":
                inputLeft.getChildren().add(blue);
                selectColor.setText("What Color Should the Dome and Blue Lens Be Now?");
                break;
            case "a":
                inputLeft.getChildren().add(brown);
                selectColor.setText("What Color Should the Dome and Brown Lens Be Now?");
                break;
            case "p":
                inputLeft.getChildren().add(purple);
                selectColor.setText("What Color Should the Dome and Purple Lens Be Now?");
                break;
            case "z":
                inputLeft.getChildren().add(pink);
                selectColor.setText("What Color Should the Dome and Pink Lens Be Now?");
                break;
            default:
                break;
        }
        // Below that, a button is offered only for a color absent from colors and accepted by
        // isAVariableColor. Each button belongs to one ToggleGroup, so at most one can be
        // selected.
        if (!colors.contains("r") && isAVariableColor("r")) {
            inputLeft.getChildren().add(red);
        }
        if (!colors.contains("o") && isAVariableColor("o")) {
            inputLeft.getChildren().add(orange);
        }
        if (!colors.contains("y") && isAVariableColor("y")) {
            inputLeft.getChildren().add(yellow);
        }
        if (!colors.contains("g") && isAVariableColor("g")) {
            inputLeft.getChildren().add(green);
        }
        if (!colors.contains("b") && isAVariableColor("b")) {
            inputLeft.getChildren().add(blue);
        }
        if (!colors.contains("a") && isAVariableColor("a")) {
            inputLeft.getChildren().add(brown);
        }
        if (!colors.contains("p") && isAVariableColor("p")) {
            inputLeft.getChildren().add(purple);
        }
        if (!colors.contains("z") && isAVariableColor("z")) {
            inputLeft.getChildren().add(pink);
        }

        done.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                if (debug) {
                    System.out.println("newDomeForUI: Done button pressed.");
                }
                // With nothing selected, no letter changes and the input box stays open, but
                // regroupSpecial still runs.
                if (radioButtons.getSelectedToggle() != null) {
                    if (red.isSelected()) {
                        pieces[newDomeID].setLetter("r");
                        for (int i = 0; i < lensesNewlyBound.length; i++) {
                            // Math.round turns both encodings back into a piece index, so a lens
                            // bound through its other text still has its letter changed.
                            pieces[(int) Math.round(lensesNewlyBound[i])].setLetter("r");
                        }
                    }
                    else if (orange.isSelected()) {
                        pieces[newDomeID].setLetter("o");
                        for (int i = 0; i < lensesNewlyBound.length; i++) {
                            pieces[(int) Math.round(lensesNewlyBound[i])].setLetter("o");
                        }
                    }
                    else if (yellow.isSelected()) {
                        pieces[newDomeID].setLetter("y");
                        for (int i = 0; i < lensesNewlyBound.length; i++) {
                            pieces[(int) Math.round(lensesNewlyBound[i])].setLetter("y");
                        }
                    }
                    else if (green.isSelected()) {
                        pieces[newDomeID].setLetter("g");
                        for (int i = 0; i < lensesNewlyBound.length; i++) {
                            pieces[(int) Math.round(lensesNewlyBound[i])].setLetter("g");
                        }
                    }
                    else if (blue.isSelected()) {
                        pieces[newDomeID].setLetter("b");
                        for (int i = 0; i < lensesNewlyBound.length; i++) {
                            pieces[(int) Math.round(lensesNewlyBound[i])].setLetter("b");
                        }
                    }
                    else if (brown.isSelected()) {
                        pieces[newDomeID].setLetter("a");
                        for (int i = 0; i < lensesNewlyBound.length; i++) {
                            pieces[(int) Math.round(lensesNewlyBound[i])].setLetter("a");
                        }
                    }
                    else if (purple.isSelected()) {
                        pieces[newDomeID].setLetter("p");
                        for (int i = 0; i < lensesNewlyBound.length; i++) {
                            pieces[(int) Math.round(lensesNewlyBound[i])].setLetter("p");
                        }
                    }
                    else if (pink.isSelected()) {
                        pieces[newDomeID].setLetter("z");
                        for (int i = 0; i < lensesNewlyBound.length; i++) {
                            pieces[(int) Math.round(lensesNewlyBound[i])].setLetter("z");
                        }
                    }
                    // The box is hidden and both its anchor and body are taken off the group only
                    // after a choice has been applied.
                    pieces[newDomeID].setDisplayInput(false);
                    group.getChildren().remove(pieces[newDomeID].getInputBoxAnchor());
                    group.getChildren().remove(pieces[newDomeID].getInputBox());
                }
                regroupSpecial();
                if (debug) {
                    System.out.println("newDomeForUI: Done button pressed done.");
                }
            }
        });

        // The box is cleared first so that content from an earlier dialog on this piece is not
        // left beside the new columns.
        pieces[newDomeID].getInputBox().getChildren().clear();
        pieces[newDomeID].getInputBox().getChildren().addAll(new Node[]{inputLeft, inputRight});

        // The box is placed only after its content is set.
        placeInputBox(newDomeID);
        if (debug) {
            System.out.println("newDomeForUI: End. index = " + index + "; colors = " + colors + "; selectedColor = " + selectedColor + "; visual = " + visual);
            if (index != -1) {
                System.out.println("newDomeForUI: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
            }
            for (int i = 0; i < lenses.length; i++) {
                System.out.println("newDomeForUI: lenses[" + i + "] = " + lenses[i]);
            }
        }
    }
}
