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
import javafx.scene.shape.Polyline;
import javafx.stage.Stage;

/**
 * Rule checks pass results through fields: lastResult holds the latest outcome, and lensArray and
 * domeBowlArray receive the output of findLensesDomesBowls.
 */
public class GalmeTro extends Application {
    private boolean debug = false;
    // Result of the most recent rule check, returned again after a recursive check
    private boolean lastResult;
    private Color crimsonTransparent;
    private double[][] lensArray;
    private Group group;
    private int lastCopiedPiece;
    private int numRuleMatches;
    private int[] cards;
    private int[][] domeBowlArray;
    private Piece[] pieces;
    private Polyline arrowHead0;
    private Polyline arrowHead1;
    private Polyline arrowLine0;
    private Polyline arrowLine1;

    /**
     * Shows a Change or Leave prompt for one lens of card cardID, where index is a whole piece
     * number or piece number + 0.1. Lenses whose text equals leftColor are then walked through one
     * at a time in the order of lenses. rightColor is what Change writes.
     */
    private void handleLensesForIE(int cardID, double index, double[] lenses, String leftColor, String rightColor, Stage stage) {
        if (this.debug) {
            System.out.println("handleLensesForIE: Begin. cardID = " + cardID + "; index = " + index + "; leftColor = " + leftColor + "; rightColor = " + rightColor);
            if (index != -1) {
                System.out.println("handleLensesForIE: index is a " + this.pieces[(int) Math.round(index)].getType() + "; deleted = " + this.pieces[(int) Math.round(index)].getDeleted());
            }
            if (cardID != -1) {
                System.out.println("handleLensesForIE: cardID is a " + this.pieces[cardID].getType() + "; card number text = " + this.pieces[cardID].getCardNumberText().getText() + "; deleted = " + this.pieces[cardID].getDeleted());
            }

            for (int i = 0; i < lenses.length; ++i) {
                System.out.println("handleLensesForIE: lenses[" + i + "] = " + lenses[i]);
            }
        }

        // Removing then re-adding puts the outline last in the group, so it draws on top. Adding
        // it without the remove would fail if it is already a child.
        this.group.getChildren().remove(this.pieces[cardID].getChamber1Outline());
        this.group.getChildren().add(this.pieces[cardID].getChamber1Outline());
        Color transparentWhite = new Color(1.0D, 1.0D, 1.0D, 0.5D);
        this.pieces[cardID].getChamber1Outline().setFill(transparentWhite);
        // A colour code outside these eight leaves the name empty, and the radio button reads
        // without a colour.
        String oldColorName = new String();
        switch (leftColor) {
            case "R":
                oldColorName = "Red";
                break;
            case "O":
                oldColorName = "Orange";
                break;
            case "Y":
                oldColorName = "Yellow";
                break;
            case "G":
                oldColorName = "Green";
                break;
            case "B":
                oldColorName = "Blue";
                break;
            case "A":
                oldColorName = "Brown";
                break;
            case "P":
                oldColorName = "Purple";
                break;
            case "Z":
                oldColorName = "Pink";
        }

        String newColorName = new String();
        switch (rightColor) {
            case "R":
                newColorName = "Red";
                break;
            case "O":
                newColorName = "Orange";
                break;
            case "Y":
                newColorName = "Yellow";
                break;
            case "G":
                newColorName = "Green";
                break;
            case "B":
                newColorName = "Blue";
                break;
            case "A":
                newColorName = "Brown";
                break;
            case "P":
                newColorName = "Purple";
                break;
            case "Z":
                newColorName = "Pink";
        }

        Label changeThis = new Label("Change or Leave?");
        Button done = new Button("Done");
        Label labelBottom = new Label("[drag to move]");
        final ToggleGroup radioButtons = new ToggleGroup();
        final RadioButton change = new RadioButton("Change to " + newColorName + ".");
        change.setToggleGroup(radioButtons);
        final RadioButton leave = new RadioButton("Leave as " + oldColorName + ".");
        leave.setToggleGroup(radioButtons);
        VBox inputLeft = new VBox();
        VBox inputRight = new VBox();
        inputLeft.setStyle("-fx-background-color: #FFFFFF; -fx-border-color: #000000;");
        inputLeft.getChildren().addAll(new Node[]{changeThis, change, leave});
        inputRight.setStyle("-fx-background-color: #FFFFFF");
        inputRight.getChildren().addAll(new Node[]{done, labelBottom});
        this.pieces[(int) Math.round(index)].setDisplayInput(true);
        this.pieces[(int) Math.round(index)].getInputBox().getChildren().clear();
        this.pieces[(int) Math.round(index)].getInputBox().getChildren().addAll(new Node[]{inputLeft, inputRight});
        // Same remove-then-add so the input box draws above the pieces and is not added twice.
        this.group.getChildren().remove(this.pieces[(int) Math.round(index)].getInputBox());
        this.group.getChildren().add(this.pieces[(int) Math.round(index)].getInputBox());
        this.placeInputBox((int) Math.round(index));
        done.setOnAction(new EventHandler<ActionEvent>()
                {
                    public void handle(ActionEvent event) {
                        if (GalmeTro.this.debug) {
                            System.out.println("handleLensesForIE: Done button pressed.");
                        }

                        // If no radio button is chosen, the box stays open and only regroupSpecial
                        // runs, so Done can be pressed again. Choosing Leave skips the edit but
                        // still closes this box and moves on to the next lens.
                        if (radioButtons.getSelectedToggle() != null) {
                            if (change.isSelected()) { // Change to
                                // A whole index refers to the piece's letter, index + 0.1 to its other text
                                if (index == Math.round(index)) {
                                    GalmeTro.this.pieces[(int) Math.round(index)].setLetter(rightColor);
                                } else {
                                    GalmeTro.this.pieces[(int) Math.round(index)].setOtherText(rightColor);
                                }

                                // A type 8 piece given a variable colour becomes type 9 and is
                                // shown by its chamber outline instead of its body. The next
                                // branch reverses this. Either way the piece is realigned in its
                                // container.
                                if ((GalmeTro.this.isAVariableColor(rightColor))
                                        && (GalmeTro.this.pieces[(int) Math.round(index)]
                                        .getType() == 8)) {
                                    GalmeTro.this.pieces[(int) Math.round(index)].setType(9);
                                    GalmeTro.this.group.getChildren()
                                            .remove(GalmeTro.this.pieces[(int) Math.round(index)]
                                                    .getBody());
                                    GalmeTro.this.group.getChildren()
                                            .add(GalmeTro.this.pieces[(int) Math.round(index)]
                                                    .getChamber1Outline());
                                    // The slot passed to alignSpecial is 1 if the piece is its
                                    // container's first content, otherwise 2.
                                    if (GalmeTro.this.pieces[GalmeTro.this.pieces[(
                                            int) Math.round(index)].getContainerID()].getContent1ID()
                                            == (int) Math.round(index)) {
                                        GalmeTro.this.alignSpecial(GalmeTro.this.pieces[(
                                                int) Math.round(index)].getContainerID(), 1,
                                                (int) Math.round(index));
                                    } else {
                                        GalmeTro.this.alignSpecial(GalmeTro.this.pieces[(
                                                int) Math.round(index)].getContainerID(), 2,
                                                (int) Math.round(index));
                                    }
                                } else if ((!GalmeTro.this.isAVariableColor(rightColor))
                                        && (GalmeTro.this.pieces[(int) Math.round(index)]
                                        .getType() == 9)) {
                                    GalmeTro.this.pieces[(int) Math.round(index)].setType(8);
                                    GalmeTro.this.group.getChildren()
                                            .add(GalmeTro.this.pieces[(int) Math.round(index)]
                                                    .getBody());
                                    GalmeTro.this.group.getChildren()
                                            .remove(GalmeTro.this.pieces[(int) Math.round(index)]
                                                    .getChamber1Outline());
                                    if (GalmeTro.this.pieces[GalmeTro.this.pieces[(
                                            int) Math.round(index)].getContainerID()].getContent1ID()
                                            == (int) Math.round(index)) {
                                        GalmeTro.this.alignSpecial(GalmeTro.this.pieces[(
                                                int) Math.round(index)].getContainerID(), 1,
                                                (int) Math.round(index));
                                    } else {
                                        GalmeTro.this.alignSpecial(GalmeTro.this.pieces[(
                                                int) Math.round(index)].getContainerID(), 2,
                                                (int) Math.round(index));
                                    }
                                }
                            }

                            GalmeTro.this.pieces[(int) Math.round(index)].setDisplayInput(false);
                            GalmeTro.this.pieces[(int) Math.round(index)].getInputBox()
                                    .getChildren().clear();
                            GalmeTro.this.group.getChildren()
                                    .removeAll(new Node[]{GalmeTro.this.pieces[(int) Math
                                            .round(index)].getInputBox(), GalmeTro.this.pieces[(
                                            int) Math.round(index)].getInputBoxAnchor()});
                            // Find the first lens after the one just handled whose letter still
                            // shows leftColor. Entries before the current index are skipped, so
                            // each lens is prompted for at most once.
                            double nextLens = -1.0D;
                            boolean foundCurrent = false;

                            for (int i = 0; i < lenses.length; ++i) {
                                if (!foundCurrent && index == lenses[i]) {
                                    foundCurrent = true;
                                } else if (foundCurrent) {
                                    // A whole entry is checked against the piece's letter. An
                                    // entry at whole + 0.1 is matched by exact double equality, so
                                    // entries must be built as a whole number plus 0.1D for this
                                    // test to succeed.
                                    if (((lenses[i] == Math.round(lenses[i])) && (GalmeTro.this.pieces[(
                                            int) Math.round(lenses[i])].getLetter().getText()
                                            .equals(leftColor))) || ((lenses[i] == Math.round(lenses[i]) + 0.1D)
                                            && (GalmeTro.this.pieces[(int) Math.round(lenses[i])]
                                            .getLetter().getText().equals(leftColor)))) {
                                        nextLens = lenses[i];
                                        // Setting i past the end ends the loop at the first match.
                                        i = lenses.length;
                                    }
                                }
                            }

                            // Each Done press opens the prompt for the next lens by calling this
                            // method again. The card outline goes back to nearly opaque and the
                            // card is regrouped only after the last lens.
                            if (nextLens != -1.0D) {
                                GalmeTro.this.handleLensesForIE(cardID, nextLens, lenses, leftColor,
                                        rightColor, stage);
                            } else {
                                GalmeTro.this.pieces[cardID].getChamber1Outline()
                                        .setFill(new Color(1.0D, 1.0D, 1.0D, 0.95D));
                                GalmeTro.this.regroup(cardID);
                            }
                        }

                        GalmeTro.this.regroupSpecial();

                        if (GalmeTro.this.debug) {
                            System.out.println("handleLensesForIE: Done button pressed done.");
                        }

                    }
                });

        if (this.debug) {
            System.out.println("handleLensesForIE: End. cardID = " + cardID + "; index = " + index + "; leftColor = " + leftColor + "; rightColor = " + rightColor);
        }
    }

    /**
     * Checks the identity elimination rule. One of left and right must be a type 7 piece with no
     * clubs, and its letter and other text give the two labels. The other side must match current
     * apart from lenses. Every lens whose binding differs must be unbound on both sides and
     * labelled with one of the two labels. Every false path stores its result in lastResult before
     * returning.
     */
    private boolean identityElimination(int left, int right, int current) {
        if (this.debug) {
            System.out.println("identityElimination: Begin. left =  " + left + "; right = " + right + "; current = " + current);
            if (left != -1) {
                System.out.println("identityElimination: left is a " + this.pieces[left].getType() + "; deleted = " + this.pieces[left].getDeleted());
            }

            if (right != -1) {
                System.out.println("identityElimination: right is a " + this.pieces[right].getType() + "; deleted = " + this.pieces[right].getDeleted());
            }

            if (current != -1) {
                System.out.println("identityElimination: current is a " + this.pieces[current].getType() + "; deleted = " + this.pieces[current].getDeleted());
            }
        }

        // With either side missing the rule cannot apply.
        if ((left != -1) && (right != -1)) {
            String label1;
            // Reset before each findLensesDomesBowls call so the lens array starts from the single
            // -1 row and holds nothing from an earlier check.
            this.lensArray = new double[1][2];
            this.lensArray[0][0] = -1.0D;
            this.domeBowlArray = new int[0][2];
            String label0 = "";
            label1 = "";
            double[][] lensArray2;
            // When left is the labelled piece, right is compared with current ignoring lens types.
            // Otherwise right must be the labelled piece, and left is compared with current
            // ignoring lenses entirely.
            if ((this.pieces[left].getType() == 7) && (this.pieces[left].getNumClubs() == 0)) {
                label0 = this.pieces[left].getLetter().getText();
                label1 = this.pieces[left].getOtherText().getText();
                if (!this.identicalIgnoreLensTypes(right, current)) {
                    if (this.debug) {
                        System.out.println("identityElimination: End 0. left =  " + left + "; right = " + right + "; current = " + current + "; returning false");
                    }

                    lastResult = false;
                    return lastResult;
                }

                this.findLensesDomesBowls(right, -1);
            } else {
                if ((this.pieces[right].getType() != 7) || (this.pieces[right].getNumClubs() != 0)) {
                    if (this.debug) {
                        System.out.println("identityElimination: End 2. left =  " + left + "; right = " + right + "; current = " + current + "; returning false");
                    }

                    lastResult = false;
                    return lastResult;
                }

                label0 = this.pieces[right].getLetter().getText();
                label1 = this.pieces[right].getOtherText().getText();
                if (!this.identicalIgnoreLenses(left, current)) {
                    if (this.debug) {
                        System.out.println("identityElimination: End 1. left =  " + left + "; right = " + right + "; current = " + current + "; returning false");
                    }

                    lastResult = false;
                    return lastResult;
                }

                this.findLensesDomesBowls(left, -1);
            }

            // findLensesDomesBowls writes its results into the fields, so the arrays from the
            // first call are held here before the fields are replaced for the second call.
            double[][] lensArray1 = this.lensArray;
            int[][] domeBowlArray1 = this.domeBowlArray;

            for (int i = 0; i < this.lensArray.length; ++i) {
            }

            for (int i = 0; i < this.domeBowlArray.length; ++i) {
            }

            // lensArray is reset again before scanning current. domeBowlArray is not reset here.
            this.lensArray = new double[1][2];
            this.lensArray[0][0] = -1.0D;
            this.findLensesDomesBowls(current, -1);
            lensArray2 = this.lensArray;
            int[][] domeBowlArray2 = this.domeBowlArray;
            for (int i = 0; i < this.lensArray.length; ++i) {
            }

            for (int i = 0; i < this.domeBowlArray.length; ++i) {
            }

            double[][] lensBindings1 = this.findLensBindings(lensArray1, domeBowlArray1);
            double[][] lensBindings2 = this.findLensBindings(lensArray2, domeBowlArray2);
            int[] changedIndexes = this.findChangedLensIndexes(lensBindings1, lensBindings2);

            for (int i = 0; i < changedIndexes.length; ++i) {
            }

            // At least one lens binding must differ; identical bindings give nothing to eliminate.
            if (changedIndexes.length == 0) {
                if (this.debug) {
                    System.out.println("identityElimination: End 3. left =  " + left + "; right = " + right + "; current = " + current + "; returning false");
                }

                lastResult = false;
                return lastResult;
            }

            for (int i = 0; i < changedIndexes.length; ++i) {
                // Column 1 of a binding row must be -1 on both sides. A bound lens rejects the
                // rule.
                if (lensBindings1[changedIndexes[i]][1] != -1.0D) {
                    if (this.debug) {
                        System.out.println("identityElimination: End 4. left =  " + left + "; right = " + right + "; current = " + current + "; returning false");
                    }

                    lastResult = false;
                    return lastResult;
                }

                if (lensBindings2[changedIndexes[i]][1] != -1.0D) {
                    if (this.debug) {
                        System.out.println("identityElimination: End 5. left =  " + left + "; right = " + right + "; current = " + current + "; returning false");
                    }

                    lastResult = false;
                    return lastResult;
                }

                // Column 0 holds the lens position, whole for a letter and whole + 0.1 for other
                // text. That text must equal one of the two labels.
                if (((lensBindings1[changedIndexes[i]][0] == Math.round(lensBindings1[changedIndexes[i]][0])) && (!this.pieces[(int) Math.round(lensBindings1[changedIndexes[i]][0])].getLetter().getText().equals(label0)) && (!this.pieces[(int) Math.round(lensBindings1[changedIndexes[i]][0])].getLetter().getText().equals(label1))) || ((lensBindings1[changedIndexes[i]][0] == Math.round(lensBindings1[changedIndexes[i]][0]) + 0.1D) && (!this.pieces[(int) Math.round(lensBindings1[changedIndexes[i]][0])].getOtherText().getText().equals(label0)) && (!this.pieces[(int) Math.round(lensBindings1[changedIndexes[i]][0])].getOtherText().getText().equals(label1)))) {
                    if (this.debug) {
                        System.out.println("identityElimination: End 6. left =  " + left + "; right = " + right + "; current = " + current + "; returning false");
                    }

                    lastResult = false;
                    return lastResult;
                }

                if ((this.pieces[left].getType() == 7) || (this.pieces[right].getType() == 7)) {
                    if (((lensBindings2[changedIndexes[i]][0] == Math.round(lensBindings2[changedIndexes[i]][0])) && (!this.pieces[(int) Math.round(lensBindings2[changedIndexes[i]][0])].getLetter().getText().equals(label0)) && (!this.pieces[(int) Math.round(lensBindings2[changedIndexes[i]][0])].getLetter().getText().equals(label1))) || ((lensBindings2[changedIndexes[i]][0] == Math.round(lensBindings2[changedIndexes[i]][0]) + 0.1D) && (!this.pieces[(int) Math.round(lensBindings2[changedIndexes[i]][0])].getOtherText().getText().equals(label0)) && (!this.pieces[(int) Math.round(lensBindings2[changedIndexes[i]][0])].getOtherText().getText().equals(label1)))) {
                        if (this.debug) {
                            System.out.println("identityElimination: End 7. left =  " + left + "; right = " + right + "; current = " + current + "; returning false");
                        }

                        // Retry with left and right swapped only when both are type 7 pieces in
                        // type 0 containers and the left container's card number is lower. The
                        // swapped call sees the higher number on its left, so this branch recurses
                        // at most once. A card number that is not an integer makes parseInt throw
                        // NumberFormatException.
                        if ((this.pieces[left].getType() == 7) && (this.pieces[right].getType() == 7) && (this.pieces[this.pieces[left].getContainerID()].getType() == 0) && (this.pieces[this.pieces[right].getContainerID()].getType() == 0) && (Integer.parseInt(this.pieces[this.pieces[left].getContainerID()].getCardNumberText().getText()) < Integer.parseInt(this.pieces[this.pieces[right].getContainerID()].getCardNumberText().getText()))) {
                            this.identityElimination(right, left, current);
                            return lastResult;
                        }

                        lastResult = false;
                        return lastResult;
                    }
                } else if (((lensBindings2[changedIndexes[i]][0] == Math.round(lensBindings2[changedIndexes[i]][0])) && (!this.pieces[(int) Math.round(lensBindings2[changedIndexes[i]][0])].getLetter().getText().equals(label0)) && (!this.pieces[(int) Math.round(lensBindings2[changedIndexes[i]][0])].getLetter().getText().equals(label1))) || ((lensBindings2[changedIndexes[i]][0] == Math.round(lensBindings2[changedIndexes[i]][0]) + 0.1D) && (!this.pieces[(int) Math.round(lensBindings2[changedIndexes[i]][0])].getOtherText().getText().equals(label0)) && (!this.pieces[(int) Math.round(lensBindings2[changedIndexes[i]][0])].getOtherText().getText().equals(label1)))) {
                    if (this.debug) {
                        System.out.println("identityElimination: End 7. left =  " + left + "; right = " + right + "; current = " + current + "; returning false");
                    }

                    lastResult = false;
                    return lastResult;
                }
            }

            if (this.debug) {
                System.out.println("identityElimination: End 8. left =  " + left + "; right = " + right + "; current = " + current + "; returning " + lastResult);
            }

            return lastResult;
        } else {
            lastResult = false;
            return lastResult;
        }
    }

    /**
     * Checks commutation: two type 2 pieces, or two type 3 pieces, with equal club counts whose
     * first and second contents match crosswise. Each match increments numRuleMatches.
     */
    private boolean commutation(int left, int right) {
        if (this.debug) {
            System.out.println("commutation: Begin. left =  " + left + "; right = " + right);
            if (left != -1) {
                System.out.println("commutation: left is a " + this.pieces[left].getType() + "; deleted = " + this.pieces[left].getDeleted());
            }

            if (right != -1) {
                System.out.println("commutation: right is a " + this.pieces[right].getType() + "; deleted = " + this.pieces[right].getDeleted());
            }
        }

        // Two missing pieces count as a match, since empty against empty commutes.
        if ((left == -1) && (right == -1)) {
            ++this.numRuleMatches;
            if (this.debug) {
                System.out.println("commutation: End 0. left =  " + left + "; right = " + right + "; returning true");
            }

            lastResult = true;
            return lastResult;
        } else if ((this.pieces[left].getType() == 2) && (this.pieces[right].getType() == 2)) {
            // Contents are compared crosswise, left's first against right's second and left's
            // second against right's first.
            if ((this.pieces[left].getNumClubs() == this.pieces[right].getNumClubs()) && (this.identical(this.pieces[left].getContent1ID(), this.pieces[right].getContent2ID())) && (this.identical(this.pieces[left].getContent2ID(), this.pieces[right].getContent1ID()))) {
                ++this.numRuleMatches;
                if (this.debug) {
                    System.out.println("commutation: End 1. left =  " + left + "; right = " + right + "; returning true");
                }

                lastResult = true;
                return lastResult;
            } else {
                if (this.debug) {
                    System.out.println("commutation: End 3. left =  " + left + "; right = " + right + "; returning false");
                }

                lastResult = false;
                return lastResult;
            }
        } else if ((this.pieces[left].getType() == 3) && (this.pieces[right].getType() == 3)) {
            if ((this.pieces[left].getNumClubs() == this.pieces[right].getNumClubs()) && (this.identical(this.pieces[left].getContent1ID(), this.pieces[right].getContent2ID())) && (this.identical(this.pieces[left].getContent2ID(), this.pieces[right].getContent1ID()))) {
                ++this.numRuleMatches;
                if (this.debug) {
                    System.out.println("commutation: End 2. left =  " + left + "; right = " + right + "; returning true");
                }

                lastResult = true;
                return lastResult;
            } else {
                if (this.debug) {
                    System.out.println("commutation: End 3. left =  " + left + "; right = " + right + "; returning false");
                }

                lastResult = false;
                return lastResult;
            }
        } else {
            if (this.debug) {
                System.out.println("commutation: End 3. left =  " + left + "; right = " + right + "; returning false");
            }

            lastResult = false;
            return lastResult;
        }
    }

    /**
     * Applies commutation to the piece chosen by handleEquivalenceRulePower. A result of -1 means
     * nothing is done.
     */
    private void handleCommutationPower(int index, Stage stage, boolean visual) {
        if (this.debug) {
            System.out.println("handleCommutationPower: Begin. index =  " + index + "; visual = " + visual);
            if (index != -1) {
                System.out.println("handleCommutationPower: index is a " + this.pieces[index].getType() + "; deleted = " + this.pieces[index].getDeleted());
            }
        }

        int pieceToCommute = this.handleEquivalenceRulePower(index, "Commutation", stage, visual);
        if (pieceToCommute != -1) {
            // Swaps the piece's first slot with its second content.
            this.swapDroppedPiece(pieceToCommute, 1, this.pieces[pieceToCommute].getContent2ID(), stage, visual);
            this.pasteDisplay(this.lastCopiedPiece);
            // The arrow runs from the original piece to the newly pasted copy.
            this.drawArrow(this.crimsonTransparent, index, this.lastCopiedPiece, this.arrowLine0, this.arrowHead0);
        }

        if (this.debug) {
            System.out.println("handleCommutationPower: End. index =  " + index + "; visual = " + visual);
        }
    }

    /**
     * Builds a new type 2 parcel in the target card. Its two slots hold copies of the first
     * contents of the two source cards.
     */
    private void handleConjunctionIntroductionPower(int piece0, int piece1, Stage stage, boolean adjustSize) {
        if (this.debug) {
            System.out.println("handleConjunctionIntroductionPower: Begin. piece0 =  " + piece0 + "; piece1 = " + piece1 + "; adjustSize = " + adjustSize);
            if (piece0 != -1) {
                System.out.println("handleConjunctionIntroductionPower: piece0 is a " + this.pieces[piece0].getType() + "; deleted = " + this.pieces[piece0].getDeleted());
            }

            if (piece1 != -1) {
                System.out.println("handleConjunctionIntroductionPower: piece1 is a " + this.pieces[piece1].getType() + "; deleted = " + this.pieces[piece1].getDeleted());
            }
        }

        int[] cardsToUse = this.handleInferenceRulePower(piece0, piece1, -1, "Conjunction Intro", stage);
        // cardsToUse[3] is -1 when the rule was not accepted. It indexes cards directly, while
        // cardsToUse[0] and cardsToUse[1] are one-based and need the minus 1.
        if (cardsToUse[3] != -1) {
            int newParcel = this.createNewPiece(2, stage);
            this.embed(this.cards[cardsToUse[3]], 1, newParcel, adjustSize);
            // Each copy is pasted and embedded before its arrow is drawn. The arrow uses
            // lastCopiedPiece, which the next copy overwrites.
            this.copyGeneral(this.pieces[this.cards[cardsToUse[0] - 1]].getContent1ID(), stage);
            this.embed(newParcel, 1, this.setUpPastedPieces(stage, adjustSize), adjustSize);
            this.drawArrow(this.crimsonTransparent, this.pieces[this.cards[cardsToUse[0] - 1]].getContent1ID(), this.lastCopiedPiece, this.arrowLine0, this.arrowHead0);
            this.copyGeneral(this.pieces[this.cards[cardsToUse[1] - 1]].getContent1ID(), stage);
            this.embed(newParcel, 2, this.setUpPastedPieces(stage, adjustSize), adjustSize);
            // Sizes are maximized only after both slots are filled.
            this.maximizeAllInCard(newParcel);
            // The second arrow uses its own line and head so the first arrow stays on screen.
            this.drawArrow(this.crimsonTransparent, this.pieces[this.cards[cardsToUse[1] - 1]].getContent1ID(), this.lastCopiedPiece, this.arrowLine1, this.arrowHead1);
            this.unHighlight(this.cards[cardsToUse[0] - 1]);
            this.unHighlight(this.cards[cardsToUse[1] - 1]);
            this.giveFocus(this.cards[cardsToUse[3]]);
        }

        if (this.debug) {
            System.out.println("handleConjunctionIntroductionPower: End. piece0 =  " + piece0 + "; piece1 = " + piece1 + "; adjustSize = " + adjustSize);
        }
    }
}
